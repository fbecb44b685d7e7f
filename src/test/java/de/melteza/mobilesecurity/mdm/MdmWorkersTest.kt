package de.melteza.mobilesecurity.mdm

import android.app.AppOpsManager
import android.content.Intent
import android.os.Process
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.business.mdm.MdmStandIn
import de.melteza.mobilesecurity.business.mdm.MdmTestSupport
import de.melteza.mobilesecurity.business.mdm.apps.App
import de.melteza.mobilesecurity.business.mdm.apps.AppListObject
import de.melteza.mobilesecurity.business.mdm.commonInfo.response.AllowListSettings
import de.melteza.mobilesecurity.business.mdm.commonInfo.response.ProfileSettingsResponse
import de.melteza.mobilesecurity.business.mdm.commonInfo.response.SynchronizationSettings
import de.melteza.mobilesecurity.business.mdm.commonInfo.response.WebProtectionSettings
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import de.melteza.mobilesecurity.mdm.receiver.CommonReportReceiver
import de.melteza.mobilesecurity.mdm.worker.MdmPermissionCheckWorker
import de.melteza.mobilesecurity.mdm.worker.MdmSyncWorker
import de.melteza.protection.database.b2b.ManagedAppControlDataBase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MdmWorkersTest {

    private val context = RuntimeEnvironment.getApplication()
    private val standIn = MdmStandIn()
    private lateinit var securePreferences: SecurePreferences

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        securePreferences = MdmTestSupport.securePreferences(context)
        MdmTestSupport.register(context, standIn, securePreferences)
    }

    @After
    fun tearDown() = standIn.close()

    @Test
    fun syncSendsCommonInfoAppliesTheProfileAndReportsTheAppList() {
        standIn.profileSettings = ProfileSettingsResponse(
            synchronizationSettings = SynchronizationSettings(true, 6, true, 12),
            webProtectionSettings = WebProtectionSettings(enableWebProtection = true, enableWebProtectionOnlyWifi = true),
            allowListSettings = AllowListSettings(true, AppListObject(listOf(App("Mail", "", "com.example.mail"))))
        )
        // Usage access is off, as on a device until the user grants it (Robolectric allows every app op, and its
        // StorageStatsManager has no stats for the app list's package sizes).
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_DEFAULT)
        val result = TestListenableWorkerBuilder<MdmSyncWorker>(context).build().startWork().get()

        assertEquals(ListenableWorker.Result.success(), result)
        val commonInfo = standIn.requestsTo("client/commonInfo").single()
        assertTrue(commonInfo.body.contains("\"programVersion\":\"27.10.3.f957ee\""))
        assertEquals(securePreferences.getMmsAccessToken(), commonInfo.authorization)
        assertEquals(1, standIn.requestsTo("client/appList").size)

        val businessPreferences = BusinessPreferences(context)
        assertTrue(businessPreferences.isMdmSyncWifiEnabled() && businessPreferences.isMDMSyncMobileDataEnabled())
        assertEquals(12, businessPreferences.getMmsSyncIntervalWifi())
        assertEquals(6, businessPreferences.getMmsSyncInterval())
        val app = runBlocking { ManagedAppControlDataBase.getInstance(context).managedProtectedAppsDao().getManagedProtectedApp("com.example.mail") }
        assertEquals("the allow list is stored", "com.example.mail", app?.packageName)
        val periodic = WorkManager.getInstance(context).getWorkInfosForUniqueWork("MDM_SYNC_WORKER_PERIODIC_WIFI").get()
        assertEquals("changed sync settings restart the periodic sync", 1, periodic.size)

        standIn.statusFor["client/commonInfo"] = 500
        val failed = TestListenableWorkerBuilder<MdmSyncWorker>(context).build().startWork().get()
        assertEquals(ListenableWorker.Result.failure(), failed)
    }

    @Test
    fun commonReportsGoFromTheReceiverThroughTheirWorkers() {
        val receiver = CommonReportReceiver()
        val report = Intent("SEND_COMMON_REPORT_ACTION")
            .putExtra("PHISHING_SITE_BLOCKED_DATA", "http://bad.example/")
            .putExtra("SIM_CARD_LATITUDE_DATA", 48.1).putExtra("SIM_CARD_LONGITUDE_DATA", 11.6)
            .putExtra("SIM_CARD_RADIUS_DATA", 25f)
        receiver.onReceive(context, report)
        assertEquals("not connected to the MDM: ignored", 0,
            WorkManager.getInstance(context).getWorkInfosForUniqueWork(MdmWorkerStarter.COMMON_REPORT_WORKER).get().size)
        CorePreferences(context).setConnectedToMDM(true)
        receiver.onReceive(context, report)
        val driver = WorkManagerTestInitHelper.getTestDriver(context)!!
        for (info in WorkManager.getInstance(context).getWorkInfosForUniqueWork(MdmWorkerStarter.COMMON_REPORT_WORKER).get()) {
            driver.setAllConstraintsMet(info.id)
        }

        val simChange = standIn.requestsTo("client/report/simcardchanged").single().body
        assertTrue("radius is read from its own key", simChange.contains("\"radius\":25.0") && simChange.contains("\"latitude\":48.1"))
        assertTrue(standIn.requestsTo("client/report/phishingsiteblocked").single().body.contains("http://bad.example/"))
    }

    @Test
    fun missingPermissionsAreReportedAndAnErrorStatusIsRetried() {
        val done = TestListenableWorkerBuilder<MdmPermissionCheckWorker>(context).build().startWork().get()
        assertEquals(ListenableWorker.Result.success(), done)
        val body = standIn.requestsTo("client/report/missingpermissions").single().body
        assertTrue(body, body.contains("\"feature\":\"") && body.contains("\"missingPermissions\":["))

        standIn.statusFor["client/report/missingpermissions"] = 500
        TestListenableWorkerBuilder<MdmPermissionCheckWorker>(context).build().startWork().get()
        assertEquals("one try and three retries", 5, standIn.requestsTo("client/report/missingpermissions").size)
    }
}
