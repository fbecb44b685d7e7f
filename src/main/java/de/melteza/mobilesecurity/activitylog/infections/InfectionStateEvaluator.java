/*
 * Turns raw scan data into display text and colours for the infection card, using the resources of
 * the context given at construction. Counts come in as strings and are parsed back to pick a
 * colour, scan types are mapped to string resources, and scan times are formatted with the default
 * date-time format.
 */
package de.melteza.mobilesecurity.activitylog.infections;

import android.content.Context;

import de.melteza.mobilesecurity.activitylog.base.CardViewDisplayValue;
import de.melteza.mobilesecurity.activitylog.base.CardViewEvaluator;
import de.melteza.mobilesecurity.activitylog.base.DisplayColor;
import de.melteza.mobilesecuritybusiness.R;
import de.melteza.scan.ScanType;

import java.text.DateFormat;
import java.util.Date;

/**
 * Class for evaluating the correct value to display for {@link InfectionStateCard}.
 */
class InfectionStateEvaluator implements CardViewEvaluator {

    private final Context context;

    public InfectionStateEvaluator(Context context) {
        this.context = context;
    }

    public CardViewDisplayValue getInfectionCountValue(String infectionCount) {
        DisplayColor infectionCountColor = getInfectionCountColor(infectionCount);
        // The colour is derived from the same string that is displayed, so the text and colour
        // cannot disagree.
        return new CardViewDisplayValue(String.valueOf(infectionCount), infectionCountColor);
    }

    private DisplayColor getInfectionCountColor(String infectionCountString) {
        int infectionCount = Integer.parseInt(infectionCountString);
        // Only 0 is positive; every other value, including a negative one, gets the error colour.
        return (infectionCount == 0) ? DisplayColor.POSITIVE : DisplayColor.ERROR;
    }

    public String getLastScanValue(ScanType scanType) {
         // Switching on a null scanType throws NullPointerException. Any constant without a case
         // here falls through to the system-scan text below.
         switch (scanType) {
            case INSTALLED_APP_SCAN:
                return context.getResources().getString(R.string.infection_state_app_scan);
            case ON_INSTALL_SCAN:
                return context.getResources().getString(R.string.infection_state_on_install_scan);
            case SIDE_LOAD_SCAN:
                return context.getResources().getString(R.string.infection_state_side_load_scan);
        }
        return context.getResources().getString(R.string.infection_state_system_scan);
    }

    public String getLastScanTimeValue(Date dateOfLastScan) {
        String shortDateTime = DateFormat.getDateTimeInstance().format(dateOfLastScan);
        // Uses the default locale's date-time format. Any result whose text contains "1970" is
        // shown as "-" instead of the date.
        return (shortDateTime.contains("1970")) ? "-" : shortDateTime;
    }

    public boolean isClickable(int infectionCount) {
        // Any non-zero count, negative included, makes the card clickable.
        return (infectionCount != 0);
    }
}
