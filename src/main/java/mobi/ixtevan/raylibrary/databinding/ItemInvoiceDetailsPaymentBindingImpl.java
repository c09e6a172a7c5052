/*
 * Shows one InvoicePayment in an invoice details row, with its amount, received date, status badge
 * and payment method title. setInvoicePayment marks bit 0x1 and invalidateAll marks bit 0x2.
 * executeBindings reads the payment's fields once, then passes either the whole payment or single
 * fields to the binding adapters. A full invalidation also sets the chip's color state to CANCEL.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class ItemInvoiceDetailsPaymentBindingImpl extends ItemInvoiceDetailsPaymentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The divider has no binding expression. It only needs a fixed slot, 5, so the base class can
    // hold it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 5);
  }

  /**
   * All bits are set at first, so a binding counts as pending until the first executeBindings
   * runs.
   */
  private long mDirtyFlags = -1L;

  public ItemInvoiceDetailsPaymentBindingImpl(
    @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0, the title at 1, the date at 2, the amount at 3, the chip at 4 and
    // the divider at 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemInvoiceDetailsPaymentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView)bindings[3]
      , (android.widget.TextView)bindings[2]
      , (com.google.android.material.divider.MaterialDivider)bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout)bindings[0]
      , (com.google.android.material.chip.Chip)bindings[4]
      , (android.widget.TextView)bindings[1]
    );
    this.amountText.setTag(null);
    this.dateInfoText.setTag(null);
    this.invoiceLayout.setTag(null);
    this.paymentInfoChip.setTag(null);
    this.paymentTitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 0x2, which every mask below includes.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }


  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only invoicePayment is accepted. Any other id returns false and changes nothing.
    if (BR.invoicePayment == variableId) {
      setInvoicePayment((mobi.ixtevan.raylibrary.features.invoices.model.InvoicePayment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInvoicePayment(@Nullable mobi.ixtevan.raylibrary.features.invoices.model.InvoicePayment InvoicePayment) {
    this.mInvoicePayment = InvoicePayment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.invoicePayment);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock. A setter that runs after this point schedules
    // another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    mobi.ixtevan.raylibrary.features.invoices.model.InvoicePayment invoicePayment = mInvoicePayment;
    // These defaults are what the adapters get when the payment is null: method 0 and a null date.
    int invoicePaymentPaymentMethod = 0;
    java.lang.String invoicePaymentReceivedOn = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // The getters run only for a non-null payment, which avoids dereferencing null.
        if (invoicePayment != null) {
          // read invoicePayment.paymentMethod
          invoicePaymentPaymentMethod = invoicePayment.getPaymentMethod();
          // read invoicePayment.receivedOn
          invoicePaymentReceivedOn = invoicePayment.getReceivedOn();
        }
    }
    // Example: after setInvoicePayment, the flags are 0x1. Since 0x1 & 0x3 is not 0, all four
    // adapters run.
    if ((dirtyFlags & 0x3L) != 0) {
      mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindInvoicePaymentAmount(this.amountText, invoicePayment);
      mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindInvoicePayDate(this.dateInfoText, invoicePaymentReceivedOn);
      mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindPaymentBadgeStatus(this.paymentInfoChip, invoicePayment);
      // Only the int payment method is passed, not the whole payment, so the title depends on that
      // field alone.
      mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindInvoicePaymentTitle(this.paymentTitleText, invoicePaymentPaymentMethod);
    }
    // This runs only after invalidateAll. On that pass it comes after bindPaymentBadgeStatus in
    // the same call, so the chip's last call is setChipColorState.
    if ((dirtyFlags & 0x2L) != 0) {
      mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setChipColorState(this.paymentInfoChip, mobi.ixtevan.raylibrary.utils.kotlin.ColorState.CANCEL);
    }
  }

  /* flag mapping
      flag 0 (0x1L): invoicePayment
      flag 1 (0x2L): null
    flag mapping end*/
}
