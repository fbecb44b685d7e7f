/*
 * Two static probes of the runtime: Android is detected by whether android.Manifest can be loaded,
 * and a CI build by whether JENKINS_URL is set and contains a fixed host fragment. Any exception
 * in that second check yields false.
 */
package de.melteza.mobile.identity;

public final class RuntimeDetector {

    /**
     * check, if we are running on Android or on Pure Java Runtime
     */
    public static boolean isRunningOnAndroid() {
        try {
            Class.forName("android.Manifest");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean isRunningOnJenkins() {
        try {
            if (System.getenv("JENKINS_URL") != null && System.getenv("JENKINS_URL").contains("ci-vendor.example")) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
