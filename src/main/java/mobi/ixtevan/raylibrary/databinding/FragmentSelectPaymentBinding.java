/*
 * Abstract base for the data binding of the select-payment layout. It exposes the payment-methods
 * recycler, the toolbar and a nullable SelectPaymentViewModel. The static inflate and bind
 * factories route through ViewDataBinding, which returns the concrete
 * FragmentSelectPaymentBindingImpl. The caller then passes in the view model with setViewModel.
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
 * Data-binding base for R.layout.fragment_select_payment; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class FragmentSelectPaymentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView paymentMethodsRecycler;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass may watch; the Impl passes 2. The
   * two views arrive already found in the Impl's bindings array.
   */
  protected FragmentSelectPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView paymentMethodsRecycler, mobi.ixtevan.raylibrary.view.RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentMethodsRecycler = paymentMethodsRecycler;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentViewModel viewModel);

  @Nullable
  public mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide component set through DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // maps the result to this layout's binding class.
    return ViewDataBinding.<FragmentSelectPaymentBinding>inflateInternal(inflater, R.layout.fragment_select_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so no container resolves the root's layout params.
    return ViewDataBinding.<FragmentSelectPaymentBinding>inflateInternal(inflater, R.layout.fragment_select_payment, null, false, component);
  }

  public static FragmentSelectPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id. That call maps the given, already
    // inflated view into a binding, so the view must come from this layout.
    return (FragmentSelectPaymentBinding)bind(component, view, R.layout.fragment_select_payment);
  }
}
