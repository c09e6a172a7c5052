/*
 * Gives typed access to the like and comment row of R.layout.view_feed_like_comment: two count
 * labels, the like container with its icon and label, and the comment container. The LinearLayout
 * root comes from inflate or from a view the caller supplies, and bind checks it. bind resolves
 * the six children in declaration order and throws on the first one that is absent. The binding
 * keeps no state beyond these final references, so counts and the like appearance are set through
 * them by whoever holds the binding.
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
 * Likes and comments counts with the like and comment buttons of a post.
 */
public final class ViewFeedLikeCommentBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView likesCountTextView;

  @NonNull
  public final android.widget.TextView commentsCountTextView;

  /**
   * Both containers are LinearLayouts. The generic lookup in bind casts on assignment, so a view
   * of another type under that id fails with a ClassCastException.
   */
  @NonNull
  public final android.widget.LinearLayout likeContainer;

  @NonNull
  public final android.widget.ImageView likeIcon;

  @NonNull
  public final android.widget.TextView likeText;

  @NonNull
  public final android.widget.LinearLayout commentContainer;

  /**
   * Several parameters share the TextView type, so the argument order in bind must match this
   * order; a swap would still compile.
   */
  private ViewFeedLikeCommentBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView likesCountTextView,
      @NonNull android.widget.TextView commentsCountTextView,
      @NonNull android.widget.LinearLayout likeContainer,
      @NonNull android.widget.ImageView likeIcon,
      @NonNull android.widget.TextView likeText,
      @NonNull android.widget.LinearLayout commentContainer) {
    this.rootView = rootView;
    this.likesCountTextView = likesCountTextView;
    this.commentsCountTextView = commentsCountTextView;
    this.likeContainer = likeContainer;
    this.likeIcon = likeIcon;
    this.likeText = likeText;
    this.commentContainer = commentContainer;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedLikeCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedLikeCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_feed_like_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedLikeCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first lookup; if the count view is absent, id still holds
      // likes_count_text_view and that name is reported.
      id = R.id.likes_count_text_view;
      android.widget.TextView likesCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (likesCountTextView == null) {
        break missingId;
      }

      id = R.id.comments_count_text_view;
      android.widget.TextView commentsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentsCountTextView == null) {
        break missingId;
      }

      id = R.id.like_container;
      android.widget.LinearLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.like_icon;
      android.widget.ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.like_text;
      android.widget.TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.comment_container;
      android.widget.LinearLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; the root cast requires a
      // LinearLayout.
      return new ViewFeedLikeCommentBinding((android.widget.LinearLayout) rootView, likesCountTextView, commentsCountTextView, likeContainer, likeIcon, likeText, commentContainer);
    }
    // Reached only by a break, with id holding the view that failed; for example, like_icon when
    // the first three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
