/*
 * Stores and reads the app-control settings in the app's default SharedPreferences, one property
 * per setting. Each property looks up its key from a string resource on every access, except the
 * app name and account state, which use literal keys. Reads fall back to a default when nothing is
 * stored: true for the first-start flag, false for the other flags, 0 for the attempt counter and
 * an empty string for the package name. Writes go through apply(), so later reads see the new
 * value at once while the disk write finishes in the background. The MDM flag can only be read
 * here, and the account state can only be written.
 */
package de.melteza

import android.content.Context
import androidx.preference.PreferenceManager
import de.melteza.appcontrol.R

class AppControlPreferences(private val context: Context) {

    /**
     * The default preferences file is shared app-wide, so values written by other components under
     * the same keys show up here.
     */
    private var appControlPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The key is a literal, not a resource, and a fixed name is returned both when nothing is
     * stored and when the stored value is null.
     */
    val appName: String
        get() = appControlPreferences.getString("preference_key_app_name", "Mobile Security")
            ?: "Mobile Security"

    var isFirstAppControlStart: Boolean
        get() {
            val key = context.getString(R.string.preference_key_is_first_app_control_start)
            // The default is true, so a fresh install counts as a first start until the setter
            // stores false.
            return appControlPreferences.getBoolean(key, true)
        }
        set(isFirstAppControlStart) {
            val key = context.getString(R.string.preference_key_is_first_app_control_start)
            appControlPreferences
                    .edit()
                    .putBoolean(key, isFirstAppControlStart)
                    .apply()
        }

    var isSetupCompleted: Boolean
        get() {
            val key = context.getString(R.string.preference_key_lockscreen_setup_completed)
            return appControlPreferences.getBoolean(key, false)
        }
        set(isFinished) {
            val key = context.getString(R.string.preference_key_lockscreen_setup_completed)
            appControlPreferences
                    .edit()
                    .putBoolean(key, isFinished)
                    .apply()
        }

    var protectedPackageName: String
        get() {
            val key = context.getString(R.string.preference_key_protected_app_name)
            // An empty string means no package is stored yet, and the elvis turns the nullable
            // platform return into that same empty string.
            return appControlPreferences.getString(key, "") ?: ""
        }
        set(protectedApplicationPackageName) {
            val key = context.getString(R.string.preference_key_protected_app_name)
            appControlPreferences
                    .edit()
                    .putString(key, protectedApplicationPackageName)
                    .apply()
        }

    var isBiometricsEnabled: Boolean
        get() {
            val key = context.getString(R.string.preference_key_biometrics_enabled)
            return appControlPreferences.getBoolean(key, false)
        }
        set(isBiometricsEnabled) {
            val key = context.getString(R.string.preference_key_biometrics_enabled)
            appControlPreferences
                .edit()
                .putBoolean(key, isBiometricsEnabled)
                .apply()
        }

    /**
     * The setter stores whatever it is given. Counting up is a read-add-write done by the caller,
     * and two callers doing it at once can lose an increment.
     */
    var unauthorizedLockScreenAttempts: Int
        get() {
            val key = context.getString(R.string.preference_key_unauthorized_attempts)
            return appControlPreferences.getInt(key, 0)
        }
        set(value) {
            val key = context.getString(R.string.preference_key_unauthorized_attempts)
            appControlPreferences
                .edit()
                .putInt(key, value)
                .apply()
        }

    /**
     * There is no setter, so this class never changes the flag.
     */
    val isConnectedToMDM: Boolean
        get() {
            val key = context.getString(R.string.preference_key_business_connected_to_mms)
            return appControlPreferences.getBoolean(key, false)
        }

    var isManagedAppControlActive: Boolean
        get() {
            val key = context.getString(R.string.preference_key_managed_app_control_active)
            return appControlPreferences.getBoolean(key, false)
        }
        set(isAppControlActive) {
            val key = context.getString(R.string.preference_key_managed_app_control_active)
            appControlPreferences
                .edit()
                .putBoolean(key, isAppControlActive)
                .apply()
        }

    /**
     * The app's account state as an AccountState ordinal, copied here by AccountStateListener.
     */
    fun setAccountState(accountState: Int) {
        // The key is a literal, so any reader must use the same string.
        appControlPreferences
            .edit()
            .putInt("preference_key_app_control_account_state", accountState)
            .apply()
    }
}
