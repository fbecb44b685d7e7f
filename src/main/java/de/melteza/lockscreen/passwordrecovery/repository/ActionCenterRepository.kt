/*
 * Turns a recovery request into JSON with Gson, encrypts that JSON with the given handler and
 * posts the resulting bytes as the request body through ActionCenterService.
 */
package de.melteza.lockscreen.passwordrecovery.repository

import com.google.gson.Gson
import de.melteza.lockscreen.passwordrecovery.api.ActionCenterService
import de.melteza.lockscreen.passwordrecovery.api.rsa.EncryptionHandler
import de.melteza.lockscreen.passwordrecovery.data.SendPINRecoveryEmailRequest
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

class ActionCenterRepository(private val actionCenterService: ActionCenterService) {

    suspend fun sendPINRecoveryEmail(request: SendPINRecoveryEmailRequest, encryptionHandler: EncryptionHandler): Response<Void> {
        val requestBodyRaw = encryptionHandler.encrypt(Gson().toJson(request))
        // No media type is set here. The Content-Type comes from the header on the service method.
        val requestBody = requestBodyRaw.toRequestBody()
        return actionCenterService.sendPINRecoveryEmail(requestBody)
    }


}
