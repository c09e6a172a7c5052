/*
 * Binds the comments layout by plain view lookup, holding the root LinearLayout and nine views.
 * These are the toolbar, the swipe-refresh container, a NestedScrollView, three LinearLayout
 * containers, a TextView, a RecyclerWithLoaderView and a SubmitActionView. bind requires every one
 * of them and checks them in a fixed order; the first id that is absent aborts the bind with a
 * NullPointerException naming it. inflate always inflates without attaching, optionally adds the
 * root to the parent, and then runs bind, so an instance never exists with a view missing.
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
 * Comments screen: the post on top, its comment thread, and the add-comment bar.
 */
public final class FragmentCommentsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is LinearLayout.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollView;

  /**
   * modelContainer, liveCommentsModelContainer and viewAllCommentsContainer are separate
   * LinearLayouts, each found by its own id; callers fill or show them directly.
   */
  @NonNull
  public final android.widget.LinearLayout modelContainer;

  @NonNull
  public final android.widget.LinearLayout liveCommentsModelContainer;

  @NonNull
  public final android.widget.LinearLayout viewAllCommentsContainer;

  /**
   * viewAllComments is the TextView inside the layout, distinct from viewAllCommentsContainer.
   */
  @NonNull
  public final android.widget.TextView viewAllComments;

  /**
   * The recycler and submitActionView are custom views; the binding only finds and holds them.
   */
  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView recycler;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.SubmitActionView submitActionView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentCommentsBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull mobi.ixtevan.raylibrary.view.RayToolbar toolbar,
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      @NonNull androidx.core.widget.NestedScrollView nestedScrollView,
      @NonNull android.widget.LinearLayout modelContainer,
      @NonNull android.widget.LinearLayout liveCommentsModelContainer,
      @NonNull android.widget.LinearLayout viewAllCommentsContainer,
      @NonNull android.widget.TextView viewAllComments,
      @NonNull mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView recycler,
      @NonNull mobi.ixtevan.raylibrary.customviews.SubmitActionView submitActionView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.nestedScrollView = nestedScrollView;
    this.modelContainer = modelContainer;
    this.liveCommentsModelContainer = liveCommentsModelContainer;
    this.viewAllCommentsContainer = viewAllCommentsContainer;
    this.viewAllComments = viewAllComments;
    this.recycler = recycler;
    this.submitActionView = submitActionView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the root take layout params from it. When
    // attachToParent is true, the parent must be non-null, or addView below throws.
    View root = inflater.inflate(R.layout.fragment_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the search, so a break leaves id pointing at the first view
    // not found. For example, if only view_all_comments were absent, the six lookups before it
    // succeed, id becomes R.id.view_all_comments and the block is left, skipping recycler and
    // submit_action_view.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches below rootView, so the root itself never matches one of these
      // ids.
      mobi.ixtevan.raylibrary.view.RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      androidx.core.widget.NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.model_container;
      android.widget.LinearLayout modelContainer = ViewBindings.findChildViewById(rootView, id);
      if (modelContainer == null) {
        break missingId;
      }

      id = R.id.live_comments_model_container;
      android.widget.LinearLayout liveCommentsModelContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveCommentsModelContainer == null) {
        break missingId;
      }

      id = R.id.view_all_comments_container;
      android.widget.LinearLayout viewAllCommentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewAllCommentsContainer == null) {
        break missingId;
      }

      id = R.id.view_all_comments;
      android.widget.TextView viewAllComments = ViewBindings.findChildViewById(rootView, id);
      if (viewAllComments == null) {
        break missingId;
      }

      id = R.id.recycler;
      mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.submit_action_view;
      mobi.ixtevan.raylibrary.customviews.SubmitActionView submitActionView = ViewBindings.findChildViewById(rootView, id);
      if (submitActionView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws a
      // ClassCastException.
      return new FragmentCommentsBinding((android.widget.LinearLayout) rootView, toolbar, swipeRefreshLayout, nestedScrollView, modelContainer, liveCommentsModelContainer, viewAllCommentsContainer, viewAllComments, recycler, submitActionView);
    }
    // Reached only through a break; the resource name of the recorded id goes into the message, so
    // it names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
