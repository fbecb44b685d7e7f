/*
 * Holds the two permission flags as LiveData, both false until a result or check arrives. Every
 * write uses postValue, so values reach observers later on the main thread, and if several are
 * posted before delivery only the last one is seen.
 */
package de.melteza.mobilesecurity.launcher.onboarding.appcontrol

import android.app.Activity.RESULT_OK
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OnboardingAppControlViewModel : ViewModel() {
    private val _isOverdrawPermissionGranted = MutableLiveData(false)
    private val _isUsageStatisticPermissionGranted = MutableLiveData(false)

    val isOverdrawPermissionGranted: LiveData<Boolean> get() = _isOverdrawPermissionGranted

    val isUsageStatisticPermissionGranted: LiveData<Boolean> get() = _isUsageStatisticPermissionGranted

    fun handleOverdrawPermissionResponse(resultCode: Int) {
        // RESULT_OK means granted; any other code, including a cancel, clears the flag.
        _isOverdrawPermissionGranted.postValue(resultCode == RESULT_OK)
    }

    fun handleUsageStatisticPermissionResponse(resultCode: Int) {
        _isUsageStatisticPermissionGranted.postValue(resultCode == RESULT_OK)
    }

    /**
     * Both flags are replaced together, so a result posted just before this call is overwritten by
     * these checked values.
     */
    fun updatePermissionState(isOverdrawGranted: Boolean, isUsageStatisticsGranted: Boolean) {
        _isOverdrawPermissionGranted.postValue(isOverdrawGranted)
        _isUsageStatisticPermissionGranted.postValue(isUsageStatisticsGranted)
    }
}
