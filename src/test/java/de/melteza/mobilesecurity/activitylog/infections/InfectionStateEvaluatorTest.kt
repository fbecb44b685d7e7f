package de.melteza.mobilesecurity.activitylog.infections

import de.melteza.mobilesecurity.activitylog.base.DisplayColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class InfectionStateEvaluatorTest {

    private val evaluator = InfectionStateEvaluator(RuntimeEnvironment.getApplication())

    @Test
    fun infectionCountAndLastScanAreShownAsTheCardExpects() {
        assertEquals(DisplayColor.POSITIVE, evaluator.getInfectionCountValue("0").displayColor)
        assertFalse(evaluator.isClickable(0))
        assertEquals(DisplayColor.ERROR, evaluator.getInfectionCountValue("2").displayColor)
        assertTrue(evaluator.isClickable(2))

        // A never-run scan is stored as time 0 and shown as "-".
        assertEquals("-", evaluator.getLastScanTimeValue(Date(0)))
        assertNotEquals("-", evaluator.getLastScanTimeValue(Date()))
    }
}
