/*
 * Holds direct references to every view of one scan-result list item whose root is a
 * MaterialCardView: three buttons, a ConstraintLayout section, an icon, a LinearLayoutCompat, two
 * guidelines and thirteen text views. inflate produces the view tree and hands it to bind. bind
 * resolves each required descendant in a fixed order and throws a NullPointerException naming the
 * first missing ID. The root is stored both as rootView, which getRoot returns, and as the
 * cardview field.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import de.melteza.mobilesecuritybusiness.R;

public final class FragmentResultListItemBinding implements ViewBinding {

    /**
     * Root of the item and the value getRoot returns; bind stores the same card object in cardview
     * as well.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialButton buttonScanResultDeleteInfection;

    @NonNull
    public final MaterialButton buttonScanResultHelp;

    @NonNull
    public final MaterialButton buttonScanResultIgnoreInfection;

    /**
     * Found by ID beneath the card like the other children; this class only holds the reference
     * and never changes its visibility or contents itself.
     */
    @NonNull
    public final ConstraintLayout cardViewExpanded;

    /**
     * Not a separate child: bind casts the root to MaterialCardView, so cardview and getRoot
     * always refer to one object.
     */
    @NonNull
    public final MaterialCardView cardview;

    /**
     * Looked up with androidx.media.R.id.icon rather than an ID from the app's own R class.
     */
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LinearLayoutCompat linearLayoutCompat;

    /**
     * A ConstraintLayout helper that positions other views; bind requires it like any other child,
     * so removing it from the layout makes bind throw.
     */
    @NonNull
    public final Guideline scanResultGuideline;

    @NonNull
    public final Guideline scanResultTextviewGuideline;

    @NonNull
    public final MaterialTextView tvInfectionDate;

    @NonNull
    public final MaterialTextView tvInfectionTime;

    @NonNull
    public final MaterialTextView tvScanResultCategory;

    @NonNull
    public final MaterialTextView tvScanResultCategoryPretext;

    @NonNull
    public final MaterialTextView tvScanResultDetection;

    @NonNull
    public final MaterialTextView tvScanResultInfectionName;

    @NonNull
    public final MaterialTextView tvScanResultPackage;

    @NonNull
    public final MaterialTextView tvScanResultPackagePretext;

    @NonNull
    public final MaterialTextView tvScanResultPath;

    @NonNull
    public final MaterialTextView tvScanResultPathPretext;

    @NonNull
    public final MaterialTextView tvScanResultSize;

    @NonNull
    public final MaterialTextView tvScanResultSizePretext;

    @NonNull
    public final MaterialTextView tvStalkerwareLabel;

    /**
     * Takes all 23 views in the same order as the fields, and bind is its only caller, so adding a
     * view means changing the field list, this parameter list and the call in bind together.
     */
    private FragmentResultListItemBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialButton buttonScanResultDeleteInfection,
            @NonNull MaterialButton buttonScanResultHelp,
            @NonNull MaterialButton buttonScanResultIgnoreInfection,
            @NonNull ConstraintLayout cardViewExpanded, @NonNull MaterialCardView cardview,
            @NonNull AppCompatImageView icon, @NonNull LinearLayoutCompat linearLayoutCompat,
            @NonNull Guideline scanResultGuideline,
            @NonNull Guideline scanResultTextviewGuideline,
            @NonNull MaterialTextView tvInfectionDate, @NonNull MaterialTextView tvInfectionTime,
            @NonNull MaterialTextView tvScanResultCategory,
            @NonNull MaterialTextView tvScanResultCategoryPretext,
            @NonNull MaterialTextView tvScanResultDetection,
            @NonNull MaterialTextView tvScanResultInfectionName,
            @NonNull MaterialTextView tvScanResultPackage,
            @NonNull MaterialTextView tvScanResultPackagePretext,
            @NonNull MaterialTextView tvScanResultPath,
            @NonNull MaterialTextView tvScanResultPathPretext,
            @NonNull MaterialTextView tvScanResultSize,
            @NonNull MaterialTextView tvScanResultSizePretext,
            @NonNull MaterialTextView tvStalkerwareLabel) {
        this.rootView = rootView;
        this.buttonScanResultDeleteInfection = buttonScanResultDeleteInfection;
        this.buttonScanResultHelp = buttonScanResultHelp;
        this.buttonScanResultIgnoreInfection = buttonScanResultIgnoreInfection;
        this.cardViewExpanded = cardViewExpanded;
        this.cardview = cardview;
        this.icon = icon;
        this.linearLayoutCompat = linearLayoutCompat;
        this.scanResultGuideline = scanResultGuideline;
        this.scanResultTextviewGuideline = scanResultTextviewGuideline;
        this.tvInfectionDate = tvInfectionDate;
        this.tvInfectionTime = tvInfectionTime;
        this.tvScanResultCategory = tvScanResultCategory;
        this.tvScanResultCategoryPretext = tvScanResultCategoryPretext;
        this.tvScanResultDetection = tvScanResultDetection;
        this.tvScanResultInfectionName = tvScanResultInfectionName;
        this.tvScanResultPackage = tvScanResultPackage;
        this.tvScanResultPackagePretext = tvScanResultPackagePretext;
        this.tvScanResultPath = tvScanResultPath;
        this.tvScanResultPathPretext = tvScanResultPathPretext;
        this.tvScanResultSize = tvScanResultSize;
        this.tvScanResultSizePretext = tvScanResultSizePretext;
        this.tvStalkerwareLabel = tvStalkerwareLabel;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResultListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without attaching the view; a true flag with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_result_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentResultListItemBinding.bind(root);
    }

    @NonNull
    public static FragmentResultListItemBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the last ID
        // tried, which the error message needs.
        int id;
        // Every lookup below breaks out of this block on null; only the return at its end avoids
        // the throw that follows it.
        missingId:
        {
            id = R.id.button_scan_result_delete_infection;
            // The order of these checks decides which ID is reported when several are missing;
            // here the delete button is tested first, so it wins over any later absence.
            MaterialButton buttonScanResultDeleteInfection = ViewBindings.findChildViewById(rootView, id);
            if (buttonScanResultDeleteInfection == null) {
                break missingId;
            }

            id = R.id.button_scan_result_help;
            MaterialButton buttonScanResultHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonScanResultHelp == null) {
                break missingId;
            }

            id = R.id.button_scan_result_ignore_infection;
            MaterialButton buttonScanResultIgnoreInfection = ViewBindings.findChildViewById(rootView, id);
            if (buttonScanResultIgnoreInfection == null) {
                break missingId;
            }

            id = R.id.card_view_expanded;
            ConstraintLayout cardViewExpanded = ViewBindings.findChildViewById(rootView, id);
            if (cardViewExpanded == null) {
                break missingId;
            }

            // The root is cast, not looked up, because findChildViewById skips the root itself; a
            // root of another type throws ClassCastException here, but only once the four lookups
            // above have succeeded, so a missing card_view_expanded is reported first.
            MaterialCardView cardview = (MaterialCardView) rootView;
            // Uses the ID from androidx.media.R, so an error for this view names the resource as
            // that ID resolves.
            id = androidx.media.R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.linearLayoutCompat;
            LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCompat == null) {
                break missingId;
            }

            // Both guidelines are required: a missing one fails bind just as a missing text view
            // would.
            id = R.id.scan_result_guideline;
            Guideline scanResultGuideline = ViewBindings.findChildViewById(rootView, id);
            if (scanResultGuideline == null) {
                break missingId;
            }

            id = R.id.scan_result_textview_guideline;
            Guideline scanResultTextviewGuideline = ViewBindings.findChildViewById(rootView, id);
            if (scanResultTextviewGuideline == null) {
                break missingId;
            }

            // From here the text views are checked in declaration order, so the first absent one
            // among the remaining lookups is the one named.
            id = R.id.tv_infection_date;
            MaterialTextView tvInfectionDate = ViewBindings.findChildViewById(rootView, id);
            if (tvInfectionDate == null) {
                break missingId;
            }

            id = R.id.tv_infection_time;
            MaterialTextView tvInfectionTime = ViewBindings.findChildViewById(rootView, id);
            if (tvInfectionTime == null) {
                break missingId;
            }

            id = R.id.tv_scan_result_category;
            MaterialTextView tvScanResultCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvScanResultCategory == null) {
                break missingId;
            }

            id = R.id.tv_scan_result_category_pretext;
            MaterialTextView tvScanResultCategoryPretext = ViewBindings.findChildViewById(rootView, id);
            if (tvScanResultCategoryPretext == null) {
                break missingId;
            }

            id = R.id.tv_scan_result_detection;
            MaterialTextView tvScanResultDetection = ViewBindings.findChildViewById(rootView, id);
            if (tvScanResultDetection == null) {
                break missingId;
            }

            id = R.id.tv_scan_result_infection_name;
            MaterialTextView tvScanResultInfectionName = ViewBindings.findChildViewById(rootView, id);
            if (tvScanResultInfectionName == null) {
                break missingId;
            }

            id = R.id.tv_scan_result_package;
            MaterialTextView tvScanResultPackage = ViewBindings.findChildViewById(rootView, id);
            if (tvScanResultPackage == null) {
                break missingId;
            }

            id = R.id.tv_scan_result_package_pretext;
            MaterialTextView tvScanResultPackagePretext = ViewBindings.findChildViewById(rootView, id);
            if (tvScanResultPackagePretext == null) {
                break missingId;
            }

            id = R.id.tv_scan_result_path;
            MaterialTextView tvScanResultPath = ViewBindings.findChildViewById(rootView, id);
            if (tvScanResultPath == null) {
                break missingId;
            }

            id = R.id.tv_scan_result_path_pretext;
            MaterialTextView tvScanResultPathPretext = ViewBindings.findChildViewById(rootView, id);
            if (tvScanResultPathPretext == null) {
                break missingId;
            }

            id = R.id.tv_scan_result_size;
            MaterialTextView tvScanResultSize = ViewBindings.findChildViewById(rootView, id);
            if (tvScanResultSize == null) {
                break missingId;
            }

            id = R.id.tv_scan_result_size_pretext;
            MaterialTextView tvScanResultSizePretext = ViewBindings.findChildViewById(rootView, id);
            if (tvScanResultSizePretext == null) {
                break missingId;
            }

            // Last of the 21 lookups; reaching the return means every child was found and the root
            // cast succeeded.
            id = R.id.tv_stalkerware_label;
            MaterialTextView tvStalkerwareLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvStalkerwareLabel == null) {
                break missingId;
            }

            // Casting rootView again yields the same object already held in cardview, so both
            // constructor slots receive the card.
            return new FragmentResultListItemBinding((MaterialCardView) rootView,
                    buttonScanResultDeleteInfection, buttonScanResultHelp,
                    buttonScanResultIgnoreInfection, cardViewExpanded, cardview, icon,
                    linearLayoutCompat, scanResultGuideline, scanResultTextviewGuideline,
                    tvInfectionDate, tvInfectionTime, tvScanResultCategory,
                    tvScanResultCategoryPretext, tvScanResultDetection, tvScanResultInfectionName,
                    tvScanResultPackage, tvScanResultPackagePretext, tvScanResultPath,
                    tvScanResultPathPretext, tvScanResultSize, tvScanResultSizePretext,
                    tvStalkerwareLabel);
        }
        // For example, if only tv_infection_time is missing, every earlier check passes, id is set
        // to R.id.tv_infection_time, the break leaves the block, and the exception message ends
        // with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
