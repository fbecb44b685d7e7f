/*
 * Wraps a token flow so that collecting it yields one locate report response per token. Nothing
 * runs until collect is called.
 */
package de.melteza.mobilesecurity.reports

import de.melteza.mobilesecurity.business.mdm.actions.AndroidNetworkProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import java.util.UUID

class LocateReportMapFlow(
        private val upstream: Flow<String>,
        private val handler: MdmApiHandler,
        private val uuid: UUID,
        private val success: Boolean,
        private val latitude: Double,
        private val longitude: Double,
        private val radius: Float,
        private val provider: AndroidNetworkProvider
) : Flow<Response<Void>> {
    override suspend fun collect(collector: FlowCollector<Response<Void>>) {
        // A new collector is built for each collection, so a re-collection by retry starts the
        // upstream again with no state shared from the earlier attempt.
        upstream.collect(LocateReportMapCollector(collector, handler, uuid, success, latitude, longitude, radius, provider))
    }
}
