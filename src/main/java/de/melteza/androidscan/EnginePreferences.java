package de.melteza.androidscan;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import de.melteza.scan.enums.EngineType;

import java.util.HashSet;
import java.util.Set;

/**
 * Settings of the scan engine, kept in the app's default shared preferences.
 */
public class EnginePreferences {
    private static final String KEY_NOTIFICATION_ENABLED = "engine_notification_enabled";
    private static final String KEY_NOTIFICATION_TARGET_ACTIVITY = "engine_notification_target_activity";
    private static final String KEY_OFFLINE_AS_FALLBACK_DISABLED = "engine_offline_as_fallback_disabled";
    private static final String KEY_DISABLED_ENGINES = "engine_disabled_engines";

    private final SharedPreferences preferences;

    public EnginePreferences(final Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean isNotificationEnabled() {
        return preferences.getBoolean(KEY_NOTIFICATION_ENABLED, false);
    }

    public void setNotificationEnabled(final boolean enabled) {
        preferences.edit().putBoolean(KEY_NOTIFICATION_ENABLED, enabled).apply();
    }

    /**
     * @return the class name of the activity the scan notification opens, or null
     */
    public String getNotificationTargetActivity() {
        return preferences.getString(KEY_NOTIFICATION_TARGET_ACTIVITY, null);
    }

    public void setNotificationTargetActivity(final String activityClassName) {
        preferences.edit().putString(KEY_NOTIFICATION_TARGET_ACTIVITY, activityClassName).apply();
    }

    public boolean isOfflineAsFallbackDisabled() {
        return preferences.getBoolean(KEY_OFFLINE_AS_FALLBACK_DISABLED, false);
    }

    /**
     * The debug screen's check box is "offline fallback disabled" and hands its state in here,
     * so the value stored is the one {@link #isOfflineAsFallbackDisabled()} returns.
     */
    public void setOfflineAsFallback(final boolean disabled) {
        preferences.edit().putBoolean(KEY_OFFLINE_AS_FALLBACK_DISABLED, disabled).apply();
    }

    public boolean isEngineEnabled(final EngineType engineType) {
        return !getDisabledEngines().contains(engineType.name());
    }

    public void addDisabledEngine(final EngineType engineType) {
        final Set<String> disabledEngines = getDisabledEngines();
        disabledEngines.add(engineType.name());
        preferences.edit().putStringSet(KEY_DISABLED_ENGINES, disabledEngines).apply();
    }

    public void removeDisabledEngine(final EngineType engineType) {
        final Set<String> disabledEngines = getDisabledEngines();
        disabledEngines.remove(engineType.name());
        preferences.edit().putStringSet(KEY_DISABLED_ENGINES, disabledEngines).apply();
    }

    /**
     * A copy: the set getStringSet returns must not be changed.
     */
    private Set<String> getDisabledEngines() {
        return new HashSet<>(preferences.getStringSet(KEY_DISABLED_ENGINES, new HashSet<>()));
    }
}
