/*
 * Holds the four views of the invoice line layout plus two bindable variables, a LineItem and a
 * currency string, and offers static factories that either inflate the layout or attach to an
 * existing view. All factories end in ViewDataBinding.inflateInternal or the static bind with the
 * item_invoice_details_item layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, so the getters return only what
 * the subclass stored, and null before that.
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
 * Data-binding base for R.layout.item_invoice_details_item; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class ItemInvoiceDetailsItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView amountText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout invoiceLayout;

  @NonNull
  public final android.widget.TextView invoiceTitleText;

  @NonNull
  public final android.widget.TextView itemCountText;

  /**
   * Stored by the subclass setter and read back unchanged by getLineItem; null until set.
   */
  @Bindable
  protected mobi.ixtevan.raylibrary.features.invoices.model.LineItem mLineItem;

  /**
   * Read back by getCurrency; stays null until setCurrency stores a value.
   */
  @Bindable
  protected java.lang.String mCurrency;

  /**
   * Only stores the view references; both variables start as null.
   */
  protected ItemInvoiceDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView amountText, androidx.constraintlayout.widget.ConstraintLayout invoiceLayout, android.widget.TextView invoiceTitleText, android.widget.TextView itemCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.invoiceLayout = invoiceLayout;
    this.invoiceTitleText = invoiceTitleText;
    this.itemCountText = itemCountText;
  }

  /**
   * Abstract, so the concrete binding decides how a new value reaches the views; callers go
   * through this method rather than writing mLineItem.
   */
  public abstract void setLineItem(@Nullable mobi.ixtevan.raylibrary.features.invoices.model.LineItem lineItem);

  @Nullable
  public mobi.ixtevan.raylibrary.features.invoices.model.LineItem getLineItem() {
    return mLineItem;
  }

  public abstract void setCurrency(@Nullable java.lang.String currency);

  @Nullable
  public java.lang.String getCurrency() {
    return mCurrency;
  }

  @NonNull
  public static ItemInvoiceDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root; when it is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated path with an explicit component; the layout id decides which binding is returned.
    return ViewDataBinding.<ItemInvoiceDetailsItemBinding>inflateInternal(inflater, R.layout.item_invoice_details_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInvoiceDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so no container layout parameters and no attaching.
    return ViewDataBinding.<ItemInvoiceDetailsItemBinding>inflateInternal(inflater, R.layout.item_invoice_details_item, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static ItemInvoiceDetailsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInvoiceDetailsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to this base type, which holds because the lookup is keyed by
    // this layout id.
    return (ItemInvoiceDetailsItemBinding)bind(component, view, R.layout.item_invoice_details_item);
  }
}
