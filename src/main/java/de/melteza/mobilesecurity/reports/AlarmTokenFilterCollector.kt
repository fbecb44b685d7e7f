/*
 * Collector that AlarmTokenFilter uses to check tokens before the request.
 */
package de.melteza.mobilesecurity.reports

import kotlinx.coroutines.flow.FlowCollector

// Passes on only non-empty access tokens.
internal class AlarmTokenFilterCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<String> {
    /**
     * A missing stored token becomes "" through orEmpty and ends here with no request.
     */
    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) collector.emit(value)
    }
}
