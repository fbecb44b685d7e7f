/*
 * Re-registers the client with MDM when the managed app restrictions change. It first reads the
 * restrictions and stops if there are none. Otherwise it unregisters through MdmApiHandler, and
 * the result flag drives onUnregistered. On success, onUnregistered removes the previously
 * suggested Wi-Fi network on Android 10 and later and clears the core preferences. It then blocks
 * while registering again with the restriction's device alias and onboarding id. A successful
 * registration marks the account REGISTERED, sets the MDM-connected flag and starts a one-time
 * sync worker. Failed unregistration or registration shows a notification instead.
 */
package de.melteza.mobilesecurity.mdm.receiver

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.RestrictionsManager
import android.os.Build
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.business.launcher.MdmRestrictions
import de.melteza.mobilesecurity.business.mdm.MdmRepository
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import de.melteza.mobilesecurity.business.restrictions.RestrictionsInteractor
import de.melteza.mobilesecurity.customlogin.CustomLoginInteractor
import de.melteza.mobilesecurity.mdm.MdmWorkerStarter
import de.melteza.mobilesecurity.mdm.PolicyHandler
import de.melteza.mobilesecurity.notification.notifications.BusinessNotificationHandler
import de.melteza.mobilesecurity.receiver.FlavorBroadcastReceiver
import de.melteza.mobilesecurity.reports.MdmApiHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.catch

/**
 * Intent receiver that unregisters the client and registers it again with the managed restrictions when they change
 */
class ReconnectBroadcastReceiver : FlavorBroadcastReceiver() {

    /**
     * Created on first use and then reused for the lifetime of this receiver instance.
     */
    private val restrictionsInteractor: RestrictionsInteractor by lazy { RestrictionsInteractor() }

    override fun getIntentFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val restrictionsManager = context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
        val restrictions = restrictionsInteractor.readManagedRestrictions(restrictionsManager, context)

        when (restrictions) {
            null -> {
                Log.debug(
                    Flow.MDM,
                    ReconnectBroadcastReceiver::class.java,
                    "Mdm Restrictions are empty on ACTION_APPLICATION_RESTRICTIONS_CHANGED intent. Not executing reconnect flow."
                )
            }
            else -> {
                val businessPreferences = BusinessPreferences(context)
                val mdmRepo = MdmRepository(businessPreferences)
                val securePreferences = SecurePreferences.getInstance(context)

                // The unregister call runs with Dispatchers.Default, and its boolean result is
                // passed on as loginSuccess.
                MdmApiHandler(mdmRepo, CoroutineScope(Dispatchers.IO), securePreferences).unregisterClient(Dispatchers.Default) {
                    onUnregistered(context, it, restrictions, businessPreferences)
                }
            }
        }
    }

    /**
     * When the flag is false, nothing is cleared or re-registered, and only the
     * unregistration-failed notification is shown.
     */
    private fun onUnregistered(context: Context, loginSuccess: Boolean, restrictions: MdmRestrictions, businessPreferences: BusinessPreferences) {
        if (loginSuccess) {
            // Wi-Fi suggestions exist only from API 29. The SSID, passphrase and encryption come
            // from BusinessPreferences, which are not cleared here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // remove wifi suggestion
                PolicyHandler(context, businessPreferences).removeWifiSuggestion(
                    businessPreferences.getSuggestedWifiSsid(),
                    businessPreferences.getSuggestedWifiPassphrase(),
                    businessPreferences.getSuggestedWifiEncryption()
                )
            }
            val settings = CorePreferences(context)
            // The MDM-connected flag is set again only after a successful registration.
            settings.clearPreferences()

            val securePreferences = SecurePreferences.getInstance(context)
            // Blocks the calling thread until the registration flow finishes. A missing Firebase
            // token is sent as an empty string.
            runBlocking {
                CustomLoginInteractor(businessPreferences, settings, securePreferences).registerClient(
                    restrictions.deviceAlias, restrictions.onboardingId, securePreferences.getFirebaseToken() ?: "", true
                )
                    .catch { onRegistrationFailed(context) }
                    .collect {
                        // On success the account state is set first, then the MDM flag, then the
                        // sync worker is started.
                        if (it.loginSuccess) {
                            securePreferences.setAccountState(AccountState.REGISTERED)
                            settings.setConnectedToMDM(true)
                            MdmWorkerStarter(context).startOneTimeMdmSyncWorker()
                        } else {
                            // The error's message resource id is resolved to text. With no error
                            // or id, null is passed and the log shows nothing after the prefix.
                            onRegistrationFailed(context, it.errorMessage?.messageId?.let { context.getString(it) })
                        }
                    }
            }
        } else {
            BusinessNotificationHandler(context).showUnregistrationFailed()
        }
    }

    /**
     * A null errorMessage becomes "", so "Timeout" logs "Failed to log in with new credentials.
     * Timeout". The throwable is attached only when one is given.
     */
    private fun onRegistrationFailed(context: Context, errorMessage: String? = "", e: Throwable? = null) {
        if (e != null) {
            Log.error(Flow.MDM, ReconnectBroadcastReceiver::class.java, String.format("Failed to log in with new credentials. %s", errorMessage ?: ""), e)
        } else {
            Log.error(Flow.MDM, ReconnectBroadcastReceiver::class.java, String.format("Failed to log in with new credentials. %s", errorMessage ?: ""))
        }
        BusinessNotificationHandler(context).showRegistrationFailed()
    }

    override fun isSystemBroadcast(): Boolean = true

    override fun isExported(): Boolean = false
}
