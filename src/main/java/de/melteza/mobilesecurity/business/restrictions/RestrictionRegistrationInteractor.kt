/*
 * Registers this device with a backend using values from managed (MDM) restrictions and reports
 * the result back to the managing system. registerDevice runs on apiContext. It waits for a push
 * token stored in secure preferences, then calls registerClient with that token. It hands true or
 * false to the callback on mainContext. onRegistration turns that outcome into a keyed app state
 * for the EMM system and records enrollment via restrictions. It also checks for missing
 * permissions, then navigates or shows an error through the optional view.
 */
package de.melteza.mobilesecurity.business.restrictions

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.enterprise.feedback.KeyedAppState
import androidx.enterprise.feedback.KeyedAppStatesReporter
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.business.launcher.MdmRestrictions
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import de.melteza.mobilesecurity.customlogin.CustomLoginInteractor
import de.melteza.mobilesecurity.permission.PermissionChecker
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissionType
import de.melteza.mobilesecuritybusiness.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry

/**
 * view is nullable. When it is null, onRegistration still reports the state and sets preferences,
 * but it skips all UI steps.
 */
class RestrictionRegistrationInteractor(
    private val view: RestrictionRegistrationContract.View?,
    private val businessPreferences: BusinessPreferences,
    private val keyAppStateReporter: KeyedAppStatesReporter,
    private val customLoginInteractor: CustomLoginInteractor,
    private val securePreferences: SecurePreferences,
    private val permissionChecker: PermissionChecker
) {

    companion object {
        /**
         * Used by both the token flow and the login flow. retry(3) re-collects after a failure up
         * to three times, so there are at most four attempts.
         */
        private const val RETRY_COUNT = 3
    }

    /**
     * Builds a set from the runtime permissions of every FeaturePermissionType, so a permission
     * shared by several features is checked once. The checker then returns only those not yet
     * granted.
     */
    private fun findMissingPermission(context: Context, permissionChecker: PermissionChecker): List<String> {
        val runtimePermissions = FeaturePermissionType.values().map { it.featurePermission }
        val filterMissingPermissions = runtimePermissions
            .flatMap { it.runtimePermissions.asIterable() }
            .toMutableSet()
        // Settings permissions are only added on Android 11 (API 30) and above. Null entries are
        // dropped by mapNotNull.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            filterMissingPermissions.addAll(runtimePermissions.mapNotNull { it.settingsPermission })
        }

        return permissionChecker.filterMissingPermissions(context, filterMissingPermissions.toTypedArray())
    }

    /**
     * Returns at once. All work, including each callback invocation, happens in the launched
     * coroutine, and the callback is always switched to mainContext.
     */
    fun registerDevice(apiContext: CoroutineContext, mainContext: CoroutineContext, restrictions: MdmRestrictions, context: Context, registrationCallback: ((Boolean) -> Unit)?) {
        CoroutineScope(apiContext).launch {
            val tokenFlow = getFCMToken(securePreferences, context)
                .map {
                    // A failed token result is turned into an exception so that the retry and
                    // catch operators below handle it.
                    when (it) {
                        is TokenFailedResult -> throw Exception(it.reason)
                        is TokenSuccessResult -> it.token
                    }
                }
                .retry(RETRY_COUNT.toLong()) {
                    // Each retry waits one second and then re-collects getFCMToken from scratch,
                    // which reads the stored token again.
                    delay(1_000L)
                    true
                }
                .catch {
                    // Reached only after all attempts have failed. The flow then ends without
                    // emitting a token, so registration never starts.
                    Log.error(Flow.MDM, this@RestrictionRegistrationInteractor.javaClass, "Could not get firebase token.", it)
                    withContext(mainContext) { registrationCallback?.invoke(false) }
                }

            // Every token that the flow emits starts its own registration run.
            tokenFlow.collect { token ->
                Log.debug(Flow.MDM, this@launch.javaClass, "Starting registration with token: $token")

                executeRegistration(mainContext, restrictions, registrationCallback, token)
            }
        }
    }

    private suspend fun executeRegistration(mainContext: CoroutineContext, restrictions: MdmRestrictions, registrationCallback: ((Boolean) -> Unit)?, token: String) {
        Log.debug(
            Flow.MDM, this@RestrictionRegistrationInteractor.javaClass,
            "Registering client with MDM Profile. Token: ${token}, Alias: ${restrictions.deviceAlias}, " +
                    "Onboarding: ${restrictions.onboardingId}"
        )

        // registerClient is retried without delay on any exception. If all four attempts fail, the
        // catch block reports false.
        customLoginInteractor.registerClient(
            deviceAlias = restrictions.deviceAlias,
            onboardingId = restrictions.onboardingId,
            firebasePushToken = token,
            language = true
        ).retry(RETRY_COUNT.toLong())
            .catch {
                Log.error(Flow.MDM, this@RestrictionRegistrationInteractor.javaClass, "Error occurred during automated login process " + it.message, it)
                withContext(mainContext) { registrationCallback?.invoke(false) }
            }.collect {
                if (it.loginSuccess) {
                    // The account is marked as registered before the caller is told about success.
                    customLoginInteractor.setAccountStateToRegistered()
                    withContext(mainContext) { registrationCallback?.invoke(true) }
                } else {
                    withContext(mainContext) { registrationCallback?.invoke(false) }
                }
            }
    }

    private fun getFCMToken(securePreferences: SecurePreferences, context: Context): kotlinx.coroutines.flow.Flow<TokenResult> {
        return callbackFlow {
            // A missing token becomes an empty string, so the isNotEmpty checks below treat null
            // and empty the same way.
            val currentToken = securePreferences.getFirebaseToken() ?: ""

            // Only a change to the firebase token key reacts. An empty new value yields a failure
            // result, which the map in registerDevice throws and retry then handles.
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key == context.getString(R.string.preference_key_firebase_token)) {
                    val changedToken = securePreferences.getFirebaseToken() ?: ""
                    if (changedToken.isNotEmpty()) {
                        val result = TokenSuccessResult(changedToken)
                        trySendBlocking(result)
                    } else {
                        val result = TokenFailedResult("Token should not be empty! Retry.")
                        trySendBlocking(result)
                    }
                }
            }
            // A stored token is emitted at once. Otherwise the flow waits for the preference to be
            // written.
            if (currentToken.isNotEmpty()) {
                val result = TokenSuccessResult(currentToken)
                trySendBlocking(result)
            } else {
                securePreferences.registerListener(listener)
            }

            // Keeps the flow open until its collector is cancelled or a retry restarts it. At that
            // point the listener is removed.
            awaitClose {
                securePreferences.unregisterListener(listener)
            }
        }
    }

    /**
     * success is the value that registerDevice passes to its callback.
     */
    fun onRegistration(context: Context, success: Boolean) {
        if (success) {
            Log.debug(Flow.MDM, this.javaClass, "Registration completed successfully.")
            // The success message is reported with info severity and empty data.
            val message = context.getString(R.string.business_managed_configurations_registration_successful_message)
            reportManagedConfigurationMessage(message)
            /** Set store preference that device was enrolled using managed configurations **/
            businessPreferences.setLoggedInViaRestrictions(true)

            // Missing permissions are reported in a separate error state. The entries are joined
            // with ';', so for example two missing permissions become "a;b".
            val missingPermissions = findMissingPermission(context, permissionChecker)

            if (missingPermissions.isNotEmpty()) {
                val missingPermissionsMessage = context.getString(R.string.business_managed_configurations_permissions_missing_message)
                reportManagedConfigurationMessage(missingPermissionsMessage, true, missingPermissions.joinToString(separator = ";"))
            }

            view?.navigateToDashboardFragment()
        } else {
            // On failure the missing permissions are reported as well. The data is an empty string
            // when none are missing.
            Log.error(Flow.MDM, this@RestrictionRegistrationInteractor.javaClass, "Registration failed due to wrong configuration.")
            val message = context.getString(R.string.business_managed_configurations_registration_failed_message)

            reportManagedConfigurationMessage(message, true, findMissingPermission(context, permissionChecker).joinToString(separator = ";"))

            view?.showErrorMessage(message)
        }
    }

    /**
     * All reports use the same key, "Registration". Key, message and data are truncated to the
     * KeyedAppState limits before build() so that they fit.
     */
    private fun reportManagedConfigurationMessage(message: String, isError: Boolean = false, data: String = "") {
        keyAppStateReporter.setStates(setOf(
            KeyedAppState.builder()
                .setKey("Registration".take(KeyedAppState.getMaxKeyLength()))
                .setSeverity(if (isError) KeyedAppState.SEVERITY_ERROR else KeyedAppState.SEVERITY_INFO)
                .setMessage(message.take(KeyedAppState.getMaxMessageLength()))
                .setData(data.take(KeyedAppState.getMaxDataLength()))
                .build()
        )) { errorCode: Int, throwable: Throwable? ->
            if (errorCode == 0) {
                // An errorCode of 0 from the reporter callback counts as success.
                Log.info(Flow.MDM, this.javaClass, "Successfully notified EMM system about registration state.")
            } else {
                // A null throwable is replaced with a new Exception so that the error log always
                // receives one.
                Log.error(Flow.MDM, this.javaClass, "Failed to notify EMM system about registration state.", throwable ?: Exception())
            }
        }
    }

}
