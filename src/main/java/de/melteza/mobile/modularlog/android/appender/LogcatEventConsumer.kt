/*
 * Writes a log event to the Android logcat. It takes the event paired with its already rendered
 * message text.
 */
package de.melteza.mobile.modularlog.android.appender

import android.util.Log
import de.melteza.mobile.modularlog.api.LogEvent
import de.melteza.mobile.modularlog.api.LogLevel
import io.reactivex.rxjava3.functions.Consumer

object LogcatEventConsumer : Consumer<Pair<LogEvent, String>> {
    override fun accept(eventPair: Pair<LogEvent, String>) {
        // Inside this scope, level, caller and throwable are read from the LogEvent.
        with(eventPair.first) {
            // Here this is the rendered String, so it is passed as the logcat message.
            with(eventPair.second) {
                when (level) {
                    // The logcat tag is the caller class's simple name, so anonymous classes give
                    // an empty tag.
                    LogLevel.VERBOSE -> Log.v(caller.simpleName, this, throwable)
                    LogLevel.DEBUG -> Log.d(caller.simpleName, this, throwable)
                    LogLevel.INFO -> Log.i(caller.simpleName, this, throwable)
                    LogLevel.WARNING -> Log.w(caller.simpleName, this, throwable)
                    LogLevel.ERROR -> Log.e(caller.simpleName, this, throwable)
                    LogLevel.ASSERT -> Log.wtf(caller.simpleName, this, throwable)
                    else -> { /* Do nothing */
                    }
                }
            }
        }
    }
}
