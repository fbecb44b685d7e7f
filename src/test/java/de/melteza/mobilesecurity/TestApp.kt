package de.melteza.mobilesecurity

import android.content.ComponentName
import android.content.RestrictionsManager
import android.os.Bundle
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import de.melteza.mobile.crypto.FakeAndroidKeyStore
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.persistence.database.AppRoomDatabase
import io.sentry.Sentry
import io.sentry.android.core.EnvelopeFileObserverIntegration
import java.lang.reflect.Method
import java.nio.file.WatchService
import java.util.concurrent.ExecutorService
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowEnvironment

/**
 * The App as Robolectric starts it from the manifest (Robolectric picks "Test" + the manifest's
 * application name), on a fresh device each test, before the App's own onCreate runs whole:
 * - what a device has and Robolectric's host lacks: an Android keystore (in memory), an external
 *   storage directory, and managed restrictions (an empty bundle when none are set);
 * - the process-wide SecurePreferences, AppRoomDatabase, start-up initialiser and WorkManager, which
 *   Robolectric would keep from an earlier test with that test's application, are dropped;
 * - the process's name (the App's default process, which WorkManager checks before it runs work) and
 *   the manifest's start-up provider (WorkManager, process lifecycle), which a device creates before
 *   the App's onCreate and Robolectric does not.
 * After each test what a process's end would release is released: Robolectric's FileObserver holds
 * a WatchService (an inotify instance of the host) that nothing closes, and Sentry's envelope
 * observer makes one per App; the App's WorkManager stops its threads and closes its database.
 */
class TestApp : App(), TestLifecycleApplication {
    private var workManager: WorkManagerImpl? = null

    override fun onCreate() {
        FakeAndroidKeyStore.install()
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        for (singleton in listOf(SecurePreferences::class.java, AppRoomDatabase::class.java)) {
            singleton.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        for (field in listOf(AppInitializer::class.java.getDeclaredField("sInstance"),
                WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance"), WorkManagerImpl::class.java.getDeclaredField("sDelegatedInstance"))) {
            field.apply { isAccessible = true }.set(null, null)
        }
        applicationInfo.processName = packageName
        ShadowApplication.setProcessName(packageName)
        InitializationProvider().attachInfo(this, packageManager.getProviderInfo(ComponentName(this, InitializationProvider::class.java), 0))
        workManager = WorkManagerImpl.getInstance()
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
        workManager?.run {
            (configuration.executor as ExecutorService).shutdownNow()
            (configuration.taskExecutor as ExecutorService).shutdownNow()
            workDatabase.close()
        }
    }
}
