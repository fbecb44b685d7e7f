/*
 * Drives the scan button through three visual states (default, progressing and cleaning) by
 * switching the visibility and progress of several Lottie views and two text views. Two flags,
 * isProgressing and isInCleanState, decide what a touch does. When idle, the click animator plays
 * the press, and its finish callback switches to progress and then fires the real click. While
 * progressing, a release fires the click directly; while cleaning, a release returns to default.
 * Progress updates can also enter the progress state without any click, and the clean animation's
 * reset listener brings the button back to default.
 */
package de.melteza.mobilesecurity.scan.scanbutton;

import android.text.Spanned;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

import com.airbnb.lottie.LottieAnimationView;

import de.melteza.mobilesecuritybusiness.R;

class ScanButtonController implements ScanButtonClickAnimator.Callback {

	private final ScanButtonClickAnimator clickAnimator;

	private final ScanButton rootView;

	private LottieAnimationView defaultAnimationView;

	private LottieAnimationView progressBackgroundView;

	private LottieAnimationView progressCircleView;

	private LottieAnimationView cleanAnimationView;

	private AppCompatTextView currentFileTextView;

	private AppCompatTextView percentageTextView;

	private View cancelIconView;

	private final View clickableView;
	/**
	 * Both flags are false in the default state; the state methods below never set both to true.
	 */
	private boolean isProgressing;
	private boolean isInCleanState;

	ScanButtonController(ScanButtonParameter scanButtonParameter, boolean isProgressBarOnly) {
		rootView = scanButtonParameter.getRootView();
		clickableView = scanButtonParameter.getClickableView();
		// Must run first, because every later step reads the view fields it fills.
		setViewsFromRoot();

		//for cleaning
		ScanButtonResetListener resetListener = scanButtonParameter.getResetListener();
		resetListener.setCallback(this::setDefaultValues);
		// The clean animation plays at double its current speed, and the reset listener attached
		// to it calls setDefaultValues as its callback.
		cleanAnimationView.setSpeed(cleanAnimationView.getSpeed() * 2);
		cleanAnimationView.addAnimatorListener(resetListener);

		//clickAnimator
		clickAnimator = scanButtonParameter.getClickAnimator();
		// The animator works on the background and default animation views and reports back
		// through onClickAnimationFinished.
		clickAnimator.setViews(progressBackgroundView, defaultAnimationView);
		clickAnimator.setCallback(this);


		// A progress-bar-only button starts directly in the progress state with isProgressing
		// true.
		if (isProgressBarOnly) {
			setProgressAnimationValues();
		} else {
			setDefaultValues();
		}
	}

	private void setViewsFromRoot() {
		defaultAnimationView = rootView.findViewById(R.id.lav_scan_default);
		progressBackgroundView = rootView.findViewById(R.id.lav_scan_progress_background);
		progressCircleView = rootView.findViewById(R.id.lav_scan_progress_circle);
		cleanAnimationView = rootView.findViewById(R.id.lav_scan_clean);
		cancelIconView = rootView.findViewById(R.id.iv_cancel_icon);
		currentFileTextView = rootView.findViewById(R.id.tv_scan_text);
		percentageTextView = rootView.findViewById(R.id.tv_percentage);
	}


	void click(boolean isEnd) {
		// Cases: when idle, both the down (isEnd false) and the up (isEnd true) go to the
		// animator; cleaning plus up returns to default without a click; progressing plus up runs
		// the click listener; a down while progressing or cleaning does nothing.
		if ((!isProgressing && !isInCleanState)) {
			clickAnimator.animateClick(isEnd);
		} else if(isInCleanState && isEnd){
			setDefaultValues();
		}else if(isEnd){
			clickableView.performClick();
		}

	}

