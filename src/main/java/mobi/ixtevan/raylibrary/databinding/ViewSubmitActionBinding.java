/*
 * Connects the view_submit_action layout to typed fields for the user picture and the prompt text.
 * inflate builds the view tree and hands its root to bind. bind looks up both children by id and
 * creates the binding only once both are found; if either is absent it throws, naming the missing
 * id. The binding only holds references, so it stays useful for as long as the inflated tree does.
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
 * The 'add a post/comment' bar: the user's picture and the prompt to tap.
 */
public final class ViewSubmitActionBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.CustomImageView userImage;

  @NonNull
  public final android.widget.TextView addTextView;

  /**
   * Private, so every instance comes out of bind after both lookups succeeded; the non-null fields
   * rest on that check.
   */
  private ViewSubmitActionBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull mobi.ixtevan.raylibrary.customviews.CustomImageView userImage,
      @NonNull android.widget.TextView addTextView) {
    this.rootView = rootView;
    this.userImage = userImage;
    this.addTextView = addTextView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubmitActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubmitActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false makes the inflater return this layout's own root, sized with
    // parent's layout params; it is then added by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_submit_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubmitActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.user_image;
      mobi.ixtevan.raylibrary.customviews.CustomImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.add_text_view;
      android.widget.TextView addTextView = ViewBindings.findChildViewById(rootView, id);
      if (addTextView == null) {
        break missingId;
      }

      return new ViewSubmitActionBinding((android.widget.LinearLayout) rootView, userImage, addTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
