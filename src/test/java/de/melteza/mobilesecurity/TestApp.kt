package de.melteza.mobilesecurity

import de.melteza.mobile.crypto.FakeAndroidKeyStore
import de.melteza.mobile.encryptedpreferences.SecurePreferences

/**
 * The App as Robolectric starts it from the manifest (Robolectric picks "Test" + the manifest's
 * application name), on a fresh device each test: the host has no Android keystore, so an
 * in-memory one is installed, and the process-wide SecurePreferences, which Robolectric would keep
 * from an earlier test with that test's application, is dropped before the App's own onCreate runs
 * whole.
 */
class TestApp : App() {
    override fun onCreate() {
        FakeAndroidKeyStore.install()
        SecurePreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        super.onCreate()
    }
}
