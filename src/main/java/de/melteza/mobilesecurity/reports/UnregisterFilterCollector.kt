/*
 * Filter stage that forwards only non-empty strings to the wrapped collector and silently drops
 * empty ones.
 */
package de.melteza.mobilesecurity.reports

import kotlinx.coroutines.flow.FlowCollector

class UnregisterFilterCollector(
    private val _downstream: FlowCollector<String>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) _downstream.emit(value)
    }
}
