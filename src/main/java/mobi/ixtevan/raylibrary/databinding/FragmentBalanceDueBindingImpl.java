/*
 * Concrete binding for fragment_balance_due that shows one UnitBalance. setUnitBalance stores the
 * value, sets bit 0x1 and asks for a rebind. executeBindings then snapshots and clears the flags
 * and, when 0x1 or the initial bit 0x2 is set, fills the amount, due date, name and description
 * views from the stored balance. No LiveData is registered, so later changes inside a UnitBalance
 * are not seen until setUnitBalance is called again.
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

/**
 * Binds R.layout.fragment_balance_due. Views tagged binding_N are found by tag, the others by id;
 * any change of a variable or observed LiveData re-runs the whole binding pass.
 */
public class FragmentBalanceDueBindingImpl extends FragmentBalanceDueBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the toolbar is looked up by id; the four text views take slots 1 to 4 from their
    // binding tags.
    sViewsWithIds.put(R.id.toolbar, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentBalanceDueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: slot 0 for the root, 1 to 4 for the text views and 5 for the toolbar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentBalanceDueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[5]);
    // The binding tags were only needed for the lookup in mapBindings, so they are cleared once
    // the views are held.
    this.amountText.setTag(null);
    this.descriptionText.setTag(null);
    this.dueDateText.setTag(null);
    this.nameText.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full invalidation; it is part of the 0x3 mask, so the first pass writes every
      // view even if no balance has been set.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other variable id leaves the state alone and reports false.
    if (BR.unitBalance == variableId) {
      setUnitBalance((mobi.ixtevan.raylibrary.features.leasemanagement.model.UnitBalance) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUnitBalance(@Nullable mobi.ixtevan.raylibrary.features.leasemanagement.model.UnitBalance unitBalance) {
    this.mUnitBalance = unitBalance;
    synchronized(this) {
      // Bit 0x1 records the new balance; OR keeps a pending 0x2 from being lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.unitBalance);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so change reports are always declined.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    mobi.ixtevan.raylibrary.features.leasemanagement.model.UnitBalance unitBalance = mUnitBalance;
    // 0x3 covers a new balance (0x1) and a full invalidation (0x2); the four writes always happen
    // together.
    if ((dirtyFlags & 0x3L) != 0) {
      mobi.ixtevan.raylibrary.features.myunits.ui.UnitBalanceBindingUtilsKt.bindBalanceAmount(this.amountText, unitBalance);
      mobi.ixtevan.raylibrary.features.myunits.ui.UnitBalanceBindingUtilsKt.bindBalanceDueDate(this.dueDateText, unitBalance);
      // With no balance, null text is passed for the name and description, and the two helper
      // calls above receive the null balance as well.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, unitBalance != null ? unitBalance.getName() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, unitBalance != null ? unitBalance.getDescription() : null);
    }
  }
}
