package de.melteza.updatemanager.domain.service

import de.melteza.updatemanager.data.model.ExternalDeleteAccount
import de.melteza.updatemanager.domain.model.RestoreGoogleLicense
import de.melteza.updatemanager.domain.model.UpdateInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * The update manager calls for the app: each request runs in [scope] on the io dispatcher and
 * reports to its callback on the main dispatcher.
 */
interface UpdateManagerService {

    fun requestUpdateInfo(
        scope: CoroutineScope,
        ioDispatcher: CoroutineDispatcher,
        mainDispatcher: CoroutineDispatcher,
        request: UpdateInfo.Request,
        callback: ServiceCallback<UpdateInfo.Response>
    )

    fun requestRestoreGoogleLicense(
        scope: CoroutineScope,
        ioDispatcher: CoroutineDispatcher,
        mainDispatcher: CoroutineDispatcher,
        request: RestoreGoogleLicense.Request,
        callback: ServiceCallback<RestoreGoogleLicense.Response>
    )

    fun requestDeleteAccount(
        scope: CoroutineScope,
        ioDispatcher: CoroutineDispatcher,
        mainDispatcher: CoroutineDispatcher,
        request: ExternalDeleteAccount.Request,
        callback: ServiceCallback<Boolean>
    )

    interface ServiceCallback<T> {
        fun onSuccess(data: T)

        fun onError(throwable: Throwable)
    }
}
