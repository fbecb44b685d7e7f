package de.melteza.mobilesecurity.antitheft

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import de.melteza.antitheft.AntiTheftTestSupport
import de.melteza.antitheft.R
import de.melteza.antitheft.actioncenter.ActionCenterStandIn
import de.melteza.antitheft.history.repository.db.entities.AlarmEvent
import de.melteza.antitheft.history.view.ActionCenterHistoryFragment
import de.melteza.antitheft.lockscreen.deviceadmin.AntiTheftDeviceAdminReceiver
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.base.CorePreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AntiTheftActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    private val standIn = ActionCenterStandIn()

    @After
    fun tearDown() = standIn.close()

    @Test
    fun anActivationCodeEnteredOnTheScreenConnectsTheDeviceAndTheHistoryListsItsEvents() {
        val securePreferences = SecurePreferences.getInstance(context)
        securePreferences.setAccountName("user")
        securePreferences.setAccountPassword("secret")
        CorePreferences(context).setActionCenterURL(standIn.baseUrl)
        val antiTheftPreferences = AntiTheftPreferences(context)
        val db = AntiTheftTestSupport.freshDataBase(context)
        runBlocking { db.actionCenterEventDao().addAlarmEvent(AlarmEvent(5, "Alarm", "received", "01-01-2024", "10:00:05")) }

        AntiTheftTestSupport.withRetrofitAnswersOnMainThread {
            val activity = Robolectric.buildActivity(AntiTheftActivity::class.java).setup().get()
            fun <V : View> view(id: Int): V = activity.findViewById(id)
            // Not connected yet: the login card asks for the code; the header is the account's.
            assertEquals(View.VISIBLE, view<View>(R.id.connection_view).visibility)
            assertEquals("dXNlcjpzZWNyZXQ=", antiTheftPreferences.getHeader())

            view<EditText>(R.id.edit_text_device_name).setText("Office phone")
            view<EditText>(R.id.edit_text_activation_code).setText("ABCD-EFGH-IJKL")
            view<View>(R.id.btn_connect).performClick()
            AntiTheftTestSupport.idleUntil {
                view<View>(R.id.feature_view).visibility == View.VISIBLE
            }

            assertTrue(standIn.receivedOn("auth/activate").single().body.contains("\"token\":\"ABCD-EFGH-IJKL\""))
            val settings = standIn.receivedOn("commonSettings").single { it.method == "PUT" }
            assertEquals(standIn.token, settings.appToken)
            assertTrue(settings.body, settings.body.contains("\"name\":\"Office phone\""))
            assertTrue(antiTheftPreferences.isDeviceConnectedToActionCenter())
            assertEquals(View.GONE, view<View>(R.id.connection_view).visibility)

            // The history lists the stored events; clearing it leaves the empty message.
            view<View>(R.id.button_show_history).performClick()
            shadowOf(activity.mainLooper).idle()
            val history = activity.supportFragmentManager.findFragmentByTag("ActionCenterHistoryFragment") as ActionCenterHistoryFragment
            val historyView = history.requireView()
            assertEquals(1, historyView.findViewById<RecyclerView>(R.id.recycler_view_msec_events).adapter?.itemCount)
            historyView.findViewById<View>(R.id.image_view_event_history_clear_icon).performClick()
            assertEquals(View.VISIBLE, historyView.findViewById<View>(R.id.text_view_empty_history).visibility)
            assertTrue(runBlocking { db.actionCenterEventDao().getAllActionCenterEvents() }.isEmpty())
        }
    }

    @Test
    fun aDeviceAdminGrantedOnTheSystemScreenIsKeptWhenTheScreenResumes() {
        CorePreferences(context).setActionCenterURL(standIn.baseUrl)
        val devicePolicyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        val admin = ComponentName(context, AntiTheftDeviceAdminReceiver::class.java)

        AntiTheftTestSupport.withRetrofitAnswersOnMainThread {
            val controller = Robolectric.buildActivity(AntiTheftActivity::class.java).setup()
            controller.pause()
            shadowOf(devicePolicyManager).setActiveAdmin(admin)
            controller.resume()
            shadowOf(controller.get().mainLooper).idle()

            assertTrue(devicePolicyManager.isAdminActive(admin))
            assertTrue(controller.get().findViewById<SwitchMaterial>(R.id.switch_device_admin).isChecked)
        }
    }
}
