/*
 * Writes rendered log lines to a file, opening it lazily on the first line and holding a
 * FileOutputStream, an OutputStreamWriter and a BufferedWriter in three nullable fields that are
 * meant to be all set or all null. consume filters events by level, renders each to a string and
 * passes it to appendIncomingLog. appendIncomingLog counts the encoded bytes written and, once the
 * starting size plus those bytes reach maxFileSize, closes the file and reopens it truncated.
 * getBufferedWriterInstance rebuilds the chain when every field is null and otherwise reuses the
 * open writer. Once ten lines have found no writer, further lines are dropped.
 */
package de.melteza.mobile.modularlog.core.appender

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.LogEvent
import de.melteza.mobile.modularlog.api.LogLevel
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobile.modularlog.core.format.DefaultOutputFormat
import de.melteza.mobile.modularlog.core.format.LogEventRenderer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.BufferedWriter
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.io.Writer
import java.nio.charset.Charset

open class FileAppender(
    level: LogLevel,
    private val file: File,
    private val bufferSize: Int,
    private val maxFileSize: Long,
    private val append: Boolean,
    val charset: Charset,
) : BaseAppender(LogEventRenderer(DefaultOutputFormat()), level) {

    /**
     * Counts lines for which no writer could be obtained. It is never reset, so after ten such
     * lines the appender writes nothing more.
     */
    private var errorCount: Long = 0
    /**
     * Size of the file when it was opened in append mode, or 0 when it was truncated; added to
     * writtenBytes for the size check.
     */
    private var initialFileSize: Long = 0
    /**
     * Encoded bytes of lines, newline included, written since the last rollover.
     */
    internal var writtenBytes: Long = 0
    private var fileOutputStream: FileOutputStream? = null
    private var writer: Writer? = null
    internal var bufferedWriter: BufferedWriter? = null

    override fun consume(logStream: Observable<LogEvent>): Disposable {
        return logStream.filter(levelFilter)
            .flatMap(defaultRenderStrategy)
            .onErrorResumeNext(defaultUpstreamErrorStrategy)
            .subscribe(appendIncomingLog, defaultErrorHandler, defaultOnCompleteAction)
    }

    private val appendIncomingLog: Consumer<in String> = Consumer { logline ->
        if (errorCount >= 10) {
            // In the stopped state, a partly torn-down chain is still closed so that its open
            // stream is released.
            if (hasAtLeastOneStreamOpenAndOneNull()) {
                close()
            }
        } else {
            var shouldAppend = append
            // Start over with a truncated file once the size limit is reached
            if (initialFileSize + writtenBytes >= maxFileSize) {
                // Example: with maxFileSize 1000 and an existing 900-byte file opened for append,
                // writing 100 bytes gives 900 + 100 >= 1000, so the next line closes the file,
                // resets the count and reopens it with append false.
                close()
                writtenBytes = 0
                shouldAppend = false
            }

            getBufferedWriterInstance(file, charset, shouldAppend, bufferSize).also { bufWriter ->
                if (bufWriter == null) {
                    errorCount++
                } else {
                    bufWriter.catchUse {
                        // Counted with the writer's charset before writing, so the count grows
                        // even if the append below fails.
                        writtenBytes += "$logline\n".toByteArray(charset).size
                        it.append(logline).append('\n')
                        // Flushing after every line pushes it to the file at once; the buffer only
                        // groups the characters of a single line.
                        it.flush()
                    }
                }
            }
        }
    }

    protected fun getBufferedWriterInstance(
        file: File,
        charset: Charset,
        append: Boolean,
        bufferSize: Int
    ): BufferedWriter? {
        // A partly built chain is closed first, so the branch below rebuilds all three streams
        // together.
        if (hasAtLeastOneStreamOpenAndOneNull()) {
            close()
        }

        if (allStreamsAreClosed()) {
            try {
                if (!file.parentFile.exists()) {
                    file.parentFile.mkdirs()
                }
                file.createNewFile()
                Log.debug(
                    Flow.LOGGING,
                    FileAppender::class.java,
                    "Created new log file: ${file.absolutePath}"
                )

                if (!file.exists() || !file.canWrite()) {
                    Log.debug(
                        Flow.LOGGING,
                        FileAppender::class.java,
                        "Could not create logfile: ${file.absoluteFile} due to missing storage permission."
                    )
                    return null
                }

                // On truncation the file starts empty, so only writtenBytes counts toward the
                // limit.
                initialFileSize = if (append) file.length() else 0

                Log.debug(
                    Flow.LOGGING,
                    FileAppender::class.java,
                    "Writing to new log file: ${file.absolutePath}"
                )

                // FileOutputStream with append false truncates the file; the stream is wrapped by
                // Sentry's file instrumentation factory.
                fileOutputStream = SentryFileOutputStream.Factory.create(FileOutputStream(file, append), file, append)

                // If building a wrapper throws, catchUse returns null and the caller counts an
                // error. Fields already assigned stay set, and the next call closes that
                // half-built chain.
                return fileOutputStream?.catchUse { fileOutput ->
                    writer = OutputStreamWriter(fileOutput, charset)
                    writer?.catchUse { w ->
                        bufferedWriter = BufferedWriter(w, bufferSize)
                        bufferedWriter
                    }
                }
            } catch (e: Exception) {
                Log.error(
                    Flow.LOGGING,
                    FileAppender::class.java,
                    "Failed to create logfile: ${file.absolutePath}",
                    e
                )
                close()

                return null
            }
        } else {
            if (fileOutputStream == null || writer == null) {
                return null
            }

            return bufferedWriter
        }
    }

    private fun allStreamsAreClosed() =
        fileOutputStream == null
                && writer == null
                && bufferedWriter == null

    /**
     * True when some, but not all, of the three stream fields are set.
     */
    private fun hasAtLeastOneStreamOpenAndOneNull() =
        (fileOutputStream == null
                || writer == null
                || bufferedWriter == null)
                && (fileOutputStream != null
                || writer != null
                || bufferedWriter != null)

    /**
     * Runs [function] on the given [Closeable], logging and swallowing any exception.
     */
    private fun <T : Closeable, R> T.catchUse(function: (T) -> R?): R? {
        return try {
            function(this)
        } catch (e: Exception) {
            Log.error(
                Flow.LOGGING,
                FileAppender::class.java,
                "Failed to use stream: ${function::class.java.simpleName}",
                e
            )
            null
        }
    }

    /**
     * Each stage is flushed, closed and nulled in its own try, so a failure in one does not stop
     * the others from being reset. A field whose close throws is left non-null.
     */
    override fun close() {
        try {
            fileOutputStream?.catchUse { it.flush() }
            fileOutputStream?.close()
            fileOutputStream = null
        } catch (e: Exception) {
            Log.error(
                Flow.LOGGING,
                FileAppender::class.java,
                "Failed to close FileOutputStream.",
                e
            )
        }

        try {
            writer?.catchUse { it.flush() }
            writer?.close()
            writer = null
        } catch (e: Exception) {
            Log.error(
                Flow.LOGGING,
                FileAppender::class.java,
                "Failed to close writer.",
                e
            )
        }

        try {
            bufferedWriter?.catchUse { it.flush() }
            bufferedWriter?.close()
            bufferedWriter = null
        } catch (e: Exception) {
            Log.error(
                Flow.LOGGING,
                FileAppender::class.java,
                "Failed to close BufferedWriter.",
                e
            )
        }
    }

    companion object
}
