package de.melteza.mobilesecurity.settings.main.view;

/**
 * Implemented by the activity hosting the settings fragments: opens the sub screen of a
 * preference key under the given toolbar title.
 */
public interface ISettingsFragmentCallback {

    void goToSubScreen(CharSequence title, String key);
}
