package de.melteza.protection.receiver

import android.content.Intent
import android.net.Uri
import de.melteza.protection.database.b2c.AppControlDataBase
import de.melteza.protection.database.b2c.entities.ProtectedApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProtectionReceiversTest {
    private val context = RuntimeEnvironment.getApplication()
    private val dao = AppControlDataBase.getInstance(context).protectedAppsDao()

    private fun protectedPackages() = runBlocking { dao.getAllProtectedApps().map { it.appPackageName }.toSet() }

    @Test
    fun onlyAFullyRemovedPackageLeavesTheProtectedList() = runBlocking {
        dao.deleteAllProtectedApps()
        dao.saveProtectedApp(ProtectedApp("com.example.mail", false))
        dao.saveProtectedApp(ProtectedApp("com.example.bank", false))
        val receiver = AppUninstalledReceiver()

        // An update (removed and added again) keeps the app protected.
        receiver.onReceive(context, Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.mail")))
        assertEquals(setOf("com.example.mail", "com.example.bank"), protectedPackages())

        receiver.onReceive(context, Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:com.example.mail")))
        assertEquals(setOf("com.example.bank"), protectedPackages())
    }

    @Test
    fun screenOffLocksEveryUnlockedAppAgain() = runBlocking {
        dao.deleteAllProtectedApps()
        dao.saveProtectedApp(ProtectedApp("com.example.mail", true))
        dao.saveProtectedApp(ProtectedApp("com.example.bank", true))

        ScreenOffReceiver().onReceive(context, Intent(Intent.ACTION_SCREEN_OFF))

        assertFalse(dao.getAllProtectedApps().any { it.isUnlocked })
    }
}
