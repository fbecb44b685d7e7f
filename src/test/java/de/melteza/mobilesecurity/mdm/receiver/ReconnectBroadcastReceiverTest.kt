package de.melteza.mobilesecurity.mdm.receiver

import android.content.Intent
import android.content.RestrictionsManager
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobilesecurity.WatcherService
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.business.mdm.MdmStandIn
import de.melteza.mobilesecurity.business.mdm.MdmTestSupport
import de.melteza.mobilesecuritybusiness.R
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ReconnectBroadcastReceiverTest {

    private val context = RuntimeEnvironment.getApplication()
    private val standIn = MdmStandIn()

    @After
    fun tearDown() = standIn.close()

    @Test
    fun changedRestrictionsUnregisterTheDeviceAndRegisterItWithTheNewCode() {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        val securePreferences = MdmTestSupport.securePreferences(context)
        MdmTestSupport.register(context, standIn, securePreferences)
        val oldToken = securePreferences.getMmsAccessToken()
        // The restrictions XML the manifest names, and the device management's new configuration.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!.metaData =
            Bundle().apply { putInt(RestrictionsManager.META_DATA_APP_RESTRICTIONS, R.xml.app_restrictions) }
        val code = UUID.randomUUID().toString()
        shadowOf(context.getSystemService(RestrictionsManager::class.java))
            .setApplicationRestrictions(bundleOf("onboardingID" to code, "deviceAlias" to "Pixel"))
        // The watcher service registers the flavor's receivers.
        Robolectric.buildService(WatcherService::class.java).create().startCommand(0, 1)

        context.sendBroadcast(Intent(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED))
        ShadowLooper.idleMainLooper()

        assertEquals(oldToken, standIn.requestsTo("client/unregister").single().authorization)
        assertTrue(standIn.requestsTo("register").last().body.contains("\"onboardingId\":\"$code\""))
        assertTrue(securePreferences.getMmsAccessToken() in standIn.tokens)
        assertEquals(AccountState.REGISTERED, securePreferences.getAccountState())
        assertTrue(CorePreferences(context).isConnectedToMDM())
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosForUniqueWork("MMS_SYNC_WORKER_SINGLE").get().size)
    }
}
