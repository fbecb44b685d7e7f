package de.melteza.mobilesecurity

import android.content.RestrictionsManager
import android.os.Bundle
import de.melteza.mobile.crypto.FakeAndroidKeyStore
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.persistence.database.AppRoomDatabase
import io.sentry.Sentry
import io.sentry.android.core.EnvelopeFileObserverIntegration
import java.lang.reflect.Method
import java.nio.file.WatchService
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowEnvironment

/**
 * The App as Robolectric starts it from the manifest (Robolectric picks "Test" + the manifest's
 * application name), on a fresh device each test, before the App's own onCreate runs whole:
 * - what a device has and Robolectric's host lacks: an Android keystore (in memory), an external
 *   storage directory, and managed restrictions (an empty bundle when none are set);
 * - the process-wide SecurePreferences and AppRoomDatabase, which Robolectric would keep from an
 *   earlier test with that test's application, are dropped.
 * After each test what a process's end would release is released: Robolectric's FileObserver holds
 * a WatchService (an inotify instance of the host) that nothing closes, and Sentry's envelope
 * observer makes one per App.
 */
class TestApp : App(), TestLifecycleApplication {
    override fun onCreate() {
        FakeAndroidKeyStore.install()
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        for (singleton in listOf(SecurePreferences::class.java, AppRoomDatabase::class.java)) {
            singleton.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        super.onCreate()
    }

    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {
        for (integration in Sentry.getCurrentHub().options.integrations.filterIsInstance<EnvelopeFileObserverIntegration>()) {
            val observer = EnvelopeFileObserverIntegration::class.java.getDeclaredField("observer")
                .apply { isAccessible = true }.get(integration) ?: continue
            val shadow = Shadow.extract<Any>(observer)
            (shadow.javaClass.getDeclaredField("watchService").apply { isAccessible = true }.get(shadow) as WatchService).close()
        }
        Sentry.close()
    }
}
