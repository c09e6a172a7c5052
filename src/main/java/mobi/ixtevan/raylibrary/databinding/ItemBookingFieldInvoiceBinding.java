/*
 * Declares the typed handle for an invoice row inside the booking fields. It exposes four views
 * (amount, arrow image, invoice title, status) and one bindable InvoiceNew variable. The inflate
 * and bind overloads resolve this layout's resource id through ViewDataBinding and cast the result
 * to this type, filling in DataBindingUtil's default component when none is given. Data enters
 * only through setInvoice, which the concrete subclass implements.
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
 * Data-binding base for R.layout.item_booking_field_invoice; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class ItemBookingFieldInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView amountText;

  /**
   * Exposed for callers, but the subclass never binds data to it; it is found by id rather than by
   * tag.
   */
  @NonNull
  public final android.widget.ImageView arrowImage;

  @NonNull
  public final android.widget.TextView invoiceTitleText;

  /**
   * The subclass fills this from the due date, not from a status value.
   */
  @NonNull
  public final android.widget.TextView statusText;

  /**
   * Only the subclass setter writes this; getInvoice returns it directly.
   */
  @Bindable
  protected mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew mInvoice;

  /**
   * The subclass passes 0 for _localFieldCount because it observes nothing.
   */
  protected ItemBookingFieldInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView amountText, android.widget.ImageView arrowImage, android.widget.TextView invoiceTitleText, android.widget.TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.arrowImage = arrowImage;
    this.invoiceTitleText = invoiceTitleText;
    this.statusText = statusText;
  }

  /**
   * Stores the invoice and schedules a rebind; a null invoice makes the next pass skip all three
   * helpers.
   */
  public abstract void setInvoice(@Nullable mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew invoice);

  @Nullable
  public mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew getInvoice() {
    return mInvoice;
  }

  @NonNull
  public static ItemBookingFieldInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the root is added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookingFieldInvoiceBinding>inflateInternal(inflater, R.layout.item_booking_field_invoice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingFieldInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBookingFieldInvoiceBinding>inflateInternal(inflater, R.layout.item_booking_field_invoice, null, false, component);
  }

  public static ItemBookingFieldInvoiceBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingFieldInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBookingFieldInvoiceBinding)bind(component, view, R.layout.item_booking_field_invoice);
  }
}
