package de.melteza.webprotection.protection.service

import android.content.Intent
import android.widget.TextView
import de.melteza.webprotection.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterruptionDialogActivityTest {

    @Test
    fun blockAndBackLeaveForHomeWhileContinueReturnsToThePage() {
        val block = launch()
        assertEquals("http://phishing-login.example/account", block.findViewById<TextView>(R.id.tv_url).text.toString())
        block.findViewById<android.view.View>(R.id.btn_block).performClick()
        assertTrue(shadowOf(block).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        assertTrue(block.isFinishing)

        val back = launch()
        back.onBackPressedDispatcher.onBackPressed()
        assertTrue(shadowOf(back).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        assertTrue(back.isFinishing)

        val proceed = launch()
        proceed.findViewById<android.view.View>(R.id.btn_continue).performClick()
        assertNull(shadowOf(proceed).nextStartedActivity)
        assertTrue(proceed.isFinishing)
    }

    private fun launch(): InterruptionDialogActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), InterruptionDialogActivity::class.java)
            .putExtra("URL", "http://phishing-login.example/account")
            .putExtra("PACKAGE_ORIGIN", "com.android.chrome")
        return Robolectric.buildActivity(InterruptionDialogActivity::class.java, intent).setup().get()
    }
}
