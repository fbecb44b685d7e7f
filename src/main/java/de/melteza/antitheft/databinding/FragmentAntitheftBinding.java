/*
 * Binds the views of the fragment_antitheft layout to typed fields: four included card sections,
 * each wrapped in its own nested binding, plus a scroll view. inflate builds the view tree without
 * attaching it, optionally adds it to the parent, then hands the tree to bind. bind looks up each
 * child by id in a fixed order. The first id not found ends the lookup and becomes a
 * NullPointerException that names that resource. Otherwise the root, cast to ConstraintLayout, and
 * every found view are stored in final fields.
 */
package de.melteza.antitheft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melteza.antitheft.R;

/**
 * FragmentAntitheftBinding Class for Antitheft ViewBinding
 */
public final class FragmentAntitheftBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the incoming view to
   * ConstraintLayout, so a root of any other type fails with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding of the lock-screen card. It is built from the view found under
   * include_card_view_lock_screen, so that card's children are reached through this object rather
   * than directly here.
   */
  @NonNull
  public final CardViewLockScreenBinding includeCardViewLockScreen;

  @NonNull
  public final CardViewMsecBinding includeCardViewMsec;

  @NonNull
  public final CardViewTheftLocationBinding includeCardViewTheftLocation;

  @NonNull
  public final CardViewTheftPreventionBinding includeCardViewTheftPrevention;

  @NonNull
  public final ScrollView scrollViewAntitheftFragment;

  private FragmentAntitheftBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardViewLockScreenBinding includeCardViewLockScreen,
      @NonNull CardViewMsecBinding includeCardViewMsec,
      @NonNull CardViewTheftLocationBinding includeCardViewTheftLocation,
      @NonNull CardViewTheftPreventionBinding includeCardViewTheftPrevention,
      @NonNull ScrollView scrollViewAntitheftFragment) {
    this.rootView = rootView;
    this.includeCardViewLockScreen = includeCardViewLockScreen;
    this.includeCardViewMsec = includeCardViewMsec;
    this.includeCardViewTheftLocation = includeCardViewTheftLocation;
    this.includeCardViewTheftPrevention = includeCardViewTheftPrevention;
    this.scrollViewAntitheftFragment = scrollViewAntitheftFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAntitheftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attachToParent false and added afterwards. This still applies the
    // parent's layout params and hands bind the inflated root itself. Inflating with
    // attachToParent true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_antitheft, parent, false);
    // Parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAntitheftBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.include_card_view_lock_screen;
      View includeCardViewLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (includeCardViewLockScreen == null) {
        break missingId;
      }
      // Each include is wrapped as soon as it is found. If a later id is missing, the bindings
      // already built are dropped when the block is left.
      CardViewLockScreenBinding binding_includeCardViewLockScreen = CardViewLockScreenBinding.bind(includeCardViewLockScreen);

      id = R.id.include_card_view_msec;
      View includeCardViewMsec = ViewBindings.findChildViewById(rootView, id);
      if (includeCardViewMsec == null) {
        break missingId;
      }
      CardViewMsecBinding binding_includeCardViewMsec = CardViewMsecBinding.bind(includeCardViewMsec);

      id = R.id.include_card_view_theft_location;
      View includeCardViewTheftLocation = ViewBindings.findChildViewById(rootView, id);
      if (includeCardViewTheftLocation == null) {
        break missingId;
      }
      CardViewTheftLocationBinding binding_includeCardViewTheftLocation = CardViewTheftLocationBinding.bind(includeCardViewTheftLocation);

      id = R.id.include_card_view_theft_prevention;
      View includeCardViewTheftPrevention = ViewBindings.findChildViewById(rootView, id);
      if (includeCardViewTheftPrevention == null) {
        break missingId;
      }
      CardViewTheftPreventionBinding binding_includeCardViewTheftPrevention = CardViewTheftPreventionBinding.bind(includeCardViewTheftPrevention);

      id = R.id.scroll_view_antitheft_fragment;
      ScrollView scrollViewAntitheftFragment = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewAntitheftFragment == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. Leaving the block normally is impossible, so
      // the code after it runs only on failure.
      return new FragmentAntitheftBinding((ConstraintLayout) rootView, binding_includeCardViewLockScreen,
          binding_includeCardViewMsec, binding_includeCardViewTheftLocation,
          binding_includeCardViewTheftPrevention, scrollViewAntitheftFragment);
    }
    // Reached only through a break, while id still holds the lookup that failed. For example, a
    // missing scroll view leaves id at R.id.scroll_view_antitheft_fragment, and getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
