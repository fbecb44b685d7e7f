/*
 * Gives the rest of the app one entry point to the MDM server. A Retrofit client built from the
 * business preferences produces the MdmService proxy, and each send function forwards its
 * arguments to the matching endpoint with an Authorization value supplied by the caller. The
 * report...ToMdmService functions add a second layer on top. They use the stored access token and
 * send nothing when none is stored. They call a send function inside a cold Flow that retries
 * thrown errors up to three times, and all but the alarm report turn the HTTP answer into a
 * Result. Nothing reaches the network until the returned Flow is collected.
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
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import de.melteza.mobilesecurity.business.retrofit.RetrofitBuilder
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.business.mdm.actions.AndroidNetworkProvider
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

class MdmRepository(businessPreferences: BusinessPreferences) {

    /**
     * Built once per repository instance from the business preferences; mdmService below is
     * created from it, so it must be initialised first, which the declaration order ensures.
     */
    private val client: Retrofit = RetrofitBuilder(
        businessPreferences
    ).getClient()

    /**
     * Retrofit proxy whose annotated methods map one-to-one to the server endpoints that the send
     * functions call.
     */
    private val mdmService: MdmService = client.create(MdmService::class.java)

    /**
     * Source of the access token the login stored; the report flows below read it when collected.
     */
    private val securePreferences = SecurePreferences.getInstance(businessPreferences.context)

    /**
     * Registration is the only call here without an Authorization value; the caller inspects the
     * Response itself, and non-2xx answers arrive as a Response rather than as a thrown exception.
     */
    suspend fun registerClient(request: RegisterClientRequest): Response<RegisterClientResponse> =
        mdmService.register(request)

    /**
     * The send functions from here on are direct pass-throughs: their argument order differs, but
     * each puts the authorization string into the Authorization header and the request object into
     * the body.
     */
    suspend fun sendCommonInfo(request: CommonInfoRequest, authorization: String): Response<ProfileSettingsResponse> =
        mdmService.sendCommonInfo(authorization, request)

    suspend fun sendScanReports(report: List<InfectionReport>, authorization: String): Response<Void> =
        mdmService.sendScanReport(authorization, report)

    suspend fun sendAppList(report: AppListObject, authorization: String): Response<AppListResponse> =
        mdmService.sendAppList(authorization, report)

    /**
     * From here on the return type is inferred from MdmService as Response<Void>, so these results
     * carry only a status and no body to read.
     */
    suspend fun sendSimCardChangedReport(authorization: String, request: SimCardChangeReportRequest) =
        mdmService.sendSimCardChangedReport(authorization, request)

    suspend fun sendPhishingSiteBlockedReport(authorization: String, request: PhishingSiteBlockedReportRequest) =
        mdmService.sendPhishingSiteBlockedReport(authorization, request)

    suspend fun sendWipeReport(authorization: String, request: WipeReportRequest) =
        mdmService.sendWipeReport(authorization, request)

    suspend fun sendLockReport(authorization: String, request: LockReportRequest) =
        mdmService.sendLockReport(authorization, request)

    suspend fun sendLocateReport(authorization: String, request: LocateReportRequest) =
       mdmService.sendLocateReport(authorization, request)

    suspend fun sendAlarmReport(authorization: String, request: AlarmReportRequest) =
        mdmService.sendAlarmReport(authorization, request)

    /**
     * Sends no body; the given string alone identifies the client to the DELETE endpoint.
     */
    suspend fun unregisterClient(authorization: String) =
        mdmService.unregisterClient(authorization)

    suspend fun sendMissingPermissionReport(authorization: String, request: MissingPermissionReportRequest) =
        mdmService.sendMissingPermissionReport(authorization, request)

    /**
     * Three-argument form used by the reports' sendLockReport.
     */
    suspend fun sendLockReport(authorization: String, uuid: UUID, success: Boolean) =
        sendLockReport(authorization, LockReportRequest(uuid, success))

    /**
     * Result.success means a 2xx answer, and a non-2xx answer becomes Result.failure holding an
     * HttpException; network errors still thrown after the retries reach the collector as
     * exceptions and are not wrapped.
     */
    fun reportWipeToMdmService(uuid: UUID, success: Boolean): Flow<Result<Void>> =
        withAccessToken { sendWipeReport(it, WipeReportRequest(uuid, success)) }.map { it.toResult() }

    /**
     * The token is read when this function is called, because flowOf takes an already computed
     * value; retries and repeated collections of the returned Flow reuse that token and send the
     * report again.
     */
    fun reportLockToMdmService(uuid: UUID, success: Boolean): Flow<Result<Void>> =
        withAccessToken { sendLockReport(it, LockReportRequest(uuid, success)) }.map { it.toResult() }

    /**
     * Latitude, longitude, radius and provider are copied unchanged into the request; no range
     * check is made here.
     */
    fun reportLocateToMdmService(
        uuid: UUID, success: Boolean, latitude: Double, longitude: Double, radius: Float,
        provider: AndroidNetworkProvider
    ): Flow<Result<Void>> = withAccessToken {
        sendLocateReport(it, LocateReportRequest(uuid, success, latitude, longitude, radius, provider))
    }.map { it.toResult() }

    /**
     * Unlike the other report functions, this one hands back the raw Response, so the collector
     * must check isSuccessful itself.
     */
    fun reportAlarmToMdmService(uuid: UUID, success: Boolean): Flow<Response<Void>> =
        withAccessToken { sendAlarmReport(it, AlarmReportRequest(uuid, success)) }

    fun reportPhishingSiteBlockedToMdmService(url: String): Flow<Result<Void>> =
        withAccessToken { sendPhishingSiteBlockedReport(it, PhishingSiteBlockedReportRequest(url)) }.map { it.toResult() }

    /**
     * Carries no push id, unlike the action reports; only the position and radius are sent.
     */
    fun reportSimCardChangedToMdmService(latitude: Double, longitude: Double, radius: Float): Flow<Result<Void>> =
        withAccessToken {
            sendSimCardChangedReport(it, SimCardChangeReportRequest(latitude, longitude, radius))
        }.map { it.toResult() }

    /**
     * The id read from the stored access token is the Authorization value; true for a 2xx answer.
     */
    fun unregisterClient(uuid: UUID): Flow<Boolean> =
        flowOf(uuid.toString()).map { unregisterClient(it).isSuccessful }.retry(3)

    /**
     * No stored token: nothing is sent and the flow ends empty. A thrown call is retried three
     * times; an HTTP error status is an answer, not retried.
     */
    private fun <T> withAccessToken(call: suspend (String) -> Response<T>): Flow<Response<T>> =
        flowOf(securePreferences.getMmsAccessToken().orEmpty())
            .filter { it.isNotEmpty() }
            .map { call(it) }
            .retry(3)

    /**
     * Void has no instances, so success is built as a Result<Void?> holding null and then cast;
     * the unchecked cast holds at runtime because generics are erased.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Response<Void>.toResult(): Result<Void> =
        if (isSuccessful) Result.success<Void?>(null) as Result<Void> else Result.failure(HttpException(this))

    /**
     * Maps the server's encryption strings to constants; for every entry the value equals the
     * constant's name.
     */
    enum class WlanEncryption(val value: String) {
        NO_ENCRYPTION("NO_ENCRYPTION"),
        WEP("WEP"),
        WPA("WPA"),
        WPA_2("WPA_2"),
        WPA_3("WPA_3");

        companion object {

            /**
             * Case-sensitive linear match on value: "WPA_2" gives WPA_2, while "wpa_2", an unknown
             * string or null all fall back to NO_ENCRYPTION.
             */
            fun ofValue(value: String?): WlanEncryption {
                WlanEncryption.values().forEach { if(it.value.equals(value)) return it }
                return NO_ENCRYPTION
            }
        }
    }

}
