/*
 * Copies selected values from one SharedPreferences store into another once, using two flags kept
 * in the source store. migratePreferences checks a version threshold and those flags, marks the
 * run as in progress, hands each SecurePreferenceMigration to a copier for its type, then marks
 * the source as migrated and clears the in-progress flag. A copier moves a value only when the
 * legacy key exists with a non-default value and the target has no non-default value yet; it
 * deletes the legacy key once the value is copied. The target store is returned whether or not
 * anything was copied.
 */
package de.melteza.mobile.encryptedpreferences

import android.content.SharedPreferences

import de.melteza.mobile.crypto.Crypto
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

/**
 * The flags always live in fromPreferences, and values flow from fromPreferences into
 * toSharedPreferences.
 */
class PreferencesMigrator(private val fromPreferences: SharedPreferences, private val toSharedPreferences: SharedPreferences) {

    /**
     * Returns toSharedPreferences in every case. An exception from any copier stops the remaining
     * entries and is only logged, and IS_MIGRATED stays false. The next qualifying call then
     * retries the whole list, and entries already moved are skipped because their legacy keys are
     * gone.
     */
    fun migratePreferences(currentAppLegacyVersion: Int, appLegacyVersionForMigration: Int, preferencesToMigrate: Array<SecurePreferenceMigration>): SharedPreferences {
        try {
            if (!isMigrating && canMigrateToSecurePreferences(currentAppLegacyVersion, appLegacyVersionForMigration)) {
                // apply() updates the in-memory map at once, so isMigrating reads true for any
                // call made while the loop runs, even before the disk write finishes.
                fromPreferences.edit().putBoolean(SecurePreferencesKey.IS_MIGRATING.key, true).apply()
                Log.debug(Flow.PREFERENCES, PreferencesMigrator::class.java, "starting preferences migration...")
                for (preferenceToMigrate in preferencesToMigrate) {
                    migratePreference(preferenceToMigrate)
                }

                // Reached only when every entry was handled without throwing.
                fromPreferences.edit().putBoolean(SecurePreferencesKey.IS_MIGRATED.key, true).apply()
            } else {
                Log.debug(Flow.PREFERENCES, PreferencesMigrator::class.java, "cant migrate preferences.")
            }
        } catch (e: Exception) {
            Log.error(Flow.PREFERENCES, PreferencesMigrator::class.java, "Failed to migrate to SecurePreferences: " + e.message)
        } finally {
            // Runs after success, failure or the skipped branch alike, so the in-progress flag is
            // cleared whenever this method finishes.
            fromPreferences.edit().putBoolean(SecurePreferencesKey.IS_MIGRATING.key, false).apply()
        }

        return toSharedPreferences
    }

    val isAlreadyMigrated: Boolean
        get() = fromPreferences.getBoolean(SecurePreferencesKey.IS_MIGRATED.key, false)

    val isMigrating: Boolean
        get() = fromPreferences.getBoolean(SecurePreferencesKey.IS_MIGRATING.key, false)

    private fun canMigrateToSecurePreferences(
            currentAppLegacyVersion: Int,
            appLegacyVersionForMigration: Int): Boolean {
        // Example: current 41 with threshold 40 and IS_MIGRATED unset gives true; current 39 gives
        // false, as does any version once IS_MIGRATED is true.
        return (currentAppLegacyVersion >= appLegacyVersionForMigration && !isAlreadyMigrated)
    }

    private fun migratePreference(preferenceToMigrate: SecurePreferenceMigration) {
        // Types without a branch fall to else and are left untouched in both stores.
        when(preferenceToMigrate.preferenceType) {
            SecurePreferenceType.STRING -> migrateString(preferenceToMigrate)
            SecurePreferenceType.INT -> migrateInt(preferenceToMigrate)
            SecurePreferenceType.BOOLEAN -> migrateBoolean(preferenceToMigrate)
            SecurePreferenceType.LONG -> migrateLong(preferenceToMigrate)
            SecurePreferenceType.FLOAT -> migrateFloat(preferenceToMigrate)
            SecurePreferenceType.ACCOUNT_STATE -> migrateAccountState(preferenceToMigrate)
            else -> {}
        }
    }

    /**
     * The legacy store keeps the state as an int used as an index into AccountState.values(),
     * while the new store keeps the constant's name. Example: a legacy 2 is written as
     * AccountState.values()[2].name under newKey, and the legacy key is deleted.
     */
    private fun migrateAccountState(preferenceToMigrate: SecurePreferenceMigration) {
        val legacyKey = preferenceToMigrate.migrantKey.key
        if (fromPreferences.contains(legacyKey)) {
            val newKey = preferenceToMigrate.newKey.key
            val intState = fromPreferences.getInt(legacyKey, 0)
            // Holds the name already stored under newKey, or empty when that key is absent.
            val stringState = if (toSharedPreferences.contains(newKey)) {
                "${toSharedPreferences.getString(newKey, "")}"
            } else {
                ""
            }

            Log.debug(Flow.PREFERENCES, PreferencesMigrator::class.java, "migrating state $intState to newKey $newKey")
            // A legacy 0, or a new key that already holds a non-empty name, leaves both stores
            // unchanged.
            if (intState != 0 && stringState.isEmpty()) {
                Log.debug(Flow.PREFERENCES, PreferencesMigrator::class.java, "migrating state $intState to stringState ${AccountState.values()[intState].name}")
                toSharedPreferences.edit()?.putString(newKey, AccountState.values()[intState].name)?.apply()
                fromPreferences.edit().remove(legacyKey).apply()
            }
        }
    }

