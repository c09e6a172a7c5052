/*
 * Gives typed access to the eight views of the view_vote_comment layout. These are the up and down
 * vote icons around the vote count, the comment icon with its count, the share icon, and the two
 * views named share space. bind resolves them one by one beneath the root and builds the binding
 * only when all are found; inflate is the usual entry and ends in bind. The class only holds the
 * references; counts, icons and click handling are set by whoever uses the binding.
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
 * Vote and comment bar under a post or comment: up vote, score, down vote, reply (count) and share.
 */
public final class ViewVoteCommentBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView iconUpVote;

  @NonNull
  public final android.widget.TextView votesCount;

  @NonNull
  public final android.widget.ImageView iconDownVote;

  /**
   * Typed as plain View, so through the binding only what every View offers, such as visibility
   * and layout params, can be changed.
   */
  @NonNull
  public final android.view.View shareSpaceComment;

  @NonNull
  public final android.widget.ImageView iconComment;

  @NonNull
  public final android.widget.TextView commentsCount;

  @NonNull
  public final android.view.View shareSpacePost;

  @NonNull
  public final android.widget.ImageView iconShare;

  private ViewVoteCommentBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.ImageView iconUpVote,
      @NonNull android.widget.TextView votesCount,
      @NonNull android.widget.ImageView iconDownVote,
      @NonNull android.view.View shareSpaceComment,
      @NonNull android.widget.ImageView iconComment,
      @NonNull android.widget.TextView commentsCount,
      @NonNull android.view.View shareSpacePost,
      @NonNull android.widget.ImageView iconShare) {
    this.rootView = rootView;
    this.iconUpVote = iconUpVote;
    this.votesCount = votesCount;
    this.iconDownVote = iconDownVote;
    this.shareSpaceComment = shareSpaceComment;
    this.iconComment = iconComment;
    this.commentsCount = commentsCount;
    this.shareSpacePost = shareSpacePost;
    this.iconShare = iconShare;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns this layout's root rather than
    // parent; the addView below then attaches it, and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_vote_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoteCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id still set to that view's id; for
    // example, if share_space_post is absent, the six earlier lookups succeed, id ends as
    // R.id.share_space_post, and its resource name goes into the NullPointerException.
    missingId: {
      id = R.id.icon_up_vote;
      android.widget.ImageView iconUpVote = ViewBindings.findChildViewById(rootView, id);
      if (iconUpVote == null) {
        break missingId;
      }

      id = R.id.votes_count;
      android.widget.TextView votesCount = ViewBindings.findChildViewById(rootView, id);
      if (votesCount == null) {
        break missingId;
      }

      id = R.id.icon_down_vote;
      android.widget.ImageView iconDownVote = ViewBindings.findChildViewById(rootView, id);
      if (iconDownVote == null) {
        break missingId;
      }

      id = R.id.share_space_comment;
      android.view.View shareSpaceComment = ViewBindings.findChildViewById(rootView, id);
      if (shareSpaceComment == null) {
        break missingId;
      }

      id = R.id.icon_comment;
      android.widget.ImageView iconComment = ViewBindings.findChildViewById(rootView, id);
      if (iconComment == null) {
        break missingId;
      }

      id = R.id.comments_count;
      android.widget.TextView commentsCount = ViewBindings.findChildViewById(rootView, id);
      if (commentsCount == null) {
        break missingId;
      }

      id = R.id.share_space_post;
      android.view.View shareSpacePost = ViewBindings.findChildViewById(rootView, id);
      if (shareSpacePost == null) {
        break missingId;
      }

      id = R.id.icon_share;
      android.widget.ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      return new ViewVoteCommentBinding((android.widget.LinearLayout) rootView, iconUpVote, votesCount, iconDownVote, shareSpaceComment, iconComment, commentsCount, shareSpacePost, iconShare);
    }
    // getResourceName turns the numeric id into a readable "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
