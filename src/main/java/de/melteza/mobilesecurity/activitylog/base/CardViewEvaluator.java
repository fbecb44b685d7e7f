package de.melteza.mobilesecurity.activitylog.base;

/**
 * Marks the class that turns a card's data into {@link CardViewDisplayValue}s for a
 * {@link CardViewBase}.
 */
public interface CardViewEvaluator {
}
