/*
 * Binds the crash report screen. inflate builds the view tree from the layout resource and passes
 * its root to bind, which fetches eight child views by id and keeps them in public final fields.
 * bind either returns a binding with every field set or throws a NullPointerException naming the
 * first id it could not find, so callers never need null checks on the fields. The root itself is
 * expected to be a ConstraintLayout.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.melteza.mobilesecuritybusiness.R;

public final class ActivityCrashReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSendBugReport;

  @NonNull
  public final Guideline guidelineHorizontalBugReport;

  @NonNull
  public final ImageView imageViewBugIcon;

  /**
   * Looked up separately from the enclosing input layout field below, and bind requires both of
   * them to be present under the root.
   */
  @NonNull
  public final TextInputEditText textInputEditTextBugReportMessage;

  @NonNull
  public final TextInputLayout textInputLayoutBugReportMessage;

  @NonNull
  public final TextView textViewBugReportDescription;

  @NonNull
  public final TextView textViewBugReportTitle;

  private ActivityCrashReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonSendBugReport,
      @NonNull Guideline guidelineHorizontalBugReport, @NonNull ImageView imageViewBugIcon,
      @NonNull TextInputEditText textInputEditTextBugReportMessage,
      @NonNull TextInputLayout textInputLayoutBugReportMessage,
      @NonNull TextView textViewBugReportDescription, @NonNull TextView textViewBugReportTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSendBugReport = buttonSendBugReport;
    this.guidelineHorizontalBugReport = guidelineHorizontalBugReport;
    this.imageViewBugIcon = imageViewBugIcon;
    this.textInputEditTextBugReportMessage = textInputEditTextBugReportMessage;
    this.textInputLayoutBugReportMessage = textInputLayoutBugReportMessage;
    this.textViewBugReportDescription = textViewBugReportDescription;
    this.textViewBugReportTitle = textViewBugReportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrashReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and stays detached
    // until the caller adds it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrashReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, the view is added by hand below so
    // that bind still receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_crash_report, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrashReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The eight checks run in the order written, and id is reassigned before each one, so the
    // thrown message always names the earliest missing view. For example, if button_cancel and
    // button_send_bug_report exist but guideline_horizontal_bug_report does not, the break leaves
    // id at R.id.guideline_horizontal_bug_report, and the later views are never looked up.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_send_bug_report;
      Button buttonSendBugReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendBugReport == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_bug_report;
      Guideline guidelineHorizontalBugReport = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalBugReport == null) {
        break missingId;
      }

      id = R.id.image_view_bug_icon;
      ImageView imageViewBugIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBugIcon == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_bug_report_message;
      TextInputEditText textInputEditTextBugReportMessage = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextBugReportMessage == null) {
        break missingId;
      }

      id = R.id.text_input_layout_bug_report_message;
      TextInputLayout textInputLayoutBugReportMessage = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutBugReportMessage == null) {
        break missingId;
      }

      id = R.id.text_view_bug_report_description;
      TextView textViewBugReportDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewBugReportDescription == null) {
        break missingId;
      }

      id = R.id.text_view_bug_report_title;
      TextView textViewBugReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBugReportTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null; the cast to ConstraintLayout fails
      // with a ClassCastException if the layout's root has another type.
      return new ActivityCrashReportBinding((ConstraintLayout) rootView, buttonCancel,
          buttonSendBugReport, guidelineHorizontalBugReport, imageViewBugIcon,
          textInputEditTextBugReportMessage, textInputLayoutBugReportMessage,
          textViewBugReportDescription, textViewBugReportTitle);
    }
    // The numeric id is converted to its resource name so the exception identifies the absent view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
