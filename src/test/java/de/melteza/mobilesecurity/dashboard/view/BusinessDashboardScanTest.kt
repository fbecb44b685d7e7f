package de.melteza.mobilesecurity.dashboard.view

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import de.melteza.androidscan.GDataScanService
import de.melteza.androidscan.SignatureStore
import de.melteza.mobile.crypto.Hashes
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.scan.results.view.InfectionListFragment
import de.melteza.mobilesecurity.scan.results.view.ScanResultActivity
import de.melteza.mobilesecuritybusiness.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The business dashboard's scan button, as a registered account reaches it: the presenter checks
 * the storage permission, the bound scan service runs the scan through the scan worker, and the
 * infected app it finds replaces the dashboard with the infection list. The consumer dashboard
 * opened with the start-scan extra runs the same scan without a tap.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessDashboardScanTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theScanButtonFindsTheInfectedAppAndShowsTheInfectionList() {
        installAnInfectedAppAndBindTheScanService()

        val activity = Robolectric.buildActivity(CustomDashboardActivity::class.java).setup().get()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.business_frame_layout) is BusinessDashboardFragment }

        // The tap as the scan button's controller passes it on once its press animation ends.
        activity.findViewById<View>(R.id.btn_scan).findViewById<View>(R.id.clickableConstraintLayout).performClick()

        waitFor { activity.supportFragmentManager.findFragmentById(R.id.business_frame_layout) is InfectionListFragment }
        waitFor { activity.findViewById<RecyclerView>(R.id.rv_results)?.adapter?.itemCount == 1 }
        assertEquals(app.getString(R.string.business_infection_state_card_title), activity.supportActionBar?.title?.toString())
    }

    @Test
    fun theDashboardOpenedWithTheStartScanExtraScansWithoutATap() {
        installAnInfectedAppAndBindTheScanService()

        val activity = Robolectric.buildActivity(DashboardActivity::class.java,
            Intent(app, DashboardActivity::class.java).putExtra(DashboardPresenter.START_SCAN, true)).setup().get()

        waitFor { shadowOf(activity).peekNextStartedActivity()?.component?.className == ScanResultActivity::class.java.name }
    }

    private fun installAnInfectedAppAndBindTheScanService() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        SecurePreferences.getInstance(app).setAccountState(AccountState.REGISTERED)
        CorePreferences(app).setFirstAppStart(false)
        // An installed app whose APK matches a signature, for the dashboard's default installed-apps scan. The APK
        // is a real (tiny) archive: the infection list keeps an app infection only while the archive's package is installed.
        val apk = File(app.filesDir, "bad.apk").apply { writeBytes(BusinessDashboardScanTest::class.java.getResourceAsStream("/bad.apk")!!.readBytes()) }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.bad"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.bad"; sourceDir = apk.path; publicSourceDir = apk.path }
        })
        File(app.filesDir, SignatureStore.FILE_NAME).writeText("#version 3\n${Hashes.calculateSHA256(apk.path)};Android.Test.Infected;Trojan;1\n")
        val service = Robolectric.buildService(GDataScanService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, GDataScanService::class.java), service.onBind(null))
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
