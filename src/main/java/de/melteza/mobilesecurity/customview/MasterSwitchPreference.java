package de.melteza.mobilesecurity.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

/**
 * A preference with two targets: tapping the row opens its sub screen (its click listener), the
 * switch at its end turns the feature on or off. A switch change goes through the change listener
 * first; when the listener rejects it, the switch springs back. The state is not persisted here,
 * the owner sets it with setChecked.
 */
public class MasterSwitchPreference extends Preference {

    private SwitchCompat switchWidget;
    private boolean checked;

    public MasterSwitchPreference(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setWidgetLayoutResource(androidx.preference.R.layout.preference_widget_switch_compat);
    }

    @Override
    public void onBindViewHolder(final PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        final View widget = holder.findViewById(androidx.preference.R.id.switchWidget);
        if (widget instanceof SwitchCompat) {
            switchWidget = (SwitchCompat) widget;
            switchWidget.setChecked(checked);
            // The switch takes its own taps, separate from the row.
            switchWidget.setClickable(true);
            switchWidget.setFocusable(true);
            switchWidget.setOnClickListener(v -> onSwitchClicked());
        }
    }

    private void onSwitchClicked() {
        final boolean newValue = !checked;
        if (callChangeListener(newValue)) {
            setChecked(newValue);
        } else if (switchWidget != null) {
            switchWidget.setChecked(checked);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(final boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            if (switchWidget != null) {
                switchWidget.setChecked(checked);
            }
            notifyChanged();
        }
    }
}
