/*
 * Declares the binding for the coworking bookmarks layout. It holds the toolbar, the bookmark list
 * and the empty-state views as final fields, plus a BookmarksViewModel variable that a concrete
 * subclass binds through setViewModel. The static inflate and bind methods create or attach an
 * instance for R.layout.fragment_coworking_bookmarks. The short overloads pass DataBindingUtil's
 * default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentCoworkingBookmarksBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerWithLoaderView bookmarksListRecycler;

  @NonNull
  public final AppCompatImageView noDataImage;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataText;

  @Bindable
  protected BookmarksViewModel mViewModel;

  @NonNull
  public final RayToolbar toolbar;

  /**
   * Receives views already located in the inflated layout; _localFieldCount goes to the base class
   * to size its slots for observed fields.
   */
  protected FragmentCoworkingBookmarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerWithLoaderView bookmarksListRecycler, AppCompatImageView noDataImage,
      LinearLayout noDataLayout, TextView noDataText, RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmarksListRecycler = bookmarksListRecycler;
    this.noDataImage = noDataImage;
    this.noDataLayout = noDataLayout;
    this.noDataText = noDataText;
    this.toolbar = toolbar;
  }

  /**
   * Each concrete binding supplies this and decides how a new or null model reaches the views.
   */
  public abstract void setViewModel(@Nullable BookmarksViewModel viewModel);

  @Nullable
  public BookmarksViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCoworkingBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoworkingBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this class's layout under the given parent and returns the binding
    // created for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coworking_bookmarks, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoworkingBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoworkingBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coworking_bookmarks, null, false, component);
  }

  public static FragmentCoworkingBookmarksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoworkingBookmarksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_coworking_bookmarks, because bind is
    // asked for the binding of that layout id.
    return (FragmentCoworkingBookmarksBinding)bind(component, view, R.layout.fragment_coworking_bookmarks);
  }
}
