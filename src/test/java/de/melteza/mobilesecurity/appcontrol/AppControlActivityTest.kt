package de.melteza.mobilesecurity.appcontrol

import android.app.usage.StorageStats
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.IInterface
import android.os.storage.StorageManager
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.recyclerview.widget.RecyclerView
import de.melteza.AppControlPreferences
import de.melteza.antitheft.AntiTheftTestSupport
import de.melteza.appcontrol.R
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.protection.database.b2c.AppControlDataBase
import de.melteza.protection.view.AppControlFragment
import de.melteza.settings.view.AppControlSetUpFragment
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class AppControlActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    private val securePreferences by lazy { SecurePreferences.getInstance(context) }
    private val appControlPreferences by lazy { AppControlPreferences(context) }

    @Before
    fun setUp() {
        ShadowSettings.setCanDrawOverlays(true)
        // Behind the licence check, as a successful one leaves the account.
        securePreferences.setAccountState(AccountState.REGISTERED)
    }

    @Test
    fun theFirstStartSetsUpThePinRecoveryEmailAndSecurityQuestionAndThenListsTheApps() {
        val activity = Robolectric.buildActivity(AppControlActivity::class.java).setup().get()
        assertTrue(activity.supportFragmentManager.fragments.any { it is AppControlSetUpFragment })
        fun <V : View> view(id: Int): V = activity.findViewById(id)
        val confirm = view<View>(R.id.button_settings_confirm)

        view<EditText>(R.id.edit_text_enter_pin).setText("1234")
        view<EditText>(R.id.edit_text_recovery_email).setText("owner@example.com")
        val questions = view<AutoCompleteTextView>(R.id.filled_exposed_dropdown)
        questions.setText(AppControlSetUpFragment.getSecurityQuestions(context)[2], false)
        questions.onItemClickListener!!.onItemClick(null, null, 2, 2)
        view<EditText>(R.id.edit_text_enter_security_answer).setText("Old Beetle")
        // A confirmation that differs from the PIN keeps the form closed.
        view<EditText>(R.id.edit_text_confirm_pin).setText("1243")
        assertFalse(confirm.isEnabled)
        view<EditText>(R.id.edit_text_confirm_pin).setText("1234")
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        shadowOf(activity.mainLooper).idle()

        assertEquals("1234", securePreferences.getAppLockScreenPin())
        assertEquals("owner@example.com", securePreferences.getAccountEmail())
        assertEquals(2, securePreferences.getAppLockSelectedSecurityQuestion())
        assertEquals("oldbeetle", securePreferences.getAppLockSecurityAnswer())
        assertTrue(appControlPreferences.isSetupCompleted && !appControlPreferences.isFirstAppControlStart)
        assertTrue(activity.supportFragmentManager.fragments.any { it is AppControlFragment })
    }

    @Test
    fun anInstalledAppPickedFromTheListIsProtected() {
        appControlPreferences.isFirstAppControlStart = false
        appControlPreferences.isSetupCompleted = true
        val dao = AppControlDataBase.getInstance(context).protectedAppsDao()
        runBlocking { dao.deleteAllProtectedApps() }
        val packageManager = shadowOf(context.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            packageName = "com.example.bank"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.bank" }
        })
        // Every installed app lives on a storage volume; the host's packages name none.
        listOf("com.example.bank", context.packageName).forEach {
            packageManager.getInternalMutablePackageInfo(it).applicationInfo!!.storageUuid = StorageManager.UUID_DEFAULT
        }
        val launcher = ComponentName("com.example.bank", "com.example.bank.Main")
        packageManager.addActivityIfNotPresent(launcher)
        packageManager.addIntentFilterForActivity(launcher,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })

        // The system's storage statistics, which the list reads per app; the host has none.
        val storageStats = Class.forName("android.app.usage.IStorageStatsManager")
        ShadowServiceManager.addBinderService(Context.STORAGE_STATS_SERVICE, storageStats.asSubclass(IInterface::class.java),
            Proxy.newProxyInstance(storageStats.classLoader, arrayOf(storageStats)) { _, method, _ ->
                if (method.name == "queryStatsForUid") StorageStats::class.java.getDeclaredConstructor().newInstance() else null
            } as IInterface)

        val activity = Robolectric.buildActivity(AppControlActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_app_list)
        fun row(): View? {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull {
                it.findViewById<TextView>(R.id.text_view_app_item_package).text.toString() == "com.example.bank"
            }
        }
        AntiTheftTestSupport.idleUntil { row() != null }

        // A long press selects the app in the action mode, whose lock action (a button or an
        // overflow entry, as room allows) protects it.
        row()!!.performLongClick()
        shadowOf(activity.mainLooper).idle()
        val actionModeBar = activity.findViewById<ViewGroup>(androidx.appcompat.R.id.action_mode_bar)
        val actions = (0 until actionModeBar.childCount).map { actionModeBar.getChildAt(it) }.filterIsInstance<ActionMenuView>().single()
        actions.menu.performIdentifierAction(R.id.menu_action_protect, 0)
        shadowOf(activity.mainLooper).idle()

        assertNotNull(runBlocking { dao.getProtectedAppWithPackageName("com.example.bank") })
        assertEquals(View.VISIBLE, row()!!.findViewById<View>(R.id.image_view_app_item_lock_badge).visibility)
    }
}
