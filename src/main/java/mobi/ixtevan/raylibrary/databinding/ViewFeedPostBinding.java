/*
 * Collects the 26 named views of R.layout.view_feed_post under its LinearLayout root. They cover
 * the author header and post header texts, the body, link preview and media containers, the
 * sensitive-content overlay, and the vote and like/comment views. bind looks them up one by one in
 * declaration order and stops at the first absent id with a NullPointerException naming it. Only
 * after every lookup succeeds does bind call the private constructor. All fields are final and set
 * once, so a binding stays tied to one inflated post and holds view references only, no post data.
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
 * One feed post: author, time and state, text, media, link preview, likes and comments.
 */
public final class ViewFeedPostBinding implements ViewBinding {
  /**
   * The post's root; bind casts the given view to LinearLayout, so binding a view of another type
   * fails with a ClassCastException.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * A child LinearLayout whose id is content, distinct from the root; findChildViewById does not
   * match the root itself, so this view must be a descendant.
   */
  @NonNull
  public final android.widget.LinearLayout content;

  /**
   * userImage and the initialsCard/initialsText pair are separate author views. The binding does
   * not choose between them, so all of them must exist in the layout, whichever one a caller
   * shows.
   */
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView userImage;

  @NonNull
  public final com.google.android.material.card.MaterialCardView initialsCard;

  @NonNull
  public final android.widget.TextView initialsText;

  /**
   * Declared as a plain View, so only View methods are reachable without a cast; bottomSeparator
   * is typed the same way.
   */
  @NonNull
  public final android.view.View liveDot;

  @NonNull
  public final android.widget.TextView userName;

  @NonNull
  public final android.widget.TextView postTime;

  @NonNull
  public final android.widget.TextView postState;

  @NonNull
  public final android.widget.ImageView lockedIcon;

  /**
   * A TextView rather than an image, so the badge content is text.
   */
  @NonNull
  public final android.widget.TextView moderatorBadge;

  @NonNull
  public final com.google.android.material.card.MaterialCardView followCard;

  @NonNull
  public final android.widget.ImageView postActions;

  @NonNull
  public final android.widget.TextView eventOrNewsTitle;

  @NonNull
  public final android.widget.TextView eventDateTime;

  @NonNull
  public final android.widget.TextView postContent;

  /**
   * linkPreview, imagesSliderView, voteCommentView and feedLikeCommentView are the library's own
   * view classes. bind's typed lookup requires the layout to declare these classes, or subclasses
   * of them, under those ids.
   */
  @NonNull
  public final mobi.ixtevan.raylibrary.utils.linkpreview.ImageLinkPreview linkPreview;

  /**
   * youtubeContainer and imageContainer are exposed only as FrameLayouts; this class adds no
   * children to them.
   */
  @NonNull
  public final android.widget.FrameLayout youtubeContainer;

  @NonNull
  public final android.widget.FrameLayout imageContainer;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.imageslider.ImageSliderView imagesSliderView;

  /**
   * blurredView, the two sensitive-content texts and seeContentBtn are bound as independent fields
   * even if they are nested in the layout, because each lookup searches the whole tree below the
   * root.
   */
  @NonNull
  public final android.widget.LinearLayout blurredView;

  @NonNull
  public final android.widget.TextView sensitiveContentTitle;

  @NonNull
  public final android.widget.TextView sensitiveContentMessage;

  @NonNull
  public final android.widget.Button seeContentBtn;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.votecommentview.ui.VoteCommentView voteCommentView;

  @NonNull
  public final mobi.ixtevan.raylibrary.features.feed.customviews.FeedLikeCommentView feedLikeCommentView;

  @NonNull
  public final android.view.View bottomSeparator;

