package de.melteza.mobilesecurity.reports

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class UnregisterClientFlow(
    private val flow: Flow<String>,
    private val handler: MdmApiHandler
): Flow<Response<Void>> {
    // Maps every access token to the result of unregistering the client with it
    override suspend fun collect(collector: FlowCollector<Response<Void>>) {
        // Nothing is sent until this flow is collected, and collecting it again repeats the
        // unregister calls.
        flow.collect(UnregisterClientFlowCollector(collector, handler))
    }
}
