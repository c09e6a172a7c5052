/*
 * Exposes the tab strip, toolbar and ViewPager2 of the my-bookings layout as final fields, and
 * provides static factories that inflate that layout or attach to a view already inflated from it.
 * The inflate paths go through ViewDataBinding.inflateInternal and bind goes through
 * ViewDataBinding.bind, both keyed on R.layout.fragment_coworking_my_bookings, so callers get the
 * Impl typed as this class.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.R;

/**
 * Data-binding base for R.layout.fragment_coworking_my_bookings; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class FragmentCoworkingMyBookingsBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks;
   * FragmentCoworkingMyBookingsBindingImpl passes 0.
   */
  protected FragmentCoworkingMyBookingsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, mobi.ixtevan.raylibrary.view.RayToolbar toolbar, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentCoworkingMyBookingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default DataBindingComponent and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoworkingMyBookingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCoworkingMyBookingsBinding>inflateInternal(inflater, R.layout.fragment_coworking_my_bookings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoworkingMyBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoworkingMyBookingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root comes back detached and the caller has to add it to a
    // container itself.
    return ViewDataBinding.<FragmentCoworkingMyBookingsBinding>inflateInternal(inflater, R.layout.fragment_coworking_my_bookings, null, false, component);
  }

  public static FragmentCoworkingMyBookingsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, for cases where the layout was created without these
    // inflate methods.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoworkingMyBookingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects the matching Impl.
    return (FragmentCoworkingMyBookingsBinding)bind(component, view, R.layout.fragment_coworking_my_bookings);
  }
}
