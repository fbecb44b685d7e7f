/*
 * Map stage for wipe reports that sends each emitted access token with a request built from the
 * stored UUID and success flag, and passes the response downstream.
 */
package de.melteza.mobilesecurity.reports

import de.melteza.mobilesecurity.business.mdm.actions.WipeReportRequest

import java.util.UUID

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class WipeReportMapCollector(
    private val _downstream: FlowCollector<Response<Void>>,
    private val _handler: MdmApiHandler,
    private val _uuid: UUID,
    private val _success: Boolean
) : FlowCollector<String> {
    /**
     * An exception from sendWipeReport reaches the caller of collect, and nothing is emitted for
     * it.
     */
    override suspend fun emit(value: String) {
        _downstream.emit(
            _handler.mmsRepository.sendWipeReport(
                value,
                WipeReportRequest(_uuid, _success)
            )
        )
    }
}
