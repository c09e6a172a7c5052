/*
 * Concrete data binding for R.layout.view_gift_item that declares no variables and no expressions.
 * The constructor asks ViewDataBinding.mapBindings to fill a seven-slot array, with slot 0 for the
 * root and slots 1 to 6 for the views in sViewsWithIds, and hands those to the superclass's typed
 * fields. mDirtyFlags tracks pending work: invalidateAll marks it dirty and schedules a rebind,
 * and executeBindings only clears it. Views therefore keep whatever the caller sets on them
 * directly.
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
 * Binding of R.layout.view_gift_item: the views are found by id; the layout binds no expressions,
 * the screen code fills the views itself. Set variables are only kept.
 */
public class ViewGiftItemBindingImpl extends ViewGiftItemBinding {
  /**
   * The layout includes no other layouts, so this stays null.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. The numbers must match the indexes cast
    // in the private constructor; for example, gift_image goes to slot 3 and is cast to
    // ShapeableImageView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barrier, 1);
    sViewsWithIds.put(R.id.gift_description_text, 2);
    sViewsWithIds.put(R.id.gift_image, 3);
    sViewsWithIds.put(R.id.gift_title_text, 4);
    sViewsWithIds.put(R.id.points_or_status_chip, 5);
    sViewsWithIds.put(R.id.redeem_text, 6);
  }

  public ViewGiftItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the slot count: the root plus six ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ViewGiftItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 is the number of observed local fields; none are observed, which matches onFieldChange
    // always returning false.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.google.android.material.chip.Chip) bindings[5]
        , (android.widget.TextView) bindings[6]);
    ((View) bindings[0]).setTag(null);
    // The root's layout tag is cleared just above, and setRootTag then marks the root as belonging
    // to this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag ever set; any nonzero value counts as pending.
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
    // No variables exist for this layout, so every id is rejected with false and the value is
    // discarded.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only the flags are reset; no view is touched.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * The initializer runs after the superclass constructor returns and before the rest of the
   * constructor body, so all bits are set until invalidateAll narrows the value to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
