/*
 * Handles the response of an MDM unregister call. It logs success at debug level, or the status
 * code as an error. It then passes the response's success flag to the completion callback inside
 * the given context.
 */
package de.melteza.mobilesecurity.reports

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

import retrofit2.Response

internal class UnregisterResponseCollector(
    private val _onCompleteScope: CoroutineContext?,
    private val _onComplete: ((Boolean) -> Unit)?
) : FlowCollector<Response<Void>> {
    override suspend fun emit(value: Response<Void>) {
        if (value.isSuccessful)
            Log.debug(
                Flow.MDM,
                MdmApiHandler::class.java,
                "Unregistered client from MDM Service."
            )
        else
            Log.error(
                Flow.MDM,
                MdmApiHandler::class.java,
                "Unregistering client from MDM returned with code: ${value.code()}"
            )

        // A null context ends emit after logging and skips the callback. A context with a null
        // callback still switches context but invokes nothing.
        withContext(
            _onCompleteScope ?: return
        ) {
            _onComplete?.invoke(value.isSuccessful)
        }
    }
}
