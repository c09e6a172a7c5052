/*
 * Binds view_coworking_bookmarks, a LinearLayout with an inner container, a RecyclerWithLoaderView
 * list, a see-all text and a title, exposing each as a final field. inflate and bind follow the
 * same pattern as the other bindings, but bind here searches with rootView.findViewById instead of
 * ViewBindings.findChildViewById.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

import mobi.ixtevan.raylibrary.R;

/**
 * View binding for R.layout.view_coworking_bookmarks.
 */
public final class ViewCoworkingBookmarksBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView coworkingRecycler;

  @NonNull
  public final android.widget.TextView seeAll;

  @NonNull
  public final android.widget.TextView title;

  private ViewCoworkingBookmarksBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout container, @NonNull mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView coworkingRecycler, @NonNull android.widget.TextView seeAll, @NonNull android.widget.TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.coworkingRecycler = coworkingRecycler;
    this.seeAll = seeAll;
    this.title = title;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoworkingBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoworkingBookmarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater, so a true flag with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.view_coworking_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoworkingBookmarksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // View.findViewById also checks rootView itself, so if the root carried one of these ids,
      // that lookup would return the root. A lookup for container, for instance, would then yield
      // the same view as getRoot.
      id = R.id.container;
      android.widget.LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coworking_recycler;
      mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView coworkingRecycler = rootView.findViewById(id);
      if (coworkingRecycler == null) {
        break missingId;
      }

      id = R.id.see_all;
      android.widget.TextView seeAll = rootView.findViewById(id);
      if (seeAll == null) {
        break missingId;
      }

      // The order of these four lookups fixes which id the exception names when several are
      // absent: the first one in this order wins.
      id = R.id.title;
      android.widget.TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ViewCoworkingBookmarksBinding((android.widget.LinearLayout) rootView, container, coworkingRecycler, seeAll, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
