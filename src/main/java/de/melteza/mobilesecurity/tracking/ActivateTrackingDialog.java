/*
 * Shows a two-button dialog that asks whether tracking may be turned on and passes the choice to a
 * registered callback. onCreateDialog loads the layout and wires the buttons. Each button sends
 * true for accept or false for decline through onDialogResult, then dismisses the dialog. The
 * callback must be set with setActivateTrackingDialogCallback before a click, or the choice is
 * dropped.
 */
package de.melteza.mobilesecurity.tracking;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import de.melteza.mobilesecuritybusiness.R;

public class ActivateTrackingDialog extends DialogFragment {

	private ActivateTrackingDialogCallback activateTrackingDialogCallback;

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
		final Dialog activeTrackingDialog = new Dialog(requireContext());
		activeTrackingDialog.setContentView(R.layout.dialog_activate_tracking);

		setActivateTrackingDialogButtonListener(activeTrackingDialog);

		return activeTrackingDialog;
	}

	private void setActivateTrackingDialogButtonListener(final Dialog activeTrackingDialog) {
		final Button declineButton = activeTrackingDialog.findViewById(R.id.dialog_button_activate_tracking_decline);
		final Button acceptButton = activeTrackingDialog.findViewById(R.id.dialog_button_activate_tracking_accept);

		// If the layout lacks either button id, that choice is left unwired instead of throwing.
		if (declineButton != null) {
			declineButton.setOnClickListener(clickedView -> {
				// The result is reported before dismiss, so the callback runs while the dialog is
				// still showing.
				onDialogResult(false);
				activeTrackingDialog.dismiss();
			});
		}

		if (acceptButton != null) {
			acceptButton.setOnClickListener(clickedView -> {
				onDialogResult(true);
				activeTrackingDialog.dismiss();
			});
		}
	}

	private void onDialogResult(final boolean isTrackingAllowed) {
		if (activateTrackingDialogCallback != null) {
			activateTrackingDialogCallback.onDialogButtonClicked(isTrackingAllowed);
		}
	}

	public void setActivateTrackingDialogCallback(final ActivateTrackingDialogCallback activateTrackingDialogCallback) {
		this.activateTrackingDialogCallback = activateTrackingDialogCallback;
	}
}
