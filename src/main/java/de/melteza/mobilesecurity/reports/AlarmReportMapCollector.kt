/*
 * Does the per-token work of the alarm pipeline: builds an AlarmReportRequest from the fixed id
 * and outcome, posts it through the repository and forwards the response.
 */
package de.melteza.mobilesecurity.reports

import de.melteza.mobilesecurity.business.mdm.actions.AlarmReportRequest

import java.util.UUID

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

// Sends the alarm report with each access token and emits the server response.
internal class AlarmReportMapCollector<T>(
    private val collector: FlowCollector<Response<Void>>,
    private val handler: MdmApiHandler,
    private val uuid: UUID,
    private val success: Boolean
) : FlowCollector<String> {
    /**
     * An exception from sendAlarmReport propagates out of emit into the enclosing flow, where
     * retry and catch deal with it; nothing is emitted in that case.
     */
    override suspend fun emit(value: String) {
        collector.emit(
            handler.mmsRepository.sendAlarmReport(
                value,
                AlarmReportRequest(
                    uuid,
                    success
                )
            )
        )
    }
}
