/*
 * Shows a titled legal document in a dialog fragment. newInstance stores a title string resource
 * and a raw HTML resource in the arguments. onCreateView inflates the binding and only then calls
 * setupDialog, which reads the arguments back, so the binding must exist before setupDialog runs.
 * The raw HTML gets the current year and the app name substituted, is rendered as spans with
 * tappable links, and the positive button dismisses the dialog.
 */
package de.melteza.mobilesecurity.launcher.legalagreement.view;

import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.core.text.HtmlCompat;

import de.melteza.mobilesecurity.base.view.BaseDialogFragment;
import de.melteza.mobilesecurity.databinding.FragmentDialogLegalAgreementBinding;
import de.melteza.mobilesecurity.util.ResourceUtilities;
import de.melteza.mobilesecuritybusiness.R;

import org.joda.time.DateTime;

public class LegalAgreementDialog extends BaseDialogFragment {

    static final String TAG = LegalAgreementDialog.class.getName();
    private static final String ARG_TITLE_ID = "arg_title_id";
    private static final String ARG_DOCUMENT_ID = "arg_document_id";
    private FragmentDialogLegalAgreementBinding binding;

    /**
     * The language parameter is stored as the raw document resource id, not as a language code.
     */
    public static LegalAgreementDialog newInstance(@StringRes int titleId, @RawRes int language) {
        LegalAgreementDialog fragment = new LegalAgreementDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE_ID, titleId);
        args.putInt(ARG_DOCUMENT_ID, language);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(
            @NonNull  LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        binding = FragmentDialogLegalAgreementBinding.inflate(inflater, container, false);

        setupDialog(getArguments());

        return binding.getRoot();
    }

    private void setupDialog(Bundle arguments) {

        // Without arguments the title falls back to the app name and the body falls back to the
        // mii_information document.
        int title = R.string._app_name;
        if (arguments != null) {
            title = arguments.getInt(ARG_TITLE_ID, R.string._app_name);
        }
        binding.launcherLegalDialogTvTitle.setText(title);

        int document = R.raw.mii_information;
        if (arguments != null) {
            document = arguments.getInt(ARG_DOCUMENT_ID, R.raw.mii_information);
        }
        String htmlString = ResourceUtilities.readRawResource(requireContext(), document);
        // replaceAll treats the year placeholder text as a regular expression, while the app-name
        // replacement on the next line is literal. The year comes from the current Joda DateTime.
        htmlString = htmlString.replaceAll(getString(R.string._year_placeholder), DateTime.now().year().getAsString());
        htmlString = htmlString.replace(getString(R.string._app_name_placeholder), getString(R.string._app_name));
        Spanned spanned = HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_LEGACY);
        binding.launcherLegalDialogTvContent.setText(spanned);
        // LinkMovementMethod is what makes anchor spans from the HTML respond to taps.
        binding.launcherLegalDialogTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.launcherLegalDialogBtnPositive.setOnClickListener(__ -> dismiss());
    }
}
