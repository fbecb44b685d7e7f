/*
 * Builds a PIN recovery email request from the account data in secure preferences and sends it
 * through the repository off the main thread. The caller first asks getRecoveryRequest for a
 * request. That method returns one only when name, email and password are all non-empty. The
 * caller then passes the request to sendEmailRecoveryRequest, which runs the network call on the
 * IO dispatcher and returns the response on the main dispatcher. Any exception while sending is
 * logged and becomes a null response, so the callback sees a thrown error and an unsuccessful HTTP
 * reply through one path.
 */
package de.melteza.lockscreen.passwordrecovery

import android.content.Context
import de.melteza.environment.AndroidLocale
import de.melteza.lockscreen.passwordrecovery.api.rsa.RSAEncryptionHandler
import de.melteza.lockscreen.passwordrecovery.data.SendPINRecoveryEmailRequest
import de.melteza.lockscreen.passwordrecovery.repository.ActionCenterRepository
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class PasswordRecoveryDialogInteractor(
    private val repository: ActionCenterRepository,
    private val securePreferences: SecurePreferences,
    private val context: Context
) : IPasswordRecoveryDialogInteractor {

    override fun sendEmailRecoveryRequest(
        request: SendPINRecoveryEmailRequest,
        onResponseCallback: (Response<Void>?) -> Unit
    ) {
        // Each call launches its own coroutine on the IO dispatcher, so the blocking network work
        // stays off the calling thread.
        CoroutineScope(Dispatchers.IO).launch {
            val response = sendEmailRecoveryRequest(request)

            // Switching back to the main dispatcher lets the callback update the UI; it receives
            // null when sending threw.
            withContext(Dispatchers.Main) {
                onResponseCallback(response)
            }
        }
    }

    private suspend fun sendEmailRecoveryRequest(request: SendPINRecoveryEmailRequest): Response<Void>? {
        try {
            // The handler is built from the fixed key string on every send and handed to the
            // repository together with the request.
            val rsaHandler = RSAEncryptionHandler(
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAl0ypU3xOxUaigX54Lu90G+SEUZTiwgtg+VsQ8uZ8OXsG2LsBFtDIJeiTfwaNb7t9j/QXBfiAengD8pt0VGyqXHsfHGVrAU57GoMIvxXwr4gFJD44nrXI/X4TewrZitn8UKP+OcJ16tfHEFC3Hkc7ZW2TThXsHDA9tRtoQCJ8XlJ84jnBcXbkfNPnIwkX6ZOu49ZK/ghIuRv133j+xclAMJPjHQFxg/hYVVJW1XUcKpXhdjDpVOJleT/hznX8Eq8f67K9zs5fLws7Y21theJuheULQOIJkOT+BJU7ZbDBw7AAG7TltTaQdzu3/QPoBEsgO1MWaM0+J1ZvYxfV2kNU8QIDAQAB"
            )

            return repository.sendPINRecoveryEmail(request, rsaHandler)
        } catch (e: java.lang.Exception) {
            Log.error(
                Flow.APP_CONTROL,
                PasswordRecoveryDialogInteractor::class.java,
                "Could not send pin recovery email.",
                e
            )
        }

        return null
    }

    override fun getRecoveryRequest(): SendPINRecoveryEmailRequest? {
        val name: String = securePreferences.getAccountName() ?: ""
        val email: String = securePreferences.getAccountEmail() ?: ""
        val password: String = securePreferences.getAccountPassword() ?: ""
        // The PIN is not part of the check below, so a request is still built when no PIN is
        // stored; it then carries an empty string.
        val pin: String = securePreferences.getAppLockScreenPin() ?: ""

        var request: SendPINRecoveryEmailRequest? = null
        // Null preferences became empty strings above, so a missing value yields a null request;
        // for example, a stored name and email with no password returns null.
        if (name.isNotEmpty() && email.isNotEmpty() && password.isNotEmpty()) {
            val currentLanguage = AndroidLocale().getCurrentLocale(context)
            // The tag of the current locale, such as en-US, is sent with the request.
            val languageTag = currentLanguage.toLanguageTag()

            request = SendPINRecoveryEmailRequest(
                name,
                email,
                pin,
                "PIN_RECOVERY",
                password,
                languageTag
            )
        }
        return request
    }
}
