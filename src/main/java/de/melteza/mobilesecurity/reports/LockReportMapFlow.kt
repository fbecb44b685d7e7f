/*
 * Wraps a token flow so that collecting it yields one lock report response per token. Each collect
 * re-collects upstream with a new LockReportMapCollector.
 */
package de.melteza.mobilesecurity.reports

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import java.util.UUID

class LockReportMapFlow(
        private val upstream: Flow<String>,
        private val handler: MdmApiHandler,
        private val uuid: UUID,
        private val success: Boolean
) : Flow<Response<Void>> {
    override suspend fun collect(collector: FlowCollector<Response<Void>>) {
        upstream.collect(LockReportMapCollector(collector, handler, uuid, success))
    }
}
