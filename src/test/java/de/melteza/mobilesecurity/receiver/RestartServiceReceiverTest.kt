package de.melteza.mobilesecurity.receiver

import android.app.Application
import android.content.Context
import android.content.Intent
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import de.melteza.mobile.crypto.FakeAndroidKeyStore
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobile.encryptedpreferences.PreferencesMigrator
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.WatcherService
import de.melteza.mobilesecurity.base.CorePreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Stands in for the App's Dagger component: injects the receiver through its members injector. */
class InjectingTestApplication : Application(), HasAndroidInjector {
    override fun androidInjector() = AndroidInjector<Any> { receiver ->
        receiver as RestartServiceReceiver
        RestartServiceReceiver_MembersInjector.injectPreferencesMigrator(
            receiver, PreferencesMigrator(legacyPreferences(this), getSharedPreferences("secure", Context.MODE_PRIVATE))
        )
        RestartServiceReceiver_MembersInjector.injectSecurePreferences(receiver, SecurePreferences.getInstance(this))
        RestartServiceReceiver_MembersInjector.injectCorePreferences(receiver, CorePreferences(this))
    }

    companion object {
        fun legacyPreferences(context: Context) = context.getSharedPreferences("legacy", Context.MODE_PRIVATE)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = InjectingTestApplication::class)
class RestartServiceReceiverTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
    }

    @Test
    fun restartsTheWatcherServiceAfterBootOrUpdateOnlyForADeviceInUse() {
        val receiver = RestartServiceReceiver()
        val securePreferences = SecurePreferences.getInstance(context)
        securePreferences.setAccountState(AccountState.UNREGISTERED)
        CorePreferences(context).setConnectedToMDM(false)

        receiver.onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertNull(shadowOf(context).nextStartedService)

        securePreferences.setAccountState(AccountState.REGISTERED)
        receiver.onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(WatcherService::class.java.name, shadowOf(context).nextStartedService.component?.className)

        // After an update the secure-preferences migration runs first.
        securePreferences.setAccountState(AccountState.UNREGISTERED)
        CorePreferences(context).setConnectedToMDM(true)
        val legacy = InjectingTestApplication.legacyPreferences(context)
        assertFalse(PreferencesMigrator(legacy, legacy).isAlreadyMigrated)
        receiver.onReceive(context, Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
        assertTrue(PreferencesMigrator(legacy, legacy).isAlreadyMigrated)
        assertEquals(WatcherService::class.java.name, shadowOf(context).nextStartedService.component?.className)
    }
}
