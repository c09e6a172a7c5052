/*
 * Holds the views of R.layout.fragment_followership under a LinearLayout root: a toolbar, a
 * swipe-refresh container with a nested scroll view, a progress bar, two empty-state layouts and a
 * RecyclerView. Instances are only built through bind, which resolves each view by id and fails on
 * the first one that is absent, so callers can use every field without null checks. The inflate
 * overloads inflate the layout detached and then hand the root to bind.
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
 * Followers or following list with search and empty states.
 */
public final class FragmentFollowershipBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollview;

  @NonNull
  public final android.widget.ProgressBar followershipLoader;

  @NonNull
  public final android.widget.LinearLayout noFollowersLayout;

  @NonNull
  public final android.widget.LinearLayout noFolloweesLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  /**
   * Only reachable from bind, and the parameters come in the same order as the lookups there.
   */
  private FragmentFollowershipBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull mobi.ixtevan.raylibrary.view.RayToolbar toolbar,
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      @NonNull androidx.core.widget.NestedScrollView scrollview,
      @NonNull android.widget.ProgressBar followershipLoader,
      @NonNull android.widget.LinearLayout noFollowersLayout,
      @NonNull android.widget.LinearLayout noFolloweesLayout,
      @NonNull androidx.recyclerview.widget.RecyclerView recycler) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.scrollview = scrollview;
    this.followershipLoader = followershipLoader;
    this.noFollowersLayout = noFollowersLayout;
    this.noFolloweesLayout = noFolloweesLayout;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, because inflating attached would return the parent
    // instead of the layout's root. When attachToParent is true the root is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_followership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowershipBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below, with id still
    // holding the id just tried. The report therefore names the first absent view in this order:
    // toolbar, swipeRefreshLayout, scrollview, followership_loader, no_followers_layout,
    // no_followees_layout, recycler.
    missingId: {
      id = R.id.toolbar;
      mobi.ixtevan.raylibrary.view.RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of rootView, not rootView itself, so an id
      // carried by the root does not satisfy any of these lookups.
      id = R.id.swipeRefreshLayout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      androidx.core.widget.NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.followership_loader;
      android.widget.ProgressBar followershipLoader = ViewBindings.findChildViewById(rootView, id);
      if (followershipLoader == null) {
        break missingId;
      }

      id = R.id.no_followers_layout;
      android.widget.LinearLayout noFollowersLayout = ViewBindings.findChildViewById(rootView, id);
      if (noFollowersLayout == null) {
        break missingId;
      }

      id = R.id.no_followees_layout;
      android.widget.LinearLayout noFolloweesLayout = ViewBindings.findChildViewById(rootView, id);
      if (noFolloweesLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      androidx.recyclerview.widget.RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentFollowershipBinding((android.widget.LinearLayout) rootView, toolbar, swipeRefreshLayout, scrollview, followershipLoader, noFollowersLayout, noFolloweesLayout, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, for example a
    // message ending in id/recycler when the recycler is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
