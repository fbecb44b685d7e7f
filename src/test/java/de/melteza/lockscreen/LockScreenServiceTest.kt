package de.melteza.lockscreen

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import de.melteza.antitheft.actioncenter.ActionCenterStandIn
import de.melteza.appcontrol.R
import de.melteza.lockscreen.passwordrecovery.PasswordRecoveryActivity
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.protection.database.b2c.AppControlDataBase
import de.melteza.protection.database.b2c.entities.ProtectedApp
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LockScreenServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val bank = "com.example.bank"

    /** The lock screen service started for [bank]; returns its PIN pad overlay. */
    private fun showLockScreen(): View {
        val service = Robolectric.buildService(LockScreenService::class.java, Intent().putExtra("PACKAGE_NAME", bank))
            .create().startCommand(0, 1).get()
        return LockScreenService::class.java.getDeclaredField("view").apply { isAccessible = true }.get(service) as View
    }

    @Test
    fun theRightPinLetsTheAppThroughAndAWrongOneIsRefused() = runBlocking {
        // The keystore behind the encrypted store is not there on the JVM; a plain store stands in.
        val securePreferences = SecurePreferences.getInstance(context)
        SecurePreferences::class.java.getDeclaredField("securePreferences").apply { isAccessible = true }
            .set(securePreferences, context.getSharedPreferences("secure_prefs_test", Context.MODE_PRIVATE))
        securePreferences.setAppLockScreenPin("4711")
        val dao = AppControlDataBase.getInstance(context).protectedAppsDao()
        dao.deleteAllProtectedApps()
        dao.saveProtectedApp(ProtectedApp(bank, false))
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(bank)
        shadowOf(context.packageManager).addResolveInfoForIntent(launcher, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = bank; name = "$bank.Main" }
        })

        val overlay = showLockScreen()
        fun enter(vararg buttons: Int) = (buttons.toList() + R.id.button_enter).forEach { overlay.findViewById<View>(it).performClick() }
        shadowOf(context).clearNextStartedActivities()
        assertTrue(LockScreenCoordinator.isLockScreenRunning.get())

        enter(R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4)
        assertEquals(context.getString(R.string.lock_screen_error_message),
            overlay.findViewById<TextInputLayout>(R.id.text_input_layout_lock_screen_pin).error)
        assertFalse(overlay.findViewById<EditText>(R.id.edit_text_lock_screen_pin).isEnabled)
        assertFalse(dao.getProtectedAppWithPackageName(bank)!!.isUnlocked)
        assertTrue(LockScreenCoordinator.isLockScreenRunning.get())

        // The pad opens again after the lockout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        enter(R.id.button_4, R.id.button_7, R.id.button_1, R.id.button_1)
        assertTrue(dao.getProtectedAppWithPackageName(bank)!!.isUnlocked)
        assertFalse(LockScreenCoordinator.isLockScreenRunning.get())
        assertEquals(bank, shadowOf(context).nextStartedActivity.component?.packageName)
    }

    @Test
    fun forgotPinOpensTheRecoveryWhichSendsTheEmailToTheAppsActionCenter() = ActionCenterStandIn().use { standIn ->
        // The action center URL setting as the anti-theft debug screen stores it; the account as the login leaves it.
        CorePreferences(context).setActionCenterURL(standIn.baseUrl)
        val securePreferences = SecurePreferences.getInstance(context)
        securePreferences.setAccountName("user")
        securePreferences.setAccountEmail("user@example.com")
        securePreferences.setAccountPassword("secret")
        securePreferences.setAppLockScreenPin("4711")
        val overlay = showLockScreen()
        overlay.findViewById<View>(R.id.button_forgot_password).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val recovery = shadowOf(context).nextStartedActivity
        assertEquals(PasswordRecoveryActivity::class.java.name, recovery.component?.className)

        Robolectric.buildActivity(PasswordRecoveryActivity::class.java, recovery).setup()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_send_pin_forgot_email).performClick()

        val sent = standIn.awaitOn("email/receive").single()
        assertFalse(sent.body.contains("user@example.com"))
    }
}
