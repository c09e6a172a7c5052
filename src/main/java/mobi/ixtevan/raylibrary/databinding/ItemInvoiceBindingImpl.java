/*
 * Connects an InvoiceNew to the views of item_invoice. Each setter or invalidation marks bits in
 * mDirtyFlags and asks for a rebind. Later, executeBindings takes a snapshot of the flags, clears
 * them, and calls the invoice binding adapters. A full invalidation also sets the payment chip's
 * color state to CANCEL.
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
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew;

public class ItemInvoiceBindingImpl extends ItemInvoiceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The barrier and the divider have ids but no binding expressions. They get fixed slots 8 and
    // 9 in the array that mapBindings fills.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barrier, 8);
    sViewsWithIds.put(R.id.divider, 9);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true before the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ItemInvoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects 10 views into an array: slots 0 to 7 are views with binding expressions, and slots
    // 8 and 9 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemInvoiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root ConstraintLayout, slots 1 to 7 are the bound views, and slots 8 and 9 are
    // the barrier and divider.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (androidx.constraintlayout.widget.Barrier) bindings[8]
        , (com.google.android.material.divider.MaterialDivider) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.google.android.material.chip.Chip) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    // Clears the tags left on bound views by the layout, so tags are free for other use after
    // binding.
    this.amountText.setTag(null);
    this.arrowRight.setTag(null);
    this.dueInfoText.setTag(null);
    this.invoiceLayout.setTag(null);
    this.invoiceTitleText.setTag(null);
    this.lesseeInfoText.setTag(null);
    this.paymentInfoChip.setTag(null);
    this.reviewText.setTag(null);
    setRootTag(root);
    // Schedules the first full binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full rebind. Both masks in executeBindings include it, so every adapter
      // runs.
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
    // Returns false for any variable id other than invoice, so callers can tell the variable was
    // not accepted.
    if (BR.invoice == variableId) {
      setInvoice((InvoiceNew) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInvoice(@Nullable InvoiceNew Invoice) {
    this.mInvoice = Invoice;
    synchronized(this) {
      // Sets bit 0x1 without clearing other pending bits. Because of this, a full rebind that is
      // still pending is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.invoice);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields, so change notifications never trigger a rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking a snapshot and clearing under the lock means a setInvoice that runs during this pass
    // sets fresh bits and gets its own rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew invoice = mInvoice;

    // Example: after setInvoice, the flags are 0x1. Since 0x1 & 0x3 is not 0, every invoice
    // adapter runs with the current invoice, which may be null.
    if ((dirtyFlags & 0x3L) != 0) {
      mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindInvoiceAmount(this.amountText, invoice);
      mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindPaymentReview(this.arrowRight, invoice);
      mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindInvoiceDueDate(this.dueInfoText, invoice);
      mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindInvoiceTitle(this.invoiceTitleText, invoice);
      mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindInvoiceLesseeInfo(this.lesseeInfoText, invoice);
      mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindPaymentStatus(this.paymentInfoChip, invoice);
      mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindPaymentReview(this.reviewText, invoice);
    }
    // Runs only when bit 0x2 is set, that is, after invalidateAll. With flags 0x1, the mask gives
    // 0, so setInvoice alone does not reapply the chip color.
    if ((dirtyFlags & 0x2L) != 0) {
      mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setChipColorState(this.paymentInfoChip, mobi.ixtevan.raylibrary.utils.kotlin.ColorState.CANCEL);
    }
  }

  /* flag mapping
      flag 0 (0x1L): invoice
      flag 1 (0x2L): null
    flag mapping end*/
}
