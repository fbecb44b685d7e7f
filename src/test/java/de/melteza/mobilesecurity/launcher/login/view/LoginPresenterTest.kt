package de.melteza.mobilesecurity.launcher.login.view

import androidx.preference.PreferenceManager
import com.google.gson.Gson
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.customlogin.CustomPostLoginInteractor
import de.melteza.mobilesecurity.featuretoggle.FeatureToggleInteractor
import de.melteza.mobilesecurity.io.AssetFileReader
import de.melteza.mobilesecurity.launcher.UpdateManagerId
import de.melteza.mobilesecurity.launcher.login.LoginInteractor
import de.melteza.mobilesecurity.scan.signatures.ClientIdentifier
import de.melteza.mobilesecurity.scan.sideload.SideLoadScan
import de.melteza.mobilesecurity.util.BuildUtilities
import de.melteza.updatemanager.UpdateManagerStandIn
import de.melteza.updatemanager.data.gateway.ExternalUpdateManagerGateway
import de.melteza.updatemanager.domain.service.ExternalUpdateManagerService
import de.melteza.updatemanager.network.ServerSelector
import de.melteza.updatemanager.network.UrlFactory
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LoginPresenterTest {

    private val context = RuntimeEnvironment.getApplication()
    private val calls = mutableListOf<String>()
    private val view = object : LoginContract.View {
        override fun dismiss() { calls += "dismiss" }
        override fun enableLoginButton(enabled: Boolean) { calls += "enabled=$enabled" }
        override fun onLoginStarted() { calls += "started" }
        override fun onLoginFinished() { calls += "finished" }
        override fun showLicenseTransferDialog() { calls += "transfer" }
        override fun showErrorMessage(messageId: Int) { calls += "error" }
        override fun showContactSupport() { calls += "support" }
        override fun showMyGDataDialog(url: String) { calls += "account" }
    }

    @Test
    fun theUpdateManagersRefusalLeadsToSupportAndTheAccountStaysUnregistered() = UpdateManagerStandIn().use { standIn ->
        // The login as the component builds it, its update manager service reaching the stand-in.
        val urlFactory = UrlFactory(ServerSelector(), Locale.GERMANY, object : UrlFactory.IsStagingCallback {
            override val isStaging = true
        })
        val securePreferences = SecurePreferences.getInstance(context)
        val interactor = LoginInteractor(
            CustomPostLoginInteractor(CorePreferences(context)), ClientIdentifier("guid", "27.10.3"),
            UpdateManagerId(context.contentResolver, BuildUtilities()), securePreferences,
            ExternalUpdateManagerService(ExternalUpdateManagerGateway(standIn.api(), standIn.apiV2(), urlFactory))
        )
        val featureToggleInteractor = FeatureToggleInteractor(AssetFileReader(context.assets), Gson(),
            PreferenceManager.getDefaultSharedPreferences(context), SideLoadScan(context), securePreferences)
        val presenter = LoginPresenter(view, interactor, featureToggleInteractor)

        presenter.onTextChange("user", "")
        presenter.onClickLogin("user", "")
        assertEquals("an empty password sends nothing", listOf("enabled=false"), calls)
        presenter.onClickLogin("user", "secret")
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (calls.size > 2) break
            Thread.sleep(50)
        }
        assertEquals(listOf("enabled=false", "started", "support"), calls)
        assertEquals("api/update/info", standIn.received.single().path)
        assertEquals(AccountState.UNREGISTERED, securePreferences.getAccountState())
    }
}
