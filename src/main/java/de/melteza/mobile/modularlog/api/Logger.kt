package de.melteza.mobile.modularlog.api

/**
 * An implementation of [BaseLogger] which does not provide any behaviour,
 * but notifies the log registry when log is called.
 */
object Logger : BaseLogger() {

    /**
     * Notifies the log registry about a log event with the parameters specified here.
     */
    override fun log(level: LogLevel, flow: Flow, caller: Class<*>, message: String) {
        // Builds an event without a throwable and hands it to the registry.
        this.notifyRegistry(LogEvent(level, flow, caller, message))
    }

    /**
     * Notifies the log registry about a log event with the parameters specified here.
     */
    override fun log(level: LogLevel, flow: Flow, caller: Class<*>, message: String, thrown: Throwable) {
        // Attaches the throwable so that appenders such as Logcat can print its stack trace.
        this.notifyRegistry(LogEvent(level, flow, caller, message, thrown))
    }
}
