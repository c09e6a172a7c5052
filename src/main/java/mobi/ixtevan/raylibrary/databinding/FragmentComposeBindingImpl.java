/*
 * Binds fragment_compose by mapping its root and its one id'd view into an array in a single tree
 * walk, then passing the view up to the parent constructor. A flag word marks a pending rebind:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it. No variables or
 * observed fields exist, so a rebind changes nothing on screen.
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
 * Binding of R.layout.fragment_compose: the views are found by id; the layout binds no expressions,
 * the screen code fills the views itself. Set variables are only kept.
 */
public class FragmentComposeBindingImpl extends FragmentComposeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Places the compose view in slot 1. Slot 0 is the root, so mapBindings gets a size of 2.
    sViewsWithIds.put(R.id.compose_view, 1);
  }

  public FragmentComposeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  /**
   * If R.id.compose_view is not a ComposeView in the layout, this cast throws ClassCastException
   * during construction.
   */
  private FragmentComposeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.compose.ui.platform.ComposeView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    // Ties the root to this binding, so that a later lookup on the root returns this instance.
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
    // Returns false for every id, because this layout accepts no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false, since no local fields were registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flags, which makes hasPendingBindings return false afterwards.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits are set at first. Field initializers run after super() returns, so the constructor's
   * invalidateAll overwrites this value with 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
