/*
 * Connects the fragment_my_units views to their fields and carries no variables or observed
 * values. The constructor maps the views, links the binding to the root and marks one dirty bit.
 * The following executeBindings pass only clears that bit. After it, hasPendingBindings reports
 * false until invalidateAll runs again.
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
 * Binds R.layout.fragment_my_units. Views tagged binding_N are found by tag, the others by id;
 * any change of a variable or observed LiveData re-runs the whole binding pass.
 */
public class FragmentMyUnitsBindingImpl extends FragmentMyUnitsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Values 1 to 5 are slots in the mapBindings array. Slot 0 is the root ConstraintLayout, hence
    // the size 6 below.
    sViewsWithIds.put(R.id.loading_progress, 1);
    sViewsWithIds.put(R.id.no_data_text, 2);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.units_recycler, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Begins all ones and is replaced by 0x1 in the constructor; 0x1 is the only bit used.
   */
  private long mDirtyFlags = -1L;

  public FragmentMyUnitsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentMyUnitsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local field slots, so nothing is observed and onFieldChange always answers false.
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the plain tag that mapBindings read from the root. setRootTag then stores this binding
    // on the root view so bind can find it later.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Always false: no variable id is recognised, so every setVariable call is ignored.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
    }
  }
}
