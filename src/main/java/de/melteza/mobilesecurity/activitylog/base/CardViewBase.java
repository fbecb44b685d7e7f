package de.melteza.mobilesecurity.activitylog.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

/**
 * A card of the dashboard's activity log. The card's layout is its own content; a tap on a
 * clickable card runs {@link #onCardClicked()}.
 */
public abstract class CardViewBase extends CardView {

    private Activity activity;

    public CardViewBase(Context context) {
        super(context);
        setOnClickListener(view -> onCardClicked());
    }

    public CardViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(view -> onCardClicked());
    }

    /**
     * Reads the card's data again and shows it.
     */
    public abstract void updateValues();

    protected abstract void onCardClicked();

    protected abstract CardViewEvaluator getEvaluator();

    /**
     * The activity the card is shown in, for dialogs and screens the card opens.
     */
    public void setCallingActivity(Activity activity) {
        this.activity = activity;
    }

    protected Activity getActivity() {
        return activity;
    }

    /**
     * Shows the value's text in its color; a missing text view is left alone.
     */
    protected void setTextViewValue(TextView textView, CardViewDisplayValue displayValue) {
        if (textView == null) {
            return;
        }
        textView.setText(displayValue.getValue());
        textView.setTextColor(ContextCompat.getColor(getContext(), displayValue.getDisplayColor().getColorValue()));
    }
}