    private fun migrateInt(preferenceToMigrate: SecurePreferenceMigration) {
        val legacyKey = preferenceToMigrate.migrantKey.key
        if (fromPreferences.contains(legacyKey)) {
            val legacyValue = fromPreferences.getInt(legacyKey, 0)

            val newKey = preferenceToMigrate.newKey.key
            val savedValue = toSharedPreferences.getInt(newKey, 0)

            // Zero counts as no value: a legacy 0 is never copied, and a target holding 0 is
            // overwritten. Example: legacy 5 with the target absent gives target 5 and removes the
            // legacy key; legacy 5 with target 7 changes nothing and keeps the legacy key.
            if (legacyValue != 0 && (savedValue == 0 || !toSharedPreferences.contains(newKey))) {
                toSharedPreferences.edit()?.putInt(newKey, legacyValue)?.apply()
                fromPreferences.edit().remove(legacyKey).apply()
            }
        }
    }

    private fun migrateString(preferenceToMigrate: SecurePreferenceMigration) {
        val legacyKey = preferenceToMigrate.migrantKey.key
        Log.debug(Flow.PREFERENCES, PreferencesMigrator::class.java, "migrating string $legacyKey")
        if (fromPreferences.contains(legacyKey)) {
            val newKey = preferenceToMigrate.newKey.key

            var rawLegacyValue = fromPreferences.getString(legacyKey, "")

            // With decryptLegacy set, the target receives the result of Crypto.decodeAndDecrypt,
            // not the stored text, and that result is what the emptiness check sees.
            if (preferenceToMigrate.decryptLegacy) {
                rawLegacyValue = Crypto.decodeAndDecrypt(rawLegacyValue)
            }

            val rawSavedValue = toSharedPreferences.getString(newKey, "")

            // Null or empty legacy text is not copied, and an empty target string counts as free.
            if (!rawLegacyValue.isNullOrEmpty() && (rawSavedValue.isNullOrEmpty() || !toSharedPreferences.contains(newKey))) {
                toSharedPreferences.edit()?.putString(newKey, rawLegacyValue)?.apply()
                fromPreferences.edit().remove(legacyKey).apply()
            }
        }
    }

    private fun migrateBoolean(preferenceToMigrate: SecurePreferenceMigration) {
        val legacyKey = preferenceToMigrate.migrantKey.key
        if (fromPreferences.contains(legacyKey)) {
            val newKey = preferenceToMigrate.newKey.key
            val rawLegacyValue = fromPreferences.getBoolean(legacyKey, false)
            val rawSavedValue = toSharedPreferences.getBoolean(newKey, false)

            // Only true is moved; a legacy false stays in the source, and a target already holding
            // true is kept.
            if (rawLegacyValue && (!rawSavedValue || !toSharedPreferences.contains(newKey))) {
                toSharedPreferences.edit()?.putBoolean(newKey, rawLegacyValue)?.apply()
                fromPreferences.edit().remove(legacyKey).apply()
            }
        }
    }

    private fun migrateLong(preferenceToMigrate: SecurePreferenceMigration) {
        val legacyKey = preferenceToMigrate.migrantKey.key
        if (fromPreferences.contains(legacyKey)) {
            val newKey = preferenceToMigrate.newKey.key
            val rawLegacyValue = fromPreferences.getLong(legacyKey, 0)
            val rawSavedValue = toSharedPreferences.getLong(newKey, 0)

            // Same rule as migrateInt, with 0L as the empty marker.
            if (rawLegacyValue != 0L && (rawSavedValue == 0L || !toSharedPreferences.contains(newKey))) {
                toSharedPreferences.edit()?.putLong(newKey, rawLegacyValue)?.apply()
                fromPreferences.edit().remove(legacyKey).apply()
            }
        }
    }

    private fun migrateFloat(preferenceToMigrate: SecurePreferenceMigration) {
        val legacyKey = preferenceToMigrate.migrantKey.key
        if (fromPreferences.contains(legacyKey)) {
            val newKey = preferenceToMigrate.newKey.key
            val rawLegacyValue = fromPreferences.getFloat(legacyKey, 0f)
            val rawSavedValue = toSharedPreferences.getFloat(newKey, 0f)

            // Same rule as migrateInt, with 0f as the empty marker.
            if (rawLegacyValue != 0f && (rawSavedValue == 0f || !toSharedPreferences.contains(newKey))) {
                toSharedPreferences.edit()?.putFloat(newKey, rawLegacyValue)?.apply()
                fromPreferences.edit().remove(legacyKey).apply()
            }
        }
    }
}
