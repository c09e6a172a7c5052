/*
 * Connects the booking details layout to a MyBookingsViewModel. Construction maps the view tree
 * into a 13-slot array, passes slots 2 to 12 to the base class and keeps the root and the progress
 * bar itself. Setting the view model, or a change in its loading-overlay LiveData, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock and shows the progress bar only while the overlay value is TRUE. The progress bar is the
 * only view driven by data here.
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
 * Binds R.layout.fragment_my_booking_details. Views tagged binding_N are found by tag, the others by id;
 * any change of a variable or observed LiveData re-runs the whole binding pass.
 */
public class FragmentMyBookingDetailsBindingImpl extends FragmentMyBookingDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each slot number must match the cast applied to that index in the private constructor; slots
    // 0 and 1 are not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.booking_fields_recycler, 2);
    sViewsWithIds.put(R.id.booking_image, 3);
    sViewsWithIds.put(R.id.cancel_btn, 4);
    sViewsWithIds.put(R.id.date_time_text, 5);
    sViewsWithIds.put(R.id.invoices_layout, 6);
    sViewsWithIds.put(R.id.invoices_title, 7);
    sViewsWithIds.put(R.id.location_text, 8);
    sViewsWithIds.put(R.id.status_chip, 9);
    sViewsWithIds.put(R.id.sub_resource_text, 10);
    sViewsWithIds.put(R.id.title_text, 11);
    sViewsWithIds.put(R.id.toolbar, 12);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.ProgressBar mboundView1;

  /**
   * Bit 0 is the overlay LiveData, bit 1 the view model and bit 2 a full invalidation; the
   * constructor's invalidateAll overwrites this -1 start.
   */
  private long mDirtyFlags = -1L;

  public FragmentMyBookingDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the slot count: indices 0 to 12, one more than the highest slot in the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentMyBookingDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count, meaning one observable: the overlay LiveData, tracked as
    // local field 0.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (com.google.android.material.chip.Chip) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[12]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // mapBindings has already found the view, so its binding tag is cleared from the live view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Forces a first pass, so the progress bar gets a visibility even before any view model is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs: 0x4 alone falls inside the 0x7 mask that executeBindings
      // checks, so the next pass recomputes everything.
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
      setViewModel((mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Sets bit 1, then tells listeners of BR.viewModel before the rebind is requested.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists, and only a whole-object change (BR._all) marks it dirty;
    // returning true tells the base class the change was taken.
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
      // Reading and zeroing the flags together means a change arriving mid-pass sets fresh bits
      // and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel viewModel = mViewModel;
    // Any of the three bits reaches the single expression. For example, after setViewModel the
    // flags are 0x2, and 0x2 & 0x7 = 0x2, which is nonzero.
    if ((dirtyFlags & 0x7L) != 0) {
      // A null view model yields a null LiveData, which counts as not loading.
      androidx.lifecycle.LiveData<java.lang.Boolean> live0 = viewModel != null ? viewModel.getShowLoadingOverlay() : null;
      // Ties local field 0 to the current LiveData, so its later changes reach onFieldChange.
      updateLiveDataRegistration(0, live0);
      java.lang.Boolean live0Value = live0 != null ? live0.getValue() : null;
      // Null and FALSE both map to GONE; for example, a null value before the first post leaves
      // the bar hidden.
      this.mboundView1.setVisibility((Boolean.TRUE.equals(live0Value)) ? android.view.View.VISIBLE : android.view.View.GONE);
    }
  }
}
