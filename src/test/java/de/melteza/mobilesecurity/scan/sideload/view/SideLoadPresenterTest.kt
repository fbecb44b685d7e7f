package de.melteza.mobilesecurity.scan.sideload.view

import de.melteza.androidscan.ScanParameter
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissions
import de.melteza.scan.ScanResult
import de.melteza.scan.ScanType
import de.melteza.scan.enums.EngineType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SideLoadPresenterTest {
    private val events = mutableListOf<String>()
    private val presenter = SideLoadPresenter(RecordingView())

    @Test
    fun aCleanApkIsInstalledAnInfectedOneShownAndItsCopyCleaned() {
        val context = RuntimeEnvironment.getApplication()
        presenter.attemptScan(context, ScanParameter(EngineType.GDATA, ScanType.SIDE_LOAD_SCAN, "/sdcard/a.apk", true))
        presenter.onScanPermissionsGranted(context)
        assertEquals(listOf("permissions FeaturePermissionsScan", "bind GDataScanService"), events)

        events.clear()
        presenter.scanFinishedClean(ScanResult.ExceptionTypeEnum.NO_EXCEPTIONS, true)
        assertEquals(listOf("install", "unbind", "finish"), events)

        events.clear()
        presenter.scanFinishedInfected(emptyList(), true)
        assertEquals(listOf("show infection", "clean copy", "unbind", "finish"), events)

        events.clear()
        presenter.onScanCanceled()
        assertEquals(listOf("unbind", "finish"), events)
    }

    private inner class RecordingView : ISideLoadView {
        override fun bindService(serviceClass: Class<*>) { events += "bind " + serviceClass.simpleName }
        override fun unbindService() { events += "unbind" }
        override fun updateScanProgress(progress: Float) { events += "progress $progress" }
        override fun updateCurrentFileText(filename: String) { events += "file $filename" }
        override fun finishActivity() { events += "finish" }
        override fun showInfection() { events += "show infection" }
        override fun installSideLoadedApp() { events += "install" }
        override fun scheduleDeleteInstallationCopyWorker() { events += "clean copy" }
        override fun checkPermissions(featurePermissions: FeaturePermissions) {
            events += "permissions " + featurePermissions.javaClass.simpleName
        }
    }
}
