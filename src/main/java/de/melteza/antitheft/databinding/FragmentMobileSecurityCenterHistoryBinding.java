/*
 * Binds the views of the fragment_mobile_security_center_history layout: two icons, the event
 * RecyclerView, an empty-history text, a title and a top bar. inflate builds the view tree
 * unattached, optionally adds it to the given parent, and passes it to bind. bind fetches six
 * children by id in declaration order. The first missing one leaves the labeled block and is
 * reported by resource name in a NullPointerException. Otherwise all six views, plus the root cast
 * to ConstraintLayout, go into final fields.
 */
package de.melteza.antitheft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.melteza.antitheft.R;

/**
 * FragmentMobileSecurityCenterHistoryBinding for MSEC History ViewBinding
 */
public final class FragmentMobileSecurityCenterHistoryBinding implements ViewBinding {
  /**
   * The inflated root. Unlike topBar, it is not looked up by id but taken from the view passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewEventBackIcon;

  @NonNull
  public final AppCompatImageView imageViewEventHistoryClearIcon;

  @NonNull
  public final RecyclerView recyclerViewMsecEvents;

  @NonNull
  public final AppCompatTextView textViewEmptyHistory;

  @NonNull
  public final MaterialTextView textViewMsecEventHistoryTitle;

  /**
   * A separate ConstraintLayout found by id below the root. It is distinct from rootView even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout topBar;

  private FragmentMobileSecurityCenterHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewEventBackIcon,
      @NonNull AppCompatImageView imageViewEventHistoryClearIcon,
      @NonNull RecyclerView recyclerViewMsecEvents, @NonNull AppCompatTextView textViewEmptyHistory,
      @NonNull MaterialTextView textViewMsecEventHistoryTitle,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.imageViewEventBackIcon = imageViewEventBackIcon;
    this.imageViewEventHistoryClearIcon = imageViewEventHistoryClearIcon;
    this.recyclerViewMsecEvents = recyclerViewMsecEvents;
    this.textViewEmptyHistory = textViewEmptyHistory;
    this.textViewMsecEventHistoryTitle = textViewMsecEventHistoryTitle;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileSecurityCenterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root to the parent by hand, so bind receives the
    // layout's own root. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_mobile_security_center_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileSecurityCenterHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Labeled block: any null lookup breaks out to the exception code below, while a full pass
    // returns from inside the block. The code after the block is therefore reached only on
    // failure.
    missingId: {
      id = R.id.image_view_event_back_icon;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. Its generic result is assigned to the declared type, so a view of
      // another class under this id throws ClassCastException.
      AppCompatImageView imageViewEventBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEventBackIcon == null) {
        break missingId;
      }

      id = R.id.image_view_event_history_clear_icon;
      AppCompatImageView imageViewEventHistoryClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEventHistoryClearIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view_msec_events;
      RecyclerView recyclerViewMsecEvents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMsecEvents == null) {
        break missingId;
      }

      id = R.id.text_view_empty_history;
      AppCompatTextView textViewEmptyHistory = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyHistory == null) {
        break missingId;
      }

      id = R.id.text_view_msec_event_history_title;
      MaterialTextView textViewMsecEventHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMsecEventHistoryTitle == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. Its type comes from the layout's top element,
      // not from an id.
      return new FragmentMobileSecurityCenterHistoryBinding((ConstraintLayout) rootView,
          imageViewEventBackIcon, imageViewEventHistoryClearIcon, recyclerViewMsecEvents,
          textViewEmptyHistory, textViewMsecEventHistoryTitle, topBar);
    }
    // Example: if text_view_empty_history is absent, the three earlier lookups succeeded and id
    // equals R.id.text_view_empty_history when the block is left. That resource name then appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
