package de.melteza.mobilesecurity.customlogin.view

import android.os.Looper
import androidx.lifecycle.LiveData
import de.melteza.mobile.crypto.FakeAndroidKeyStore
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.business.launcher.LauncherFragmentType
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import de.melteza.mobilesecurity.customlogin.CustomLoginInteractor
import de.melteza.mobilesecurity.customlogin.view.model.LoginResult
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The login by onboarding code, from the form through CustomLoginInteractor to the MDM server's
 * `POST register` (a local HTTPS MockWebServer here; the app's staging mode trusts its certificate).
 */
@RunWith(RobolectricTestRunner::class)
class CustomLoginViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private lateinit var securePreferences: SecurePreferences
    private lateinit var corePreferences: CorePreferences

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        server.start()
        securePreferences = SecurePreferences.getInstance(context)
        securePreferences.setAccountState(AccountState.UNREGISTERED)
        securePreferences.setMmsAccessToken(null)
        corePreferences = CorePreferences(context)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun viewModel(): CustomLoginViewModel {
        val businessPreferences = BusinessPreferences(context)
        businessPreferences.setUseLiveUrl(false)
        businessPreferences.setCustomBackendUrl("localhost:${server.port}/")
        // As the fragment's ViewModelProvider builds it: the App's component injects its members.
        return CustomLoginViewModel(context)
    }

    private fun <T> await(liveData: LiveData<T>): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            liveData.value?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no value")
    }

    private fun login(viewModel: CustomLoginViewModel): LoginResult {
        viewModel.deviceName.value = "Phone"
        viewModel.onboardingId.value = "ab12-cd34-ef56-gh78"
        return await(viewModel.startLogin("push-token"))
    }

    @Test
    fun codeAcceptedStoresTheTokenAndRegistersTheAccount() {
        server.enqueue(MockResponse().setBody("{\"AccessKey\":\"key-1\"}"))
        corePreferences.setFirstAppStart(true)
        val viewModel = viewModel()

        assertEquals(LoginResult(true), login(viewModel))
        val request = server.takeRequest()
        assertEquals("/register", request.path)
        val body = request.body.readUtf8()
        assertTrue(body, body.contains("\"onboardingId\":\"AB12-CD34-EF56-GH78\"") && body.contains("\"deviceAlias\":\"Phone\""))
        assertEquals("key-1", securePreferences.getMmsAccessToken())
        assertEquals(AccountState.REGISTERED, securePreferences.getAccountState())
        assertTrue(corePreferences.isConnectedToMDM())
        assertEquals(LauncherFragmentType.ONBOARDING_FRAGMENT, viewModel.getFragmentToShow())
    }

    @Test
    fun wrongCodeAndServerErrorShowTheirMessageAndLeaveTheAccountUnregistered() {
        server.enqueue(MockResponse().setResponseCode(412))
        server.enqueue(MockResponse().setResponseCode(500))
        val viewModel = viewModel()

        assertEquals(CustomLoginInteractor.LoginResultServerError.UNAUTHORIZED, login(viewModel).errorMessage)
        assertEquals(CustomLoginInteractor.LoginResultServerError.SERVER_ERROR, login(viewModel).errorMessage)
        assertEquals(AccountState.UNREGISTERED, securePreferences.getAccountState())
        assertTrue(securePreferences.getMmsAccessToken().isNullOrEmpty())
    }

    @Test
    fun connectStaysDisabledWithoutDeviceNameOrWithAMalformedCode() {
        val viewModel = viewModel()
        viewModel.buttonEnabled.observeForever { }
        viewModel.onboardingId.value = "AB12-CD34-EF56-GH78"
        viewModel.deviceName.value = ""
        assertFalse(viewModel.buttonEnabled.value!!)
        viewModel.deviceName.value = "Phone"
        assertTrue(viewModel.buttonEnabled.value!!)
        viewModel.onboardingId.value = "AB12-CD34-EF56"
        assertFalse(viewModel.buttonEnabled.value!!)
    }
}
