/*
 * Turns each access token from upstream into one locate report call on the repository and forwards
 * the Retrofit response downstream. The request fields are fixed at construction, so every token
 * sends the same location data.
 */
package de.melteza.mobilesecurity.reports

import de.melteza.mobilesecurity.business.mdm.actions.AndroidNetworkProvider
import de.melteza.mobilesecurity.business.mdm.actions.LocateReportRequest
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import java.util.UUID

class LocateReportMapCollector(
        private val downstream: FlowCollector<Response<Void>>,
        private val handler: MdmApiHandler,
        private val uuid: UUID,
        private val success: Boolean,
        private val latitude: Double,
        private val longitude: Double,
        private val radius: Float,
        private val provider: AndroidNetworkProvider
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Any exception from this call propagates out of collect, where operators such as retry
        // can see it.
        downstream.emit(handler.mmsRepository.sendLocateReport(value, LocateReportRequest(uuid, success, latitude, longitude, radius, provider)))
    }
}
