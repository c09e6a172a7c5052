/*
 * Binds the views of the recents screen layout to typed, non-null fields so callers can reach each
 * one without looking it up by id. Either inflate method turns the layout resource into a view
 * tree and hands its root to bind. bind then resolves each required child id in a fixed order and
 * passes the results to a private constructor, so every instance comes from bind. If any required
 * view is absent, bind throws instead of returning, so a caller never holds a binding whose fields
 * are partly null. The resulting object keeps references only; the views stay owned by the tree
 * under getRoot.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Declared final, with a private constructor, so the only way to obtain an instance is through
 * bind or the inflate methods that delegate to it.
 */
public final class FragmentRecentsBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which is the one member the ViewBinding interface
   * requires; its type is the concrete ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor; bind never passes null, so
   * callers may use any of them without a null check for the life of the binding.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierHorizontal;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final TextView blockedText;

  @NonNull
  public final TextView emptyPostsState;

  @NonNull
  public final TextView emptyRecentsState;

  @NonNull
  public final TextView exploreDescText;

  @NonNull
  public final LinearLayout explorePostsStateLayout;

  @NonNull
  public final TextView exploreText;

  @NonNull
  public final ExtendedFloatingActionButton fabAddPost;

  @NonNull
  public final TextView feed;

  @NonNull
  public final ConstraintLayout feedContainer;

  /**
   * One of three ContentLoadingProgressBar fields, along with myRecentsLoader and userInfoLoader;
   * each is a separate view, so showing or hiding one does not affect the others.
   */
  @NonNull
  public final ContentLoadingProgressBar feedLoader;

  @NonNull
  public final RecyclerView feedRecycler;

  @NonNull
  public final CardView followCard;

  @NonNull
  public final MaterialDivider followeesDivider;

  @NonNull
  public final TextView followersCountText;

  @NonNull
  public final TextView followersLabelText;

  @NonNull
  public final TextView followingCountText;

  @NonNull
  public final TextView followingLabelText;

  @NonNull
  public final TextView followingText;

  @NonNull
  public final RecyclerView highlightsRecyclerView;

  @NonNull
  public final TextView highlightsTitle;

  @NonNull
  public final MaterialCardView initialsCard;

  @NonNull
  public final TextView initialsText;

  @NonNull
  public final TextView myActivity;

  @NonNull
  public final ConstraintLayout myFeedInfo;

  @NonNull
  public final MaterialDivider myFeedInfoDivider;

  @NonNull
  public final Barrier myPostsBarrier;

  @NonNull
  public final MaterialCardView myPostsInitialsCard;

  @NonNull
  public final TextView myPostsInitialsText;

  @NonNull
  public final ShapeableImageView myPostsUserImage;

  @NonNull
  public final ConstraintLayout myRecentsContainer;

  @NonNull
  public final ContentLoadingProgressBar myRecentsLoader;

  @NonNull
  public final TextView noFollowText;

  @NonNull
  public final LinearLayout recentsList;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView seeAll;

  /**
   * subscribeImg and subscribedImg are two distinct image views, and bind requires both to exist
   * in the layout at once.
   */
  @NonNull
  public final AppCompatImageView subscribeImg;

  @NonNull
  public final AppCompatImageView subscribedImg;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabsLayout;

  /**
   * Typed as the app's own RayToolbar, not a platform toolbar, so the layout must declare that
   * class for the lookup in bind to succeed.
   */
  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final AppCompatImageView userActions;

  @NonNull
  public final ContentLoadingProgressBar userInfoLoader;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final ConstraintLayout userPostsContainer;

  @NonNull
  public final ShapeableImageView usernamePostImage;

  @NonNull
  public final TextView usernamePostText;

  /**
   * Only stores the arguments; it does no checks of its own and depends on bind having already
   * rejected any missing view and cast each one to the declared type.
   */
  private FragmentRecentsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierHorizontal, @NonNull Barrier barrierTop,
      @NonNull TextView blockedText, @NonNull TextView emptyPostsState,
      @NonNull TextView emptyRecentsState, @NonNull TextView exploreDescText,
      @NonNull LinearLayout explorePostsStateLayout, @NonNull TextView exploreText,
      @NonNull ExtendedFloatingActionButton fabAddPost, @NonNull TextView feed,
      @NonNull ConstraintLayout feedContainer, @NonNull ContentLoadingProgressBar feedLoader,
      @NonNull RecyclerView feedRecycler, @NonNull CardView followCard,
      @NonNull MaterialDivider followeesDivider, @NonNull TextView followersCountText,
      @NonNull TextView followersLabelText, @NonNull TextView followingCountText,
      @NonNull TextView followingLabelText, @NonNull TextView followingText,
      @NonNull RecyclerView highlightsRecyclerView, @NonNull TextView highlightsTitle,
      @NonNull MaterialCardView initialsCard, @NonNull TextView initialsText,
      @NonNull TextView myActivity, @NonNull ConstraintLayout myFeedInfo,
      @NonNull MaterialDivider myFeedInfoDivider, @NonNull Barrier myPostsBarrier,
      @NonNull MaterialCardView myPostsInitialsCard, @NonNull TextView myPostsInitialsText,
      @NonNull ShapeableImageView myPostsUserImage, @NonNull ConstraintLayout myRecentsContainer,
      @NonNull ContentLoadingProgressBar myRecentsLoader, @NonNull TextView noFollowText,
      @NonNull LinearLayout recentsList, @NonNull NestedScrollView scrollview,
      @NonNull TextView seeAll, @NonNull AppCompatImageView subscribeImg,
      @NonNull AppCompatImageView subscribedImg, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TabLayout tabsLayout, @NonNull RayToolbar toolbar,
      @NonNull AppCompatImageView userActions, @NonNull ContentLoadingProgressBar userInfoLoader,
      @NonNull TextView userNameText, @NonNull ConstraintLayout userPostsContainer,
      @NonNull ShapeableImageView usernamePostImage, @NonNull TextView usernamePostText) {
    // The root is stored as given rather than looked up by id, because bind receives it directly
    // and casts it.
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierHorizontal = barrierHorizontal;
    this.barrierTop = barrierTop;
    this.blockedText = blockedText;
    this.emptyPostsState = emptyPostsState;
    this.emptyRecentsState = emptyRecentsState;
    this.exploreDescText = exploreDescText;
    this.explorePostsStateLayout = explorePostsStateLayout;
    this.exploreText = exploreText;
    this.fabAddPost = fabAddPost;
    this.feed = feed;
    this.feedContainer = feedContainer;
    this.feedLoader = feedLoader;
    this.feedRecycler = feedRecycler;
    this.followCard = followCard;
    this.followeesDivider = followeesDivider;
    this.followersCountText = followersCountText;
    this.followersLabelText = followersLabelText;
    this.followingCountText = followingCountText;
    this.followingLabelText = followingLabelText;
    this.followingText = followingText;
    this.highlightsRecyclerView = highlightsRecyclerView;
    this.highlightsTitle = highlightsTitle;
    this.initialsCard = initialsCard;
    this.initialsText = initialsText;
    this.myActivity = myActivity;
    this.myFeedInfo = myFeedInfo;
    this.myFeedInfoDivider = myFeedInfoDivider;
    this.myPostsBarrier = myPostsBarrier;
    this.myPostsInitialsCard = myPostsInitialsCard;
    this.myPostsInitialsText = myPostsInitialsText;
    this.myPostsUserImage = myPostsUserImage;
    this.myRecentsContainer = myRecentsContainer;
    this.myRecentsLoader = myRecentsLoader;
    this.noFollowText = noFollowText;
    this.recentsList = recentsList;
    this.scrollview = scrollview;
    this.seeAll = seeAll;
    this.subscribeImg = subscribeImg;
    this.subscribedImg = subscribedImg;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabsLayout = tabsLayout;
    this.toolbar = toolbar;
    this.userActions = userActions;
    this.userInfoLoader = userInfoLoader;
    this.userNameText = userNameText;
    this.userPostsContainer = userPostsContainer;
    this.usernamePostImage = usernamePostImage;
    this.usernamePostText = usernamePostText;
  }

  /**
   * Returns the same root view on every call; no new views are created after construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that passes a null parent and false, so the returned root has no parent and
   * gets no layout params from one; the caller is expected to attach it.
   */
  @NonNull
  public static FragmentRecentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static FragmentRecentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag so the inflater returns the layout's own root instead
    // of the parent; a non-null parent is still given so the inflater can build layout params
    // suited to that parent.
    View root = inflater.inflate(R.layout.fragment_recents, parent, false);
    // Attaching by hand after inflation keeps the returned root the layout's root in both cases,
    // which bind needs in order to cast it to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failure in bind leaves the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree has every required id; it can also wrap a root that was
   * inflated elsewhere, as long as that root is a ConstraintLayout.
   */
  @NonNull
  public static FragmentRecentsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // A labeled block is used instead of nested ifs: each break jumps straight past the return to
    // the error path below, and only a run that finds every view reaches the constructor call.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; for
      // example, if barrier and barrier_horizontal are found but barrier_top is not, id is
      // R.id.barrier_top when the block exits and the message names that view.
      id = R.id.barrier;
      // findChildViewById is generic, so each result is cast to the type of the variable it is
      // assigned to; a view with the right id but a different class causes a ClassCastException
      // here rather than a null.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_horizontal;
      Barrier barrierHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (barrierHorizontal == null) {
        break missingId;
      }

      id = R.id.barrier_top;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.blocked_text;
      TextView blockedText = ViewBindings.findChildViewById(rootView, id);
      if (blockedText == null) {
        break missingId;
      }

      id = R.id.empty_posts_state;
      TextView emptyPostsState = ViewBindings.findChildViewById(rootView, id);
      if (emptyPostsState == null) {
        break missingId;
      }

      id = R.id.empty_recents_state;
      TextView emptyRecentsState = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecentsState == null) {
        break missingId;
      }

      id = R.id.explore_desc_text;
      TextView exploreDescText = ViewBindings.findChildViewById(rootView, id);
      if (exploreDescText == null) {
        break missingId;
      }

      id = R.id.explore_posts_state_layout;
      // The layout must declare this id on a LinearLayout or a subclass; if it becomes some other
      // container, this line fails with a cast error instead of the missing-view message.
      LinearLayout explorePostsStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (explorePostsStateLayout == null) {
        break missingId;
      }

      id = R.id.explore_text;
      TextView exploreText = ViewBindings.findChildViewById(rootView, id);
      if (exploreText == null) {
        break missingId;
      }

      id = R.id.fab_add_post;
      ExtendedFloatingActionButton fabAddPost = ViewBindings.findChildViewById(rootView, id);
      if (fabAddPost == null) {
        break missingId;
      }

      // The lookups run in field-name order, not layout order; a layout missing several views
      // reports only the first one in this sequence, so fixing one error can reveal the next.
      id = R.id.feed;
      TextView feed = ViewBindings.findChildViewById(rootView, id);
      if (feed == null) {
        break missingId;
      }

      id = R.id.feed_container;
      ConstraintLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.feed_loader;
      ContentLoadingProgressBar feedLoader = ViewBindings.findChildViewById(rootView, id);
      if (feedLoader == null) {
        break missingId;
      }

      id = R.id.feed_recycler;
      RecyclerView feedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (feedRecycler == null) {
        break missingId;
      }

      id = R.id.follow_card;
      CardView followCard = ViewBindings.findChildViewById(rootView, id);
      if (followCard == null) {
        break missingId;
      }

      id = R.id.followees_divider;
      MaterialDivider followeesDivider = ViewBindings.findChildViewById(rootView, id);
      if (followeesDivider == null) {
        break missingId;
      }

      id = R.id.followers_count_text;
      TextView followersCountText = ViewBindings.findChildViewById(rootView, id);
      if (followersCountText == null) {
        break missingId;
      }

      id = R.id.followers_label_text;
      TextView followersLabelText = ViewBindings.findChildViewById(rootView, id);
      if (followersLabelText == null) {
        break missingId;
      }

      id = R.id.following_count_text;
      TextView followingCountText = ViewBindings.findChildViewById(rootView, id);
      if (followingCountText == null) {
        break missingId;
      }

      id = R.id.following_label_text;
      TextView followingLabelText = ViewBindings.findChildViewById(rootView, id);
      if (followingLabelText == null) {
        break missingId;
      }

      id = R.id.following_text;
      TextView followingText = ViewBindings.findChildViewById(rootView, id);
      if (followingText == null) {
        break missingId;
      }

      id = R.id.highlights_recycler_view;
      RecyclerView highlightsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (highlightsRecyclerView == null) {
        break missingId;
      }

      id = R.id.highlights_title;
      TextView highlightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (highlightsTitle == null) {
        break missingId;
      }

      id = R.id.initials_card;
      MaterialCardView initialsCard = ViewBindings.findChildViewById(rootView, id);
      if (initialsCard == null) {
        break missingId;
      }

      id = R.id.initials_text;
      TextView initialsText = ViewBindings.findChildViewById(rootView, id);
      if (initialsText == null) {
        break missingId;
      }

      id = R.id.my_activity;
      TextView myActivity = ViewBindings.findChildViewById(rootView, id);
      if (myActivity == null) {
        break missingId;
      }

      id = R.id.my_feed_info;
      ConstraintLayout myFeedInfo = ViewBindings.findChildViewById(rootView, id);
      if (myFeedInfo == null) {
        break missingId;
      }

      id = R.id.my_feed_info_divider;
      MaterialDivider myFeedInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (myFeedInfoDivider == null) {
        break missingId;
      }

      id = R.id.my_posts_barrier;
      Barrier myPostsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (myPostsBarrier == null) {
        break missingId;
      }

      id = R.id.my_posts_initials_card;
      MaterialCardView myPostsInitialsCard = ViewBindings.findChildViewById(rootView, id);
      if (myPostsInitialsCard == null) {
        break missingId;
      }

      id = R.id.my_posts_initials_text;
      TextView myPostsInitialsText = ViewBindings.findChildViewById(rootView, id);
      if (myPostsInitialsText == null) {
        break missingId;
      }

      id = R.id.my_posts_user_image;
      ShapeableImageView myPostsUserImage = ViewBindings.findChildViewById(rootView, id);
      if (myPostsUserImage == null) {
        break missingId;
      }

      id = R.id.my_recents_container;
      ConstraintLayout myRecentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (myRecentsContainer == null) {
        break missingId;
      }

      id = R.id.my_recents_loader;
      ContentLoadingProgressBar myRecentsLoader = ViewBindings.findChildViewById(rootView, id);
      if (myRecentsLoader == null) {
        break missingId;
      }

      id = R.id.no_follow_text;
      TextView noFollowText = ViewBindings.findChildViewById(rootView, id);
      if (noFollowText == null) {
        break missingId;
      }

      id = R.id.recents_list;
      LinearLayout recentsList = ViewBindings.findChildViewById(rootView, id);
      if (recentsList == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.see_all;
      TextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.subscribe_img;
      AppCompatImageView subscribeImg = ViewBindings.findChildViewById(rootView, id);
      if (subscribeImg == null) {
        break missingId;
      }

      id = R.id.subscribed_img;
      AppCompatImageView subscribedImg = ViewBindings.findChildViewById(rootView, id);
      if (subscribedImg == null) {
        break missingId;
      }

      // Unlike the other ids this one is camelCase, so the id in the layout has to match this
      // exact spelling or the lookup returns null.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabs_layout;
      TabLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The lookup result is cast to RayToolbar, so the layout's toolbar element must be that
      // class or a subclass of it.
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_actions;
      AppCompatImageView userActions = ViewBindings.findChildViewById(rootView, id);
      if (userActions == null) {
        break missingId;
      }

      id = R.id.user_info_loader;
      ContentLoadingProgressBar userInfoLoader = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLoader == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.user_posts_container;
      ConstraintLayout userPostsContainer = ViewBindings.findChildViewById(rootView, id);
      if (userPostsContainer == null) {
        break missingId;
      }

      id = R.id.username_post_image;
      ShapeableImageView usernamePostImage = ViewBindings.findChildViewById(rootView, id);
      if (usernamePostImage == null) {
        break missingId;
      }

      // This is the last check; falling through it means all fifty child views were found and
      // non-null.
      id = R.id.username_post_text;
      TextView usernamePostText = ViewBindings.findChildViewById(rootView, id);
      if (usernamePostText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top-level element is not a
      // ConstraintLayout fails here with a ClassCastException even when every child id is present.
      return new FragmentRecentsBinding((ConstraintLayout) rootView, barrier, barrierHorizontal,
          barrierTop, blockedText, emptyPostsState, emptyRecentsState, exploreDescText,
          explorePostsStateLayout, exploreText, fabAddPost, feed, feedContainer, feedLoader,
          feedRecycler, followCard, followeesDivider, followersCountText, followersLabelText,
          followingCountText, followingLabelText, followingText, highlightsRecyclerView,
          highlightsTitle, initialsCard, initialsText, myActivity, myFeedInfo, myFeedInfoDivider,
          myPostsBarrier, myPostsInitialsCard, myPostsInitialsText, myPostsUserImage,
          myRecentsContainer, myRecentsLoader, noFollowText, recentsList, scrollview, seeAll,
          subscribeImg, subscribedImg, swipeRefreshLayout, tabsLayout, toolbar, userActions,
          userInfoLoader, userNameText, userPostsContainer, usernamePostImage, usernamePostText);
    }
    // Reached only through a break, so id is always the one that failed. getResourceName turns the
    // integer into a readable package:type/entry name for the message; for an unknown id it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, not returning null, keeps bind's non-null return contract, so the inflate methods
    // and their callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
