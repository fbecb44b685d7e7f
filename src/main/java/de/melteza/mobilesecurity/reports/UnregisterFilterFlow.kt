/*
 * A string flow that, when collected, feeds its source through an UnregisterFilterCollector, so
 * empty values never reach the caller.
 */
package de.melteza.mobilesecurity.reports

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnregisterFilterFlow(
    private val _source: Flow<String>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        _source.collect(
            UnregisterFilterCollector(collector)
        )
    }
}
