package de.melteza.mobilesecurity.crashreporting

import android.content.Intent
import android.os.Process
import android.widget.EditText
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecuritybusiness.R
import io.sentry.Sentry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
class CrashReportActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun work() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("ONE_TIME_WORK_CRASH_REPORT_SEND").get()

    @Test
    fun aCrashAsksTheUserAndOnlyTheConfirmedReportIsQueued() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // The crash reaches the App's crash reporting, which asks the user and ends the process.
        Sentry.captureException(IllegalStateException("crashed in test"))
        val ask: Intent = shadowOf(app).nextStartedActivity
        assertEquals(CrashReportActivity::class.java.name, ask.component!!.className)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))

        val cancelled = Robolectric.buildActivity(CrashReportActivity::class.java, ask).setup().get()
        cancelled.findViewById<android.view.View>(R.id.button_cancel).performClick()
        assertTrue(cancelled.isFinishing)
        assertTrue(work().isEmpty())

        val confirmed = Robolectric.buildActivity(CrashReportActivity::class.java, ask).setup().get()
        confirmed.findViewById<EditText>(R.id.text_input_edit_text_bug_report_message).setText("it crashed")
        confirmed.findViewById<android.view.View>(R.id.button_send_bug_report).performClick()
        assertTrue(confirmed.isFinishing)
        assertEquals(1, work().size)
        val stored = CorePreferences(app).getSentryEventString()!!
        assertTrue(stored.contains("crashed in test") && stored.contains("it crashed"))
    }
}
