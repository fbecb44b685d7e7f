/*
 * Flow wrapper that passes upstream tokens through AlarmTokenFilterCollector, so only non-empty
 * tokens reach the report step.
 */
package de.melteza.mobilesecurity.reports

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AlarmTokenFilter(private val upstream: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            AlarmTokenFilterCollector<String>(collector)
        )
    }
}
