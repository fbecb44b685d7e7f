/*
 * Passes only non-empty strings downstream. An empty token is dropped, so nothing downstream runs
 * for it.
 */
package de.melteza.mobilesecurity.reports

import kotlinx.coroutines.flow.FlowCollector

class LockReportFilterCollector(private val downstream: FlowCollector<String>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
