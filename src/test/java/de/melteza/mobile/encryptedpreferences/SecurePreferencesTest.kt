package de.melteza.mobile.encryptedpreferences

import androidx.preference.PreferenceManager
import de.melteza.mobile.crypto.FakeAndroidKeyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SecurePreferencesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
    }

    @Test
    fun encryptedStoreKeepsAccountDataAndMovesTheLegacyGuid() {
        val preferences = SecurePreferences.getInstance(context)

        assertEquals("the hidden default is empty", "", preferences.getRegistrationNumber())
        preferences.setRegistrationNumber("R-1")
        assertEquals("R-1", preferences.getRegistrationNumber())

        preferences.setAccountState(AccountState.REGISTERED)
        assertEquals(AccountState.REGISTERED, preferences.getAccountState())

        val legacy = PreferenceManager.getDefaultSharedPreferences(context)
        legacy.edit().putString(LegacyPreferencesKey.CALCULATED_GUID.key, "legacy-guid").apply()
        assertEquals("legacy-guid", preferences.getCalculatedGuid())
        assertFalse(legacy.contains(LegacyPreferencesKey.CALCULATED_GUID.key))
        assertEquals("legacy-guid", preferences.getCalculatedGuid())
    }
}
