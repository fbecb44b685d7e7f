/*
 * Turns the stored credentials into a delete-account request and sends it through
 * UpdateManagerService, passing GlobalScope along with the IO and Main dispatchers. Every outcome
 * reaches the view through onAccountDeleted. On success the view gets the service's Boolean, and
 * on error it gets false after the error is logged.
 */
package de.melteza.mobilesecurity.license.deleteaccount

import android.content.Context

import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.util.MSAVersionProvider
import de.melteza.updatemanager.data.model.ExternalDeleteAccount
import de.melteza.updatemanager.domain.model.ProductComponent
import de.melteza.updatemanager.domain.service.UpdateManagerService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

class DeleteAccountPresenter(
    private val view : DeleteAccountContract.View,
    private val context: Context,
    private val securePreferences: SecurePreferences,
    private val updateManagerService: UpdateManagerService,
    ) {

    fun startAccountDeletion() {

        // A missing account name or password is sent as an empty string, and the product field is
        // the AND_MS_SG3 enum name. The version name is read with the given text as its argument.
        val request = ExternalDeleteAccount.Request(

            securePreferences.getAccountName() ?: "",
            securePreferences.getAccountPassword() ?: "",
            ProductComponent.AND_MS_SG3.name,
            MSAVersionProvider(context).getMSAVersionName("No Version Name Found"),
        )

        updateManagerService.requestDeleteAccount(
            GlobalScope,
            Dispatchers.IO,
            Dispatchers.Main,
            request, object : UpdateManagerService.ServiceCallback<Boolean> {

                override fun onSuccess(data: Boolean) {
                    view.onAccountDeleted(data)
                }

                // If the throwable carries no message, an empty message is logged.
                override fun onError(throwable: Throwable) {
                    Log.error(
                        Flow.AUTH,
                        DeleteAccountPresenter::class.java,
                        throwable.message ?: "",
                    )
                    view.onAccountDeleted(false)
                }

            })

    }

}
