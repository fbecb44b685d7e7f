/*
 * Unregisters this client by sending the stored access token through the filtering and request
 * flows, then handing either the response or the error to onComplete within onCompleteScope.
 */
package de.melteza.mobilesecurity.reports

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.retry
import kotlin.coroutines.CoroutineContext

internal class UnregisterClientAction(
    private val handler: MdmApiHandler,
    private val onCompleteScope: CoroutineContext,
    private val onComplete: (Boolean) -> Unit
) {
    internal suspend operator fun invoke() {
        // A missing token becomes an empty string, and it is read only once, so each of the up to
        // three retries resends the same value.
        UnregisterClientFlow(UnregisterFilterFlow(flowOf(handler.securePreferences.getMmsAccessToken().orEmpty())), handler)
            .retry(3)
            .catch { UnregisterErrorHandler(onCompleteScope, onComplete).handle(it) }
            .collect(UnregisterResponseCollector(onCompleteScope, onComplete))
    }
}
