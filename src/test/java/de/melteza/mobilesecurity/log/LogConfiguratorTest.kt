package de.melteza.mobilesecurity.log

import android.util.Log as AndroidLog
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobile.modularlog.core.LogManager
import de.melteza.mobile.modularlog.core.configuration.LogConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LogConfiguratorTest {

    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun releaseLogFile() {
        LogManager.setConfig(LogConfig())
    }

    @Test
    fun facadeLinesReachLogcatAndTheFileByTheLevelsOfTheConfiguration() {
        val file = File(folder.root, "log/support.log")
        val caller = LogConfiguratorTest::class.java

        LogManager.init(LogConfigurator.createLogConfiguration(true, file))
        Log.verbose(Flow.SCAN, caller, "verbose line")
        Log.debug(Flow.SCAN, caller, "debug line")
        assertEquals(listOf(AndroidLog.VERBOSE, AndroidLog.DEBUG), ShadowLog.getLogsForTag("LogConfiguratorTest").map { it.type })
        var text = file.readText()
        assertFalse("the file starts at DEBUG", text.contains("verbose line"))
        assertTrue(text, text.contains("  DEBUG [") && text.contains(" SCAN/LogConfiguratorTest: debug line\n"))

        ShadowLog.clear()
        LogManager.setConfig(LogConfigurator.createLogConfiguration(false, file))
        val boom = IllegalStateException("boom")
        Log.warn(Flow.SCAN, caller, "warn line")
        Log.error(Flow.SCAN, caller, "error line", boom)
        val logcat = ShadowLog.getLogsForTag("LogConfiguratorTest")
        assertEquals("the previous appenders no longer listen", 1, logcat.size)
        assertEquals(AndroidLog.ERROR, logcat[0].type)
        assertTrue(logcat[0].msg.endsWith(" SCAN/LogConfiguratorTest: error line"))
        assertEquals(boom, logcat[0].throwable)
        text = file.readText()
        assertTrue("the file is appended to", text.contains("debug line"))
        assertFalse(text.contains("warn line"))
        assertTrue(text, text.contains("  ERROR [") && text.contains(" SCAN/LogConfiguratorTest: error line\njava.lang.IllegalStateException: boom\n\tat "))
    }
}
