/*
 * Registers this device with the MDM backend and turns the HTTP reply into a LoginResult for the
 * login screen. registerClient wraps one request in a cold flow, so nothing is sent until it is
 * collected. On collection it calls the repository, stores any returned access key in secure
 * preferences and then maps the status code. The remaining methods pick the launcher screen and
 * mark the account as registered and MDM-connected.
 */
package de.melteza.mobilesecurity.customlogin

import androidx.annotation.StringRes
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.business.launcher.LauncherFragmentType
import de.melteza.mobilesecurity.business.mdm.MdmRepository
import de.melteza.mobilesecurity.business.mdm.login.RegisterClientRequest
import de.melteza.mobilesecurity.business.mdm.login.RegisterClientResponse
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import de.melteza.mobilesecurity.customlogin.view.model.LoginResult
import de.melteza.mobilesecuritybusiness.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import retrofit2.Response
import de.melteza.mobile.modularlog.api.Flow as LogFlow

class CustomLoginInteractor(private val businessPreferences: BusinessPreferences, private val corePreferences: CorePreferences, private val securePreferences: SecurePreferences) {

    fun registerClient(deviceAlias: String, onboardingId: String, firebasePushToken: String, language: Boolean): Flow<LoginResult> {
        val registerClientRequest = RegisterClientRequest(deviceAlias, onboardingId, firebasePushToken, language)
        val repository = MdmRepository(businessPreferences)

        // onEach runs before the status mapping, so an access key present in any response body is
        // saved whatever the status code.
        return flowOf(registerClientRequest)
            .map {
                repository.registerClient(it)
            }
            .onEach { saveMdmAccessToken(it) }
            .map {
                mapLoginResponse(it)
            }

    }

    fun mapLoginResponse(response: Response<RegisterClientResponse>): LoginResult {
        // For example, 200 gives success and 412 gives UNAUTHORIZED. Any other code, such as 401
        // or 500, falls through to SERVER_ERROR.
        return when (response.code()) {
            200 -> LoginResult(true)
            412 -> LoginResult(false, LoginResultServerError.UNAUTHORIZED)
            else -> LoginResult(false, LoginResultServerError.SERVER_ERROR)
        }
    }

    fun saveMdmAccessToken(response: Response<RegisterClientResponse>) {
        // A missing body or a null accessKey leaves the stored token unchanged and logs the HTTP
        // code instead.
        response.body()?.accessKey?.let { accessKey ->
            securePreferences.setMmsAccessToken(accessKey)

        } ?: Log.error(
                LogFlow.MDM,
                this::class.java,
                "MDM Login Response did not provide any accessKey! HttpResponseCode: ${response.code()}"
        )
    }

    /**
     * Reads the passed-in preferences, not the constructor field; a first app start leads to
     * onboarding, otherwise to the dashboard.
     */
    fun getFragmentToShow(corePreferences: CorePreferences): LauncherFragmentType = if (corePreferences.isFirstAppStart()) LauncherFragmentType.ONBOARDING_FRAGMENT else LauncherFragmentType.DASHBOARD_FRAGMENT

    /**
     * Writes to two separate stores, secure preferences and core preferences.
     */
    fun setAccountStateToRegistered() {
        securePreferences.setAccountState(AccountState.REGISTERED)
        corePreferences.setConnectedToMDM(true)
    }

    /**
     * Each case carries a string resource id that the UI can show as the error message.
     */
    enum class LoginResultServerError(@StringRes val messageId : Int) {
        UNAUTHORIZED(R.string.business_login_unauthorized_device),
        CONNECTION_TIMEOUT(R.string.business_login_timeout),
        SERVER_ERROR(R.string.busines_login_external_error)
    }
}
