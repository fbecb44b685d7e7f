/*
 * Gives each log level its own shortcut, which forwards to Logger.log with that LogLevel fixed.
 * Flow, caller, message and any throwable are passed on unchanged. There is no shortcut for
 * ASSERT.
 */
package de.melteza.mobile.modularlog.api.facade

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.LogLevel
import de.melteza.mobile.modularlog.api.Logger

/**
 * Facade for logging. Just a neater structure for the log flows.
 */
object Log {

    /**
     * JvmStatic lets Java callers write Log.verbose(...) instead of going through Log.INSTANCE.
     */
    @JvmStatic
    fun verbose(flow: Flow, caller: Class<*>, message: String) {
        // Verbose and info have no overload that takes a throwable.
        Logger.log(LogLevel.VERBOSE, flow, caller, message)
    }

    @JvmStatic
    fun debug(flow: Flow, caller: Class<*>, message: String) {
        Logger.log(LogLevel.DEBUG, flow, caller, message)
    }

    /**
     * This overload passes thrown on to the five-argument Logger.log, so the event carries the
     * throwable.
     */
    @JvmStatic
    fun debug(flow: Flow, caller: Class<*>, message: String, thrown: Throwable) {
        Logger.log(LogLevel.DEBUG, flow, caller, message, thrown)
    }

    @JvmStatic
    fun info(flow: Flow, caller: Class<*>, message: String) {
        Logger.log(LogLevel.INFO, flow, caller, message)
    }

    @JvmStatic
    fun warn(flow: Flow, caller: Class<*>, message: String) {
        Logger.log(LogLevel.WARNING, flow, caller, message)
    }

    @JvmStatic
    fun warn(flow: Flow, caller: Class<*>, message: String, thrown: Throwable) {
        Logger.log(LogLevel.WARNING, flow, caller, message, thrown)
    }

    @JvmStatic
    fun error(flow: Flow, caller: Class<*>, message: String) {
        Logger.log(LogLevel.ERROR, flow, caller, message)
    }

    @JvmStatic
    fun error(flow: Flow, caller: Class<*>, message: String, thrown: Throwable) {
        Logger.log(LogLevel.ERROR, flow, caller, message, thrown)
    }
}
