/*
 * Turns a flow of access tokens into wipe report responses, lazily. Sends happen only when this
 * flow is collected, one for each token the source emits.
 */
package de.melteza.mobilesecurity.reports

import java.util.UUID

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class WipeReportMapFlow(
    private val _source: Flow<String>,
    private val _handler: MdmApiHandler,
    private val _uuid: UUID,
    private val _success: Boolean
) : Flow<Response<Void>> {
    override suspend fun collect(collector: FlowCollector<Response<Void>>) {
        _source.collect(
            WipeReportMapCollector(
                collector,
                _handler,
                _uuid,
                _success
            )
        )
    }
}
