package de.melteza.mobilesecurity.scan.scanbutton;

import android.view.View;

/**
 * The press animation of the scan button: the start view shrinks while pressed and grows back on
 * release, after which the callback hears of the click and switches to the progress background.
 */
class ScanButtonClickAnimator {

	interface Callback {
		void onClickAnimationFinished();
	}

	private static final float PRESSED_SCALE = 0.9f;
	private static final long DURATION_MS = 100;

	private View progressBackgroundView;
	private View defaultAnimationView;
	private Callback callback;

	void setViews(View progressBackgroundView, View defaultAnimationView) {
		this.progressBackgroundView = progressBackgroundView;
		this.defaultAnimationView = defaultAnimationView;
	}

	void setCallback(Callback callback) {
		this.callback = callback;
	}

	/**
	 * @param isEnd false on press, true on release
	 */
	void animateClick(boolean isEnd) {
		if (!isEnd) {
			defaultAnimationView.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION_MS).start();
			return;
		}
		defaultAnimationView.animate().scaleX(1f).scaleY(1f).setDuration(DURATION_MS)
				.withEndAction(() -> {
					if (callback != null) {
						callback.onClickAnimationFinished();
					}
				}).start();
	}
}
