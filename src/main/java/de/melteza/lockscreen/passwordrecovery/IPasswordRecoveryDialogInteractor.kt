package de.melteza.lockscreen.passwordrecovery

import de.melteza.lockscreen.passwordrecovery.data.SendPINRecoveryEmailRequest
import retrofit2.Response

interface IPasswordRecoveryDialogInteractor {
    /**
     * The callback gets null when the request could not be sent.
     */
    fun sendEmailRecoveryRequest(request: SendPINRecoveryEmailRequest, onResponseCallback: (Response<Void>?) -> Unit)

    /**
     * Null when the account data the request needs is not stored.
     */
    fun getRecoveryRequest(): SendPINRecoveryEmailRequest?
}
