package de.melteza.antitheft.view

import androidx.fragment.app.FragmentActivity
import de.melteza.antitheft.AntiTheftTestSupport
import de.melteza.antitheft.actioncenter.ActionCenterStandIn
import de.melteza.antitheft.actioncenter.repository.connection.ActionCenterRepository
import de.melteza.antitheft.permissions.PermissionHandler
import de.melteza.antitheft.preferences.AntiTheftPreferences
import java.lang.reflect.Proxy
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AntiTheftFragmentPresenterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val standIn = ActionCenterStandIn()

    @After
    fun tearDown() = standIn.close()

    @Test
    fun activationCodeConnectsThroughActivateAndLoginAndARefusedCodeReportsItsStatus() {
        val antiTheftPreferences = AntiTheftPreferences(context)
        val securePreferences = AntiTheftTestSupport.securePreferences(context)
        val db = AntiTheftTestSupport.freshDataBase(context)
        AntiTheftTestSupport.connectTo(standIn, antiTheftPreferences)
        // The view records what the presenter tells it.
        val calls = Collections.synchronizedList(mutableListOf<Pair<String, List<Any?>>>())
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AntiTheftView::class.java)) { _, method, args ->
            calls.add(method.name to (args?.toList() ?: emptyList())); null
        } as AntiTheftView
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        val presenter = AntiTheftFragmentPresenter(view, ActionCenterRepository(antiTheftPreferences, securePreferences, db),
            activity, antiTheftPreferences, securePreferences, db, PermissionHandler())

        presenter.connectToActionCenter("ABCD-EFGH-IJKL", "machine-1")
        AntiTheftTestSupport.idleUntil { antiTheftPreferences.isDeviceConnectedToActionCenter() }

        assertTrue(standIn.receivedOn("auth/activate").single().body.contains("\"token\":\"ABCD-EFGH-IJKL\""))
        assertTrue(standIn.receivedOn("auth/login").single().body.contains("\"accessKey\":\"${standIn.accessKey}\""))
        assertEquals("onLoginSuccess" to listOf(200, standIn.token), calls.last())
        assertEquals(standIn.accessKey, securePreferences.getAcAccessKey())
        assertEquals(standIn.token, securePreferences.getAcAccessToken())
        assertEquals("machine-1", antiTheftPreferences.getMachineName())
        assertTrue(antiTheftPreferences.isDeviceConnectedToActionCenter())

        // A used activation code is refused with 409: the view shows it and the device is not connected.
        standIn.statusFor["auth/activate"] = 409
        presenter.connectToActionCenter("USED-CODE-0000", "machine-1")
        AntiTheftTestSupport.idleUntil { !antiTheftPreferences.isDeviceConnectedToActionCenter() }

        assertEquals("showErrorDialog" to listOf(409), calls.last())
        assertFalse(antiTheftPreferences.isDeviceConnectedToActionCenter())
        assertEquals(1, standIn.receivedOn("auth/login").size)
    }
}
