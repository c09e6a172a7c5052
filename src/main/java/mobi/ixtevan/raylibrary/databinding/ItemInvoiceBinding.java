/*
 * Holds typed references to the views of the item_invoice layout and to the invoice shown in it.
 * It also offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_invoice. The data binding library then creates the concrete object and finds the
 * views. Subclasses must implement setInvoice, while getInvoice only returns the stored field.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.divider.MaterialDivider;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew;

/**
 * Base type for callers. The fields are final and set once in the constructor, so they keep
 * pointing at the same views for the life of the binding.
 */
public abstract class ItemInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final TextView dueInfoText;

  @NonNull
  public final ConstraintLayout invoiceLayout;

  @NonNull
  public final TextView invoiceTitleText;

  @NonNull
  public final TextView lesseeInfoText;

  @NonNull
  public final Chip paymentInfoChip;

  @NonNull
  public final TextView reviewText;

  /**
   * The invoice last passed to setInvoice. It is null until a subclass stores one, and getInvoice
   * returns it unchanged.
   */
  @Bindable
  protected InvoiceNew mInvoice;

  /**
   * The views arrive already looked up by the subclass. The local field count goes to
   * ViewDataBinding, which uses it to size its observer slots.
   */
  protected ItemInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, ImageView arrowRight, Barrier barrier, MaterialDivider divider,
      TextView dueInfoText, ConstraintLayout invoiceLayout, TextView invoiceTitleText,
      TextView lesseeInfoText, Chip paymentInfoChip, TextView reviewText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.arrowRight = arrowRight;
    this.barrier = barrier;
    this.divider = divider;
    this.dueInfoText = dueInfoText;
    this.invoiceLayout = invoiceLayout;
    this.invoiceTitleText = invoiceTitleText;
    this.lesseeInfoText = lesseeInfoText;
    this.paymentInfoChip = paymentInfoChip;
    this.reviewText = reviewText;
  }

  /**
   * Implementations store the invoice and schedule a rebind, so views update on the next binding
   * pass rather than inside this call.
   */
  public abstract void setInvoice(@Nullable InvoiceNew invoice);

  @Nullable
  public InvoiceNew getInvoice() {
    return mInvoice;
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the application-wide default component, which may be null if none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The library inflates item_invoice and returns the binding for it. When attachToParent is
    // true, the new view is added to parent.
    return ViewDataBinding.<ItemInvoiceBinding>inflateInternal(inflater, R.layout.item_invoice, parent, attachToParent, component);
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInvoiceBinding>inflateInternal(inflater, R.layout.item_invoice, null, false, component);
  }

  @NonNull
  public static ItemInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_invoice. The library picks the
    // binding class from the layout id.
    return (ItemInvoiceBinding)bind(component, view, R.layout.item_invoice);
  }
}
