/*
 * Shows a modal dialog with a NumberPicker whose positions map to fixed day intervals, and reports
 * the chosen position through a Callback. newInstance stores the title, message and range in the
 * fragment arguments and attaches the callback directly. onCreateDialog reads those arguments back
 * to build the picker and the AlertDialog, and the positive button passes the old and new picker
 * positions to the callback.
 */
package de.melteza.mobilesecurity.base.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import de.melteza.mobilesecuritybusiness.R;

public class NumberPickerDialog extends DialogFragment {

    private static final String DEFAULT_TITLE = "NumberPickerDialog";
    private Callback callback;

    /**
     * The framework re-creates the dialog through this constructor; such an instance has no
     * callback, because it is only set in newInstance.
     */
    public NumberPickerDialog() {}

    /**
     * Each constant ties a picker position (value) to the label shown and the day count sent to
     * the action center. For example, SEVEN_DAYS sits at position 2, shows "7" and yields 7.
     */
    public enum IntervalDays {
        ONE_DAY(0, "1", 1),
        THREE_DAYS(1, "3", 3),
        SEVEN_DAYS(2, "7", 7),
        FOURTEEN_DAYS(3, "14", 14),
        THIRTY_DAYS(4, "30", 30);

        private final int value;
        private final int actionCenterValue;
        private final String displayValue;

        IntervalDays(int value, String displayedValue, int actionCenterValue) {
            this.value = value;
            this.displayValue = displayedValue;
            this.actionCenterValue = actionCenterValue;
        }

        public int getValue() {
            return value;
        }

        public int getActionCenterValue() {
            return actionCenterValue;
        }
    }

    public static NumberPickerDialog newInstance(
            @Nullable final String title,
            @Nullable final String message,
            int initialValue,
            int minValue,
            int maxValue,
            @NonNull Callback callback
    ) {
        NumberPickerDialog numberPickerDialog = new NumberPickerDialog();
        Bundle arguments = new Bundle();

        arguments.putString("title", title);
        arguments.putString("message", message);
        arguments.putInt("initialValue", initialValue);
        arguments.putInt("minValue", minValue);
        arguments.putInt("maxValue", maxValue);
        numberPickerDialog.setArguments(arguments);
        // The callback is held in a field rather than the Bundle, so it is lost if the dialog is
        // re-created, and the positive button then does nothing.
        numberPickerDialog.setCallback(callback);

        return numberPickerDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        NumberPicker negativeNumberPicker = new NumberPicker(context);

        int minValue;
        int maxValue;
        int initialValue;
        String title = DEFAULT_TITLE;
        String message = "";

        Bundle arguments = getArguments();
        // Missing arguments fall back to positions 0 to 4 with 0 selected, which covers exactly
        // the five interval labels.
        if (arguments != null) {
            minValue = arguments.getInt("minValue", 0);
            maxValue = arguments.getInt("maxValue", 4);
            initialValue = arguments.getInt("initialValue", 0);
            title = arguments.getString("title", DEFAULT_TITLE);
            message = arguments.getString("message", "");
        } else {
            minValue = 0;
            maxValue = 4;
            initialValue = 0;
        }

        negativeNumberPicker.setMinValue(minValue);
        negativeNumberPicker.setMaxValue(maxValue);
        negativeNumberPicker.setValue(initialValue);

        // Keeps the keyboard from opening for the picker's text field
        negativeNumberPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        // The five labels replace the picker's numbers, so minValue to maxValue may span at most
        // five positions; NumberPicker rejects a displayed-values array shorter than that range.
        negativeNumberPicker.setDisplayedValues(new String[]{
                NumberPickerDialog.IntervalDays.ONE_DAY.displayValue,
                NumberPickerDialog.IntervalDays.THREE_DAYS.displayValue,
                NumberPickerDialog.IntervalDays.SEVEN_DAYS.displayValue,
                NumberPickerDialog.IntervalDays.FOURTEEN_DAYS.displayValue,
                NumberPickerDialog.IntervalDays.THIRTY_DAYS.displayValue
        });

        // Copied into an effectively final local so the lambda reports the starting position as
        // oldValue, however far the user scrolls.
        int finalInitialValue = initialValue;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.numberpicker_positive_btn, (dialog, which) -> {
            if (callback != null) {
                callback.onSetValue(negativeNumberPicker, finalInitialValue, negativeNumberPicker.getValue());
            }
        });
        builder.setNegativeButton(R.string.numberpicker_negative_btn, (dialog, which) -> dialog.cancel());
        builder.setView(negativeNumberPicker);

        return builder.create();
    }

    private void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onSetValue(NumberPicker numberPicker, int oldValue, int newValue);
    }

}
