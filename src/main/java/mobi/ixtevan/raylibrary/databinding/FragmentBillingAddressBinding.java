/*
 * Provides typed access to the views of the fragment_billing_address layout and to the view model
 * that drives it. The static factories either inflate that layout or wrap an already inflated view
 * through ViewDataBinding, and the concrete subclass fills the fields. The view model is attached
 * through setViewModel, whose subclass implementation schedules the visibility updates.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentBillingAddressBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addFAB;

  @NonNull
  public final RecyclerView billingAddressRecycler;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final RayToolbar toolbar;

  @Bindable
  protected BillingAddressViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 2, one
   * slot for each LiveData it watches.
   */
  protected FragmentBillingAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton addFAB, RecyclerView billingAddressRecycler,
      LinearLayout noDataLayout, TextView noDataText, RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFAB = addFAB;
    this.billingAddressRecycler = billingAddressRecycler;
    this.noDataLayout = noDataLayout;
    this.noDataText = noDataText;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable BillingAddressViewModel viewModel);

  @Nullable
  public BillingAddressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentBillingAddressBinding>inflateInternal(inflater, R.layout.fragment_billing_address, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentBillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null parent the root view gets no container layout parameters and stays detached
    // until the caller adds it.
    return ViewDataBinding.<FragmentBillingAddressBinding>inflateInternal(inflater, R.layout.fragment_billing_address, null, false, _bindingComponent);
  }

  public static FragmentBillingAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillingAddressBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast assumes the view was inflated from fragment_billing_address.
    return (FragmentBillingAddressBinding)bind(_bindingComponent, view, R.layout.fragment_billing_address);
  }
}
