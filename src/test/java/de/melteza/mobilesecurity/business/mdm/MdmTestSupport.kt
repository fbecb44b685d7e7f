package de.melteza.mobilesecurity.business.mdm

import android.content.Context
import de.melteza.mobile.crypto.FakeAndroidKeyStore
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.business.mdm.login.RegisterClientRequest
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import java.util.UUID
import kotlinx.coroutines.runBlocking

/**
 * Shared set-up of the MDM tests: the app's MDM URL setting pointed at the stand-in and a fresh,
 * plain store behind SecurePreferences (the keystore-backed one keeps values across tests).
 */
object MdmTestSupport {

    fun securePreferences(context: Context): SecurePreferences {
        FakeAndroidKeyStore.install()
        val securePreferences = SecurePreferences.getInstance(context)
        val store = context.getSharedPreferences("secure_prefs_mdm_test", Context.MODE_PRIVATE)
        store.edit().clear().commit()
        SecurePreferences::class.java.getDeclaredField("securePreferences").apply { isAccessible = true }
            .set(securePreferences, store)
        return securePreferences
    }

    /** The app pointed at [standIn] and registered there as the login does; returns the repository. */
    fun register(context: Context, standIn: MdmStandIn, securePreferences: SecurePreferences): MdmRepository {
        val businessPreferences = BusinessPreferences(context)
        standIn.pointAppAt(businessPreferences)
        val repository = MdmRepository(businessPreferences)
        val response = runBlocking {
            repository.registerClient(RegisterClientRequest("Pixel", UUID.randomUUID().toString(), "fcm-token", true))
        }
        securePreferences.setMmsAccessToken(response.body()!!.accessKey)
        return repository
    }
}
