package de.melteza.mobilesecurity.license.deleteaccount

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.App
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecuritybusiness.R
import de.melteza.updatemanager.UpdateManagerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeleteAccountPresenterTest {

    private val results = mutableListOf<Boolean>()

    private val view = object : DeleteAccountContract.View {
        override fun onAccountDeleted(success: Boolean) {
            results.add(success)
        }
    }

    @Test
    fun deletionRequestReportsTheServersAnswerAndFailures() = UpdateManagerStandIn().use { standIn ->
        val context: Context = RuntimeEnvironment.getApplication()
        val securePreferences = SecurePreferences.getInstance(context)
        // Robolectric has no Android keystore: the encrypted store is replaced by a plain one.
        SecurePreferences::class.java.getDeclaredField("securePreferences").apply { isAccessible = true }
            .set(securePreferences, context.getSharedPreferences("secure_prefs_test", Context.MODE_PRIVATE))
        securePreferences.setAccountName("user@example.com")
        securePreferences.setAccountPassword("secret")
        // The update manager service as the App injects it, with debug mode's switch to the staging
        // update manager, which the stand-in answers.
        CorePreferences(context).setUpdateManagerStaging(true)
        val service = DeleteAccountFragment().also { (context as App).androidInjector().inject(it) }.updateManagerService
        val presenter = DeleteAccountPresenter(view, context, securePreferences, service)

        presenter.startAccountDeletion()
        awaitResults(1)
        assertEquals(listOf(true), results)
        val deletion = standIn.received.single { it.path == "api/v2/account/delete" }
        assertEquals(true, deletion.body.contains("\"username\":\"user@example.com\""))

        // A server error is reported as a failed deletion.
        standIn.statusFor["api/v2/account/delete"] = 500
        presenter.startAccountDeletion()
        awaitResults(2)
        assertEquals(listOf(true, false), results)

        // Without the login's token nothing is deleted.
        standIn.received.clear()
        standIn.statusFor["api/v2/auth/login"] = 401
        presenter.startAccountDeletion()
        awaitResults(3)
        assertEquals(listOf(true, false, false), results)
        assertEquals(listOf("api/v2/auth/login"), standIn.received.map { it.path })
    }

    @Test
    fun deleteStaysDisabledUntilTheConfirmationBoxIsTicked() {
        val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()
        val delete = activity.findViewById<View>(R.id.btn_accept_deletion)
        assertFalse(delete.isEnabled)
        activity.findViewById<CheckBox>(R.id.checkbox_accept_deletion).performClick()
        assertTrue(delete.isEnabled)
    }

    private fun awaitResults(count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (results.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
