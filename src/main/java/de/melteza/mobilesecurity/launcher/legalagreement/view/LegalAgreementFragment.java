/*
 * Hosts the legal-agreement step of the launcher: agreement text with clickable EULA and
 * privacy-policy spans, a tracking opt-in checkbox, an MII checkbox and a Next button.
 * onCreateView caches the binding's views in fields and wires every click to the injected
 * presenter. The presenter later calls back through the View methods to open dialogs, toggle
 * progress or navigate. Navigation goes through the LauncherActivity captured in onAttach, which
 * runs before onCreateView. Dialog results return via callbacks that set the checkbox states.
 */
package de.melteza.mobilesecurity.launcher.legalagreement.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

import javax.inject.Inject;

import dagger.android.support.DaggerFragment;

import de.melteza.mobilesecurity.databinding.FragmentLegalAgreementBinding;
import de.melteza.mobilesecurity.exception.InterfaceListenerException;
import de.melteza.mobilesecurity.launcher.main.view.LauncherActivity;
import de.melteza.mobilesecurity.license.licensetransfer.view.LicenseErrorDialog;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecurity.scan.mii.view.MiiDialog;
import de.melteza.mobilesecurity.tracking.ActivateTrackingDialog;
import de.melteza.mobilesecurity.tracking.ActivateTrackingDialogCallback;
import de.melteza.mobilesecurity.util.MethodReferenceUtil;
import de.melteza.mobilesecurity.util.TextViewLinkCreator;
import de.melteza.mobilesecuritybusiness.R;

public class LegalAgreementFragment extends DaggerFragment implements LegalAgreementContract.View {

    /**
     * Supplied by Dagger through DaggerFragment; every click handler below depends on it.
     */
    @Inject
    LegalAgreementContract.Presenter presenter;

    private AppCompatTextView tvLegalAgreement;
    private MaterialButton btnNext;
    private AppCompatImageView progressCircle;
    private MaterialCheckBox trackingCheckbox;
    private MaterialTextView trackingCheckboxInfo;

    private LauncherActivity launcherActivity;
    private MaterialCheckBox checkboxMii;
    private MaterialTextView textViewMii;


