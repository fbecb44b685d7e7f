package de.melteza.mobile.modularlog.core.appender

import de.melteza.mobile.modularlog.api.LogEvent
import de.melteza.mobile.modularlog.api.LogLevel
import de.melteza.mobile.modularlog.api.appender.IAppender
import de.melteza.mobile.modularlog.core.format.ElementRenderer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * Each appender only handles events whose severity is at least that of logLevel.
 */
abstract class BaseAppender(val eventRenderer: ElementRenderer<LogEvent>, private val logLevel: LogLevel) : IAppender {

    /**
     * This is never reset, so the limit of 30 covers the whole lifetime of this instance.
     */
    private var errorCount = 0L

    /**
     * The comparison is inclusive, so an event at exactly the configured level passes.
     */
    protected val levelFilter: Predicate<in LogEvent> = Predicate<LogEvent> { it.level.severity >= logLevel.severity }

    /**
     * Prints all [Throwable]s thrown within the processing pipeline to standard output.
     */
    protected val defaultErrorHandler = Consumer<Throwable> {
        // Consumer are never called with null and RxJava will enforce that the type is not nullable
        println("Failed to process log event stream. Will stop listening to log stream until next restart.")
        it.printStackTrace()
    }

    /**
     * Completing the stream closes this appender.
     */
    protected val defaultOnCompleteAction = Action {
        this@BaseAppender.close()
    }

    /**
     * Default render strategy.
     *
     * Transforms a [LogEvent] to an [Observable] of [String]s by calling the [eventRenderer]
     * that was provided in the constructor of this [BaseAppender].
     * I.e. when a appender parses a LogEvent a function will be built around the transformation
     * that breaks down a [LogEvent] to n [String]s.
     */
    protected val defaultRenderStrategy: Function<in LogEvent, out Observable<String>> = Function<LogEvent, Observable<String>> {
        Observable.create<String> { emitter ->
            for (line in eventRenderer.render(it)) {
                // Once downstream has disposed, the remaining rendered lines are skipped.
                if (!emitter.isDisposed) {
                    emitter.onNext(line)
                }
            }
            emitter.onComplete()
        }
    }

    /**
     * Default upstream error strategy that turns an incoming error into a message.
     * This will be active for 30 exceptions; afterwards a final message is emitted and the stream completes.
     */
    protected val defaultUpstreamErrorStrategy: Function<in Throwable, out Observable<String>> = Function<Throwable, Observable<String>> {
        var strategy: Observable<String>
        // Error counts 0 to 29 each produce one message, which is 30 in total. The 31st error
        // switches to the final notice.
        if (errorCount < 30) {
            errorCount++
            strategy = Observable.just(
                "Failed to process this log event!${
                    it.message ?: "Exception contains no message!"
                }"
            )
        } else {
            // Emits one last notice and then completes this stream instead of reporting the error.
            strategy = Observable.create { emitter ->
                emitter.onNext("Appender ${this@BaseAppender::class.java.simpleName} failed to " +
                        "process log event more often then 30 times. Stopping appender.")
                emitter.onComplete()
            }
        }
        strategy
    }

    companion object
}
