/*
 * Maps each token to one lock report call that carries the fixed uuid and success flag, and
 * forwards the Retrofit response downstream. Exceptions from the call propagate to the operators
 * of the collector chain.
 */
package de.melteza.mobilesecurity.reports

import de.melteza.mobilesecurity.business.mdm.actions.LockReportRequest
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import java.util.UUID

class LockReportMapCollector(
        private val downstream: FlowCollector<Response<Void>>,
        private val handler: MdmApiHandler,
        private val uuid: UUID,
        private val success: Boolean
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(handler.mmsRepository.sendLockReport(value, LockReportRequest(uuid, success)))
    }
}
