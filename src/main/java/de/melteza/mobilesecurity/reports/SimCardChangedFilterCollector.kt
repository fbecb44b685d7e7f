/*
 * Passes on only non-empty strings, so an empty token reaches no sender downstream.
 */
package de.melteza.mobilesecurity.reports

import kotlinx.coroutines.flow.FlowCollector

internal class SimCardChangedFilterCollector(private val collector: FlowCollector<String>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }

}
