/*
 * Turns a flow of access tokens into a flow of server responses by wrapping the downstream
 * collector in AlarmReportMapCollector, which sends one report per token.
 */
package de.melteza.mobilesecurity.reports

import java.util.UUID

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

internal class AlarmReportMap(
    private val upstream: Flow<String>,
    private val handler: MdmApiHandler,
    private val uuid: UUID,
    private val success: Boolean
) : Flow<Response<Void>> {
    /**
     * Nothing is sent until collect runs, and each collect, including each retry, collects
     * upstream again.
     */
    override suspend fun collect(collector: FlowCollector<Response<Void>>) {
        upstream.collect(
            AlarmReportMapCollector<String>(
                collector, handler, uuid, success
            )
        )
    }
}
