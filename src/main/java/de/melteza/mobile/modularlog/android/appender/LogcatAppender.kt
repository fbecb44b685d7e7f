package de.melteza.mobile.modularlog.android.appender

import de.melteza.mobile.modularlog.api.LogEvent
import de.melteza.mobile.modularlog.api.LogLevel
import de.melteza.mobile.modularlog.core.appender.BaseAppender
import de.melteza.mobile.modularlog.core.format.DefaultOutputFormat
import de.melteza.mobile.modularlog.core.format.ElementRenderer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Writes log events to logcat. Each event is rendered to one line; logcat prints the stack trace
 * of its throwable itself.
 */
class LogcatAppender(level: LogLevel) :
    BaseAppender(ElementRenderer { listOf(DefaultOutputFormat().format(it)) }, level) {

    override fun consume(logStream: Observable<LogEvent>): Disposable {
        return logStream.filter(levelFilter)
            .flatMap { event -> defaultRenderStrategy.apply(event).map { line -> Pair(event, line) } }
            .subscribe(LogcatEventConsumer, defaultErrorHandler, defaultOnCompleteAction)
    }

    /**
     * Logcat holds no resources.
     */
    override fun close() {
    }
}
