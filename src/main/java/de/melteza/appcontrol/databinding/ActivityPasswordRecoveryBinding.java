package de.melteza.appcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.melteza.appcontrol.R;

/**
 * Holds one reference to every view with an ID in the activity_password_recovery layout.
 * Instances come only from inflate or bind, so each field is non-null once the object exists.
 */
public final class ActivityPasswordRecoveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewErrorSign;

  @NonNull
  public final LinearLayout linearError;

  @NonNull
  public final MaterialTextView textViewMessage;

  private ActivityPasswordRecoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewErrorSign, @NonNull LinearLayout linearError,
      @NonNull MaterialTextView textViewMessage) {
    this.rootView = rootView;
    this.imageViewErrorSign = imageViewErrorSign;
    this.linearError = linearError;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_password_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordRecoveryBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out of the block to the throw below.
    int id;
    missingId: {
      id = R.id.image_view_error_sign;
      AppCompatImageView imageViewErrorSign = ViewBindings.findChildViewById(rootView, id);
      if (imageViewErrorSign == null) {
        break missingId;
      }

      id = R.id.linear_error;
      LinearLayout linearError = ViewBindings.findChildViewById(rootView, id);
      if (linearError == null) {
        break missingId;
      }

      id = R.id.text_view_message;
      MaterialTextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      return new ActivityPasswordRecoveryBinding((ConstraintLayout) rootView, imageViewErrorSign,
          linearError, textViewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
