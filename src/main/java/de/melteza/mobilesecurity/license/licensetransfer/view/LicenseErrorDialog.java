/*
 * Chooses and inflates one of several non-cancelable license error dialogs from the fragment
 * arguments, wires each button to the presenter, and carries out the presenter's navigation
 * requests through the View contract methods. The argument bundle picks the variant once in
 * onCreateView; later requests such as showSupportInfo replace this dialog with a new instance
 * instead of changing the current layout. An optional Callback set by the host is told when the
 * presenter asks for a login retry.
 */
package de.melteza.mobilesecurity.license.licensetransfer.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

import dagger.android.support.DaggerAppCompatDialogFragment;

import de.melteza.mobilesecurity.launcher.UpdateManagerId;
import de.melteza.mobilesecurity.license.licensetransfer.LicenseTransferTask;
import de.melteza.mobilesecurity.settings.main.view.SettingsActivity;
import de.melteza.mobilesecurity.util.BuildUtilities;
import de.melteza.mobilesecurity.util.TextViewLinkCreator;
import de.melteza.mobilesecuritybusiness.R;

public class LicenseErrorDialog extends DaggerAppCompatDialogFragment implements LicenseTransferContract.View {

    /**
     * Receives every button click; it has to be set before any button in the inflated layout is
     * pressed.
     */
    LicenseTransferContract.Presenter presenter;

    private Callback callback;

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {

        // Keys are checked in a fixed order, so the first match wins when several are present.
        // Only the support flag must be true; the other variants are chosen by key presence alone,
        // so a key whose value is null still selects its layout. Null arguments, or a bundle with
        // no known key, fall through to the contact-support layout.
        final Bundle arguments = getArguments();
        final View view;
        if (arguments != null && arguments.getBoolean("CONTACT_SUPPORT", false)) {
            view = contactSupportDialog(inflater, container);
        } else if (arguments != null && arguments.containsKey("SHOW_MY_GDATA")) {
            view = myGdataDialog(inflater, container, arguments);
        } else if (arguments != null && arguments.containsKey("CONTACT_SUPPORT_PLAY_STORE")) {
            view = contactSupportPlayStoreDialog(inflater, container);
        } else if (arguments != null && arguments.containsKey("TRANSFER_USERNAME")
                   && arguments.containsKey("TRANSFER_PASSWORD")) {
            view = transferLicenseDialog(inflater, container, arguments.getString("TRANSFER_USERNAME"),
                    arguments.getString("TRANSFER_PASSWORD"));
        } else if (arguments != null && arguments.containsKey("LICENSE_ON_HOLD")) {
            view = licenseOnHoldDialog(inflater, container);
        } else {
            view = contactSupportDialog(inflater, container);
        }
        // The user cannot close the dialog with back or an outside touch; it ends only through a
        // button that leads to dismiss or finish.
        setCancelable(false);
        return view;
    }

    private View licenseOnHoldDialog(final LayoutInflater inflater, final ViewGroup container) {
        final View view = inflater.inflate(R.layout.fragment_dialog_license_on_hold, container, false);
        view.findViewById(R.id.btn_ok).setOnClickListener(click -> presenter.onOkClicked());
        setupPlayStoreDeepLink(view.findViewById(R.id.tv_license_on_hold_contact_support));
        return view;
    }

