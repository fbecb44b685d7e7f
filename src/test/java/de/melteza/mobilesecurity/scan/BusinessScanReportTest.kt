package de.melteza.mobilesecurity.scan

import android.os.Looper
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.business.mdm.MdmStandIn
import de.melteza.mobilesecurity.business.mdm.MdmTestSupport
import de.melteza.mobilesecurity.persistence.database.AppRoomDatabase
import de.melteza.mobilesecurity.persistence.repositories.InfectionsRepository
import de.melteza.mobilesecurity.scan.worker.BusinessScanReportHandler
import de.melteza.mobilesecurity.util.AndroidPackageManager
import de.melteza.scan.FullScanResult
import de.melteza.scan.ScanResult
import de.melteza.scan.ScanType
import de.melteza.scan.enums.EngineType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.EnumMap

/**
 * A finished scan of an MDM-connected device goes as a scan report through ScanReportWorker to the
 * MDM server's `PUT client/scanReport`.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessScanReportTest {
    private val context = RuntimeEnvironment.getApplication()
    private val standIn = MdmStandIn()
    private lateinit var database: AppRoomDatabase

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        MdmTestSupport.register(context, standIn, MdmTestSupport.securePreferences(context))
        database = Room.inMemoryDatabaseBuilder(context, AppRoomDatabase::class.java).build()
    }

    @After
    fun tearDown() {
        database.close()
        standIn.close()
    }

    @Test
    fun anInfectedScanIsReportedOnlyWhileConnectedToMdm() {
        val file = File(context.cacheDir, "infected.apk").apply { writeText("malicious content") }
        val corePreferences = CorePreferences(context)
        val callback = BusinessScanReportCallback(
            context, corePreferences, ScanPreferences(context),
            ResultAnalyzer(InfectionsRepository(database.infectionDao), null),
            BusinessScanReportHandler(), AndroidPackageManager(context.packageManager)
        )
        val result = FullScanResult(
            ScanType.SCAN_ALL, EngineType.GDATA,
            listOf(ScanResult(file.path, false, "Android.Test.Infected", "hash", "Trojan", true)),
            0, 1, 1L, 1L, EnumMap(EngineType::class.java), false
        )

        callback.scanFinished(listOf(result))
        idleUntil(500) { false }
        assertTrue("not connected, no report", WorkManager.getInstance(context).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().isEmpty())

        corePreferences.setConnectedToMDM(true)
        callback.scanFinished(listOf(result))
        idleUntil(10_000) { WorkManager.getInstance(context).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().isNotEmpty() }
        // The worker waits for a network; here it has one.
        for (info in WorkManager.getInstance(context).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()) {
            WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(info.id)
        }

        val report = standIn.requestsTo("client/scanReport").single()
        assertEquals("PUT", report.method)
        assertTrue(report.body, report.body.contains("Android.Test.Infected") && report.body.contains(file.path))
    }

    private fun idleUntil(timeoutMs: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < end)
    }
}
