package de.melteza.mobilesecurity.changelog.migration;

/**
 * The value type of a preference that {@link PreferenceMigrator} moves to a new key.
 */
public enum PreferenceType {
    STRING
}
