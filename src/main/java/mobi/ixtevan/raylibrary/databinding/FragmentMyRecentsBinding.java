/*
 * Plain view binding for the recents screen. inflate builds the layout tree, then bind finds the
 * toolbar and the RecyclerWithLoaderView by id and wraps them together with the root. No data
 * flows through it, and a missing view stops binding with an exception that names the id.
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
 * My activity: every recent, grouped by month.
 */
public final class FragmentMyRecentsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  /**
   * If the view with this id is of another class, the assignment in bind fails its cast.
   */
  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView recycler;

  private FragmentMyRecentsBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull mobi.ixtevan.raylibrary.view.RayToolbar toolbar,
      @NonNull mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView recycler) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyRecentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyRecentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching is done separately below, so bind always receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.fragment_my_recents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyRecentsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view, with the
    // toolbar checked before the recycler.
    missingId: {
      id = R.id.toolbar;
      mobi.ixtevan.raylibrary.view.RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recycler;
      mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails this cast.
      return new FragmentMyRecentsBinding((android.widget.LinearLayout) rootView, toolbar, recycler);
    }
    // Resolves the numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