  /**
   * Receives views that are already resolved. Many parameters share the TextView or FrameLayout
   * type, so the argument order in bind must match this order exactly; a swap would compile and
   * silently wire the wrong view to a field.
   */
  private ViewFeedPostBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.LinearLayout content,
      @NonNull com.google.android.material.imageview.ShapeableImageView userImage,
      @NonNull com.google.android.material.card.MaterialCardView initialsCard,
      @NonNull android.widget.TextView initialsText,
      @NonNull android.view.View liveDot,
      @NonNull android.widget.TextView userName,
      @NonNull android.widget.TextView postTime,
      @NonNull android.widget.TextView postState,
      @NonNull android.widget.ImageView lockedIcon,
      @NonNull android.widget.TextView moderatorBadge,
      @NonNull com.google.android.material.card.MaterialCardView followCard,
      @NonNull android.widget.ImageView postActions,
      @NonNull android.widget.TextView eventOrNewsTitle,
      @NonNull android.widget.TextView eventDateTime,
      @NonNull android.widget.TextView postContent,
      @NonNull mobi.ixtevan.raylibrary.utils.linkpreview.ImageLinkPreview linkPreview,
      @NonNull android.widget.FrameLayout youtubeContainer,
      @NonNull android.widget.FrameLayout imageContainer,
      @NonNull mobi.ixtevan.raylibrary.customviews.imageslider.ImageSliderView imagesSliderView,
      @NonNull android.widget.LinearLayout blurredView,
      @NonNull android.widget.TextView sensitiveContentTitle,
      @NonNull android.widget.TextView sensitiveContentMessage,
      @NonNull android.widget.Button seeContentBtn,
      @NonNull mobi.ixtevan.raylibrary.customviews.votecommentview.ui.VoteCommentView voteCommentView,
      @NonNull mobi.ixtevan.raylibrary.features.feed.customviews.FeedLikeCommentView feedLikeCommentView,
      @NonNull android.view.View bottomSeparator) {
    this.rootView = rootView;
    this.content = content;
    this.userImage = userImage;
    this.initialsCard = initialsCard;
    this.initialsText = initialsText;
    this.liveDot = liveDot;
    this.userName = userName;
    this.postTime = postTime;
    this.postState = postState;
    this.lockedIcon = lockedIcon;
    this.moderatorBadge = moderatorBadge;
    this.followCard = followCard;
    this.postActions = postActions;
    this.eventOrNewsTitle = eventOrNewsTitle;
    this.eventDateTime = eventDateTime;
    this.postContent = postContent;
    this.linkPreview = linkPreview;
    this.youtubeContainer = youtubeContainer;
    this.imageContainer = imageContainer;
    this.imagesSliderView = imagesSliderView;
    this.blurredView = blurredView;
    this.sensitiveContentTitle = sensitiveContentTitle;
    this.sensitiveContentMessage = sensitiveContentMessage;
    this.seeContentBtn = seeContentBtn;
    this.voteCommentView = voteCommentView;
    this.feedLikeCommentView = feedLikeCommentView;
    this.bottomSeparator = bottomSeparator;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Useful for building a post off-screen: with no parent, the root has no container layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout params apply, then adds the view by hand. If bind
    // then throws, the view is already in the parent, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_feed_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedPostBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the failure path after the block can name it.
    int id;
    missingId: {
      // With 26 lookups in order, the exception names only the first absent view; a layout missing
      // several ids needs several runs to reveal them all.
      id = R.id.content;
      android.widget.LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.user_image;
      com.google.android.material.imageview.ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.initials_card;
      com.google.android.material.card.MaterialCardView initialsCard = ViewBindings.findChildViewById(rootView, id);
      if (initialsCard == null) {
        break missingId;
      }

      id = R.id.initials_text;
      android.widget.TextView initialsText = ViewBindings.findChildViewById(rootView, id);
      if (initialsText == null) {
        break missingId;
      }

      id = R.id.live_dot;
      android.view.View liveDot = ViewBindings.findChildViewById(rootView, id);
      if (liveDot == null) {
        break missingId;
      }

      id = R.id.user_name;
      android.widget.TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.post_time;
      android.widget.TextView postTime = ViewBindings.findChildViewById(rootView, id);
      if (postTime == null) {
        break missingId;
      }

      id = R.id.post_state;
      android.widget.TextView postState = ViewBindings.findChildViewById(rootView, id);
      if (postState == null) {
        break missingId;
      }

      id = R.id.locked_icon;
      android.widget.ImageView lockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockedIcon == null) {
        break missingId;
      }

      id = R.id.moderator_badge;
      android.widget.TextView moderatorBadge = ViewBindings.findChildViewById(rootView, id);
      if (moderatorBadge == null) {
        break missingId;
      }

      id = R.id.follow_card;
      com.google.android.material.card.MaterialCardView followCard = ViewBindings.findChildViewById(rootView, id);
      if (followCard == null) {
        break missingId;
      }

      id = R.id.post_actions;
      android.widget.ImageView postActions = ViewBindings.findChildViewById(rootView, id);
      if (postActions == null) {
        break missingId;
      }

      id = R.id.event_or_news_title;
      android.widget.TextView eventOrNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventOrNewsTitle == null) {
        break missingId;
      }

      id = R.id.event_date_time;
      android.widget.TextView eventDateTime = ViewBindings.findChildViewById(rootView, id);
      if (eventDateTime == null) {
        break missingId;
      }

      id = R.id.post_content;
      android.widget.TextView postContent = ViewBindings.findChildViewById(rootView, id);
      if (postContent == null) {
        break missingId;
      }

      // The custom-view lookups cast to library classes. If the layout puts another class under
      // the same id, the failure is a ClassCastException, not the missing-id exception.
      id = R.id.link_preview;
      mobi.ixtevan.raylibrary.utils.linkpreview.ImageLinkPreview linkPreview = ViewBindings.findChildViewById(rootView, id);
      if (linkPreview == null) {
        break missingId;
      }

      id = R.id.youtube_container;
      android.widget.FrameLayout youtubeContainer = ViewBindings.findChildViewById(rootView, id);
      if (youtubeContainer == null) {
        break missingId;
      }

      id = R.id.image_container;
      android.widget.FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.images_slider_view;
      mobi.ixtevan.raylibrary.customviews.imageslider.ImageSliderView imagesSliderView = ViewBindings.findChildViewById(rootView, id);
      if (imagesSliderView == null) {
        break missingId;
      }

      id = R.id.blurred_view;
      android.widget.LinearLayout blurredView = ViewBindings.findChildViewById(rootView, id);
      if (blurredView == null) {
        break missingId;
      }

      id = R.id.sensitive_content_title;
      android.widget.TextView sensitiveContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveContentTitle == null) {
        break missingId;
      }

      id = R.id.sensitive_content_message;
      android.widget.TextView sensitiveContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveContentMessage == null) {
        break missingId;
      }

      id = R.id.see_content_btn;
      // Typed as Button; the layout's view under see_content_btn must be a Button or a subclass of
      // it.
      android.widget.Button seeContentBtn = ViewBindings.findChildViewById(rootView, id);
      if (seeContentBtn == null) {
        break missingId;
      }

      id = R.id.vote_comment_view;
      mobi.ixtevan.raylibrary.customviews.votecommentview.ui.VoteCommentView voteCommentView = ViewBindings.findChildViewById(rootView, id);
      if (voteCommentView == null) {
        break missingId;
      }

      id = R.id.feed_like_comment_view;
      mobi.ixtevan.raylibrary.features.feed.customviews.FeedLikeCommentView feedLikeCommentView = ViewBindings.findChildViewById(rootView, id);
      if (feedLikeCommentView == null) {
        break missingId;
      }

      id = R.id.bottom_separator;
      android.view.View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeeded, so every argument is non-null.
      return new ViewFeedPostBinding((android.widget.LinearLayout) rootView, content, userImage, initialsCard, initialsText, liveDot, userName, postTime, postState, lockedIcon, moderatorBadge, followCard, postActions, eventOrNewsTitle, eventDateTime, postContent, linkPreview, youtubeContainer, imageContainer, imagesSliderView, blurredView, sensitiveContentTitle, sensitiveContentMessage, seeContentBtn, voteCommentView, feedLikeCommentView, bottomSeparator);
    }
    // getResourceName gives the full package:type/name form, ending in something like
    // id/post_content; for an id these resources do not know, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
