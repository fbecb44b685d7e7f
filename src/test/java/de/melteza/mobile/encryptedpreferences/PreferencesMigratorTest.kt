package de.melteza.mobile.encryptedpreferences

import android.content.Context
import android.content.SharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesMigratorTest {

    private val context = RuntimeEnvironment.getApplication()
    private val legacy: SharedPreferences = context.getSharedPreferences("legacy", Context.MODE_PRIVATE)
    private val secure: SharedPreferences = context.getSharedPreferences("secure", Context.MODE_PRIVATE)
    private val migrator = PreferencesMigrator(legacy, secure)

    private fun migrate(current: Int) = migrator.migratePreferences(current, 314, SecurePreferenceMigration.values())

    @Test
    fun movesLegacyValuesOnceFromTheThresholdVersion() {
        legacy.edit()
            .putString(LegacyPreferencesKey.ACCOUNT_NAME.key, "alice")
            .putString(LegacyPreferencesKey.ACCOUNT_EMAIL.key, "old@example.org")
            .putInt(LegacyPreferencesKey.ACCOUNT_STATE.key, AccountState.EXPIRED.ordinal)
            .putBoolean(LegacyPreferencesKey.MMS_DEVICE_LOCK_ENABLED.key, false)
            .putInt(LegacyPreferencesKey.APP_LOCK_SELECTED_SECURITY_QUESTION.key, 3)
            .apply()
        secure.edit().putString(SecurePreferencesKey.ACCOUNT_EMAIL.key, "new@example.org").apply()

        assertSame(secure, migrate(313))
        assertFalse("below the threshold nothing moves", secure.contains(SecurePreferencesKey.ACCOUNT_NAME.key))

        migrate(314)
        assertEquals("alice", secure.getString(SecurePreferencesKey.ACCOUNT_NAME.key, null))
        assertFalse(legacy.contains(LegacyPreferencesKey.ACCOUNT_NAME.key))
        assertEquals("the state ordinal becomes its name", "EXPIRED", secure.getString(SecurePreferencesKey.ACCOUNT_STATE.key, null))
        assertEquals(3, secure.getInt(SecurePreferencesKey.APP_LOCK_SELECTED_SECURITY_QUESTION.key, 0))
        assertEquals("a set target wins", "new@example.org", secure.getString(SecurePreferencesKey.ACCOUNT_EMAIL.key, null))
        assertTrue("and the legacy value stays", legacy.contains(LegacyPreferencesKey.ACCOUNT_EMAIL.key))
        assertTrue("false is not carried over", legacy.contains(LegacyPreferencesKey.MMS_DEVICE_LOCK_ENABLED.key))
        assertTrue(migrator.isAlreadyMigrated)
        assertFalse(migrator.isMigrating)

        legacy.edit().putString(LegacyPreferencesKey.TRIAL_ID.key, "T-1").apply()
        migrate(400)
        assertFalse("never runs twice", secure.contains(SecurePreferencesKey.TRIAL_ID.key))
    }

    @Test
    fun failedRunStopsAtTheBadEntryAndIsRetried() {
        legacy.edit()
            .putInt(LegacyPreferencesKey.ACCOUNT_STATE.key, 42)
            .putString(LegacyPreferencesKey.APP_LOCK_SCREEN_PIN.key, "1234")
            .apply()

        migrate(314)
        assertFalse("entries after the failing one wait", secure.contains(SecurePreferencesKey.APP_LOCK_SCREEN_PIN.key))
        assertFalse(migrator.isAlreadyMigrated)
        assertFalse("the flag is cleared after a failure", migrator.isMigrating)

        legacy.edit().putInt(LegacyPreferencesKey.ACCOUNT_STATE.key, AccountState.REGISTERED.ordinal).apply()
        migrate(314)
        assertEquals("1234", secure.getString(SecurePreferencesKey.APP_LOCK_SCREEN_PIN.key, null))
        assertEquals("REGISTERED", secure.getString(SecurePreferencesKey.ACCOUNT_STATE.key, null))
        assertTrue(migrator.isAlreadyMigrated)
    }
}
