/*
 * Binds a podcast post row, a LinearLayout with the author's picture and name, the podcast title,
 * a Material button and a vote and comment bar, to typed fields. Callers go through inflate, which
 * builds the tree and passes its root to bind. bind checks the five ids in a fixed order and
 * either returns a binding with all five set or throws naming the first one absent.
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
 * A podcast post: author, title, the tune-in button for the live stream and the vote bar.
 */
public final class ViewPodcastBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.CustomImageView userImage;

  @NonNull
  public final android.widget.TextView userName;

  @NonNull
  public final android.widget.TextView podcastTitle;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnTune;

  /**
   * A custom compound view from the library; only its reference is kept here, and its inner views
   * are not bound.
   */
  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.votecommentview.ui.VoteCommentView voteCommentView;

  private ViewPodcastBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull mobi.ixtevan.raylibrary.customviews.CustomImageView userImage,
      @NonNull android.widget.TextView userName,
      @NonNull android.widget.TextView podcastTitle,
      @NonNull com.google.android.material.button.MaterialButton btnTune,
      @NonNull mobi.ixtevan.raylibrary.customviews.votecommentview.ui.VoteCommentView voteCommentView) {
    this.rootView = rootView;
    this.userImage = userImage;
    this.userName = userName;
    this.podcastTitle = podcastTitle;
    this.btnTune = btnTune;
    this.voteCommentView = voteCommentView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root gets layout params generated by parent even when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.view_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPodcastBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the same error code below while keeping
    // id at the failed id.
    missingId: {
      id = R.id.user_image;
      mobi.ixtevan.raylibrary.customviews.CustomImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      android.widget.TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.podcast_title;
      android.widget.TextView podcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (podcastTitle == null) {
        break missingId;
      }

      id = R.id.btn_tune;
      com.google.android.material.button.MaterialButton btnTune = ViewBindings.findChildViewById(rootView, id);
      if (btnTune == null) {
        break missingId;
      }

      // If only vote_comment_view is absent, the four earlier lookups succeed and the error names
      // vote_comment_view.
      id = R.id.vote_comment_view;
      mobi.ixtevan.raylibrary.customviews.votecommentview.ui.VoteCommentView voteCommentView = ViewBindings.findChildViewById(rootView, id);
      if (voteCommentView == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the type of the layout's root; any other root type throws
      // ClassCastException.
      return new ViewPodcastBinding((android.widget.LinearLayout) rootView, userImage, userName, podcastTitle, btnTune, voteCommentView);
    }
    // Missing views are reported as a NullPointerException that carries the resource name rather
    // than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
