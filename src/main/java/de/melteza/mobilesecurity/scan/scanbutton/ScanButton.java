/*
 * Custom ConstraintLayout that inflates the scan button layout, reads one boolean styled attribute
 * and routes every touch on its two inner clickable views to a ScanButtonController, which owns
 * all visual state. The public setters for progress, text and stop only forward to the controller.
 * Click listeners go on the inner views rather than on this layout, because those views consume
 * the touches. The constructor calls init, so the controller exists before any public method can
 * run.
 */
package de.melteza.mobilesecurity.scan.scanbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.melteza.mobilesecuritybusiness.R;

public class ScanButton extends ConstraintLayout implements View.OnTouchListener {
	private View clickableView;
	private ScanButtonController controller;
	private View clickableTextView;

	public ScanButton(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		// Index 0 of the ScanButton styleable selects a progress-bar-only start and defaults to
		// false when absent; the finally block recycles the array even if reading fails.
		TypedArray typedArray = context.getTheme()
								.obtainStyledAttributes(attrs, de.melteza.mobilesecurity.R.styleable.ScanButton, 0, 0);
		boolean isProgressBarOnly;
		try {
			isProgressBarOnly = typedArray.getBoolean(0, false);
		} finally {
			typedArray.recycle();
		}

		init(context, isProgressBarOnly);
	}

	public void init(Context context, boolean isProgressBarOnly) {
		// Passing this as root attaches the inflated layout as children, so the findViewById calls
		// below find views inside it.
		inflate(context, R.layout.view_scan_button, this);
		clickableView = findViewById(R.id.clickableConstraintLayout);
		clickableView.setOnTouchListener(this);
		clickableTextView = findViewById(R.id.tv_scan_text);
		clickableTextView.setOnTouchListener(this);
		ScanButtonClickAnimator clickAnimator = new ScanButtonClickAnimator();
		ScanButtonResetListener resetListener = new ScanButtonResetListener(new Handler(Looper.getMainLooper()));
		ScanButtonParameter parameter = new ScanButtonParameter(this, resetListener, clickAnimator, clickableView);

		// The controller takes its views, the reset listener and the click animator from this
		// parameter bundle; the reset listener holds a Handler bound to the main looper.
		controller = new ScanButtonController(parameter, isProgressBarOnly);
	}

	public void setProgress(float progress) {
		controller.setProgress(progress);
	}

	@Override
	public void setOnClickListener(@Nullable OnClickListener listener) {
		// Both inner views need the listener because onTouch consumes their touches; the
		// controller fires it through performClick on clickableView.
		clickableView.setOnClickListener(listener);
		clickableTextView.setOnClickListener(listener);
	}

	public void setText(String text) {
		controller.setText(text);
	}

	public void stopProgress(boolean toClean) {
		controller.stopProgress(toClean);
	}

	@Override
	public boolean performClick() {
		super.performClick();
		return true;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// UP and CANCEL both end the press, so a touch dragged off the button does not leave it
		// pressed; a cancelled press only undoes the press scale and is no click. Returning true
		// consumes the events, so clicks only come from the controller.
		switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
				controller.click(false);
				return true;
			case MotionEvent.ACTION_CANCEL:
				findViewById(R.id.lav_scan_default).animate().scaleX(1f).scaleY(1f).start();
				return true;
			case MotionEvent.ACTION_UP:
				controller.click(true);
				return true;
		}
		// Other actions, such as ACTION_MOVE, are not consumed and fall through to the view's own
		// handling.
		return false;
	}
}
