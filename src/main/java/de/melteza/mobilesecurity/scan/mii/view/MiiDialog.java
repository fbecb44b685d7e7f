package de.melteza.mobilesecurity.scan.mii.view;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import de.melteza.mobilesecurity.base.view.BaseDialogFragment;
import de.melteza.mobilesecurity.databinding.FragmentDialogMiiBinding;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecurity.util.ResourceUtilities;
import de.melteza.mobilesecuritybusiness.R;

import org.joda.time.DateTime;

/**
 * Shows the MII text with accept and deny buttons. Options come from the arguments bundle, and
 * choices are stored through MiiDialogPresenter.
 */
public class MiiDialog extends BaseDialogFragment implements IMiiDialogView {
    private static final String ARG_IS_INFORMATION_SCREEN = "IS_INFORMATION_SCREEN";
    private static final String ARG_IS_TITLE = "IS_SHOW_TITLE";
    private static final String ARG_IS_SHOW_AGAIN_CHECKBOX = "IS_SHOW_AGAIN_CHECKBOX";
    private static final String ARG_SHOW_IN_IMMERSIVE = "ARG_SHOW_IN_IMMERSIVE";

    private FragmentDialogMiiBinding binding;
    private IMiiDialogPresenter presenter;
    private final @Nullable OnMiiDialogCompleted onCompleteCallback;

    public MiiDialog() {
        this(null);
    }

    public MiiDialog(@Nullable OnMiiDialogCompleted onCompleteCallback) {
        this.onCompleteCallback = onCompleteCallback;
    }

    /**
     * Creates a new {@link MiiDialog} instance with specific options.
     *
     * @param informationScreen   True if the MII is shown as an information screen and not as a dialog.
     * @param isShowTitle         Indicates whether the title should be shown.
     * @param isShowAgainCheckbox Indicates whether the "do not show again" option may be shown.
     * @param showInImmersiveMode Indicates whether the Dialog should be shown in Immersive mode.
     * @param onCompleteCallback  Called when the MII is accepted or denied.
     * @return {@link MiiDialog}.
     */
    public static MiiDialog newInstance(final boolean informationScreen, final boolean isShowTitle
            , final boolean isShowAgainCheckbox, boolean showInImmersiveMode
            , @Nullable OnMiiDialogCompleted onCompleteCallback) {

        // The options travel in the arguments bundle. The callback is held only in a field.
        Bundle arguments = new Bundle();
        arguments.putBoolean(ARG_IS_INFORMATION_SCREEN, informationScreen);
        arguments.putBoolean(ARG_IS_TITLE, isShowTitle);
        arguments.putBoolean(ARG_IS_SHOW_AGAIN_CHECKBOX, isShowAgainCheckbox);
        arguments.putBoolean(ARG_SHOW_IN_IMMERSIVE, showInImmersiveMode);

        MiiDialog miiDialog = new MiiDialog(onCompleteCallback);
        miiDialog.setArguments(arguments);
        return miiDialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before presenter.onStart, because view callbacks such as
        // hideTitle and showDoNotShowAgainOption use it.
        binding = FragmentDialogMiiBinding.inflate(inflater, container, false);
        binding.btnDeny.setOnClickListener(l -> onDeny());
        binding.btnAccept.setOnClickListener(l -> onAccept());
        binding.tvContent.setText(getMiiText());

        IMiiDialogInteractor interactor = new MiiDialogInteractor(new ScanPreferences(requireContext()));
        presenter = new MiiDialogPresenter(this, interactor);
        presenter.onStart(isInformationScreen(), isDisplayTitle(), isDisplayShowAgainCheckbox());

        // Copies the activity's system UI visibility flags onto the dialog window so both use the
        // same system bar state.
        if(shouldShowInImmersive() && getDialog() != null && getDialog().getWindow() != null) {
            if(getActivity() != null) {
                getDialog().getWindow().getDecorView().setSystemUiVisibility(getActivity().getWindow().getDecorView().getSystemUiVisibility());
            }
        }

        return binding.getRoot();
    }

    /**
     * With no arguments: not an information screen, title shown, checkbox allowed, not immersive.
     * These match the defaults in the getBoolean calls.
     */
    private boolean isInformationScreen() {
        if (getArguments() != null) {
            return getArguments().getBoolean(ARG_IS_INFORMATION_SCREEN, false);
        } else {
            return false;
        }
    }

    private boolean isDisplayTitle() {
        if (getArguments() != null) {
            return getArguments().getBoolean(ARG_IS_TITLE, true);
        } else {
            return true;
        }
    }

    private boolean isDisplayShowAgainCheckbox() {
        if (getArguments() != null) {
            return getArguments().getBoolean(ARG_IS_SHOW_AGAIN_CHECKBOX, true);
        } else {
            return true;
        }
    }

    private boolean shouldShowInImmersive() {
        if (getArguments() != null) {
            return getArguments().getBoolean(ARG_SHOW_IN_IMMERSIVE, false);
        } else {
            return false;
        }
    }

    private void onDeny() {
        // The presenter is told first; only then is the caller notified with false.
        presenter.onDeny(binding.cbDoNotShowAgain.isChecked());

        if (onCompleteCallback != null) {
            onCompleteCallback.onDialogComplete(false);
        }
    }

    private void onAccept() {
        presenter.onAccept();

        if (onCompleteCallback != null) {
            onCompleteCallback.onDialogComplete(true);
        }
    }

    /**
     * Returns the formatted MII text from the raw text file.
     * It is created on the fly from the raw file so the current year is always correct.
     * Uses two String resources to replace the year and app name placeholder with the real
     * values.
     *
     * @return The MII text.
     */
    private Spanned getMiiText() {
        Context context = getActivity();
        String miiText;

        // Without an attached activity an empty text is returned, so there is nothing to format.
        if (context == null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            return builder.append("");
        }

        String yearPlaceholder = getString(R.string._year_placeholder);
        miiText = ResourceUtilities.readRawResource(context, R.raw.mii_information);
        // replaceAll treats the placeholder as a regular expression and the replacement as a
        // pattern in which $ and backslash are special. Both placeholders are replaced on every
        // call, so the year is the current one.
        miiText = miiText.replaceAll(yearPlaceholder, DateTime.now().year().getAsString());
        miiText = miiText.replaceAll(context.getString(R.string._app_name_placeholder), context.getString(R.string._app_name));
        // Legacy mode separates block elements such as paragraphs with blank lines.
        return HtmlCompat.fromHtml(miiText, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    @Override
    public void dismissDialog() {
        // An information screen sits in the activity rather than in a dialog window, so it is
        // closed through the back-press dispatcher. Otherwise the dialog is dismissed.
        if (isInformationScreen()) {
            ComponentActivity activity = getActivity();

            if (activity != null) {
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
        } else {
            dismiss();
        }
    }

    @Override
    public void showDoNotShowAgainOption() {
        binding.cvDoNotShowAgain.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTitle() {
        binding.tvTitle.setVisibility(View.GONE);
    }

    public interface OnMiiDialogCompleted {
        /**
         * Called when the user exits the MII.
         *
         * @param accepted True when the user accepted the MII.
         */
        void onDialogComplete(final boolean accepted);
    }
}
