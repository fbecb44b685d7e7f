package de.melteza.updatemanager.data.gateway

import com.google.gson.Gson
import de.melteza.updatemanager.api.UpdateManagerApi
import de.melteza.updatemanager.api.UpdateManagerApiV2
import de.melteza.updatemanager.data.formatting.DateFormatter
import de.melteza.updatemanager.data.model.ExternalClientIdentifier
import de.melteza.updatemanager.data.model.ExternalDeleteAccount
import de.melteza.updatemanager.data.model.ExternalUpdateInfo
import de.melteza.updatemanager.data.model.ExternalUpdateManagerServerStatus
import de.melteza.updatemanager.data.model.v2.Authentication
import de.melteza.updatemanager.domain.failure.map.DefaultServerStatusMapper
import de.melteza.updatemanager.domain.failure.map.LicenseBodyMapper
import de.melteza.updatemanager.domain.gateway.UpdateManagerGateway
import de.melteza.updatemanager.domain.model.RestoreGoogleLicense
import de.melteza.updatemanager.domain.model.UpdateInfo
import de.melteza.updatemanager.network.UrlFactory
import retrofit2.Response

/**
 * Calls the update manager at the url of [urlFactory]; answers whose status is not a success are
 * thrown as the failure the mappers make of them.
 */
class ExternalUpdateManagerGateway(
    private val updateManagerApi: UpdateManagerApi,
    private val updateManagerApiV2: UpdateManagerApiV2,
    private val urlFactory: UrlFactory
) : UpdateManagerGateway {

    private val statusMapper = DefaultServerStatusMapper()

    private val licenseBodyMapper = LicenseBodyMapper(statusMapper)

    override suspend fun getUpdateInfo(request: UpdateInfo.Request): UpdateInfo.Response {
        val response = updateManagerApi.postUpdateInfo(
            url = "${urlFactory.updateManagerUrl}api/update/info",
            body = ExternalUpdateInfo.Request(
                request.username,
                request.password,
                request.component.name,
                request.language.name,
                request.computerId,
                request.version,
                ExternalClientIdentifier(
                    request.clientId,
                    request.computerName,
                    request.os,
                    request.osVersion,
                    request.product,
                    request.productVersion,
                    request.language.name
                )
            )
        )
        val body = response.body() ?: errorBody(response, ExternalUpdateInfo.Response::class.java)
        val status = body?.error
        if (response.isSuccessful && status != null && statusMapper.isSuccess(status)) {
            return UpdateInfo.Response(
                status,
                DateFormatter.getDateFromString(body.expirationDate),
                body.manageDevicesUrl,
                body.showAppStore
            )
        }
        throw licenseBodyMapper.mapBody(body) ?: failure(status)
    }

    override suspend fun restoreGoogleLicense(request: RestoreGoogleLicense.Request): RestoreGoogleLicense.Response {
        val response = updateManagerApi.postRestoreGoogleLicense("${urlFactory.updateManagerUrl}api/update/restoregoogle", request)
        val body = response.body()
        val status = body?.errorCode
        if (response.isSuccessful && status != null && statusMapper.isSuccess(status)) {
            return body
        }
        throw failure(status ?: errorBody(response, RestoreGoogleLicense.Response::class.java)?.errorCode)
    }

    override suspend fun deleteAccount(request: ExternalDeleteAccount.Request): Boolean {
        val baseUrl = urlFactory.updateManagerUrl
        val authentication = updateManagerApiV2.postAuthentication(
            "${baseUrl}api/v2/auth/login",
            Authentication.Request(request.username, request.password)
        ).body()
        val token = authentication?.token
            ?: throw failure(ExternalUpdateManagerServerStatus.ERROR_AUTH_FAILED.errorCode)
        val response = updateManagerApiV2.postDeleteAccount("${baseUrl}api/v2/account/delete", "Bearer $token", request)
        if (!response.isSuccessful) {
            throw failure(errorBody(response, ExternalDeleteAccount.Response::class.java)?.errorCode)
        }
        return response.body()?.errorCode == ExternalUpdateManagerServerStatus.SUCCESS.errorCode
    }

    private fun failure(status: Int?): Throwable =
        statusMapper.mapStatus(status ?: ExternalUpdateManagerServerStatus.ERROR_UNKNOWN.errorCode)
            ?: IllegalStateException("Unexpected update manager status $status")

    /**
     * The body of an answer that was not a success, or null when it has none or no JSON.
     */
    private fun <T> errorBody(response: Response<*>, type: Class<T>): T? =
        try {
            response.errorBody()?.charStream()?.use { Gson().fromJson(it, type) }
        } catch (e: Exception) {
            null
        }
}
