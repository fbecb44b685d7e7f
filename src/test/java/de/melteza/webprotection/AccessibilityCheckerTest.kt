package de.melteza.webprotection

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccessibilityCheckerTest {

    private val service = "de.melteza.webprotection.protection.service.WebProtectionService"

    @Test
    fun onlyTheAppsOwnWebProtectionServiceCounts() {
        val checker = AccessibilityChecker()
        assertTrue(checker.isServiceEnabled(AccessibilityInformation("de.app", "other.app/other.app.Reader:de.app/$service")))
        assertTrue(checker.isServiceEnabled(AccessibilityInformation("de.melteza", "de.melteza/.webprotection.protection.service.WebProtectionService")))
        assertFalse(checker.isServiceEnabled(AccessibilityInformation("de.app", "other.app/$service")))
        assertFalse(checker.isServiceEnabled(AccessibilityInformation("de.app", "de.app/de.app.OtherService")))
        assertFalse(checker.isServiceEnabled(AccessibilityInformation("de.app", null)))
    }
}
