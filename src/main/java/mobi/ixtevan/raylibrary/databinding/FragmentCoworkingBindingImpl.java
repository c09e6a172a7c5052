/*
 * Binds the coworking screen to a CoworkingViewModel, turning its showLoadingOverlay and
 * showNoData LiveData into the visibility of a ProgressBar and of noDataText. setViewModel, the
 * two LiveData observers and invalidateAll each set a bit in mDirtyFlags and request a rebind;
 * executeBindings then takes those bits and redoes both visibilities. Bits 0x1 and 0x2 belong to
 * the LiveData slots, 0x4 to the view model and 0x8 to invalidateAll.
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
 * Binds R.layout.fragment_coworking. Views tagged binding_N are found by tag, the others by id;
 * any change of a variable or observed LiveData re-runs the whole binding pass.
 */
public class FragmentCoworkingBindingImpl extends FragmentCoworkingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 8 hold the views found by id; 0, 1 and 2 are the root, mboundView1 and
    // noDataText, which the constructor casts from the same array of 9.
    sViewsWithIds.put(R.id.coworking_bookmarks, 3);
    sViewsWithIds.put(R.id.coworking_list_recycler, 4);
    sViewsWithIds.put(R.id.nested_scroll_view, 5);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
    sViewsWithIds.put(R.id.tab_layout, 7);
    sViewsWithIds.put(R.id.toolbar, 8);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.ProgressBar mboundView1;

  /**
   * Every bit is set at first, so all four dirty bits count as pending until invalidateAll narrows
   * the value to 0x8.
   */
  private long mDirtyFlags = -1L;

  public FragmentCoworkingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentCoworkingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 reserves observer slots 0 and 1 for the two LiveData objects registered in
    // executeBindings.
    super(bindingComponent, root, 2
        , (mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.CoworkingBookmarks) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
        , (com.google.android.material.tabs.TabLayout) bindings[7]
        , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[8]);
    this.noDataText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
    if (BR.viewModel == variableId) {
      setViewModel((mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // The field is assigned before 0x4 is marked, so the next pass reads the new view model; a
      // null view model is allowed and hides both views.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slots 0 and 1 exist, and a LiveData change arrives with fieldId BR._all; a change in
    // slot 1, for example, sets bit 0x2.
    if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= (1L << localFieldId);
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and zeroed under the lock, so a change that arrives during the pass
      // sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0xfL) != 0) {
      androidx.lifecycle.LiveData<java.lang.Boolean> live0 = viewModel != null ? viewModel.getShowLoadingOverlay() : null;
      // Registering slot 0 again on every pass moves the observer to the current view model's
      // LiveData, or drops it when the view model is null.
      updateLiveDataRegistration(0, live0);
      java.lang.Boolean live0Value = live0 != null ? live0.getValue() : null;
      androidx.lifecycle.LiveData<java.lang.Boolean> live1 = viewModel != null ? viewModel.getShowNoData() : null;
      updateLiveDataRegistration(1, live1);
      java.lang.Boolean live1Value = live1 != null ? live1.getValue() : null;
      // Only Boolean.TRUE shows a view. False, a null value or a missing view model all give GONE;
      // for example, showNoData holding null hides noDataText.
      this.mboundView1.setVisibility((Boolean.TRUE.equals(live0Value)) ? android.view.View.VISIBLE : android.view.View.GONE);
      this.noDataText.setVisibility((Boolean.TRUE.equals(live1Value)) ? android.view.View.VISIBLE : android.view.View.GONE);
    }
  }
}
