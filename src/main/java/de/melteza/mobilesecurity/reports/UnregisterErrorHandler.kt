/*
 * Logs a failed MDM unregister, then reports false to the completion callback inside the given
 * coroutine context.
 */
package de.melteza.mobilesecurity.reports

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

internal class UnregisterErrorHandler(
    private val _onCompleteScope: CoroutineContext?,
    private val _onComplete: ((Boolean) -> Unit)?
) {
    suspend fun handle(e: Throwable) {
        Log.error(
            Flow.MDM,
            MdmApiHandler::class.java,
            "Could not unregister client from MDM Service.",
            e
        )

        // A null context makes the method return right after logging, so the callback is skipped
        // even if it is set.
        withContext(
            _onCompleteScope ?: return
        ) {
            _onComplete?.invoke(false)
        }
    }
}
