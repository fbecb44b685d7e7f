/*
 * Renders a log event as one line: date and time with milliseconds, level right-aligned in seven
 * characters, the formatting thread's name, flow and caller simple name, then the message.
 */
package de.melteza.mobile.modularlog.core.format

import de.melteza.mobile.modularlog.api.LogEvent
import java.text.SimpleDateFormat
import java.util.Date

class DefaultOutputFormat : Format {

    override fun format(logEvent: LogEvent): String = buildString {
        append(SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS").format(Date(logEvent.timestamp)))
        append(" ")
        append(String.format("%7s", logEvent.level))
        append(" [${Thread.currentThread().name}]")
        append(" ${logEvent.flow}/${logEvent.caller.simpleName}: ")
        append(logEvent.message)
    }
}
