package de.melteza.mobilesecurity.activitylog.base;

import de.melteza.mobilesecuritybusiness.R;

/***
 * Enum describing the possible colors for a value displayed in activity log,
 * which can be set by the {@link CardViewEvaluator}.
 */
public enum DisplayColor {
    /**
     * Each value holds a color resource id, not an ARGB value. Resolve it with
     * ContextCompat.getColor before use.
     */
    ERROR(R.color.error),
    WARNING(R.color.warning),
    POSITIVE(R.color.success),
    NORMAL(R.color.textColorMedium);

    private int colorValue;

    DisplayColor(int colorValue) {
        this.colorValue = colorValue;
    }

    public int getColorValue() {
        return colorValue;
    }
}
