package de.melteza.mobile.modularlog.api.appender

import de.melteza.mobile.modularlog.api.LogEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Writes log events to an output.
 */
interface IAppender {

    /**
     * Starts handling the events of [logStream]; disposing the result stops it.
     */
    fun consume(logStream: Observable<LogEvent>): Disposable

    /**
     * Releases the output of this appender.
     */
    fun close()
}