    private void setupPlayStoreDeepLink(final MaterialTextView licenseOnHoldDescription) {
        // The link text is formatted into the description, and only that substring is made
        // clickable, so both strings come from the same resource.
        final String playStoreText = getString(R.string.playStore_link);
        final String descriptionTemplate = getString(R.string.license_on_hold_description_contact_support, playStoreText);
        TextViewLinkCreator.createTextViewLink(licenseOnHoldDescription, descriptionTemplate, playStoreText, v -> {
            // Formats the store link resource with the app's package name and opens it with a
            // generic view intent.
            final String SHOW_PLAY_STORE_PAGE_FOR_APP_URL = String.format(getString(R.string.link_google_play),
                    "de.melteza.mobilesecuritybusiness");
            final Intent applicationInPlayStoreIntent = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(SHOW_PLAY_STORE_PAGE_FOR_APP_URL));
            startActivity(applicationInPlayStoreIntent);
        });
    }

    private View transferLicenseDialog(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                                       final String username, final String password) {
        final View view = inflater.inflate(R.layout.fragment_dialog_transfer_license, container, false);

        MaterialButton buttonConfirm = view.findViewById(R.id.btn_confirm);
        // The transfer task and its id source are built on each click from the context at that
        // moment, not when the layout is inflated.
        buttonConfirm.setOnClickListener(v -> {
            Context context = requireContext();
            ContentResolver resolver = context.getContentResolver();
            BuildUtilities buildUtilities = new BuildUtilities();
            UpdateManagerId updateManagerId = new UpdateManagerId(resolver, buildUtilities);
            final LicenseTransferTask transferTask = new LicenseTransferTask(updateManagerId);
            presenter.onTransferAccepted(transferTask, username, password);
        });
        MaterialButton buttonCancelConfirm = view.findViewById(R.id.btn_cancel_confirm);
        buttonCancelConfirm.setOnClickListener(v -> presenter.onTransferDenied());
        return view;
    }

    private View myGdataDialog(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle arguments) {
        final View view = inflater.inflate(R.layout.fragment_dialog_my_gdata, container, false);

        // Falls back to the default account page only when the value is null; an empty string is
        // passed through and replaced later in openLinkInBrowser.
        final String link = arguments.getString("SHOW_MY_GDATA") != null ? arguments.getString("SHOW_MY_GDATA")
                : "https://www.vendor.example/account";

        MaterialButton buttonMyGdata = view.findViewById(R.id.btn_my_gdata);
        buttonMyGdata.setOnClickListener(v -> openLinkInBrowser(link));
        MaterialButton buttonCancel = view.findViewById(R.id.btn_cancel);
        // Cancel counts as declining the transfer, the same outcome as in the transfer layout.
        buttonCancel.setOnClickListener(v -> presenter.onTransferDenied());
        return view;
    }

    private View contactSupportDialog(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container) {
        final View view = inflater.inflate(R.layout.fragment_dialog_contact_support, container, false);

        final TextView supportPhoneLink = view.findViewById(R.id.tv_license_transfer_support_number);
        Linkify.addLinks(supportPhoneLink, Linkify.PHONE_NUMBERS);

        MaterialButton buttonOk = view.findViewById(R.id.btn_ok);
        buttonOk.setOnClickListener(v -> presenter.onOkClicked());
        MaterialButton buttonGoToAccount = view.findViewById(R.id.btn_go_to_account);
        buttonGoToAccount.setOnClickListener(v -> presenter.onToAccountClicked());
        return view;
    }

    private View contactSupportPlayStoreDialog(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container) {
        // Uses the same layout and links as contactSupportDialog; only OK differs, asking the
        // presenter to close the host activity too.
        final View view = inflater.inflate(R.layout.fragment_dialog_contact_support, container, false);

        final TextView supportPhoneLink = view.findViewById(R.id.tv_license_transfer_support_number);
        Linkify.addLinks(supportPhoneLink, Linkify.PHONE_NUMBERS);

        MaterialButton buttonOk = view.findViewById(R.id.btn_ok);
        buttonOk.setOnClickListener(v -> presenter.onOkClickedActivityClosed());
        MaterialButton buttonGoToAccount = view.findViewById(R.id.btn_go_to_account);
        buttonGoToAccount.setOnClickListener(v -> presenter.onToAccountClicked());
        return view;
    }

    @Override
    public void showError() {
        // No view means the dialog was never created or is already torn down, so the error is
        // dropped instead of opening a new dialog.
        final View view = getView();
        if (view == null) {
            return;
        }
        showSupportInfo();
    }

    @Override
    public void showSupportInfo() {
        // Opens a fresh instance with the support flag set to true, which makes onCreateView pick
        // the contact-support layout, then dismisses this one.
        final Bundle bundle = new Bundle();
        bundle.putBoolean("CONTACT_SUPPORT", true);
        final LicenseErrorDialog dialog = new LicenseErrorDialog();
        dialog.setArguments(bundle);
        dialog.show(requireActivity().getSupportFragmentManager(), null);
        close();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size is set here because the dialog window exists by onStart; doing it in
        // onCreateView would find no window to resize.
        setDialogSize();
    }

    /**
     * Set the size of the {@link LicenseErrorDialog}.
     */
    private void setDialogSize() {
        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // Full screen width with height fitted to content, replacing the default dialog width.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void openLinkInBrowser(@Nullable final String myGdataLink) {
        // Null or empty input both lead to the default account page.
        final String gdataAccountLink = (myGdataLink == null || myGdataLink.isEmpty())
                ? "https://www.vendor.example/account" : myGdataLink;
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(gdataAccountLink)));
        } catch (ActivityNotFoundException e) {
            // When no app can handle the link, a long snackbar on this dialog's view reports it
            // instead of crashing.
            Snackbar.make(requireView(),
                    requireContext().getString(R.string.license_error_snackbar_no_supported_browser), Snackbar.LENGTH_LONG)
                    .show();
        }
        // Runs whether the browser opened or not.
        close();
    }

    @Override
    public boolean isCancelable() {
        // Always false, in line with setCancelable(false) in onCreateView.
        return false;
    }

    @Override
    public void close() {
        dismiss();
    }

    @Override
    public void retryLogin() {
        // The callback is optional; without one, the dialog is only dismissed.
        if (callback != null) { callback.retryLogin(); }
        dismiss();
    }

    @Override
    public void redirectToAccountSettings() {
        // This dialog is dismissed before settings open; the extra tells SettingsActivity to go to
        // the account section.
        close();
        final Intent intent = new Intent(requireContext(), SettingsActivity.class);
        intent.putExtra("REDIRECT_TO_ACCOUNT", true);
        startActivity(intent);
    }

    @Override
    public void closeActivity() {
        // Dismisses the dialog and then finishes the hosting activity, unlike close, which leaves
        // the activity running.
        dismiss();
        requireActivity().finish();
    }

    /**
     * Has to be called before the presenter triggers retryLogin, or the retry request is lost.
     */
    public void setCallback(final Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        /**
         * Try to login again.
         */
        void retryLogin();
    }

}
