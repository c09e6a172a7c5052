/*
 * Connects the settings layout by mapping six views, the root plus five by id, into the base
 * fields. It keeps one dirty bit, which invalidateAll sets and executeBindings clears. It refuses
 * every variable and every field change, so binding never alters a view.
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
 * Binding of R.layout.fragment_my_profile_settings: the views are found by id; the layout binds no expressions,
 * the screen code fills the views itself. Set variables are only kept.
 */
public class FragmentMyProfileSettingsBindingImpl extends FragmentMyProfileSettingsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.dark_mode_switch, 2);
    sViewsWithIds.put(R.id.language_row, 3);
    sViewsWithIds.put(R.id.language_value_text, 4);
    sViewsWithIds.put(R.id.version_text, 5);
  }

  public FragmentMyProfileSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root at 0 and the ids at 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentMyProfileSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields, so onFieldChange has nothing to accept.
    super(bindingComponent, root, 0
        , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[1]
        , (com.google.android.material.materialswitch.MaterialSwitch) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Schedules the first pass, which makes no changes.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 0x1 replaces the all-ones start value.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The read happens under the lock the writers use.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is refused and false is returned.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observables registered, every change is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the bit is all a pass does.
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits are set until invalidateAll in the constructor stores 0x1; the initializer runs
   * before the constructor body.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
