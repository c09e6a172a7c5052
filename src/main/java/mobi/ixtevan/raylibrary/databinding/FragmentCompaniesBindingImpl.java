/*
 * Binds fragment_companies by collecting its LinearLayout root and two id'd views into an array in
 * one walk of the tree, then passing the views to the parent constructor. One flag word says
 * whether a rebind is pending: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it. With no variables and no observed fields, a rebind leaves every view unchanged.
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
 * No variables; 0x1 is the initial-bind bit. The layout binds no expressions, so executeBindings
 * only clears the flags.
 */
public class FragmentCompaniesBindingImpl extends FragmentCompaniesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each id to its slot. Slot 0 is the root, so two ids plus the root give the size of 3
    // used below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.emptyText, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * All bits are set at first; the constructor's invalidateAll narrows this to 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentCompaniesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentCompaniesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[2]
    );
    // The cast requires the layout root to be a LinearLayout; any other type throws
    // ClassCastException while the binding is built.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the root's plain tag, because setRootTag next ties the root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from invalidateAll until executeBindings, and is read under the lock that both
      // of them take.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Always returns false, so no variable id is accepted.
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false, because no local fields were registered with super.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    // Called when the pending rebind runs. It only resets the flags, and no view is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
