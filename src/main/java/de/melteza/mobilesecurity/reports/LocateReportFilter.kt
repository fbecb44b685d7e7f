/*
 * Flow wrapper that routes each upstream token through LocateReportFilterCollector, so empty
 * tokens never reach downstream collectors.
 */
package de.melteza.mobilesecurity.reports

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LocateReportFilter(private val upstream: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            LocateReportFilterCollector<String>(collector)
        )}
}
