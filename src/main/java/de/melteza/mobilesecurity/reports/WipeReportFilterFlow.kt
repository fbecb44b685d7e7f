/*
 * A cold filter flow: each collect re-collects upstream through WipeReportFilterCollector, so
 * empty strings never reach downstream.
 */
package de.melteza.mobilesecurity.reports

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WipeReportFilterFlow(private val upstream: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(WipeReportFilterCollector(collector))
    }
}
