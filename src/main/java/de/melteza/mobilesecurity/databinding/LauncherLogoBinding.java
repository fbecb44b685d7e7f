/*
 * Binds a launcher logo layout whose root is a ConstraintLayout holding three guidelines and an
 * image view. bind finds each required child by resource ID, and getRoot returns the root it was
 * given. If any child is missing, bind throws with that ID's resource name instead of returning a
 * partial binding.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melteza.mobilesecuritybusiness.R;

public final class LauncherLogoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline launcherGuidelineEnd;

  @NonNull
  public final Guideline launcherGuidelineStart;

  @NonNull
  public final Guideline launcherGuidelineTop;

  @NonNull
  public final AppCompatImageView launcherIcon;

  private LauncherLogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline launcherGuidelineEnd, @NonNull Guideline launcherGuidelineStart,
      @NonNull Guideline launcherGuidelineTop, @NonNull AppCompatImageView launcherIcon) {
    this.rootView = rootView;
    this.launcherGuidelineEnd = launcherGuidelineEnd;
    this.launcherGuidelineStart = launcherGuidelineStart;
    this.launcherGuidelineTop = launcherGuidelineTop;
    this.launcherIcon = launcherIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherLogoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.launcherGuidelineEnd;
      Guideline launcherGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (launcherGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.launcherGuidelineStart;
      Guideline launcherGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (launcherGuidelineStart == null) {
        break missingId;
      }

      id = R.id.launcherGuidelineTop;
      Guideline launcherGuidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (launcherGuidelineTop == null) {
        break missingId;
      }

      id = R.id.launcher_icon;
      AppCompatImageView launcherIcon = ViewBindings.findChildViewById(rootView, id);
      if (launcherIcon == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException even
      // when all four children were found.
      return new LauncherLogoBinding((ConstraintLayout) rootView, launcherGuidelineEnd,
          launcherGuidelineStart, launcherGuidelineTop, launcherIcon);
    }
    // Reached only through a break, meaning a lookup returned null; getResourceName turns the
    // numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