	void setProgress(float progress) {
		// The background view is GONE only in the default and clean states, so the first progress
		// update enters the progress state without a click and also clears isInCleanState.
		if (progressBackgroundView.getVisibility() == View.GONE) {
			setProgressAnimationValues();
		}
		float percentage = getProgressToShow(progress);
		progressCircleView.setProgress(percentage);
		// Example: progress 0.257 is truncated to 0.25 and shows "25%". A value above 1, such as
		// 1.5, gives 150, so the label keeps its previous text while the circle still receives the
		// value.
		int percentageInt = (int) (percentage * 100);
		if (percentageInt <= 100) {
			String progressString = percentageInt + "%";
			percentageTextView.setText(progressString);
		}
	}

	void stopProgress(boolean stopWithCleanAnimation) {
		isProgressing = false;
		percentageTextView.setText("");
		// With false the button jumps straight to default. With true it plays the clean animation,
		// which the reset listener or an earlier release through click turns back into default.
		if (!stopWithCleanAnimation) {
			setDefaultValues();
		} else {
			playCleanAnimation();
		}
	}

	void setText(String text) {
		currentFileTextView.setText(text);
	}


	private void playCleanAnimation() {
		isInCleanState = true;
		progressBackgroundView.setVisibility(View.GONE);
		progressCircleView.setVisibility(View.GONE);
		cleanAnimationView.setVisibility(View.VISIBLE);
		CharSequence updateString = rootView.getContext().getText(R.string.btn_scan_clean);
		// The string resource is parsed as legacy HTML, so markup inside it renders as spans.
		Spanned spanned = HtmlCompat.fromHtml(updateString.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY);
		currentFileTextView.setText(spanned);
		cancelIconView.setVisibility(View.INVISIBLE);
		cleanAnimationView.playAnimation();
	}


	/*Start of Progressbar methods*/

	@Override
	public void onClickAnimationFinished() {
		// The progress state is set before the click fires, so the progress UI is already showing
		// when the click listener runs.
		setProgressAnimationValues();
		clickableView.performClick();
	}

	private void setProgressAnimationValues() {
		isInCleanState = false;
		isProgressing = true;
		cancelIconView.setVisibility(View.VISIBLE);
		progressBackgroundView.setVisibility(View.VISIBLE);
		progressBackgroundView.playAnimation();
		percentageTextView.setVisibility(View.VISIBLE);
		// Size 16 here against 24 in setDefaultValues; each state sets its own size.
		currentFileTextView.setTextSize(16);

		progressCircleView.setProgress(0);
		progressCircleView.setVisibility(View.VISIBLE);
		cleanAnimationView.setVisibility(View.GONE);
		defaultAnimationView.setVisibility(View.GONE);
	}

	/*Start of default view */
	private void setDefaultValues() {
		isInCleanState = false;
		isProgressing = false;

		cancelIconView.setVisibility(View.INVISIBLE);
		defaultAnimationView.setVisibility(View.VISIBLE);
		// Progress 1f leaves the default animation resting on its last frame.
		defaultAnimationView.setProgress(1f);

		progressBackgroundView.setVisibility(View.GONE);
		// Resetting both progress views to 0 means the next progress state starts from the
		// beginning.
		progressBackgroundView.setProgress(0);
		progressCircleView.setVisibility(View.GONE);
		progressCircleView.setProgress(0);

		cleanAnimationView.setVisibility(View.GONE);
		percentageTextView.setVisibility(View.GONE);

		currentFileTextView.setTextSize(24);
		CharSequence btnScanStart = rootView.getContext().getText(R.string.btn_scan_start);
		Spanned spanned = HtmlCompat.fromHtml(btnScanStart.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY);
		currentFileTextView.setText(spanned);
		currentFileTextView.setTextColor(rootView.getContext().getColor(R.color.colorOnPrimary));
	}



	private float getProgressToShow(float progress) {
		// The cast truncates, for example 0.999 becomes 99 and then 0.99, so 100% appears only for
		// progress of at least 1.0.
		return ((int) (progress * 100)) / 100F;
	}


}
