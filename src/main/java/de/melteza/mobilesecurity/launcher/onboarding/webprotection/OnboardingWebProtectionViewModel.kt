/*
 * Keeps whether the accessibility service is enabled as LiveData that starts false, set either
 * from an activity result code or by asking an AccessibilityChecker.
 */
package de.melteza.mobilesecurity.launcher.onboarding.webprotection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.melteza.webprotection.AccessibilityChecker
import de.melteza.webprotection.AccessibilityInformation

/**
 * This viewmodel provides the UI data for the
 * [OnboardingWebProtectionFragment]
 */
class OnboardingWebProtectionViewModel : ViewModel() {

    private val _isAccessibilityServiceEnabled = MutableLiveData(false)
    val isAccessibilityServiceEnabled: LiveData<Boolean> = _isAccessibilityServiceEnabled

    fun handleAccessibilityServiceResponse(resultCode: Int) {
        // Only -1 (Activity.RESULT_OK) counts as enabled; any other code sets false.
        _isAccessibilityServiceEnabled.postValue(resultCode == -1)
    }

    fun updateAccessibilityServiceState(
        accessibilityChecker: AccessibilityChecker,
        accessibilityInformation: AccessibilityInformation
    ) {
        val serviceEnabled = accessibilityChecker.isServiceEnabled(accessibilityInformation)
        // postValue delivers later on the main thread, so value read right after this call may
        // still be the old state.
        _isAccessibilityServiceEnabled.postValue(serviceEnabled)
    }
}
