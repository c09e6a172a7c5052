/*
 * Fills one instruction line: the icon goes through bindDirectionInfoImage, and the text is set
 * directly from the instruction. setInstruction and invalidateAll each mark mDirtyFlags and
 * request a rebind. executeBindings then clears the bits under the lock and rewrites both views in
 * one pass. No observable objects are registered, so changes inside an Instruction are shown only
 * after the next setInstruction or invalidateAll.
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
 * Binds R.layout.item_booking_field_list_view_item. Views tagged binding_N are found by tag, the others by id;
 * any change of a variable or observed LiveData re-runs the whole binding pass.
 */
public class ItemBookingFieldListViewItemBindingImpl extends ItemBookingFieldListViewItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no includes and no id-only views; all views are found by binding tag.
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Slot 0 root, held only so that its tag can be cleared.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * 0x1 marks an instruction change and 0x2 marks invalidateAll; the initial -1 forces the first
   * pass.
   */
  private long mDirtyFlags = -1L;

  public ItemBookingFieldListViewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 3: root, iconImage in slot 1, instructionText in slot 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemBookingFieldListViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]);
    // Binding tags are reset after the lookup.
    this.iconImage.setTag(null);
    this.instructionText.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first pass, which binds with a null instruction if none has been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x2 is enough for the 0x3 mask.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a pass is still due.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Other ids return false and change nothing.
    if (BR.instruction == variableId) {
      setInstruction((mobi.ixtevan.raylibrary.features.coworking.model.Instruction) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInstruction(@Nullable mobi.ixtevan.raylibrary.features.coworking.model.Instruction instruction) {
    this.mInstruction = instruction;
    synchronized(this) {
      // ORing keeps a pending invalidateAll bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.instruction);
    // The views update when the scheduled pass runs, not here.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this always returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a setter racing the pass schedules another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A local copy gives both views the same instruction.
    mobi.ixtevan.raylibrary.features.coworking.model.Instruction instruction = mInstruction;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null instruction passes a null icon; R.drawable.a6_ic_map and R.attr.colorOnSurface are
      // passed to the helper on every call.
      mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindDirectionInfoImage(this.iconImage, instruction != null ? instruction.getIcon() : null, mobi.ixtevan.raylibrary.R.drawable.a6_ic_map, mobi.ixtevan.raylibrary.R.attr.colorOnSurface);
      // A null instruction or null text leaves the view empty.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructionText, instruction != null ? instruction.getText() : null);
    }
  }
}
