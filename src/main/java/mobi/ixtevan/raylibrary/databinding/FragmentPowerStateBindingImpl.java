/*
 * Finds the seven id'd views once and stores the PowerStateViewModel given to setViewModel, but no
 * view is updated from it. Setting the model only sets a bit, reports the property change and
 * schedules a rebind, and that rebind just clears the flags.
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
 * Variables: viewModel (0x1); 0x2 is the initial-bind bit. The layout binds no expressions, so
 * executeBindings only clears the flags.
 */
public class FragmentPowerStateBindingImpl extends FragmentPowerStateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the LinearLayout root, kept in mboundView0, so the ids take slots 1 to 7 and the
    // array size is 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bigCircleImage, 1);
    sViewsWithIds.put(R.id.poweredByTitleValueText, 2);
    sViewsWithIds.put(R.id.poweredByValueText, 3);
    sViewsWithIds.put(R.id.smallCircleImage, 4);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.viewDetailsBtn, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * -1 sets every bit; the constructor's invalidateAll then narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentPowerStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentPowerStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observation slots, so changes inside the model never reach this binding.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.ImageView) bindings[4]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
      , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[6]
      , (android.widget.Button) bindings[7]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag so that setRootTag can put this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // viewModel is the only id accepted; any other id returns false and nothing is stored.
    if (BR.viewModel == variableId) {
      setViewModel((mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners added to this binding hear about the new model. The rebind requested next only
    // clears the flags.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this never marks the binding dirty.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    // No expressions are bound, so clearing the flags under the lock is the whole pass, and
    // hasPendingBindings then reports false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
