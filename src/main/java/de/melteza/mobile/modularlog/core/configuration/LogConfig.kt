package de.melteza.mobile.modularlog.core.configuration

import de.melteza.mobile.modularlog.api.appender.IAppender

/**
 * The appenders that receive the log events.
 */
class LogConfig(vararg appenders: IAppender) {
    val appenders: List<IAppender> = appenders.toList()
}
