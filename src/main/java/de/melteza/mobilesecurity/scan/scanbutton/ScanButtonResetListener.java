package de.melteza.mobilesecurity.scan.scanbutton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;

/**
 * Puts the button back to its default state once the clean animation has ended, on the handler's
 * thread.
 */
class ScanButtonResetListener extends AnimatorListenerAdapter {

	interface Callback {
		void reset();
	}

	private final Handler handler;
	private Callback callback;

	ScanButtonResetListener(Handler handler) {
		this.handler = handler;
	}

	void setCallback(Callback callback) {
		this.callback = callback;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (callback != null) {
			handler.post(callback::reset);
		}
	}
}
