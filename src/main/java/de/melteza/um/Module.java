package de.melteza.um;

import de.melteza.um.interfaces.Preferences;

/**
 * Entry point of the update manager module: the app attaches its preferences store once at start,
 * and the module's classes read and write their settings through it.
 */
public final class Module {

    private static volatile Preferences preferences;

    private Module() {
    }

    public static void attachPreferences(final Preferences preferences) {
        Module.preferences = preferences;
    }

    /**
     * @throws IllegalStateException when no preferences were attached yet
     */
    public static Preferences getPreferences() {
        final Preferences attached = preferences;
        if (attached == null) {
            throw new IllegalStateException("Module.attachPreferences was not called.");
        }
        return attached;
    }
}
