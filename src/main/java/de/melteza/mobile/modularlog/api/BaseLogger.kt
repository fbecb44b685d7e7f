package de.melteza.mobile.modularlog.api

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * A logger turns its calls into [LogEvent]s and hands them to the log registry, which every
 * configured appender listens to.
 */
abstract class BaseLogger {

    abstract fun log(level: LogLevel, flow: Flow, caller: Class<*>, message: String)

    abstract fun log(level: LogLevel, flow: Flow, caller: Class<*>, message: String, thrown: Throwable)

    protected fun notifyRegistry(event: LogEvent) {
        registry.onNext(event)
    }

    companion object {
        /**
         * Serialized, so events from several threads, or logged by an appender while it handles
         * an event, are delivered one after the other instead of re-entering the appenders.
         */
        private val registry: Subject<LogEvent> = PublishSubject.create<LogEvent>().toSerialized()

        /**
         * The stream of all logged events; appenders subscribe to it.
         */
        internal val logStream: Observable<LogEvent> = registry.hide()
    }
}
