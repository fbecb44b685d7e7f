package de.melteza.mobilesecurity.activitylog.base;

/**
 * A text to show on an activity-log card together with the color it is shown in.
 */
public class CardViewDisplayValue {

    private final String value;
    private final DisplayColor displayColor;

    public CardViewDisplayValue(String value, DisplayColor displayColor) {
        this.value = value;
        this.displayColor = displayColor;
    }

    public String getValue() {
        return value;
    }

    public DisplayColor getDisplayColor() {
        return displayColor;
    }
}
