/*
 * Base binding for the invoice payment row: six views, among them a Material Chip and a
 * MaterialDivider, plus one bindable InvoicePayment. Every static factory resolves to
 * inflateInternal or the static bind, keyed by R.layout.item_invoice_details_payment, and casts
 * the result to this type. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The getter returns only what setInvoicePayment stored
 * through the subclass, and null before that.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.chip.Chip;
import com.google.android.material.divider.MaterialDivider;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.invoices.model.InvoicePayment;

/**
 * Data binding of item_invoice_details_payment.xml: a field per view with an id; ItemInvoiceDetailsPaymentBindingImpl does the binding.
 */
public abstract class ItemInvoiceDetailsPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateInfoText;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ConstraintLayout invoiceLayout;

  @NonNull
  public final Chip paymentInfoChip;

  @NonNull
  public final TextView paymentTitleText;

  /**
   * State shared by the abstract setter and the getter; protected so the subclass can write it.
   */
  @Bindable
  protected InvoicePayment mInvoicePayment;

  /**
   * Argument order follows the view fields; _localFieldCount tells ViewDataBinding how many
   * observer slots to allocate.
   */
  protected ItemInvoiceDetailsPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amountText, TextView dateInfoText, MaterialDivider divider, ConstraintLayout invoiceLayout, Chip paymentInfoChip, TextView paymentTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.dateInfoText = dateInfoText;
    this.divider = divider;
    this.invoiceLayout = invoiceLayout;
    this.paymentInfoChip = paymentInfoChip;
    this.paymentTitleText = paymentTitleText;
  }

  /**
   * Abstract: storing the value and any change notification happen in the subclass.
   */
  public abstract void setInvoicePayment(@Nullable InvoicePayment invoicePayment);

  @Nullable
  public InvoicePayment getInvoicePayment() {
    return mInvoicePayment;
  }

  @NonNull
  public static ItemInvoiceDetailsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the row is added to root, otherwise
    // root only sizes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceDetailsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated path taking an explicit component; the layout id fixes which binding comes back.
    return ViewDataBinding.<ItemInvoiceDetailsPaymentBinding>inflateInternal(inflater, R.layout.item_invoice_details_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInvoiceDetailsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceDetailsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the row gets no container layout parameters and stays detached.
    return ViewDataBinding.<ItemInvoiceDetailsPaymentBinding>inflateInternal(inflater, R.layout.item_invoice_details_payment, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout rather than inflating it again.
   */
  public static ItemInvoiceDetailsPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInvoiceDetailsPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInvoiceDetailsPaymentBinding)bind(component, view, R.layout.item_invoice_details_payment);
  }
}
