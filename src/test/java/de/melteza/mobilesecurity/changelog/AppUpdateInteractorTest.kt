package de.melteza.mobilesecurity.changelog

import android.content.Context
import androidx.preference.PreferenceManager
import de.melteza.mobile.crypto.FakeAndroidKeyStore
import de.melteza.mobile.encryptedpreferences.PreferencesMigrator
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.changelog.migration.PreferenceMigrator
import de.melteza.mobilesecurity.io.AssetFileReader
import de.melteza.mobilesecurity.launcher.tracking.TrackingInteractor
import de.melteza.mobilesecuritybusiness.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppUpdateInteractorTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
    }

    @Test
    fun anUpdateMigratesThePreferencesAndShowsTheNewChangelogsOnce() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val oldEmailKey = context.getString(R.string.v26_preference_key_registered_email)
        val emailKey = context.getString(R.string.preference_key_account_email)
        preferences.edit().putString(oldEmailKey, "user@example.org").apply()
        ChangelogPreferences(context).setVersionCode(320)
        val legacy = context.getSharedPreferences("legacy", Context.MODE_PRIVATE)
        val secure = context.getSharedPreferences("secure", Context.MODE_PRIVATE)
        val interactor = AppUpdateInteractor(
            ChangelogReader(ChangelogFilter(), AssetFileReader(context.assets)),
            ChangelogPreferences(context),
            TrackingInteractor(context, SecurePreferences.getInstance(context)),
            PreferenceMigrator(context),
            PreferencesMigrator(legacy, secure)
        )
        val shown = mutableListOf<List<Int>>()
        val callback = object : AppUpdateInteractor.ChangeLogsFoundCallback {
            override fun onNewChangeLogsFound(changelogs: List<ChangelogPojo>) {
                shown += changelogs.map { it.versionCode }
            }
        }

        interactor.shouldShowChangelog("business", 322, callback)
        assertEquals(listOf(listOf(321, 322)), shown)
        assertEquals("user@example.org", preferences.getString(emailKey, null))
        assertFalse(preferences.contains(oldEmailKey))
        assertTrue(PreferencesMigrator(legacy, secure).isAlreadyMigrated)

        // The version is stored, so the next start shows nothing.
        interactor.shouldShowChangelog("business", 322, callback)
        assertEquals(1, shown.size)
    }
}
