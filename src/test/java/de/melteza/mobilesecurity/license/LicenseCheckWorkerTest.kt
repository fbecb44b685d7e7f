package de.melteza.mobilesecurity.license

import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.updatemanager.UpdateManagerStandIn
import de.melteza.updatemanager.network.ServerSelector
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LicenseCheckWorkerTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theInstantCheckAsksTheUpdateManagerAndARefusedLicenceDeactivatesTheAccount() = UpdateManagerStandIn().use { standIn ->
        // The worker as the App injects it, with debug mode's switch to the staging update manager,
        // which the stand-in answers.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        CorePreferences(context).setUpdateManagerStaging(true)
        // Behind the check: the state a successful check leaves.
        val securePreferences = SecurePreferences.getInstance(context)
        securePreferences.setAccountName("user")
        securePreferences.setAccountPassword("secret")
        securePreferences.setAccountState(AccountState.REGISTERED)
        securePreferences.setLoginLimit(Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(365)))

        LicenseCheckWorker.scheduleInstantLicenceCheckWorker(ExistingWorkPolicy.REPLACE, context)
        val workManager = WorkManager.getInstance(context)
        val id = workManager.getWorkInfosForUniqueWork("INSTANT_WORK_TAG_LICENSE_CHECK").get().single().id
        WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(id)
        var info = workManager.getWorkInfoById(id).get()
        for (i in 0 until 200) {
            if (info.state.isFinished) break
            Thread.sleep(50)
            info = workManager.getWorkInfoById(id).get()
        }

        assertEquals(WorkInfo.State.FAILED, info.state)
        assertEquals(5725, info.outputData.getInt("ServerStatus", 0))
        val sent = standIn.received.single()
        assertEquals("api/update/info", sent.path)
        assertEquals(ServerSelector().stagingUrl.removePrefix("https://").removeSuffix("/"), sent.host)
        assertTrue(sent.body, sent.body.contains("\"username\":\"user\"") && sent.body.contains("\"password\":\"secret\""))
        assertEquals(AccountState.DEACTIVATED, securePreferences.getAccountState())
        assertTrue(securePreferences.getLoginLimit()!!.before(Date()))
    }
}
