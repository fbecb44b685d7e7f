/*
 * Gives typed access to the views of the web protection layout. The inflate methods build the tree
 * from that layout resource and pass its root to bind, which finds each required child by ID and
 * passes them to the private constructor. Binding fails fast with a NullPointerException naming
 * the first child it cannot find, so a returned instance has every public field set. The root is a
 * LinearLayoutCompat and is exposed only through getRoot.
 */
package de.melteza.webprotection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import de.melteza.webprotection.R;

public final class FragmentWebprotectionBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; unlike the children, it is never looked up by ID.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cardViewBrowser;

  @NonNull
  public final MaterialCardView cardViewWebProtectionService;

  @NonNull
  public final RecyclerView recyclerViewSupportedBrowser;

  @NonNull
  public final SwitchMaterial switchWebProtection;

  @NonNull
  public final MaterialTextView textViewSupportedBrowserDescription;

  @NonNull
  public final MaterialTextView textViewSupportedBrowserTitle;

  @NonNull
  public final MaterialTextView textViewWebProtectionDescription;

  /**
   * Private, so instances come only from bind after each view has passed its null check.
   */
  private FragmentWebprotectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cardViewBrowser,
      @NonNull MaterialCardView cardViewWebProtectionService,
      @NonNull RecyclerView recyclerViewSupportedBrowser,
      @NonNull SwitchMaterial switchWebProtection,
      @NonNull MaterialTextView textViewSupportedBrowserDescription,
      @NonNull MaterialTextView textViewSupportedBrowserTitle,
      @NonNull MaterialTextView textViewWebProtectionDescription) {
    this.rootView = rootView;
    this.cardViewBrowser = cardViewBrowser;
    this.cardViewWebProtectionService = cardViewWebProtectionService;
    this.recyclerViewSupportedBrowser = recyclerViewSupportedBrowser;
    this.switchWebProtection = switchWebProtection;
    this.textViewSupportedBrowserDescription = textViewSupportedBrowserDescription;
    this.textViewSupportedBrowserTitle = textViewSupportedBrowserTitle;
    this.textViewWebProtectionDescription = textViewWebProtectionDescription;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static FragmentWebprotectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the returned view is the layout root, not the parent; when
   * attachToParent is true the root is added to parent by hand, so parent must then be non-null.
   */
  @NonNull
  public static FragmentWebprotectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_webprotection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in the order written and stops at the first missing one. For example, if
   * switch_web_protection is absent, the three text views after it are never searched for, and the
   * exception names switch_web_protection.
   */
  @NonNull
  public static FragmentWebprotectionBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the exception below.
    int id;
    // A break skips the return and falls through to the exception code after the block.
    missingId: {
      id = R.id.card_view_browser;
      MaterialCardView cardViewBrowser = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBrowser == null) {
        break missingId;
      }

      id = R.id.card_view_web_protection_service;
      MaterialCardView cardViewWebProtectionService = ViewBindings.findChildViewById(rootView, id);
      if (cardViewWebProtectionService == null) {
        break missingId;
      }

      id = R.id.recycler_view_supported_browser;
      RecyclerView recyclerViewSupportedBrowser = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSupportedBrowser == null) {
        break missingId;
      }

      id = R.id.switch_web_protection;
      SwitchMaterial switchWebProtection = ViewBindings.findChildViewById(rootView, id);
      if (switchWebProtection == null) {
        break missingId;
      }

      id = R.id.text_view_supported_browser_description;
      MaterialTextView textViewSupportedBrowserDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewSupportedBrowserDescription == null) {
        break missingId;
      }

      id = R.id.text_view_supported_browser_title;
      MaterialTextView textViewSupportedBrowserTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSupportedBrowserTitle == null) {
        break missingId;
      }

      id = R.id.text_view_web_protection_description;
      MaterialTextView textViewWebProtectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewWebProtectionDescription == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayoutCompat
      // throws ClassCastException here, after all lookups succeed.
      return new FragmentWebprotectionBinding((LinearLayoutCompat) rootView, cardViewBrowser,
          cardViewWebProtectionService, recyclerViewSupportedBrowser, switchWebProtection,
          textViewSupportedBrowserDescription, textViewSupportedBrowserTitle,
          textViewWebProtectionDescription);
    }
    // Resolves the ID to its resource name so the failure message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
