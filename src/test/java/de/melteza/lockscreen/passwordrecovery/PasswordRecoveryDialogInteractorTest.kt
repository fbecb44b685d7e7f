package de.melteza.lockscreen.passwordrecovery

import android.content.Context
import android.os.Looper
import android.util.Base64
import com.google.gson.JsonParser
import de.melteza.lockscreen.passwordrecovery.api.PINEmailRecoveryRetrofitClient
import de.melteza.lockscreen.passwordrecovery.api.rsa.RSAEncryptionHandler
import de.melteza.lockscreen.passwordrecovery.data.SendPINRecoveryEmailRequest
import de.melteza.lockscreen.passwordrecovery.repository.ActionCenterRepository
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import java.security.KeyPairGenerator
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class PasswordRecoveryDialogInteractorTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theRecoveryRequestGoesToTheActionCenterEncryptedWithThePublicKey() {
        // Stands in for the action center's email/receive on localhost.
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(200))
        server.enqueue(MockResponse().setResponseCode(200))
        server.start()
        PINEmailRecoveryRetrofitClient.baseUrl = server.url("/device-manager-api/rest/").toString()
        val repository = ActionCenterRepository(PINEmailRecoveryRetrofitClient.getClient)

        // Only the private key belonging to the public key reads the request.
        val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val publicKey = Base64.encodeToString(keyPair.public.encoded, Base64.DEFAULT)
        val request = SendPINRecoveryEmailRequest("user", "user@example.com", "4711", "PIN_RECOVERY", "secret", "de-DE")
        assertTrue(runBlocking { repository.sendPINRecoveryEmail(request, RSAEncryptionHandler(publicKey)) }.isSuccessful)
        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/device-manager-api/rest/email/receive", sent.path)
        assertEquals("application/octet-stream", sent.getHeader("Content-Type"))
        val json = Cipher.getInstance("RSA/ECB/PKCS1Padding").run {
            init(Cipher.DECRYPT_MODE, keyPair.private)
            JsonParser.parseString(String(doFinal(sent.body.readByteArray()))).asJsonObject
        }
        assertEquals("user@example.com", json["emailAddress"].asString)
        assertEquals("4711", json["data"].asString)

        // The interactor builds the request from the stored account and encrypts it with the
        // action center's 2048-bit key: one 256-byte block, no clear text.
        val securePreferences = SecurePreferences.getInstance(context)
        SecurePreferences::class.java.getDeclaredField("securePreferences").apply { isAccessible = true }
            .set(securePreferences, context.getSharedPreferences("secure_prefs_test", Context.MODE_PRIVATE))
        securePreferences.setAccountName("user")
        securePreferences.setAccountEmail("user@example.com")
        securePreferences.setAccountPassword("secret")
        securePreferences.setAppLockScreenPin("4711")
        val interactor = PasswordRecoveryDialogInteractor(repository, securePreferences, context)
        var response: Response<Void>? = null
        interactor.sendEmailRecoveryRequest(interactor.getRecoveryRequest()!!) { response = it }
        val sentByInteractor = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals(256L, sentByInteractor.bodySize)
        assertFalse(sentByInteractor.body.readUtf8().contains("user@example.com"))
        repeat(50) {
            if (response == null) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertTrue(response!!.isSuccessful)

        // Without a stored password there is nothing to send.
        securePreferences.setAccountPassword("")
        assertNull(interactor.getRecoveryRequest())
        server.shutdown()
    }
}
