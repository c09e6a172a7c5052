/*
 * View binding for a recents feed row: inflate loads R.layout.item_recent_feed, and bind resolves
 * the one FeedPostView by id and produces a holder whose getRoot is the FrameLayout root. The
 * binding holds no state beyond these two final references.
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
 * View binding of R.layout.item_recent_feed.
 */
public final class ItemRecentFeedBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsfeed.FeedPostView feedPostView;

  private ItemRecentFeedBinding(@NonNull android.widget.FrameLayout rootView,
      @NonNull mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsfeed.FeedPostView feedPostView) {
    this.rootView = rootView;
    this.feedPostView = feedPostView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens afterwards, so
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_recent_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentFeedBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to feed_post_view, and that view's resource
    // name goes into the exception message.
    missingId: {
      id = R.id.feed_post_view;
      mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsfeed.FeedPostView feedPostView = ViewBindings.findChildViewById(rootView, id);
      if (feedPostView == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new ItemRecentFeedBinding((android.widget.FrameLayout) rootView, feedPostView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
