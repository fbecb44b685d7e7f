/*
 * Collector behind LocateReportFilter, applying the same empty-token rule as the alarm pipeline.
 */
package de.melteza.mobilesecurity.reports

import kotlinx.coroutines.flow.FlowCollector

// Passes on only non-empty access tokens.
internal class LocateReportFilterCollector<T> (private val collector: FlowCollector<String>) : FlowCollector<String> {
    /**
     * An empty value is dropped silently, so collection completes with no emission and no error.
     */
    override suspend fun emit(value: String) {
        if (value.isNotEmpty())
            collector.emit(value)
    }
}
