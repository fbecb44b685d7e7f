/*
 * Wraps the inflated accessibility disclosure layout, whose root is itself a FrameLayout, so
 * callers get that same frame both from getRoot() and as accessibilityFrame. inflate builds the
 * view tree and hands it to bind, which does the only checking.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.melteza.mobilesecuritybusiness.R;

public final class ActivityAccessibilityDisclosureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout accessibilityFrame;

  private ActivityAccessibilityDisclosureBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout accessibilityFrame) {
    this.rootView = rootView;
    this.accessibilityFrame = accessibilityFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessibilityDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view gets no layout parameters from a parent and is
    // attached nowhere, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessibilityDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_accessibility_disclosure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessibilityDisclosureBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here because the root and the frame are the same object; a root that
    // is not a FrameLayout fails this cast with a ClassCastException.
    FrameLayout accessibilityFrame = (FrameLayout) rootView;

    return new ActivityAccessibilityDisclosureBinding((FrameLayout) rootView, accessibilityFrame);
  }
}
