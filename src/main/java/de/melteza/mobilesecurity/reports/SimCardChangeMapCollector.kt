/*
 * Turns each access token from upstream into one SIM-card-change report call with the fixed
 * latitude, longitude and radius, and passes the HTTP response downstream.
 */
package de.melteza.mobilesecurity.reports

import de.melteza.mobilesecurity.business.mdm.commonreports.SimCardChangeReportRequest

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

internal class SimCardChangeMapCollector(
    private val collector: FlowCollector<Response<Void>>,
    private val handler: MdmApiHandler,
    private val latitude: Double,
    private val longitude: Double,
    private val radius: Float
) : FlowCollector<String> {
    /**
     * Suspends until the send returns; an exception thrown here propagates up the flow, where
     * retry can restart collection.
     */
    override suspend fun emit(value: String) = with(handler) {
        val result =
            mmsRepository.sendSimCardChangedReport(
                value,
                SimCardChangeReportRequest(latitude, longitude, radius)
            )
        collector.emit(result)
    }
}
