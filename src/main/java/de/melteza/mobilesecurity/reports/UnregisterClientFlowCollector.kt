/*
 * Sends each incoming access token to the repository's unregisterClient and emits the resulting
 * response downstream, one request per token, in arrival order.
 */
package de.melteza.mobilesecurity.reports

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class UnregisterClientFlowCollector(
    private val collector: FlowCollector<Response<Void>>,
    private val handler: MdmApiHandler
): FlowCollector<String> {

    override suspend fun emit(value: String) {
        collector.emit(handler.mmsRepository.unregisterClient(value))
    }
}
