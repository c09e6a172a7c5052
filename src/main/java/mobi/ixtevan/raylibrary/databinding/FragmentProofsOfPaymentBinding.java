/*
 * Base data binding of fragment_proofs_of_payment that exposes the empty text, the proofs list and
 * the upload button. It also holds the view model the layout reads. The static methods inflate or
 * bind the layout and return the concrete binding for its layout id, using the default component
 * unless the deprecated overloads are given one. setViewModel is left to the concrete class, which
 * stores the model and schedules a rebind so the views show the new model's state.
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
 * Data-binding base for R.layout.fragment_proofs_of_payment; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class FragmentProofsOfPaymentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView noDataText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView proofsRecycler;

  @NonNull
  public final com.google.android.material.button.MaterialButton uploadBtn;

  /**
   * Bindable gives the view model a BR property id, so a change can be announced with
   * notifyPropertyChanged(BR.viewModel).
   */
  @Bindable
  protected mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the concrete binding tracks; the Impl passes 1, for
   * the loading-overlay LiveData.
   */
  protected FragmentProofsOfPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView noDataText, androidx.recyclerview.widget.RecyclerView proofsRecycler, com.google.android.material.button.MaterialButton uploadBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataText = noDataText;
    this.proofsRecycler = proofsRecycler;
    this.uploadBtn = uploadBtn;
  }

  /**
   * Expected to store the model in mViewModel and request a rebind; a null model is allowed and
   * hides the loading bar.
   */
  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentViewModel viewModel);

  @Nullable
  public mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentViewModel getViewModel() {
    // Returns the last model set, or null before any set.
    return mViewModel;
  }

  @NonNull
  public static FragmentProofsOfPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProofsOfPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding bound to the new root.
    return ViewDataBinding.<FragmentProofsOfPaymentBinding>inflateInternal(inflater, R.layout.fragment_proofs_of_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProofsOfPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProofsOfPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProofsOfPaymentBinding>inflateInternal(inflater, R.layout.fragment_proofs_of_payment, null, false, component);
  }

  public static FragmentProofsOfPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProofsOfPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen by layout id, so the cast holds only when the view comes from
    // fragment_proofs_of_payment.
    return (FragmentProofsOfPaymentBinding)bind(component, view, R.layout.fragment_proofs_of_payment);
  }
}
