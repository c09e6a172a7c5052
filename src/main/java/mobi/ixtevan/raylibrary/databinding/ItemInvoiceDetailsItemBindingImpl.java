/*
 * Binds a LineItem and a currency string to the four views of an invoice details row. Each of the
 * two setters sets its own dirty bit and requests a rebind. invalidateAll sets a third bit meaning
 * everything. executeBindings uses different masks, so the price texts depend on both variables
 * and the title depends only on the line item.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.features.invoices.model.LineItem;

public class ItemInvoiceDetailsItemBindingImpl extends ItemInvoiceDetailsItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No views are looked up by id alone. Every slot that mapBindings fills belongs to a view with
    // a binding expression.
    sViewsWithIds = null;
  }

  /**
   * All bits set at first, so bindings count as pending until the first pass clears them.
   */
  private long mDirtyFlags = -1L;

  public ItemInvoiceDetailsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0, the title at 1, the item count at 2 and the amount at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemInvoiceDetailsItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.amountText.setTag(null);
    this.invoiceLayout.setTag(null);
    this.invoiceTitleText.setTag(null);
    this.itemCountText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 is set only by invalidateAll. Both masks below include it, so a full pass rebinds
      // every view.
      mDirtyFlags = 0x4L;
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
    // Accepts lineItem and currency. Any other id leaves the state unchanged and returns false.
    if (BR.lineItem == variableId) {
      setLineItem((LineItem) variable);
    }
    else if (BR.currency == variableId) {
      setCurrency((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLineItem(@Nullable LineItem LineItem) {
    this.mLineItem = LineItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.lineItem);
    super.requestRebind();
  }
  @Override
  public void setCurrency(@Nullable String Currency) {
    this.mCurrency = Currency;
    synchronized(this) {
      // Bit 0x2 belongs to the currency. It affects only the two price texts and not the title.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.currency);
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    mobi.ixtevan.raylibrary.features.invoices.model.LineItem lineItem = mLineItem;
    java.lang.String currency = mCurrency;
    java.lang.String lineItemName = null;

    // Mask 0x7 covers the line item, the currency and a full rebind. Example: setCurrency leaves
    // the flags at 0x2, and 0x2 & 0x7 is not 0, so both prices are rebound.
    if ((dirtyFlags & 0x7L) != 0) {
      mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindLineItemTotalPrice(this.amountText, lineItem, currency);
      mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindLineItemPrice(this.itemCountText, lineItem, currency);
    }
    // Mask 0x5 leaves out the currency bit. With flags 0x2, the mask gives 0, so a currency change
    // does not touch the title.
    if ((dirtyFlags & 0x5L) != 0) {

        // A null line item leaves lineItemName null, so the title text is set from null.
        if (lineItem != null) {
          // read lineItem.name
          lineItemName = lineItem.getName();
        }
    }

    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceTitleText, lineItemName);
    }
  }

  /* flag mapping
      flag 0 (0x1L): lineItem
      flag 1 (0x2L): currency
    flag mapping end*/
}
