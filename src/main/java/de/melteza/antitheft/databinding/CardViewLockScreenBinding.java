/*
 * Holds typed references to the views of a lock-screen settings card whose root is a
 * MaterialCardView. The static bind method looks up each required child by id under the given root
 * and stops at the first one not found; otherwise it passes all of them to the private
 * constructor, so every public field of a returned instance is set. getRoot hands back the same
 * card view that bind received. Callers read the switches and text views through the public
 * fields.
 */
package de.melteza.antitheft.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import de.melteza.antitheft.R;

public final class CardViewLockScreenBinding implements ViewBinding {
  /**
   * The view passed to bind, kept so getRoot can return it; it is the same object as
   * theftPreventionCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView lockScreenTitle;

  @NonNull
  public final SwitchMaterial switchDeviceAdmin;

  @NonNull
  public final SwitchMaterial switchLockScreen;

  @NonNull
  public final MaterialTextView textViewDeviceAdmin;

  @NonNull
  public final MaterialTextView textViewLockScreen;

  @NonNull
  public final MaterialTextView textViewLockScreenDescription;

  /**
   * Not found by id: bind fills it by casting the root itself, so it and getRoot refer to one
   * view.
   */
  @NonNull
  public final MaterialCardView theftPreventionCardView;

  @NonNull
  public final ConstraintLayout titleWrapper;

  @NonNull
  public final View viewDividerLockScreen;

  private CardViewLockScreenBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView lockScreenTitle, @NonNull SwitchMaterial switchDeviceAdmin,
      @NonNull SwitchMaterial switchLockScreen, @NonNull MaterialTextView textViewDeviceAdmin,
      @NonNull MaterialTextView textViewLockScreen,
      @NonNull MaterialTextView textViewLockScreenDescription,
      @NonNull MaterialCardView theftPreventionCardView, @NonNull ConstraintLayout titleWrapper,
      @NonNull View viewDividerLockScreen) {
    this.rootView = rootView;
    this.lockScreenTitle = lockScreenTitle;
    this.switchDeviceAdmin = switchDeviceAdmin;
    this.switchLockScreen = switchLockScreen;
    this.textViewDeviceAdmin = textViewDeviceAdmin;
    this.textViewLockScreen = textViewLockScreen;
    this.textViewLockScreenDescription = textViewLockScreenDescription;
    this.theftPreventionCardView = theftPreventionCardView;
    this.titleWrapper = titleWrapper;
    this.viewDividerLockScreen = viewDividerLockScreen;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Looks up children in a fixed order, writing each id into id before the lookup, so that when a
   * lookup returns null the labeled block is left with id naming exactly the missing view. Because
   * the lookup is generic, a found view of the wrong class fails with ClassCastException at its
   * assignment rather than with the missing-id error.
   */
  @NonNull
  public static CardViewLockScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lock_screen_title;
      MaterialTextView lockScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (lockScreenTitle == null) {
        break missingId;
      }

      id = R.id.switch_device_admin;
      SwitchMaterial switchDeviceAdmin = ViewBindings.findChildViewById(rootView, id);
      if (switchDeviceAdmin == null) {
        break missingId;
      }

      id = R.id.switch_lock_screen;
      SwitchMaterial switchLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (switchLockScreen == null) {
        break missingId;
      }

      id = R.id.text_view_device_admin;
      MaterialTextView textViewDeviceAdmin = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceAdmin == null) {
        break missingId;
      }

      id = R.id.text_view_lock_screen;
      MaterialTextView textViewLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (textViewLockScreen == null) {
        break missingId;
      }

      id = R.id.text_view_lock_screen_description;
      MaterialTextView textViewLockScreenDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewLockScreenDescription == null) {
        break missingId;
      }

      // The root is cast only after the six lookups above succeed; a root that is not a
      // MaterialCardView fails here with ClassCastException, but a missing child earlier is
      // reported first.
      MaterialCardView theftPreventionCardView = (MaterialCardView) rootView;

      id = R.id.title_wrapper;
      ConstraintLayout titleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (titleWrapper == null) {
        break missingId;
      }

      id = R.id.view_divider_lock_screen;
      View viewDividerLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerLockScreen == null) {
        break missingId;
      }

      return new CardViewLockScreenBinding((MaterialCardView) rootView, lockScreenTitle,
          switchDeviceAdmin, switchLockScreen, textViewDeviceAdmin, textViewLockScreen,
          textViewLockScreenDescription, theftPreventionCardView, titleWrapper,
          viewDividerLockScreen);
    }
    // Reached only through a break; id still holds the last id tried, and getResourceName turns it
    // into a package:type/entry name, e.g. a missing title wrapper gives a message ending in
    // id/title_wrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