    public static LegalAgreementFragment newInstance() {
        return new LegalAgreementFragment();
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        FragmentLegalAgreementBinding binding = FragmentLegalAgreementBinding.inflate(inflater, container, false);
        tvLegalAgreement = binding.launcherLegalTvLegalAgreement;
        btnNext = binding.launcherLegalBtnNext;
        progressCircle = binding.ivAnimatedCircle;
        trackingCheckboxInfo = binding.launcherTrackingCheckboxInfo;
        trackingCheckbox = binding.launcherTrackingCheckbox;
        checkboxMii = binding.checkboxLauncherMii;
        textViewMii = binding.textViewLauncherMii;

        // Passes the data Uri of the activity's launching intent, which is null when the activity
        // was started without one; the presenter branches on that.
        btnNext.setOnClickListener(v -> presenter.onClickNext(requireActivity().getIntent().getData()));

        setupMiiAgreement();
        setupLegalAgreement();
        setupTrackingAgreement();

        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof LauncherActivity) {
            launcherActivity = (LauncherActivity) context;

        } else {
            // The fragment fails fast with any other host, because showLoginTypeSelection,
            // showCustomLogin and showFirstScreen call launcherActivity directly.
            throw new InterfaceListenerException(context, LauncherActivity.class);
        }
    }

    private void setupMiiAgreement() {
        TextViewLinkCreator.Clickable onLinkClickListener = v -> presenter.onClickMii();
        String linkText = getString(R.string.launcher_legal_mii_info);
        // The string resource marks its link word with braces. For "Read {details} here" the key
        // is "details" and the shown text is "Read details here". The string must contain "{"
        // before "}", otherwise substring throws.
        String key = linkText.substring(linkText.indexOf("{") + 1, linkText.indexOf("}"));
        String text = linkText.replace("{", "").replace("}", "");
        TextViewLinkCreator.createTextViewLink(textViewMii, text, key, onLinkClickListener);
        // Tapping the checkbox and tapping the link both open the MII dialog. The dialog's result
        // then overwrites the checked state in onMiiDialogCompleted.
        checkboxMii.setOnClickListener(v -> presenter.onClickMii());
    }

    private void setupTrackingAgreement() {
        // The link always asks for activation. The checkbox passes its new checked state, so
        // unchecking it deactivates tracking without a dialog.
        TextViewLinkCreator.Clickable onLinkClickListener = v -> presenter.onClickTracking(true);
        String linkText = getString(R.string.launcher_legal_tracking_info);
        String key = linkText.substring(linkText.indexOf("{") + 1, linkText.indexOf("}"));
        String text = linkText.replace("{", "").replace("}", "");
        TextViewLinkCreator.createTextViewLink(trackingCheckboxInfo, text, key, onLinkClickListener);
        trackingCheckbox.setOnClickListener(v -> presenter.onClickTracking(trackingCheckbox.isChecked()));
    }

    /**
     * Creates the agreement text with a clickable EULA part and a clickable privacy policy part.
     * <p>
     * The user is redirected to either the eula- or the privacy policy dialog after clicking on one of the links.
     */
    private void setupLegalAgreement() {
        String eula = getString(R.string.launcher_legal_eula_title);
        String privacy = getString(R.string.launcher_legal_privacy_policy_title);

        // The EULA and privacy titles are formatted into the agreement string first, so their
        // positions can be found for the spans below.
        String agreementText = getString(R.string.launcher_legal_agreement, eula, privacy).replace(getString(R.string._app_name_placeholder), getString(R.string._app_name));

        SpannableString spannableString = new SpannableString(agreementText);

        setClickEvent(spannableString, agreementText, eula, presenter::onClickEula);
        setClickEvent(spannableString, agreementText, privacy, presenter::onClickPrivacyPolicy);

        tvLegalAgreement.setText(spannableString);
        tvLegalAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Marks the first occurrence of urlText within fullText as clickable. urlText must occur in
     * fullText, because indexOf returns -1 otherwise and the span range becomes invalid. For
     * example, fullText "Accept EULA" with urlText "EULA" gives start 7 and end 11.
     */
    private void setClickEvent(SpannableString spannableString, String fullText, String urlText, final MethodReferenceUtil.Method onClick) {
        int start = fullText.indexOf(urlText);
        int end = start + urlText.length();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClick.perform();
            }
        };
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void showDialog(@StringRes int titleId, @RawRes int language) {
        LegalAgreementDialog dialog = LegalAgreementDialog.newInstance(titleId, language);
        dialog.show(requireActivity().getSupportFragmentManager(), LegalAgreementDialog.TAG);
    }

    @Override
    public void showLoginTypeSelection() {
        launcherActivity.showLoginTypeSelection();
    }

    @Override
    public void showCustomLogin() {
        launcherActivity.showCustomLoginFragment();
    }

    @Override
    public void showFirstScreen() {
        launcherActivity.showFirstScreen();
    }

    @Override
    public void showErrorSnackBar(@StringRes int errorMessage) {

        // Snackbar needs an anchor view, so calls that arrive before onCreateView or after the
        // view is destroyed are dropped.
        if (getView() == null) {
            return;
        }
        Snackbar.make(getView(), errorMessage, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(boolean show) {
        // While loading, the button is disabled and its label cleared so the animated circle shows
        // in its place. The circle's drawable must be Animatable for the cast to succeed. Hiding
        // the progress restores the Next label.
        btnNext.setEnabled(!show);
        if (show) {
            btnNext.setText("");
            progressCircle.setVisibility(View.VISIBLE);
            Animatable animatable = (Animatable) progressCircle.getDrawable();
            animatable.start();
        } else {
            progressCircle.setVisibility(View.GONE);
            btnNext.setText(R.string.launcher_legal_next_button);
        }
    }

    @Override
    public void showContactSupport() {
        // LicenseErrorDialog is configured only through its arguments: the CONTACT_SUPPORT flag
        // here, or the SHOW_MY_GDATA url in showMyGDataDialog.
        Bundle args = new Bundle();
        args.putBoolean("CONTACT_SUPPORT", true);
        LicenseErrorDialog dialog = new LicenseErrorDialog();
        dialog.setArguments(args);
        dialog.show(requireActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void showMyGDataDialog(String url) {
        Bundle args = new Bundle();
        args.putString("SHOW_MY_GDATA", url);
        LicenseErrorDialog dialog = new LicenseErrorDialog();
        dialog.setArguments(args);
        dialog.show(requireActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void onTrackingActivated(boolean activated) {
        // The presenter calls this after storing the tracking choice, so the checkbox follows the
        // stored state even when the dialog answered false.
        trackingCheckbox.setChecked(activated);
    }

    @Override
    public void showTrackingDialog(final ActivateTrackingDialogCallback activateTrackingDialogCallback) {
        final ActivateTrackingDialog dialog = new ActivateTrackingDialog();
        dialog.setActivateTrackingDialogCallback(activateTrackingDialogCallback);
        // Because the dialog is not cancelable, back presses and outside taps cannot close it.
        // showNow adds it to the fragment manager synchronously.
        dialog.setCancelable(false);
        dialog.showNow(requireActivity().getSupportFragmentManager(), "ActivateTrackingDialog");
    }

    @Override
    public void showMiiDialog() {
        ScanPreferences scanPreferences = new ScanPreferences(requireContext());
        // Records in ScanPreferences that the MII checkbox should no longer be shown, before the
        // dialog opens.
        scanPreferences.setShowMiiCheckbox(false);
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        final MiiDialog dialog = MiiDialog.newInstance(false, true, false, false, this::onMiiDialogCompleted);
        dialog.show(fragmentManager, "MII_DIALOG");
    }

    /**
     * Mirrors the MII dialog's result on the checkbox, so the checkbox shows the dialog's outcome
     * rather than the raw tap.
     */
    private void onMiiDialogCompleted(final boolean accepted) {
        checkboxMii.setChecked(accepted);
    }
}
