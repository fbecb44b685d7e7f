/*
 * Reports whether the Android framework is present by trying to load the android.Manifest class.
 */
package de.melteza.util;

public final class RuntimeDetector {
    public static boolean isRunningOnAndroid() {
        try {
            Class.forName("android.Manifest");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
