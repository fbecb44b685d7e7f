/*
 * Holds whether battery optimisation is ignored, starting as false. Both updates use postValue, so
 * the new state reaches observers asynchronously on the main thread.
 */
package de.melteza.mobilesecurity.launcher.onboarding.batteryoptimisation

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OnboardingBatteryOptimisationViewModel : ViewModel() {

    private val _isBatteryOptimisationIgnored = MutableLiveData<Boolean>(false)
    val isBatteryOptimisationIgnored: LiveData<Boolean>
        get() = _isBatteryOptimisationIgnored

    fun handleBatteryOptimisationResponse(resultCode: Int) {
        // Only RESULT_OK counts as granted.
        _isBatteryOptimisationIgnored.postValue(resultCode == Activity.RESULT_OK)
    }

    fun updatePermissionState(isIgnored: Boolean) {
        _isBatteryOptimisationIgnored.postValue(isIgnored)
    }
}
