/*
 * Colors a signature update date by its age in calendar days relative to today. Up to three days
 * is POSITIVE, four to seven is WARNING, and anything else is ERROR. In every case the date text
 * uses the default locale's date format.
 */
package de.melteza.mobilesecurity.activitylog.signatureupdatestate;

import de.melteza.mobilesecurity.activitylog.base.CardViewDisplayValue;
import de.melteza.mobilesecurity.activitylog.base.CardViewEvaluator;
import de.melteza.mobilesecurity.activitylog.base.DisplayColor;

import java.text.DateFormat;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class SignatureUpdateStateEvaluator implements CardViewEvaluator {

    public CardViewDisplayValue getSignatureUpdateState(final DateTime signatureUpdateDate) {
        DateFormat dateInstance = DateFormat.getDateInstance();
        String signatureUpdateDateString = dateInstance.format(signatureUpdateDate.toDate());

        // Both checks compare local calendar dates, so time of day is ignored: an update from late
        // yesterday counts as one day old. A future date gives a negative count and fails both
        // checks, so it is shown as ERROR, like anything older than seven days.
        if (isSignatureUpdateNotOlderThanThreeDays(signatureUpdateDate)) {
            return new CardViewDisplayValue(signatureUpdateDateString, DisplayColor.POSITIVE);
        } else if (isSignatureUpdateNotOlderThanSevenDays(signatureUpdateDate)) {
            return new CardViewDisplayValue(signatureUpdateDateString, DisplayColor.WARNING);
        }

        return new CardViewDisplayValue(signatureUpdateDateString, DisplayColor.ERROR);
    }

    private boolean isSignatureUpdateNotOlderThanThreeDays(final DateTime signatureUpdateDate) {
        // Each helper recomputes the difference against the current date independently.
        int days = Days.daysBetween(signatureUpdateDate.toLocalDate(), new DateTime().toLocalDate()).getDays();
        return days >= 0 && days <= 3;
    }

    private boolean isSignatureUpdateNotOlderThanSevenDays(final DateTime signatureUpdateDate) {
        int days = Days.daysBetween(signatureUpdateDate.toLocalDate(), new DateTime().toLocalDate()).getDays();
        return days >= 4 && days <= 7;
    }
}
