/*
 * Receives Firebase Cloud Messaging token updates and push messages and passes them on to the
 * anti-theft and management code. A token, whether fetched when the service is created or
 * delivered by the platform, goes through onNewToken. That method stores it in SecurePreferences
 * and reports it through PushNotificationHandler only when it differs from the stored one, then
 * starts an MDM sync if the device is connected. Incoming messages are keyed by their "Action"
 * entry and, for premium accounts, handed to PushNotificationInteractor on either its business
 * path (with an optional PushId UUID) or its action-center path.
 */
package de.melteza.mobilesecurity.firebase

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import de.melteza.antitheft.actioncenter.push.PushNotificationHandler
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.antitheft.ActionCenterHandlerImpl
import de.melteza.mobilesecurity.antitheft.actioncenter.ActionCenterDataHelper
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.flavor.FlavorDecider
import de.melteza.mobilesecurity.mdm.MdmWorkerStarter
import de.melteza.mobilesecurity.scan.ScanPreferences
import de.melteza.um.signatures.SignatureDb
import de.melteza.webprotection.WebProtectionPreferences
import java.util.UUID

class FireBaseService : FirebaseMessagingService() {

    init {
        // Each new service instance asks for the current token and calls onNewToken itself, so the
        // same token can arrive twice; the equality check in onNewToken stops it from being
        // reported twice.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                // A failed lookup is dropped without retry, leaving the token to the platform's
                // own onNewToken callback.
                return@OnCompleteListener
            }
            // Get new FCM registration token
            val token = task.result
            Log.info(Flow.PUSH, FireBaseService::class.java, "Token via getToken(): $token")
            onNewToken(token!!)
        })
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.debug(Flow.PUSH, FireBaseService::class.java, "New Firebase token generated: $token")
        val pushNotificationHandler = PushNotificationHandler(this.applicationContext)
        val corePreferences = CorePreferences(this.applicationContext)
        val securePreferences = SecurePreferences.getInstance(this.applicationContext)


        val actionCenterDataHelper = ActionCenterDataHelper()
        val antitheftPreferences = AntiTheftPreferences(this.applicationContext)
        val scanPreferences = ScanPreferences(this.applicationContext)
        val webProtectionPreferences = WebProtectionPreferences(this.applicationContext)
        val signatureDb = SignatureDb()

        // This handler is built on every call, even when the token turns out to be unchanged, so
        // that reportTokenToAc can use it.
        val actionCenterHandler = ActionCenterHandlerImpl(this.applicationContext,
                actionCenterDataHelper, corePreferences, antitheftPreferences, securePreferences,
                scanPreferences, webProtectionPreferences, signatureDb)

        // Empty or already-stored tokens stop here: if the init fetch and the platform callback
        // both deliver the same token, only the first call stores and reports it.
        if(token.isNotEmpty() && token != securePreferences.getFirebaseToken()){
            // The token is saved before it is reported, so a repeat of it is skipped by the check
            // above however the report turned out.
            securePreferences.setFirebaseToken(token)
            pushNotificationHandler.reportTokenToAc(token, actionCenterHandler)
            if (corePreferences.isConnectedToMDM()) {
                val starter = MdmWorkerStarter(applicationContext)
                starter.startOneTimeMdmSyncWorker()
            }
        }
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.debug(Flow.PUSH, FireBaseService::class.java, "Broadcast Message from FireBase")
        val securePreferences = SecurePreferences.getInstance(this.applicationContext)
        val pushNotificationInteractor = PushNotificationInteractor(this.applicationContext, CustomPushNotificationHandler(applicationContext), PushNotificationHandler(this.applicationContext))
        // Any exception from parsing or dispatch is logged below rather than thrown out of the
        // messaging callback.
        try {
            val data = remoteMessage.data
            val pushType = data["Action"];
            // Messages are ignored unless the account's premium state is active, and also when the
            // Action entry is missing or empty.
            if (securePreferences.getAccountState().isPremiumActive()) {
                if (!pushType.isNullOrEmpty()) {
                    if (FlavorDecider.isBusiness("business")) {
                        val pushId = data["PushId"]
                        var uuid: UUID? = null
                        // PushId is optional: a missing value, or one that UUID.fromString rejects
                        // such as "abc", leaves uuid null and the message is still handled.
                        if (!pushId.isNullOrEmpty()) {
                            try {
                                uuid = UUID.fromString(pushId)
                            } catch (e: Exception) {
                                Log.error(Flow.PUSH, FireBaseService::class.java, "Could not read UUID for push action.", e)
                            }
                        }
                        pushNotificationInteractor.handleBusinessPushMessage(pushType, uuid, data)
                    } else {
                        pushNotificationInteractor.handleActionCenterPushMessage(pushType)
                    }
                }
            }
        } catch (e: Exception) {
            Log.error(Flow.PUSH, FireBaseService::class.java, "Could not handle Push action", e)
        }
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
        Log.debug(Flow.PUSH, FireBaseService::class.java, "Received deleted messages notification")
    }
}
