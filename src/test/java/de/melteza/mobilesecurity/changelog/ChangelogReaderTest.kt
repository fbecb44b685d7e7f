package de.melteza.mobilesecurity.changelog

import de.melteza.mobilesecurity.io.AssetFileReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChangelogReaderTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun readsTheChangelogsOfTheSkippedVersionsFromTheAssets() {
        val reader = ChangelogReader(ChangelogFilter(), AssetFileReader(context.assets))

        // Versions without a changelog file are skipped; the rest come oldest first.
        assertEquals(listOf(321, 322), reader.readChangelogs(0, 322, false).map { it.versionCode })
        assertEquals(listOf(322), reader.readChangelogs(321, 322, false).map { it.versionCode })
        assertTrue(reader.readChangelogs(322, 322, false).isEmpty())
        // An update from v26 shows the one migration changelog.
        assertEquals(listOf("27.0.0"), reader.readChangelogs(322, 322, true).map { it.version })
    }

    @Test
    fun changesOfUnknownCategoriesAreDroppedAndChangelogsLeftEmptyAreSkipped() {
        val files = mapOf(
            "changelogs/changelog_321.json" to """{"version":"a","versionCode":321,"changes":[{"category":"UNKNOWN"}]}""",
            "changelogs/changelog_322.json" to """{"version":"b","versionCode":322,"changes":[{"category":"UNKNOWN"},{"category":"SCAN","titleEn":"t"}]}"""
        )
        val reader = ChangelogReader(ChangelogFilter(), object : AssetFileReader(context.assets) {
            override fun getFileAsString(path: String): String = files[path] ?: error("no asset $path")
        })

        val changelogs = reader.readChangelogs(320, 322, false)
        assertEquals(listOf(322), changelogs.map { it.versionCode })
        assertEquals(listOf("t"), changelogs[0].changes.map { it.titleEn })
    }
}
