/*
 * Binds the login_fragment layout: mapBindings gathers eight slots in one walk of the tree, and
 * the private constructor passes slots 1 to 7 to LoginFragmentBinding, clears the slot-0 view's
 * tag without keeping a reference and marks the binding dirty. Afterwards mDirtyFlags alone tracks
 * a pending rebind; invalidateAll sets it and requests the pass, executeBindings clears it and
 * hasPendingBindings reads it, all under the lock on this.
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
 * Binding of R.layout.login_fragment: the views are found by id; the layout binds no expressions,
 * the screen code fills the views itself. Set variables are only kept.
 */
public class LoginFragmentBindingImpl extends LoginFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the parent constructor's parameter order; slot 0 is not in the map, so
    // the array length given to mapBindings is 8.
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.subtitle_text, 2);
    sViewsWithIds.put(R.id.email_input_layout, 3);
    sViewsWithIds.put(R.id.email_edit_text, 4);
    sViewsWithIds.put(R.id.continue_button, 5);
    sViewsWithIds.put(R.id.switch_login_type_text, 6);
    sViewsWithIds.put(R.id.loader, 7);
  }

  public LoginFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ProgressBar) bindings[7]);
    ((View) bindings[0]).setTag(null);
    // Attaches this binding to the root view so that the binding can later be found from that
    // view.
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
    // No variable id is recognised, so every call returns false and stores nothing.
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
   * All ones at first; the constructor body's invalidateAll runs after this initializer and leaves
   * 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
