package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.melteza.mobilesecuritybusiness.R;

/**
 * Binding for fragment_dialog_legal_agreement: the title, the document text and the dismiss
 * button of a legal document dialog.
 */
public final class FragmentDialogLegalAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton launcherLegalDialogBtnPositive;

  @NonNull
  public final AppCompatTextView launcherLegalDialogTvContent;

  @NonNull
  public final AppCompatTextView launcherLegalDialogTvTitle;

  private FragmentDialogLegalAgreementBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton launcherLegalDialogBtnPositive,
      @NonNull AppCompatTextView launcherLegalDialogTvContent,
      @NonNull AppCompatTextView launcherLegalDialogTvTitle) {
    this.rootView = rootView;
    this.launcherLegalDialogBtnPositive = launcherLegalDialogBtnPositive;
    this.launcherLegalDialogTvContent = launcherLegalDialogTvContent;
    this.launcherLegalDialogTvTitle = launcherLegalDialogTvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogLegalAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root. addView attaches it if asked, and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_dialog_legal_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent view. Throws ClassCastException if
   * rootView is not a LinearLayoutCompat.
   */
  @NonNull
  public static FragmentDialogLegalAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.launcher_legal_dialog_btn_positive;
      MaterialButton launcherLegalDialogBtnPositive = ViewBindings.findChildViewById(rootView, id);
      if (launcherLegalDialogBtnPositive == null) {
        break missingId;
      }

      id = R.id.launcher_legal_dialog_tv_content;
      AppCompatTextView launcherLegalDialogTvContent = ViewBindings.findChildViewById(rootView, id);
      if (launcherLegalDialogTvContent == null) {
        break missingId;
      }

      id = R.id.launcher_legal_dialog_tv_title;
      AppCompatTextView launcherLegalDialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (launcherLegalDialogTvTitle == null) {
        break missingId;
      }

      return new FragmentDialogLegalAgreementBinding((LinearLayoutCompat) rootView,
          launcherLegalDialogBtnPositive, launcherLegalDialogTvContent, launcherLegalDialogTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
