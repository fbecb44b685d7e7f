/*
 * Builds the logging setup from a logcat appender and a file appender. In verbose mode logcat
 * records everything and the file records debug and above; otherwise both keep only errors.
 */
package de.melteza.mobilesecurity.log

import de.melteza.mobile.modularlog.android.appender.LogcatAppender
import de.melteza.mobile.modularlog.api.LogLevel
import de.melteza.mobile.modularlog.core.appender.FileAppender
import de.melteza.mobile.modularlog.core.configuration.LogConfig

import java.io.File
import java.nio.charset.StandardCharsets

object LogConfigurator {

    private val CHARSET = StandardCharsets.UTF_8

    @JvmStatic
    fun createLogConfiguration(verbose: Boolean, file: File): LogConfig {
        // Both branches pass the same file arguments and the UTF-8 charset; only the log levels
        // differ.
        return if (verbose) {
            LogConfig(
                LogcatAppender(LogLevel.VERBOSE),
                FileAppender(LogLevel.DEBUG, file, 8192, 3145728, true, CHARSET)
            )
        } else {
            LogConfig(
                LogcatAppender(LogLevel.ERROR),
                FileAppender(LogLevel.ERROR, file, 8192, 3145728, true, CHARSET)
            )
        }
    }

}
