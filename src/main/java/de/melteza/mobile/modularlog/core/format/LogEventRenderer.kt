package de.melteza.mobile.modularlog.core.format

import de.melteza.mobile.modularlog.api.LogEvent

/**
 * Renders the event with [format], followed by the lines of the stack trace of its throwable.
 */
class LogEventRenderer(private val format: Format) : ElementRenderer<LogEvent> {

    override fun render(element: LogEvent): List<String> {
        val lines = mutableListOf(format.format(element))
        element.throwable?.let { lines.addAll(it.stackTraceToString().trimEnd().lines()) }
        return lines
    }
}
