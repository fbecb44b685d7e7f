/*
 * Holds no state and writes every result into the LiveData that the view model passes in. The
 * storage request goes through FragmentInteractor with a callback that enqueues the signature
 * update worker only on a grant, and posts the result either way.
 */
package de.melteza.mobilesecurity.launcher.onboarding.scan

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import de.melteza.mobilesecurity.navigation.FragmentInteractor
import de.melteza.mobilesecurity.permission.PermissionCallback
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissionsScan

class OnboardingScanInteractor() {

    fun requestExternalStoragePermission(
        interactor: FragmentInteractor?,
        workManager: WorkManager,
        signatureUpdateWorkRequest: OneTimeWorkRequest,
        isGranted: Boolean,
        isStoragePermissionGranted: MutableLiveData<Boolean>,
    ) {
        // When access is already granted, nothing happens: no request is made, no work is enqueued
        // and no value is posted.
        if (!isGranted) {
            val scanFeature = FeaturePermissionsScan()
            val callbackPermissionResult =
                PermissionCallback { _: Context?, isGranted: Boolean, _: Int ->
                    if (isGranted) {
                        workManager.beginWith(signatureUpdateWorkRequest).enqueue()
                    }
                    // postValue can be called from any thread and delivers on the main thread, so
                    // a value read right after this may still be the old one.
                    isStoragePermissionGranted.postValue(isGranted)
                }
            // If interactor is null, no request is made and the LiveData keeps its current value.
            interactor?.requestPermissions(
                scanFeature,
                callbackPermissionResult
            )
        }
    }

    fun handleMiiAcceptedResult(isAccepted: Boolean, isMiiAccepted: MutableLiveData<Boolean>) {
        // Posted asynchronously, so observers see the new value on a later main-thread pass.
        isMiiAccepted.postValue(isAccepted)
    }

    fun updateExternalStoragePermission(
        isGranted: Boolean,
        isStoragePermissionGranted: MutableLiveData<Boolean>,
    ) {
        isStoragePermissionGranted.postValue(isGranted)
    }
}
