package de.melteza.updatemanager.domain.service

import de.melteza.updatemanager.data.model.ExternalDeleteAccount
import de.melteza.updatemanager.domain.gateway.UpdateManagerGateway
import de.melteza.updatemanager.domain.model.RestoreGoogleLicense
import de.melteza.updatemanager.domain.model.UpdateInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExternalUpdateManagerService(private val gateway: UpdateManagerGateway) : UpdateManagerService {

    override fun requestUpdateInfo(
        scope: CoroutineScope,
        ioDispatcher: CoroutineDispatcher,
        mainDispatcher: CoroutineDispatcher,
        request: UpdateInfo.Request,
        callback: UpdateManagerService.ServiceCallback<UpdateInfo.Response>
    ) = request(scope, ioDispatcher, mainDispatcher, callback) { gateway.getUpdateInfo(request) }

    override fun requestRestoreGoogleLicense(
        scope: CoroutineScope,
        ioDispatcher: CoroutineDispatcher,
        mainDispatcher: CoroutineDispatcher,
        request: RestoreGoogleLicense.Request,
        callback: UpdateManagerService.ServiceCallback<RestoreGoogleLicense.Response>
    ) = request(scope, ioDispatcher, mainDispatcher, callback) { gateway.restoreGoogleLicense(request) }

    override fun requestDeleteAccount(
        scope: CoroutineScope,
        ioDispatcher: CoroutineDispatcher,
        mainDispatcher: CoroutineDispatcher,
        request: ExternalDeleteAccount.Request,
        callback: UpdateManagerService.ServiceCallback<Boolean>
    ) = request(scope, ioDispatcher, mainDispatcher, callback) { gateway.deleteAccount(request) }

    private fun <T> request(
        scope: CoroutineScope,
        ioDispatcher: CoroutineDispatcher,
        mainDispatcher: CoroutineDispatcher,
        callback: UpdateManagerService.ServiceCallback<T>,
        call: suspend () -> T
    ) {
        scope.launch(mainDispatcher) {
            // Any failure of the call, including a network error, goes to onError.
            val result = withContext(ioDispatcher) { runCatching { call() } }
            result.fold({ callback.onSuccess(it) }, { callback.onError(it) })
        }
    }
}
