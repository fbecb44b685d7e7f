package de.melteza.mobilesecurity.activitylog.licensestate

import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobilesecurity.activitylog.base.DisplayColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LicenseStateEvaluatorTest {

    private val context = RuntimeEnvironment.getApplication()
    private val evaluator = LicenseStateEvaluator(context)

    private fun inDays(days: Long) = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days))

    @Test
    fun licenceLimitIsGradedByTheDaysLeft() {
        val unlimited = evaluator.getLicenseState(null)
        assertEquals(DisplayColor.POSITIVE, unlimited.displayColor)
        assertEquals(unlimited.value, evaluator.getLicenseState(Date(Long.MAX_VALUE)).value)

        assertEquals(DisplayColor.POSITIVE, evaluator.getLicenseState(inDays(40)).displayColor)
        assertEquals(DisplayColor.WARNING, evaluator.getLicenseState(inDays(10)).displayColor)
        assertEquals(DisplayColor.ERROR, evaluator.getLicenseState(inDays(-3)).displayColor)
    }

    @Test
    fun onlyARegisteredAccountIsPositiveAndNotClickable() {
        assertEquals(DisplayColor.POSITIVE, evaluator.getAccountState(AccountState.REGISTERED).displayColor)
        assertFalse(evaluator.isCardClickable(AccountState.REGISTERED))
        assertEquals(DisplayColor.ERROR, evaluator.getAccountState(AccountState.EXPIRED).displayColor)
        assertTrue(evaluator.isCardClickable(AccountState.EXPIRED))
    }
}
