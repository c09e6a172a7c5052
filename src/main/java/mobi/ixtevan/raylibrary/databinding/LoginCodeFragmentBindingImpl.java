/*
 * Binds the login_code_fragment layout: the public constructor collects seven slots through
 * mapBindings, and the private one passes slots 1 to 6 up to LoginCodeFragmentBinding and only
 * clears the slot-0 view's tag instead of keeping that view. Afterwards mDirtyFlags alone records
 * whether a rebind is pending; invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings checks it, each under the lock on this.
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
 * Binding of R.layout.login_code_fragment: the views are found by id; the layout binds no expressions,
 * the screen code fills the views itself. Set variables are only kept.
 */
public class LoginCodeFragmentBindingImpl extends LoginCodeFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the parent constructor's parameter order; slot 0 is not in the map, so
    // mapBindings gets an array length of 7.
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.code_sent_text, 2);
    sViewsWithIds.put(R.id.otp_view, 3);
    sViewsWithIds.put(R.id.verify_button, 4);
    sViewsWithIds.put(R.id.resend_code_text, 5);
    sViewsWithIds.put(R.id.loader, 6);
  }

  public LoginCodeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LoginCodeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (mobi.ixtevan.raylibrary.customviews.OtpView) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ProgressBar) bindings[6]);
    ((View) bindings[0]).setTag(null);
    // Attaches this binding to root, after the slot-0 view's plain tag was cleared above.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is recognised, so nothing is stored and every call reports false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Same all-ones value as -1; although it is placed after the methods, its initializer still runs
   * before the constructor body, so invalidateAll's 0x1 is the value left after construction.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
