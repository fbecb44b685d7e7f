package de.melteza.mobilesecurity.purchase

import android.content.Context

/**
 * API interface to use purchase.
 *
 * @Param context the app context.
 */
abstract class BaseAccountSubscriptionInteractor(private val context: Context)
