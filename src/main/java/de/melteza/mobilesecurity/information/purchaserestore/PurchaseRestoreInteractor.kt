/*
 * Restores a subscription license in two steps. getActivePurchaseToken connects a Play Billing
 * client, queries subscription purchases and hands each purchased token to the Callback on the
 * main dispatcher. sendPurchaseDataToUpdateManager then sends one token, together with the stored
 * account name and password, to UpdateManagerService. The caller passes the token from the first
 * step into the second. Both steps run on GlobalScope, so they are not cancelled when a screen
 * goes away.
 */
package de.melteza.mobilesecurity.information.purchaserestore

import android.content.Context
import android.os.Looper

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams

import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.updatemanager.domain.model.MobileLicenseType
import de.melteza.updatemanager.domain.model.MobileOs
import de.melteza.updatemanager.domain.model.RestoreGoogleLicense
import de.melteza.updatemanager.domain.service.UpdateManagerService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Interactor for the PurchaseRestore functionality
 */
class PurchaseRestoreInteractor(private val updateManagerService: UpdateManagerService, private val securePreferences: SecurePreferences) {

    fun getActivePurchaseToken(context: Context?, callback: Callback) {
        // A null context throws at once because of the non-null assertion. The purchase-update
        // listener only writes a debug log.
        val client = BillingClient.newBuilder(context!!).enablePendingPurchases().setListener { _, _ -> Log.debug(Flow.PURCHASE, this.javaClass, "Purchase updated") }.build()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only subscription products are queried.
                val purchasesListParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                client.queryPurchasesAsync(
                        purchasesListParams
                ) { _, list ->
                    Looper.prepare()
                    // Callbacks are delivered on the main dispatcher.
                    GlobalScope.launch(Dispatchers.Main) {
                        // An empty purchase list reports failure.
                        if (list.isEmpty()) {
                            callback.purchaseTokenFail()
                        } else {
                            for (purchase in list) {
                                // Only purchases in PURCHASED state report a token, with one
                                // success callback for each such purchase.
                                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                    val purchaseToken = purchase.purchaseToken
                                    callback.purchaseTokenSuccess(purchaseToken)
                                }
                            }
                        }
                    }
                }

            }

            // A lost connection reports failure through the same callback.
            override fun onBillingServiceDisconnected() {
                callback.purchaseTokenFail()
            }
        })
    }

    fun sendPurchaseDataToUpdateManager(purchaseToken: String, callback: UpdateManagerService.ServiceCallback<RestoreGoogleLicense.Response>) {
        // Network work runs on IO and the callback on Main; a missing account name or password is
        // sent as an empty string.
        updateManagerService.requestRestoreGoogleLicense(
                GlobalScope,
                Dispatchers.IO,
                Dispatchers.Main,
                RestoreGoogleLicense.Request(securePreferences.getAccountName()
                        ?: "", securePreferences.getAccountPassword() ?: "", purchaseToken, MobileOs.ANDROID, MobileLicenseType.MOBILE_SECURITY),
                callback
        )
    }

    /**
     * Receives the results of getActivePurchaseToken; success can arrive several times when more
     * than one purchase is active.
     */
    interface Callback {
        fun purchaseTokenSuccess(purchaseToken: String)

        fun purchaseTokenFail()
    }
}
