/*
 * Shows an HTML document from a raw resource, whose id arrives through the fragment arguments, in
 * a text view with tappable links. Before parsing, the year placeholder in the text becomes the
 * current year and the app name placeholder becomes the app name.
 */
package de.melteza.mobilesecurity.base.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import de.melteza.mobilesecurity.databinding.FragmentSpannableTextBinding;
import de.melteza.mobilesecurity.util.ResourceUtilities;
import de.melteza.mobilesecuritybusiness.R;

import org.joda.time.DateTime;

public class SpannableTextFragment extends Fragment {

    private FragmentSpannableTextBinding binding;

    public SpannableTextFragment() {}

    /**
     * The resource id must be non-zero, because getResourceFromArgument treats 0 as missing.
     */
    public static SpannableTextFragment newInstance(@RawRes int resource) {
        SpannableTextFragment spannableTextFragment = new SpannableTextFragment();
        Bundle args = new Bundle();
        args.putInt("RESOURCE_ID", resource);
        spannableTextFragment.setArguments(args);
        return spannableTextFragment;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = FragmentSpannableTextBinding.inflate(inflater, container, false);
        setupFragment();
        return binding.getRoot();
    }

    private void setupFragment() {
        binding.tvDocument.setText(getSpannableFromResource(getResourceFromArgument()));
        // LinkMovementMethod makes the link spans produced by HTML parsing respond to taps.
        binding.tvDocument.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @RawRes
    private int getResourceFromArgument() {
        @RawRes int rawTextResource = 0;
        Bundle args = getArguments();
        if (args != null) {
            rawTextResource = args.getInt("RESOURCE_ID", 0);
        }
        // A missing argument and an explicit 0 both end here, failing in onCreateView instead of
        // reading an invalid resource.
        if (rawTextResource == 0) {
            throw new IllegalStateException("Could not find argument with resource id to show.");
        }
        return rawTextResource;
    }

    private Spanned getSpannableFromResource(@RawRes int resource) {
        Context context = requireContext();
        String yearPlaceholder = getString(R.string._year_placeholder);
        // replaceAll treats the year placeholder as a regular expression, while the app name
        // placeholder is replaced literally. Both run on the whole raw text before HTML parsing,
        // so they also apply inside tags and attributes.
        String readRawTextResource = ResourceUtilities.readRawResource(context, resource)
                .replaceAll(yearPlaceholder, DateTime.now().year().getAsString())
                .replace(context.getString(R.string._app_name_placeholder), context.getString(R.string._app_name));
        // Flag 0 is HtmlCompat's legacy mode, which separates block elements with blank lines.
        return HtmlCompat.fromHtml(readRawTextResource, 0);
    }
    
}
