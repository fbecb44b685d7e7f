package de.melteza.mobile.modularlog.core.format

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.LogEvent
import de.melteza.mobile.modularlog.api.LogLevel
import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat

class LogEventRendererTest {

    @Test
    fun eventIsOneFormattedLineFollowedByTheStackTrace() {
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse("2024-03-05 07:08:09.010")!!.time
        val thread = Thread.currentThread().name
        val renderer = LogEventRenderer(DefaultOutputFormat())

        val info = LogEvent(LogLevel.INFO, Flow.SCAN, LogEventRendererTest::class.java, "hello", null, time)
        assertEquals(listOf("05-03-2024 07:08:09.010    INFO [$thread] SCAN/LogEventRendererTest: hello"), renderer.render(info))

        val boom = IllegalStateException("boom", RuntimeException("cause"))
        val lines = renderer.render(LogEvent(LogLevel.WARNING, Flow.HTTP, LogEventRendererTest::class.java, "failed", boom, time))
        assertEquals("05-03-2024 07:08:09.010 WARNING [$thread] HTTP/LogEventRendererTest: failed", lines[0])
        assertEquals("java.lang.IllegalStateException: boom", lines[1])
        assertEquals(boom.stackTraceToString().trimEnd(), lines.drop(1).joinToString("\n"))
    }
}
