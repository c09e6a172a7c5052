/*
 * Binds R.layout.view_followership: a LinearLayout row with a user picture, a name text and a
 * followership state text. inflate creates the row, attaches it by hand if asked and hands the
 * root to bind. bind resolves user_image, username_text and followership_state_text in that order
 * and throws naming the first one missing. Because each binding is built only from a complete
 * lookup, its three public fields are always non-null.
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
 * A follower or followee: picture, name and the unfollow / remove action.
 */
public final class ViewFollowershipBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Typed as the library's CustomImageView; the lookup casts to it, so the layout must declare
   * that class or a subclass under user_image.
   */
  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.CustomImageView userImage;

  @NonNull
  public final android.widget.TextView usernameText;

  /**
   * A TextView, so the follow state shown in the row is plain text set by the holder of the
   * binding.
   */
  @NonNull
  public final android.widget.TextView followershipStateText;

  private ViewFollowershipBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull mobi.ixtevan.raylibrary.customviews.CustomImageView userImage,
      @NonNull android.widget.TextView usernameText,
      @NonNull android.widget.TextView followershipStateText) {
    this.rootView = rootView;
    this.userImage = userImage;
    this.usernameText = usernameText;
    this.followershipStateText = followershipStateText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFollowershipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFollowershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflation only borrows the parent's layout params; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_followership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFollowershipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup; when it fails, the message names user_image whatever else is missing.
      id = R.id.user_image;
      mobi.ixtevan.raylibrary.customviews.CustomImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.username_text;
      android.widget.TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.followership_state_text;
      android.widget.TextView followershipStateText = ViewBindings.findChildViewById(rootView, id);
      if (followershipStateText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast requires a LinearLayout.
      return new ViewFollowershipBinding((android.widget.LinearLayout) rootView, userImage, usernameText, followershipStateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
