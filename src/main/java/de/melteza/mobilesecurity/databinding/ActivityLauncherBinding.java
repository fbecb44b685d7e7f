/*
 * Binds the launcher screen. inflate creates the layout, and bind fetches an image button and a
 * frame by id, then hands the view with id launcher_logo to LauncherLogoBinding.bind, which
 * exposes that section as its own nested binding. Any of the three ids that is missing aborts with
 * a NullPointerException naming it, so a returned binding has all fields set.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melteza.mobilesecuritybusiness.R;

public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibSupport;

  @NonNull
  public final FrameLayout launcherFragmentFrame;

  /**
   * Holds a nested binding object instead of a view; the logo section's views are reached through
   * it.
   */
  @NonNull
  public final LauncherLogoBinding launcherLogo;

  private ActivityLauncherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibSupport,
      @NonNull FrameLayout launcherFragmentFrame, @NonNull LauncherLogoBinding launcherLogo) {
    this.rootView = rootView;
    this.ibSupport = ibSupport;
    this.launcherFragmentFrame = launcherFragmentFrame;
    this.launcherLogo = launcherLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ib_support;
      ImageButton ibSupport = ViewBindings.findChildViewById(rootView, id);
      if (ibSupport == null) {
        break missingId;
      }

      id = R.id.launcher_fragment_frame;
      FrameLayout launcherFragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (launcherFragmentFrame == null) {
        break missingId;
      }

      id = R.id.launcher_logo;
      // Kept as a plain View because its children are bound by the nested binding class rather
      // than here.
      View launcherLogo = ViewBindings.findChildViewById(rootView, id);
      if (launcherLogo == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      // Anything it throws for its own children propagates out of this method instead of reaching
      // the missing-id message below.
      LauncherLogoBinding binding_launcherLogo = LauncherLogoBinding.bind(launcherLogo);

      return new ActivityLauncherBinding((ConstraintLayout) rootView, ibSupport,
          launcherFragmentFrame, binding_launcherLogo);
    }
    // For example, if ib_support is found but launcher_fragment_frame is not, id is
    // R.id.launcher_fragment_frame here, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
