package de.melteza.mobilesecurity.changelog.view

import android.content.ComponentName
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import de.melteza.androidscan.GDataScanService
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.changelog.ChangelogPreferences
import de.melteza.mobilesecurity.dashboard.view.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * After an app update (an older stored version code), the dashboard shows the changelog dialog
 * with the changes of every newer version, and its OK closes it.
 */
@RunWith(RobolectricTestRunner::class)
class ChangelogDialogTest {

    @Test
    fun theDashboardShowsTheChangesSinceTheStoredVersion() {
        val app = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        SecurePreferences.getInstance(app).setAccountState(AccountState.REGISTERED)
        CorePreferences(app).setFirstAppStart(false)
        val service = Robolectric.buildService(GDataScanService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, GDataScanService::class.java), service.onBind(null))
        ChangelogPreferences(app).setVersionCode(320)

        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val changelog = activity.supportFragmentManager.findFragmentByTag("Changelog") as ChangelogDialog
        val dialog = changelog.dialog as AlertDialog
        assertTrue(dialog.isShowing)
        // Version 321 brings one change and 322 two.
        assertEquals(3, findList(dialog.window!!.decorView)?.adapter?.itemCount)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    private fun findList(view: android.view.View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }
}
