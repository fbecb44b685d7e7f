package de.melteza.mobile.modularlog.api

/**
 * One call of a logger. The timestamp is taken when the event is built.
 */
class LogEvent @JvmOverloads constructor(
    val level: LogLevel,
    val flow: Flow,
    val caller: Class<*>,
    val message: String,
    val throwable: Throwable? = null,
    val timestamp: Long = System.currentTimeMillis()
)
