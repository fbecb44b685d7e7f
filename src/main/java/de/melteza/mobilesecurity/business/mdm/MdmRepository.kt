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
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Per-client calls take the Authorization value as an argument on every call; only registerClient
 * works without one.
 */
class MdmRepository(businessPreferences: BusinessPreferences) {

    /**
     * The Retrofit client is built once per repository instance, so every call made through this
     * instance shares it.
     */
    private val client: Retrofit = RetrofitBuilder(
        businessPreferences
    ).getClient()

    /**
     * Retrofit turns the annotated interface into the HTTP calls; the paths in MdmService resolve
     * against this client's base URL.
     */
    private val mdmService: MdmService = client.create(MdmService::class.java)

    suspend fun registerClient(request: RegisterClientRequest): Response<RegisterClientResponse> =
        mdmService.register(request)

    /**
     * Argument order differs from MdmService, which takes authorization first; the repository
     * swaps them here.
     */
    suspend fun sendCommonInfo(request: CommonInfoRequest, authorization: String): Response<ProfileSettingsResponse> =
        mdmService.sendCommonInfo(authorization, request)

    suspend fun sendScanReports(report: List<InfectionReport>, authorization: String): Response<Void> =
        mdmService.sendScanReport(authorization, report)

    suspend fun sendAppList(report: AppListObject, authorization: String): Response<AppListResponse> =
        mdmService.sendAppList(authorization, report)

    /**
     * Return type is inferred from the service as Response<Void>.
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
     * Sends a DELETE with only the Authorization header and no body.
     */
    suspend fun unregisterClient(authorization: String) =
        mdmService.unregisterClient(authorization)

    suspend fun sendMissingPermissionReport(authorization: String, request: MissingPermissionReportRequest) =
        mdmService.sendMissingPermissionReport(authorization, request)

    /**
     * The matching string is value, not the constant name, so renaming a constant alone does not
     * change which strings it accepts.
     */
    enum class WlanEncryption(val value: String) {
        NO_ENCRYPTION("NO_ENCRYPTION"),
        WEP("WEP"),
        WPA("WPA"),
        WPA_2("WPA_2"),
        WPA_3("WPA_3");

        companion object {

            /**
             * Matching is exact and case-sensitive. Null or any unknown string gives
             * NO_ENCRYPTION, so "wpa_2" maps to NO_ENCRYPTION, not WPA_2.
             */
            fun ofValue(value: String?): WlanEncryption {
                WlanEncryption.values().forEach { if(it.value.equals(value)) return it }
                return NO_ENCRYPTION
            }
        }
    }

}
