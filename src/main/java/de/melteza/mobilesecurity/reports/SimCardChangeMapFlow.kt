/*
 * A cold flow that re-collects upstream on every collect call and maps each string through
 * SimCardChangeMapCollector into a report response, so a retry sends the request again.
 */
package de.melteza.mobilesecurity.reports

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

internal class SimCardChangeMapFlow(
    private val upstream: Flow<String>,
    private val handler: MdmApiHandler,
    private val latitude: Double,
    private val longitude: Double,
    private val radius: Float
) : Flow<Response<Void>> {
    override suspend fun collect(collector: FlowCollector<Response<Void>>) {
        upstream.collect(SimCardChangeMapCollector(collector, handler, latitude, longitude, radius))
    }
}
