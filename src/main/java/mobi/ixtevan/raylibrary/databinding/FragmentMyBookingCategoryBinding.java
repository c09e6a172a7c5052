/*
 * Declares the view handles and view-model slot for a bookings category layout: a swipe-refresh
 * container around a list, plus an empty-state group made of an image and a text. All inflate and
 * bind overloads resolve through the library against R.layout.fragment_my_booking_category. A
 * subclass supplies the views through the constructor and implements setViewModel.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel;

/**
 * Abstract: the rebind logic and setViewModel belong to a subclass, and these view fields are
 * fixed once constructed.
 */
public abstract class FragmentMyBookingCategoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView noDataImage;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerWithLoaderView upcomingRecycler;

  /**
   * Written by subclasses in setViewModel and only read by getViewModel.
   */
  @Bindable
  protected MyBookingsViewModel mViewModel;

  /**
   * Each view argument is stored as given; _localFieldCount tells the base class how many
   * observable sources the subclass tracks.
   */
  protected FragmentMyBookingCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView noDataImage, LinearLayout noDataLayout,
      TextView noDataText, SwipeRefreshLayout swipeRefreshLayout,
      RecyclerWithLoaderView upcomingRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataImage = noDataImage;
    this.noDataLayout = noDataLayout;
    this.noDataText = noDataText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.upcomingRecycler = upcomingRecycler;
  }

  public abstract void setViewModel(@Nullable MyBookingsViewModel viewModel);

  @Nullable
  public MyBookingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyBookingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBookingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding from the bookings category layout; with attachToRoot false, the parent
    // only supplies layout parameters.
    return (FragmentMyBookingCategoryBinding)ViewDataBinding.<FragmentMyBookingCategoryBinding>inflateInternal(inflater, R.layout.fragment_my_booking_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBookingCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBookingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout parameters.
    return (FragmentMyBookingCategoryBinding)ViewDataBinding.<FragmentMyBookingCategoryBinding>inflateInternal(inflater, R.layout.fragment_my_booking_category, null, false, component);
  }

  @NonNull
  public static FragmentMyBookingCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBookingCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view, which the library checks against the bookings category layout id.
    return (FragmentMyBookingCategoryBinding)bind(component, view, R.layout.fragment_my_booking_category);
  }
}
