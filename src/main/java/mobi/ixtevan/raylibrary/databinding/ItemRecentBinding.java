/*
 * View binding for a recents row: inflate loads R.layout.item_recent, and bind finds the single
 * RecentItemView by id and returns a holder whose getRoot is the row's FrameLayout. Nothing is
 * observed or rebound; the fields are set once.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * View binding of R.layout.item_recent.
 */
public final class ItemRecentBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsitem.RecentItemView recentItemView;

  private ItemRecentBinding(@NonNull android.widget.FrameLayout rootView,
      @NonNull mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsitem.RecentItemView recentItemView) {
    this.rootView = rootView;
    this.recentItemView = recentItemView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still takes the parent's layout params. When
    // attachToParent is true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentBinding bind(@NonNull View rootView) {
    int id;
    // If recent_item_view is not found, the block is left by break with id still holding it, so
    // the NullPointerException reports that view's resource name.
    missingId: {
      id = R.id.recent_item_view;
      mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsitem.RecentItemView recentItemView = ViewBindings.findChildViewById(rootView, id);
      if (recentItemView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemRecentBinding((android.widget.FrameLayout) rootView, recentItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
