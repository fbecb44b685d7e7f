package de.melteza.lockdetection

import android.app.usage.UsageStats
import android.content.Context
import androidx.preference.PreferenceManager
import de.melteza.AppControlPreferences
import de.melteza.appcontrol.R
import de.melteza.lockscreen.LockScreenCoordinator
import de.melteza.lockscreen.LockScreenService
import de.melteza.mobile.buildconfig.DefaultPackageNameAccessor
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.protection.database.b2c.AppControlDataBase
import de.melteza.protection.database.b2c.entities.ProtectedApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class AppControlUsageStatisticsHandlerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val handler by lazy { AppControlUsageStatisticsHandler(context, DefaultPackageNameAccessor(context)) }

    private fun usageStatsOf(packageName: String): UsageStats =
        UsageStats::class.java.getDeclaredConstructor().newInstance().also {
            UsageStats::class.java.getField("mPackageName").set(it, packageName)
        }

    /** The package the lock screen was started for when the app came to the foreground, or null. */
    private fun lockScreenStartedFor(packageName: String): String? {
        handler.handleUsageStats(usageStatsOf(packageName))
        val intent = shadowOf(context).nextStartedService ?: return null
        assertEquals(LockScreenService::class.java.name, intent.component?.className)
        return intent.getStringExtra("PACKAGE_NAME")
    }

    @Test
    fun onlyAStillLockedProtectedAppInTheForegroundStartsTheLockScreen() = runBlocking {
        ShadowSettings.setCanDrawOverlays(true)
        // The keystore behind the encrypted store is not there on the JVM; a plain store stands in.
        val securePreferences = SecurePreferences.getInstance(context)
        SecurePreferences::class.java.getDeclaredField("securePreferences").apply { isAccessible = true }
            .set(securePreferences, context.getSharedPreferences("secure_prefs_test", Context.MODE_PRIVATE))
        securePreferences.setAccountState(AccountState.REGISTERED)
        AppControlPreferences(context).isSetupCompleted = true
        LockScreenCoordinator.isLockScreenRunning.set(false)
        val dao = AppControlDataBase.getInstance(context).protectedAppsDao()
        dao.deleteAllProtectedApps()
        dao.saveProtectedApp(ProtectedApp("com.example.bank", false))
        dao.saveProtectedApp(ProtectedApp("com.example.notes", true))
        dao.saveProtectedApp(ProtectedApp(context.packageName, false))

        assertEquals("com.example.bank", lockScreenStartedFor("com.example.bank"))
        assertNull(lockScreenStartedFor("com.example.notes"))
        assertNull(lockScreenStartedFor("com.example.weather"))
        assertNull(lockScreenStartedFor(context.packageName))

        // Nothing locks before the set-up is done, nor on a managed device, where the managed
        // list rules instead.
        AppControlPreferences(context).isSetupCompleted = false
        assertNull(lockScreenStartedFor("com.example.bank"))
        AppControlPreferences(context).isSetupCompleted = true
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(context.getString(R.string.preference_key_business_connected_to_mms), true).commit()
        assertNull(lockScreenStartedFor("com.example.bank"))
    }
}
