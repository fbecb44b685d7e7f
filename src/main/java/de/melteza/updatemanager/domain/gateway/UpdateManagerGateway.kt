package de.melteza.updatemanager.domain.gateway

import de.melteza.updatemanager.data.model.ExternalDeleteAccount
import de.melteza.updatemanager.domain.model.RestoreGoogleLicense
import de.melteza.updatemanager.domain.model.UpdateInfo

/**
 * The update manager calls; each returns the answer or throws the failure it stands for.
 */
interface UpdateManagerGateway {

    suspend fun getUpdateInfo(request: UpdateInfo.Request): UpdateInfo.Response

    suspend fun restoreGoogleLicense(request: RestoreGoogleLicense.Request): RestoreGoogleLicense.Response

    suspend fun deleteAccount(request: ExternalDeleteAccount.Request): Boolean
}
