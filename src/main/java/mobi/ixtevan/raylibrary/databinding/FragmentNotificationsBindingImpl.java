/*
 * Keeps the loader and the empty-state layout of the notifications screen in step with the view
 * model's showLoading and showNoData LiveData. mDirtyFlags records what changed: 0x1 means
 * showLoading changed, 0x2 means showNoData changed, 0x4 means a new view model was set, and 0x8
 * asks for a full rebind. setViewModel, a LiveData update and invalidateAll each set bits and
 * request a rebind. executeBindings later takes and clears the bits under the lock and updates
 * only the views whose bits were set.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

/**
 * Binding of R.layout.fragment_notifications: the views are found by id; the loader and the empty state follow
 * the view model's showLoading and showNoData.
 */
public class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
    // the ids take slots 1 to 10 and the array size passed is 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.chips_scroll, 2);
    sViewsWithIds.put(R.id.roles_chip_group, 3);
    sViewsWithIds.put(R.id.tenant_chip, 4);
    sViewsWithIds.put(R.id.admin_chip, 5);
    sViewsWithIds.put(R.id.security_chip, 6);
    sViewsWithIds.put(R.id.loader, 7);
    sViewsWithIds.put(R.id.no_data_layout, 8);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 9);
    sViewsWithIds.put(R.id.notifications_recycler, 10);
  }

  public FragmentNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 reserves two observation slots: slot 0 for showLoading and slot 1 for showNoData.
    super(bindingComponent, root, 2
        , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[1]
        , (android.widget.HorizontalScrollView) bindings[2]
        , (com.google.android.material.chip.ChipGroup) bindings[3]
        , (com.google.android.material.chip.Chip) bindings[4]
        , (com.google.android.material.chip.Chip) bindings[5]
        , (com.google.android.material.chip.Chip) bindings[6]
        , (android.widget.ProgressBar) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]);
    ((View) bindings[0]).setTag(null);
    // The layout tag was cleared on the line above so that the root can carry this binding
    // instead.
    setRootTag(root);
    // Starts a first bind, so both views are set even before any view model arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 on its own passes both the 0xd mask and the 0xe mask, so a full rebind updates both
      // views.
      mDirtyFlags = 0x8L;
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
    // viewModel is the only variable id accepted; any other id returns false and nothing is
    // stored.
    if (BR.viewModel == variableId) {
      setViewModel((mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // 0x4 is in both masks, so a new model reapplies both views and moves both LiveData
      // observations over to it.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only changes reported with BR._all (the LiveData value changing as a whole) count. Slot 0,
    // showLoading, sets 0x1; slot 1, showNoData, sets 0x2.
    if (fieldId != BR._all) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= (localFieldId == 0) ? 0x1L : 0x2L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are copied and cleared together under the lock. A change that arrives during
      // this pass sets new bits and needs another rebind, so it is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsViewModel viewModel = mViewModel;
    // 0xd is 0x1|0x4|0x8: showLoading changed, the model changed, or a full rebind was asked for.
    if ((dirtyFlags & 0xdL) != 0) {
      MutableLiveData<Boolean> showLoading = viewModel != null ? viewModel.getShowLoading() : null;
      // Moves slot 0 onto the current LiveData. Passing null, when there is no model, leaves the
      // slot observing nothing.
      updateLiveDataRegistration(0, showLoading);
      Boolean loading = showLoading != null ? showLoading.getValue() : null;
      // safeUnbox turns null into false, so the loader stays GONE until showLoading holds true.
      this.loader.setVisibility(ViewDataBinding.safeUnbox(loading) ? View.VISIBLE : View.GONE);
    }
    // 0xe is 0x2|0x4|0x8, the same rule as above but applied to showNoData.
    if ((dirtyFlags & 0xeL) != 0) {
      MutableLiveData<Boolean> showNoData = viewModel != null ? viewModel.getShowNoData() : null;
      updateLiveDataRegistration(1, showNoData);
      Boolean noData = showNoData != null ? showNoData.getValue() : null;
      this.noDataLayout.setVisibility(ViewDataBinding.safeUnbox(noData) ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
