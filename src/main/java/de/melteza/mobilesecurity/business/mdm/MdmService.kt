/*
 * Declares the MDM server's HTTP endpoints for Retrofit, which generates the implementation that
 * MdmRepository obtains through client.create. Paths are relative to that client's base URL. Every
 * method is suspend and returns a Response, so non-2xx answers come back as values, and only
 * transport or conversion failures throw. Every endpoint except register takes the Authorization
 * header value as its first argument.
 */
package de.melteza.mobilesecurity.business.mdm

import de.melteza.mobilesecurity.business.mdm.actions.AlarmReportRequest
import de.melteza.mobilesecurity.business.mdm.actions.LocateReportRequest
import de.melteza.mobilesecurity.business.mdm.actions.LockReportRequest
import de.melteza.mobilesecurity.business.mdm.actions.WipeReportRequest
import de.melteza.mobilesecurity.business.mdm.apps.AppListObject
import de.melteza.mobilesecurity.business.mdm.apps.AppListResponse
import de.melteza.mobilesecurity.business.mdm.commonInfo.request.CommonInfoRequest
import de.melteza.mobilesecurity.business.mdm.commonInfo.response.ProfileSettingsResponse
import de.melteza.mobilesecurity.business.mdm.commonreports.PhishingSiteBlockedReportRequest
import de.melteza.mobilesecurity.business.mdm.commonreports.SimCardChangeReportRequest
import de.melteza.mobilesecurity.business.mdm.login.RegisterClientRequest
import de.melteza.mobilesecurity.business.mdm.login.RegisterClientResponse
import de.melteza.mobilesecurity.business.mdm.permissionchecker.MissingPermissionReportRequest
import de.melteza.mobilesecurity.business.mdm.scanreports.InfectionReport
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface MdmService {

    /**
     * Only endpoint without an Authorization header.
     */
    @POST("register")
    suspend fun register(@Body request: RegisterClientRequest): Response<RegisterClientResponse>

    /**
     * The answer body is a ProfileSettingsResponse, so this call both uploads data and receives
     * data.
     */
    @POST("client/commonInfo")
    suspend fun sendCommonInfo(@Header("Authorization") authorization: String, @Body request: CommonInfoRequest): Response<ProfileSettingsResponse>

    /**
     * Uses PUT with a list body, unlike the POST used by the other reports; the whole list goes in
     * one request.
     */
    @PUT("client/scanReport")
    suspend fun sendScanReport(@Header("Authorization") authorization: String, @Body report: List<InfectionReport>): Response<Void>

    @POST("client/appList")
    suspend fun sendAppList(@Header("Authorization") authorization: String, @Body report: AppListObject): Response<AppListResponse>

    /**
     * The report endpoints from here on return Response<Void>, so only the status code is
     * available to callers.
     */
    @POST("client/report/simcardchanged")
    suspend fun sendSimCardChangedReport(@Header("Authorization") authorization: String, @Body request: SimCardChangeReportRequest): Response<Void>

    @POST("client/report/phishingsiteblocked")
    suspend fun sendPhishingSiteBlockedReport(@Header("Authorization") authorization: String, @Body request: PhishingSiteBlockedReportRequest): Response<Void>

    @POST("client/report/wipe")
    suspend fun sendWipeReport(@Header("Authorization") authorization: String, @Body request: WipeReportRequest): Response<Void>

    @POST("client/report/lock")
    suspend fun sendLockReport(@Header("Authorization") authorization: String, @Body request: LockReportRequest): Response<Void>

    @POST("client/report/location")
    suspend fun sendLocateReport(@Header("Authorization") authorization: String, @Body request: LocateReportRequest): Response<Void>

    @POST("client/report/alarm")
    suspend fun sendAlarmReport(@Header("Authorization") authorization: String, @Body request: AlarmReportRequest): Response<Void>

    /**
     * DELETE with no body; the Authorization header is the only input.
     */
    @DELETE("client/unregister")
    suspend fun unregisterClient(@Header("Authorization") authorization: String): Response<Void>

    @POST("client/report/missingpermissions")
    suspend fun sendMissingPermissionReport(@Header("Authorization") authorization: String, @Body request: MissingPermissionReportRequest): Response<Void>

}
