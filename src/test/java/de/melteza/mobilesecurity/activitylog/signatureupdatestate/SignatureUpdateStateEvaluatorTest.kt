package de.melteza.mobilesecurity.activitylog.signatureupdatestate

import de.melteza.mobilesecurity.activitylog.base.DisplayColor
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class SignatureUpdateStateEvaluatorTest {

    private val evaluator = SignatureUpdateStateEvaluator()

    @Test
    fun signatureAgeIsGradedInCalendarDays() {
        val now = DateTime()
        assertEquals(DisplayColor.POSITIVE, evaluator.getSignatureUpdateState(now.minusDays(3)).displayColor)
        assertEquals(DisplayColor.WARNING, evaluator.getSignatureUpdateState(now.minusDays(4)).displayColor)
        assertEquals(DisplayColor.WARNING, evaluator.getSignatureUpdateState(now.minusDays(7)).displayColor)
        assertEquals(DisplayColor.ERROR, evaluator.getSignatureUpdateState(now.minusDays(8)).displayColor)
        assertEquals(DisplayColor.ERROR, evaluator.getSignatureUpdateState(now.plusDays(1)).displayColor)
    }
}
