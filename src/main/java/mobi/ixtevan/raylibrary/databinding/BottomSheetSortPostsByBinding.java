/*
 * Binds the sort options sheet from R.layout.bottom_sheet_sort_posts_by: newest, most upvoted,
 * most commented and cancel rows inside a LinearLayout. Both inflate overloads funnel into bind.
 * bind resolves the four rows by id and returns a binding only when all of them exist; otherwise
 * it throws with the missing id's resource name. The binding keeps no state beyond these final
 * view references.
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
 * Sort-by sheet of the posts list.
 */
public final class BottomSheetSortPostsByBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView newest;

  @NonNull
  public final android.widget.TextView mostUpvoted;

  @NonNull
  public final android.widget.TextView mostCommented;

  @NonNull
  public final android.widget.TextView cancel;

  private BottomSheetSortPostsByBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView newest,
      @NonNull android.widget.TextView mostUpvoted,
      @NonNull android.widget.TextView mostCommented,
      @NonNull android.widget.TextView cancel) {
    this.rootView = rootView;
    this.newest = newest;
    this.mostUpvoted = mostUpvoted;
    this.mostCommented = mostCommented;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSortPostsByBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater drops the root's xml layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSortPostsByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_sort_posts_by, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSortPostsByBinding bind(@NonNull View rootView) {
    int id;
    // Ids are resolved in the order newest, most_upvoted, most_commented, cancel, and that order
    // decides which id is reported when several are missing. For example, with both most_upvoted
    // and cancel absent, the message names most_upvoted.
    missingId: {
      id = R.id.newest;
      android.widget.TextView newest = ViewBindings.findChildViewById(rootView, id);
      if (newest == null) {
        break missingId;
      }

      id = R.id.most_upvoted;
      android.widget.TextView mostUpvoted = ViewBindings.findChildViewById(rootView, id);
      if (mostUpvoted == null) {
        break missingId;
      }

      id = R.id.most_commented;
      android.widget.TextView mostCommented = ViewBindings.findChildViewById(rootView, id);
      if (mostCommented == null) {
        break missingId;
      }

      id = R.id.cancel;
      android.widget.TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      return new BottomSheetSortPostsByBinding((android.widget.LinearLayout) rootView, newest, mostUpvoted, mostCommented, cancel);
    }
    // getResourceName turns the int id into a package:id/name string. The failure surfaces as a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
