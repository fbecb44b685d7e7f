package de.melteza.mobile.modularlog.core.format

import de.melteza.mobile.modularlog.api.LogEvent

/**
 * Turns a [LogEvent] into one line of text.
 */
fun interface Format {
    fun format(logEvent: LogEvent): String
}
