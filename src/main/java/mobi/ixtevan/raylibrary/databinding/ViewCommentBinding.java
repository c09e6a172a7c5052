/*
 * Binds view_comment, the layout for one comment: a coloured tag, author name, moderator badge,
 * status text, actions icon, posting date, body, a RecordedAudioView, a VoteCommentView and a
 * bottom spacer view. bind resolves all ten children in their declared order and refuses to build
 * a holder unless every one exists, so every public field is non-null whenever a binding exists.
 * inflate creates the tree and feeds it to bind; a caller that already has the tree can call bind
 * on it directly.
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
 * One comment row: author, body, voice note, votes and actions; indented by depth.
 */
public final class ViewCommentBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Exposed only as a plain View, so only View methods such as visibility or background apply to
   * it without a cast.
   */
  @NonNull
  public final android.view.View coloredTag;

  @NonNull
  public final android.widget.TextView userName;

  @NonNull
  public final android.widget.TextView moderatorBadge;

  @NonNull
  public final android.widget.TextView commentStatus;

  @NonNull
  public final android.widget.ImageView commentActions;

  @NonNull
  public final android.widget.TextView postedAtDate;

  @NonNull
  public final android.widget.TextView commentBody;

  /**
   * The lookup in bind is typed through generics, so a view with this id but of another class
   * fails with ClassCastException at the assignment rather than yielding null.
   */
  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.recordedaudioview.RecordedAudioView recordedAudioView;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.votecommentview.ui.VoteCommentView voteCommentView;

  @NonNull
  public final android.view.View bottomMargin;

  private ViewCommentBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.view.View coloredTag,
      @NonNull android.widget.TextView userName,
      @NonNull android.widget.TextView moderatorBadge,
      @NonNull android.widget.TextView commentStatus,
      @NonNull android.widget.ImageView commentActions,
      @NonNull android.widget.TextView postedAtDate,
      @NonNull android.widget.TextView commentBody,
      @NonNull mobi.ixtevan.raylibrary.customviews.recordedaudioview.RecordedAudioView recordedAudioView,
      @NonNull mobi.ixtevan.raylibrary.customviews.votecommentview.ui.VoteCommentView voteCommentView,
      @NonNull android.view.View bottomMargin) {
    this.rootView = rootView;
    this.coloredTag = coloredTag;
    this.userName = userName;
    this.moderatorBadge = moderatorBadge;
    this.commentStatus = commentStatus;
    this.commentActions = commentActions;
    this.postedAtDate = postedAtDate;
    this.commentBody = commentBody;
    this.recordedAudioView = recordedAudioView;
    this.voteCommentView = voteCommentView;
    this.bottomMargin = bottomMargin;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. Attaching, when asked, is done afterwards with
    // addView, so the inflater can still use parent to build the root's layout params.
    View root = inflater.inflate(R.layout.view_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share one id variable: each step writes the id it is about to search, and a null
    // result breaks out with id still set to it. For example, if comment_status is missing,
    // colored_tag, user_name and moderator_badge are found, the fourth step breaks, and the
    // message names comment_status; the later six ids are never searched.
    missingId: {
      id = R.id.colored_tag;
      android.view.View coloredTag = ViewBindings.findChildViewById(rootView, id);
      if (coloredTag == null) {
        break missingId;
      }

      id = R.id.user_name;
      android.widget.TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.moderator_badge;
      android.widget.TextView moderatorBadge = ViewBindings.findChildViewById(rootView, id);
      if (moderatorBadge == null) {
        break missingId;
      }

      id = R.id.comment_status;
      android.widget.TextView commentStatus = ViewBindings.findChildViewById(rootView, id);
      if (commentStatus == null) {
        break missingId;
      }

      id = R.id.comment_actions;
      android.widget.ImageView commentActions = ViewBindings.findChildViewById(rootView, id);
      if (commentActions == null) {
        break missingId;
      }

      id = R.id.posted_at_date;
      android.widget.TextView postedAtDate = ViewBindings.findChildViewById(rootView, id);
      if (postedAtDate == null) {
        break missingId;
      }

      id = R.id.comment_body;
      android.widget.TextView commentBody = ViewBindings.findChildViewById(rootView, id);
      if (commentBody == null) {
        break missingId;
      }

      id = R.id.recorded_audio_view;
      mobi.ixtevan.raylibrary.customviews.recordedaudioview.RecordedAudioView recordedAudioView = ViewBindings.findChildViewById(rootView, id);
      if (recordedAudioView == null) {
        break missingId;
      }

      id = R.id.vote_comment_view;
      mobi.ixtevan.raylibrary.customviews.votecommentview.ui.VoteCommentView voteCommentView = ViewBindings.findChildViewById(rootView, id);
      if (voteCommentView == null) {
        break missingId;
      }

      id = R.id.bottom_margin;
      android.view.View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      // Constructed only when all ten views were found. The cast assumes the top of the tree is a
      // LinearLayout.
      return new ViewCommentBinding((android.widget.LinearLayout) rootView, coloredTag, userName, moderatorBadge, commentStatus, commentActions, postedAtDate, commentBody, recordedAudioView, voteCommentView, bottomMargin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so callers never receive a partly
    // bound comment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
