package de.melteza.updatemanager.api

import de.melteza.updatemanager.data.model.ExternalUpdateInfo
import de.melteza.updatemanager.domain.model.RestoreGoogleLicense
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The update manager's JSON api. The full url is passed by the caller: the update manager url of
 * [de.melteza.updatemanager.network.UrlFactory] followed by the path, e.g. "api/update/info".
 */
interface UpdateManagerApi {

    @POST
    suspend fun postUpdateInfo(@Url url: String, @Body body: ExternalUpdateInfo.Request): Response<ExternalUpdateInfo.Response>

    @POST
    suspend fun postRestoreGoogleLicense(@Url url: String, @Body body: RestoreGoogleLicense.Request): Response<RestoreGoogleLicense.Response>
}
