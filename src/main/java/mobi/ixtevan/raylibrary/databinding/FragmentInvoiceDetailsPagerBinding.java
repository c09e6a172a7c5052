/*
 * Gives the invoice details page typed access to its header, billing, date, amount and item list
 * views, plus an InvoiceDetailsViewModel slot. All the static inflate and bind methods resolve to
 * ViewDataBinding.inflateInternal or bind for R.layout.fragment_invoice_details_pager. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent(). The fields are final
 * and set once in the protected constructor, so a subclass must have every view in hand before it
 * calls it.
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
 * Data-binding base for R.layout.fragment_invoice_details_pager; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class FragmentInvoiceDetailsPagerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView billToLabelText;

  @NonNull
  public final android.widget.TextView billToText;

  @NonNull
  public final android.widget.TextView descriptionLabelText;

  @NonNull
  public final android.widget.TextView discountText;

  @NonNull
  public final android.widget.TextView dueDateText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

  @NonNull
  public final android.widget.TextView invoiceIdText;

  @NonNull
  public final android.widget.TextView issueDateText;

  @NonNull
  public final android.widget.TextView issuingAddressText;

  /**
   * The item list is a RecyclerWithLoaderView, not a plain RecyclerView, so callers go through
   * that view's own API.
   */
  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView itemsRecycler;

  @NonNull
  public final android.widget.TextView itemsTotalLabelText;

  @NonNull
  public final android.widget.TextView netAmountText;

  @NonNull
  public final android.widget.TextView termsText;

  @NonNull
  public final android.widget.TextView totalText;

  @NonNull
  public final android.widget.TextView vatText;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel mViewModel;

  /**
   * The views arrive and are assigned in alphabetical order of field name. Fourteen of the fifteen
   * are TextView or share a supertype with a neighbour, so a subclass that passes two of them in
   * swapped order still compiles and binds the wrong views.
   */
  protected FragmentInvoiceDetailsPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView billToLabelText, android.widget.TextView billToText, android.widget.TextView descriptionLabelText, android.widget.TextView discountText, android.widget.TextView dueDateText, androidx.constraintlayout.widget.ConstraintLayout headerLayout, android.widget.TextView invoiceIdText, android.widget.TextView issueDateText, android.widget.TextView issuingAddressText, mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView itemsRecycler, android.widget.TextView itemsTotalLabelText, android.widget.TextView netAmountText, android.widget.TextView termsText, android.widget.TextView totalText, android.widget.TextView vatText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billToLabelText = billToLabelText;
    this.billToText = billToText;
    this.descriptionLabelText = descriptionLabelText;
    this.discountText = discountText;
    this.dueDateText = dueDateText;
    this.headerLayout = headerLayout;
    this.invoiceIdText = invoiceIdText;
    this.issueDateText = issueDateText;
    this.issuingAddressText = issuingAddressText;
    this.itemsRecycler = itemsRecycler;
    this.itemsTotalLabelText = itemsTotalLabelText;
    this.netAmountText = netAmountText;
    this.termsText = termsText;
    this.totalText = totalText;
    this.vatText = vatText;
  }

  /**
   * getViewModel returns mViewModel, which is null until a subclass implementation stores a value
   * there.
   */
  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel viewModel);

  @Nullable
  public mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The three-argument form, which fills in the default component.
   */
  @NonNull
  public static FragmentInvoiceDetailsPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoiceDetailsPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInvoiceDetailsPagerBinding>inflateInternal(inflater, R.layout.fragment_invoice_details_pager, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no layout params from
   * a parent until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentInvoiceDetailsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoiceDetailsPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentInvoiceDetailsPagerBinding>inflateInternal(inflater, R.layout.fragment_invoice_details_pager, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static FragmentInvoiceDetailsPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object and is passed to ViewDataBinding.bind together with the layout
   * id. The result is cast to this type.
   */
  @Deprecated
  public static FragmentInvoiceDetailsPagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInvoiceDetailsPagerBinding)bind(component, view, R.layout.fragment_invoice_details_pager);
  }
}
