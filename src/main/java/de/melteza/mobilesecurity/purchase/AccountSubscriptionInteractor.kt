package de.melteza.mobilesecurity.purchase

import android.content.Context
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

/**
 * API interface to use purchase.
 *
 * @Param context the app context.
 */
class AccountSubscriptionInteractor(context: Context) : BaseAccountSubscriptionInteractor(context) {

    /**
     * Cancel subscription
     */
    fun cancelSubscription() {
        // Only writes a debug message under the MDM flow; this flavor never cancels or changes any
        // subscription.
        Log.debug(Flow.MDM, this::class.java, "Not supported in this flavor.")
    }
}
