/*
 * Watches two LiveData<Boolean> values on SubmissionsViewModel and maps each one to a view's
 * visibility. One long holds the dirty bits: 0x1 means showLoading emitted, 0x2 showNoData
 * emitted, 0x4 the view model was replaced, and 0x8 a full rebind. Setters and LiveData callbacks
 * only set bits and request a rebind. executeBindings later takes the bits, re-registers the
 * observers and updates only the views whose mask matches.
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
 * Binding of R.layout.fragment_my_submissions: the views are found by id; the loader and the empty state follow
 * the view model's showLoading and showNoData.
 */
public class FragmentMySubmissionsBindingImpl extends FragmentMySubmissionsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.loader, 2);
    sViewsWithIds.put(R.id.no_data_text, 3);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
    sViewsWithIds.put(R.id.submissions_recycler, 5);
  }

  public FragmentMySubmissionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentMySubmissionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local field slots: 0 for showLoading and 1 for showNoData, as registered in
    // executeBindings.
    super(bindingComponent, root, 2
        , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[1]
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 lies inside both masks, 0xd and 0xe, so a full invalidation refreshes both the loader
      // and noDataText.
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
    if (BR.viewModel == variableId) {
      setViewModel((mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.SubmissionsViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.SubmissionsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-object changes count; any other field id sets no bit and reports no change.
    if (fieldId != BR._all) {
      return false;
    }
    synchronized (this) {
      // Slot 0 maps to 0x1 and any other slot to 0x2. For example, showNoData emitting on slot 1
      // sets 0x2, which matches 0xe but not 0xd, so only noDataText is refreshed.
      mDirtyFlags |= (localFieldId == 0) ? 0x1L : 0x2L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.SubmissionsViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0xdL) != 0) {
      MutableLiveData<Boolean> showLoading = viewModel != null ? viewModel.getShowLoading() : null;
      // Re-registering on each pass moves the slot-0 observer to the current view model's
      // LiveData. A null argument leaves the slot observing nothing.
      updateLiveDataRegistration(0, showLoading);
      Boolean loading = showLoading != null ? showLoading.getValue() : null;
      // safeUnbox turns a null Boolean into false. A missing view model, a missing LiveData or an
      // unset value therefore all hide the loader.
      this.loader.setVisibility(ViewDataBinding.safeUnbox(loading) ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      MutableLiveData<Boolean> showNoData = viewModel != null ? viewModel.getShowNoData() : null;
      updateLiveDataRegistration(1, showNoData);
      Boolean noData = showNoData != null ? showNoData.getValue() : null;
      this.noDataText.setVisibility(ViewDataBinding.safeUnbox(noData) ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Field initializers run right after the super constructor and before the constructor body. This
   * all-ones value is therefore replaced by invalidateAll's 0x8 before any pass.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
