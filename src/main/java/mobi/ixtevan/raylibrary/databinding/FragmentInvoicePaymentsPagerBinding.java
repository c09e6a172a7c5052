/*
 * Gives the invoice payments page typed access to its amount due, invoice id, status and payment
 * info chips, payment list, proof text and separator, plus an InvoiceDetailsViewModel slot.
 * Creation follows the same chain as the other data-binding bases here. The convenience overloads
 * add the default component, and the deprecated ones call inflateInternal or bind with
 * R.layout.fragment_invoice_payments_pager. The protected constructor sets every final view field
 * exactly once.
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
 * Data-binding base for R.layout.fragment_invoice_payments_pager; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class FragmentInvoicePaymentsPagerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView amountDueLabelText;

  @NonNull
  public final android.widget.TextView amountDueText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

  @NonNull
  public final android.widget.TextView invoiceIdText;

  @NonNull
  public final android.widget.TextView noDataText;

  /**
   * paymentInfoChip and statusChip are both Material Chip views, so only their field names tell
   * them apart.
   */
  @NonNull
  public final com.google.android.material.chip.Chip paymentInfoChip;

  @NonNull
  public final android.widget.TextView paymentsLabelText;

  /**
   * The payments list uses RecyclerWithLoaderView. noDataText is a separate TextView that the
   * screen code can show when the list is empty.
   */
  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView paymentsRecycler;

  @NonNull
  public final android.widget.TextView proofText;

  /**
   * A MaterialDivider that keeps its own field even though it is only a separator.
   */
  @NonNull
  public final com.google.android.material.divider.MaterialDivider separatorView;

  @NonNull
  public final com.google.android.material.chip.Chip statusChip;

  /**
   * Holds the same view model type as the details page binding. It stays null until a subclass
   * sets it.
   */
  @Bindable
  protected mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel mViewModel;

  /**
   * Views are taken and assigned in alphabetical order of field name. Several neighbours share a
   * type, so an argument order mistake would compile and silently bind the wrong views.
   */
  protected FragmentInvoicePaymentsPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView amountDueLabelText, android.widget.TextView amountDueText, androidx.constraintlayout.widget.ConstraintLayout headerLayout, android.widget.TextView invoiceIdText, android.widget.TextView noDataText, com.google.android.material.chip.Chip paymentInfoChip, android.widget.TextView paymentsLabelText, mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView paymentsRecycler, android.widget.TextView proofText, com.google.android.material.divider.MaterialDivider separatorView, com.google.android.material.chip.Chip statusChip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountDueLabelText = amountDueLabelText;
    this.amountDueText = amountDueText;
    this.headerLayout = headerLayout;
    this.invoiceIdText = invoiceIdText;
    this.noDataText = noDataText;
    this.paymentInfoChip = paymentInfoChip;
    this.paymentsLabelText = paymentsLabelText;
    this.paymentsRecycler = paymentsRecycler;
    this.proofText = proofText;
    this.separatorView = separatorView;
    this.statusChip = statusChip;
  }

  /**
   * Implemented by the generated subclass. This base class only exposes the value through
   * getViewModel.
   */
  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel viewModel);

  @Nullable
  public mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in DataBindingUtil.getDefaultComponent() and keeps root and attachToRoot as given.
   */
  @NonNull
  public static FragmentInvoicePaymentsPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoicePaymentsPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInvoicePaymentsPagerBinding>inflateInternal(inflater, R.layout.fragment_invoice_payments_pager, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the caller must add the returned root view to the hierarchy
   * itself.
   */
  @NonNull
  public static FragmentInvoicePaymentsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoicePaymentsPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentInvoicePaymentsPagerBinding>inflateInternal(inflater, R.layout.fragment_invoice_payments_pager, null, false, component);
  }

  /**
   * For a view already inflated from fragment_invoice_payments_pager, using the default component.
   */
  public static FragmentInvoicePaymentsPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInvoicePaymentsPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id, and the result is cast to
    // this base type.
    return (FragmentInvoicePaymentsPagerBinding)bind(component, view, R.layout.fragment_invoice_payments_pager);
  }
}
