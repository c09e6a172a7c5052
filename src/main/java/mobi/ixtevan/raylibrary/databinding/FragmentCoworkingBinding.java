/*
 * Holds typed references to the views of the fragment_coworking layout plus the CoworkingViewModel
 * they display, and offers static inflate and bind factories tied to that layout. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_coworking, and each bind
 * overload in ViewDataBinding.bind with the same id. The overloads without a component fill it in
 * from DataBindingUtil.getDefaultComponent(). The class is abstract, so a subclass supplies
 * setViewModel and the binding logic.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.CoworkingBookmarks;
import mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentCoworkingBinding extends ViewDataBinding {
  @NonNull
  public final CoworkingBookmarks coworkingBookmarks;

  @NonNull
  public final RecyclerView coworkingListRecycler;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RayToolbar toolbar;

  /**
   * Written through setViewModel and read by getViewModel; being bindable, changes to it can be
   * announced as a property.
   */
  @Bindable
  protected CoworkingViewModel mViewModel;

  protected FragmentCoworkingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoworkingBookmarks coworkingBookmarks, RecyclerView coworkingListRecycler,
      NestedScrollView nestedScrollView, TextView noDataText,
      SwipeRefreshLayout swipeRefreshLayout, TabLayout tabLayout, RayToolbar toolbar) {
    // _localFieldCount is the number of observable fields the subclass tracks. The view references
    // are final and stored once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.coworkingBookmarks = coworkingBookmarks;
    this.coworkingListRecycler = coworkingListRecycler;
    this.nestedScrollView = nestedScrollView;
    this.noDataText = noDataText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable CoworkingViewModel viewModel);

  @Nullable
  public CoworkingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCoworkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoworkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, if not null, supplies layout parameters, and when attachToRoot is true it also becomes
    // the parent of the inflated layout.
    return ViewDataBinding.<FragmentCoworkingBinding>inflateInternal(inflater, R.layout.fragment_coworking, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoworkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoworkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<FragmentCoworkingBinding>inflateInternal(inflater, R.layout.fragment_coworking, null, false, component);
  }

  public static FragmentCoworkingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoworkingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated fragment_coworking layout.
    return (FragmentCoworkingBinding)bind(component, view, R.layout.fragment_coworking);
  }
}
