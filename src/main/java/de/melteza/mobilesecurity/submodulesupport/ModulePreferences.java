/*
 * Implements the Preferences interface on top of the default SharedPreferences. Most getters and
 * setters pass straight through, and every put is saved with apply(). A few keys are redirected on
 * read to SecurePreferences or CorePreferences, so writing them through a put method does not
 * change what the matching get returns. The update server region is stored under a fixed key and
 * defaults to the first entry of update_region_values. isChinaOGPartner and isDebugMode always
 * return false.
 */
package de.melteza.mobilesecurity.submodulesupport;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecuritybusiness.R;
import de.melteza.um.interfaces.Preferences;

public class ModulePreferences implements Preferences {
    private final SharedPreferences prefs;
    /**
     * Kept to read resources and to build SecurePreferences and CorePreferences on each redirected
     * read.
     */
    private final Context context;

    public ModulePreferences(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
    }

    public String getUpdateServerRegion() {
        String[] regionKeys = this.context.getResources().getStringArray(R.array.update_region_values);
        // With nothing stored, the first region value is returned, so its label shows first in the
        // settings summary.
        String defaultValue = regionKeys[0];
        return this.getString("UPDATE_SERVER_REGION", defaultValue);
    }

    public void setUpdateServerRegion(String region) {
        this.putString("UPDATE_SERVER_REGION", region);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        // apply() updates the in-memory copy at once and writes to disk asynchronously, so a
        // following get sees the value but no write failure is reported.
        prefs.edit().putBoolean(key, value).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    @Override
    public boolean isChinaOGPartner() {
        return false;
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    @Override
    public int getInt(String key, int defaultValue) {
        // TRIAL_STATE returns the ordinal of the account state from SecurePreferences and
        // GENERATION comes from CorePreferences; both ignore defaultValue, and every other key
        // reads prefs.
        if ("TRIAL_STATE".equals(key)) {
            return SecurePreferences.getInstance(context).getAccountState().ordinal();
        } else if ("GENERATION".equals(key)) {
            return new CorePreferences(this.context).getVersionGeneration();
        } else {
            return prefs.getInt(key, defaultValue);
        }
    }

    @Override
    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    @Override
    public void putFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public String getString(String key, String defaultValue) {
        // Fetched on every call, even for keys served from prefs. USERNAME, AV_FREE_USER,
        // AV_FREE_PASSWORD and DEVICE_ID come from the secure or core stores and ignore
        // defaultValue.
        SecurePreferences securePreferences =
                SecurePreferences.getInstance(context);

        if ("USERNAME".equals(key)) {
            return securePreferences.getAccountName();
        } else if ("AV_FREE_USER".equals(key)) {
            return new CorePreferences(context).getAvFreeAccountName();
        } else if ("AV_FREE_PASSWORD".equals(key)) {
            return new CorePreferences(context).getAvFreeAccountPassword();
        } else if ("DEVICE_ID".equals(key)) {
            new CorePreferences(context);
            return securePreferences.getTrialId();
        } else {
            return prefs.getString(key, defaultValue);
        }

    }
}
