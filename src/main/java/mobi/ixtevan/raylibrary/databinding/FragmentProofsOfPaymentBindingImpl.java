/*
 * Concrete binding of fragment_proofs_of_payment. It resolves five views and keeps the root and a
 * progress bar itself, showing the bar only while the view model's loading flag is true. Three
 * dirty bits drive it: 0x1 for the observed LiveData, 0x2 for the view model and 0x4 for the first
 * bind. setViewModel and LiveData changes set a bit and request a rebind. executeBindings takes
 * and clears the bits under the lock and recomputes the bar's visibility.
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
 * Binds R.layout.fragment_proofs_of_payment. Views tagged binding_N are found by tag, the others by id;
 * any change of a variable or observed LiveData re-runs the whole binding pass.
 */
public class FragmentProofsOfPaymentBindingImpl extends FragmentProofsOfPaymentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 4 are looked up by id; slot 1, the progress bar, has no entry here.
    sViewsWithIds.put(R.id.no_data_text, 2);
    sViewsWithIds.put(R.id.proofs_recycler, 3);
    sViewsWithIds.put(R.id.upload_btn, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.ProgressBar mboundView1;

  private long mDirtyFlags = -1L;

  public FragmentProofsOfPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root, the progress bar and the three views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentProofsOfPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[4]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the first-bind bit; executeBindings' mask 0x7 includes it, so the first pass sets
      // the bar's visibility even before any model is set.
      mDirtyFlags = 0x4L;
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
      setViewModel((mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Or-ing keeps bits already pending, so a LiveData change and a new model arriving before
      // one pass are both handled in that pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0, the loading LiveData, is the only one; BR._all is the field id a LiveData
    // change reports, so e.g. localFieldId 0 sets bit 1L<<0 = 0x1 and returns true to ask for a
    // rebind.
    if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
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
      // Copying and clearing under the lock lets changes made during the pass set new bits for the
      // next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.lifecycle.LiveData<java.lang.Boolean> live0 = viewModel != null ? viewModel.getShowLoadingOverlay() : null;
      // Registers slot 0 on the current LiveData and drops any earlier registration, so a later
      // value change comes back through onFieldChange.
      updateLiveDataRegistration(0, live0);
      java.lang.Boolean live0Value = live0 != null ? live0.getValue() : null;
      // Only an explicit true shows the bar; a null model, a null LiveData or a null or false
      // value all give GONE, e.g. a new model whose value is true makes it VISIBLE.
      this.mboundView1.setVisibility((Boolean.TRUE.equals(live0Value)) ? android.view.View.VISIBLE : android.view.View.GONE);
    }
  }
}
