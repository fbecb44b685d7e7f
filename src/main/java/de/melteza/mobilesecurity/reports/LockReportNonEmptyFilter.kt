/*
 * Gives a flow view of the upstream that drops empty strings through LockReportFilterCollector and
 * keeps the remaining strings in order.
 */
package de.melteza.mobilesecurity.reports

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LockReportNonEmptyFilter(private val upstream:Flow<String>): Flow<String>
{
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(LockReportFilterCollector(collector))
    }
}
