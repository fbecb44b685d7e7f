package de.melteza.mobile.modularlog.core.appender

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.LogEvent
import de.melteza.mobile.modularlog.api.LogLevel
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileAppenderTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun fileStartsOverAtMaxSizeAndTheEndOfTheStreamClosesTheAppender() {
        val file = File(folder.root, "app.log").apply { writeText("old content\n") }
        var closes = 0
        val appender = object : FileAppender(LogLevel.INFO, file, 8192, 50, true, Charsets.UTF_8) {
            override fun close() {
                closes++
                super.close()
            }
        }
        val events = PublishSubject.create<LogEvent>()
        appender.consume(events)

        events.onNext(LogEvent(LogLevel.INFO, Flow.TEST, FileAppenderTest::class.java, "first"))
        events.onNext(LogEvent(LogLevel.DEBUG, Flow.TEST, FileAppenderTest::class.java, "below level"))
        var text = file.readText()
        assertTrue(text, text.startsWith("old content\n") && text.endsWith("TEST/FileAppenderTest: first\n"))

        events.onNext(LogEvent(LogLevel.WARNING, Flow.TEST, FileAppenderTest::class.java, "second"))
        text = file.readText()
        assertFalse("over 50 bytes the file is truncated", text.contains("old content") || text.contains("first"))
        assertTrue(text, text.endsWith("TEST/FileAppenderTest: second\n"))
        assertFalse(text.contains("below level"))

        assertEquals("the truncation reopens the file", 1, closes)
        events.onComplete()
        assertEquals(2, closes)
    }
}
