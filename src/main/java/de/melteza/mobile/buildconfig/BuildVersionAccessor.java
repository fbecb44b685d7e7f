package de.melteza.mobile.buildconfig;

/**
 * Supplies the Android API level, so version branches can be driven by a fake in tests.
 * Java, so Kotlin callers may read it both as getBuildVersionCode() and as buildVersionCode.
 */
public interface BuildVersionAccessor {
    int getBuildVersionCode();
}
