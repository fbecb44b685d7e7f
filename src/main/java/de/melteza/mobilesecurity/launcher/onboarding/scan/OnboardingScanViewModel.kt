/*
 * Keeps the storage and MII agreement states as LiveData that start false and are exposed
 * read-only. Each call passes the mutable LiveData to the interactor, which posts new values into
 * it, and the fragment observes these to set its switches and slide policy.
 */
package de.melteza.mobilesecurity.launcher.onboarding.scan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import de.melteza.mobilesecurity.navigation.FragmentInteractor

class OnboardingScanViewModel : ViewModel() {
    /**
     * Starts false, so the slide stays blocked until onResume or a grant callback posts true.
     */
    private val _isStoragePermissionGranted = MutableLiveData(false)
    private val _isMiiAgreementAccepted = MutableLiveData(false)

    /**
     * Created with the view model and shared by all calls, though it holds no state itself.
     */
    private val onBoardingScanInteractor = OnboardingScanInteractor()

    fun isStoragePermissionGranted(): LiveData<Boolean> {
        return _isStoragePermissionGranted
    }

    fun isMiiAgreementAccepted(): LiveData<Boolean> {
        return _isMiiAgreementAccepted
    }

    fun requestExternalStoragePermission(
        interactor: FragmentInteractor?,
        workManager: WorkManager,
        signatureUpdateWorkRequest: OneTimeWorkRequest,
        isGranted: Boolean
    ) {
        onBoardingScanInteractor.requestExternalStoragePermission(
            interactor,
            workManager,
            signatureUpdateWorkRequest,
            isGranted,
            _isStoragePermissionGranted
        )
    }

    fun handleMiiAcceptedResult(isAccepted: Boolean) {
        onBoardingScanInteractor.handleMiiAcceptedResult(isAccepted, _isMiiAgreementAccepted)
    }

    /**
     * Called from the fragment's onResume with the freshly checked permission state.
     */
    fun updatePermission(isGranted: Boolean) {
        onBoardingScanInteractor.updateExternalStoragePermission(
            isGranted,
            _isStoragePermissionGranted
        )
    }
}
