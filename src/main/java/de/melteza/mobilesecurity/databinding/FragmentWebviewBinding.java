/*
 * Binds the fragment_webview layout to a WebView and its ProgressBar under a ConstraintLayout
 * root. inflate builds the tree and passes its root to bind, which requires both children before
 * creating the binding. The binding only holds the references; it sets no WebView settings and
 * loads no content.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melteza.mobilesecuritybusiness.R;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webViewLoadingBar;

  private FragmentWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView,
      @NonNull ProgressBar webViewLoadingBar) {
    this.rootView = rootView;
    this.webView = webView;
    this.webViewLoadingBar = webViewLoadingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that parent only supplies layout params; the root is added only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    int id;
    // The WebView is looked up before the loading bar, so if both are missing the message names
    // web_view.
    missingId: {
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_loading_bar;
      ProgressBar webViewLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewLoadingBar == null) {
        break missingId;
      }

      // Both children are non-null here, but the root cast throws ClassCastException unless the
      // root is a ConstraintLayout.
      return new FragmentWebviewBinding((ConstraintLayout) rootView, webView, webViewLoadingBar);
    }
    // getResourceName turns the failing integer ID into a readable name of the form
    // package:id/web_view_loading_bar for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
