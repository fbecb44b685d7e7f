package de.melteza.mobilesecurity.tracking;

/**
 * Receives the user's answer in ActivateTrackingDialog.
 */
public interface ActivateTrackingDialogCallback {

	void onDialogButtonClicked(boolean isTrackingAllowed);
}
