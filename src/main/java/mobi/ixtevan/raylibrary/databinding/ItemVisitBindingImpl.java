/*
 * Concrete binding for the visit item layout. The constructor maps the root card and fourteen
 * views with ids into a fifteen-slot array and passes them all to ItemVisitBinding's constructor.
 * It holds one variable, a VisitItem under BR.visit, set through setVariable or setVisit. Each
 * change sets a bit in mDirtyFlags under synchronized(this) and asks for a rebind, and
 * executeBindings later clears the flags.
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
 * Variables: visit (0x1); 0x2 is the initial-bind bit. The layout binds no expressions, so
 * executeBindings only clears the flags.
 */
public class ItemVisitBindingImpl extends ItemVisitBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 14 are assigned here. Slot 0 is the root card, which is why mapBindings is called
    // with 15.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 1);
    sViewsWithIds.put(R.id.hostLabelText, 2);
    sViewsWithIds.put(R.id.hostText, 3);
    sViewsWithIds.put(R.id.shareButtonLayout, 4);
    sViewsWithIds.put(R.id.statusTitle, 5);
    sViewsWithIds.put(R.id.visitCodeText, 6);
    sViewsWithIds.put(R.id.visitEndDateDayMonthText, 7);
    sViewsWithIds.put(R.id.visitEndDateHourText, 8);
    sViewsWithIds.put(R.id.visitEndTitle, 9);
    sViewsWithIds.put(R.id.visitLayout, 10);
    sViewsWithIds.put(R.id.visitStartDateDayMonthText, 11);
    sViewsWithIds.put(R.id.visitStartDateHourText, 12);
    sViewsWithIds.put(R.id.visitStartTitle, 13);
    sViewsWithIds.put(R.id.visitorRecycler, 14);
  }

  private long mDirtyFlags = -1L;

  public ItemVisitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ItemVisitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root card from slot 0 goes in sixth position among the views, not first; the argument
    // order follows the parent constructor's parameter list.
    super(bindingComponent, root, 0
      , (com.google.android.material.divider.MaterialDivider) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (com.google.android.material.chip.Chip) bindings[5]
      , (com.google.android.material.card.MaterialCardView) bindings[0]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (androidx.recyclerview.widget.RecyclerView) bindings[14]
    );
    // Clears visitCard's tag after mapBindings has read the tags; setRootTag then attaches this
    // binding to the root.
    this.visitCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment sets only the initial-bind bit and drops a pending 0x1. Either way,
      // executeBindings runs once.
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
    // Only BR.visit is accepted. The cast throws ClassCastException if the object is not a
    // VisitItem, while null passes and is stored.
    if (BR.visit == variableId) {
      setVisit((mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVisit(@Nullable mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem Visit) {
    this.mVisit = Visit;
    synchronized(this) {
      // ORs instead of assigning, so a pending initial bind stays pending. Example: 0x2 after
      // construction becomes 0x3, and executeBindings then clears both bits to 0.
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged tells registered property callbacks about BR.visit; requestRebind then
    // schedules executeBindings.
    notifyPropertyChanged(BR.visit);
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
