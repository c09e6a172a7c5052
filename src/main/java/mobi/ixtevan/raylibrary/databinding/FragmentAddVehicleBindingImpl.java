/*
 * Concrete binding for the add-vehicle form. mapBindings walks the inflated tree once and fills a
 * 20-slot array: slot 0 holds the root, and slots 1 to 19 hold the ids in the static table, which
 * the constructor casts and passes to the abstract parent. The info card is an included layout, so
 * its slot is wrapped in its own MaterialInfoCardBinding. State lives in mDirtyFlags: setViewModel
 * sets bit 0x1, invalidateAll resets the flags to 0x2, and executeBindings clears everything
 * because no view depends on the view model.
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
public class FragmentAddVehicleBindingImpl extends FragmentAddVehicleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers follow the alphabetical order of the ids and must match the indices the
    // constructor reads.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.carMakeEditText, 1);
    sViewsWithIds.put(R.id.carMakeInput, 2);
    sViewsWithIds.put(R.id.carMakeModelLayout, 3);
    sViewsWithIds.put(R.id.carModelEditText, 4);
    sViewsWithIds.put(R.id.carModelInput, 5);
    sViewsWithIds.put(R.id.colorEditText, 6);
    sViewsWithIds.put(R.id.colorInput, 7);
    sViewsWithIds.put(R.id.infoCard, 8);
    sViewsWithIds.put(R.id.infoLayout, 9);
    sViewsWithIds.put(R.id.licensePlateEditText, 10);
    sViewsWithIds.put(R.id.licensePlateInput, 11);
    sViewsWithIds.put(R.id.licensePlateShape, 12);
    sViewsWithIds.put(R.id.nicknameEdit, 13);
    sViewsWithIds.put(R.id.nicknameInput, 14);
    sViewsWithIds.put(R.id.requiredTitleText, 15);
    sViewsWithIds.put(R.id.submitButton, 16);
    sViewsWithIds.put(R.id.toolbar, 17);
    sViewsWithIds.put(R.id.yearEditText, 18);
    sViewsWithIds.put(R.id.yearInput, 19);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * All bits set at creation, so the binding counts as dirty before invalidateAll gives it its
   * real starting value.
   */
  private long mDirtyFlags = -1L;

  public FragmentAddVehicleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 is one more than the highest slot in the table, so every index the constructor reads
    // exists.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private FragmentAddVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 8 becomes a nested binding only if the card view was found; otherwise the parent
    // receives null for infoCard.
    super(bindingComponent, root, 0
      , (com.google.android.material.textfield.TextInputEditText) bindings[1]
      , (com.google.android.material.textfield.TextInputLayout) bindings[2]
      , (android.widget.LinearLayout) bindings[3]
      , (com.google.android.material.textfield.TextInputEditText) bindings[4]
      , (com.google.android.material.textfield.TextInputLayout) bindings[5]
      , (com.google.android.material.textfield.TextInputEditText) bindings[6]
      , (com.google.android.material.textfield.TextInputLayout) bindings[7]
      , bindings[8] != null ? mobi.ixtevan.raylibrary.databinding.MaterialInfoCardBinding.bind((android.view.View) bindings[8]) : null
      , (android.widget.LinearLayout) bindings[9]
      , (com.google.android.material.textfield.TextInputEditText) bindings[10]
      , (com.google.android.material.textfield.TextInputLayout) bindings[11]
      , (android.widget.ImageView) bindings[12]
      , (com.google.android.material.textfield.TextInputEditText) bindings[13]
      , (com.google.android.material.textfield.TextInputLayout) bindings[14]
      , (android.widget.TextView) bindings[15]
      , (com.google.android.material.button.MaterialButton) bindings[16]
      , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[17]
      , (com.google.android.material.textfield.TextInputEditText) bindings[18]
      , (com.google.android.material.textfield.TextInputLayout) bindings[19]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the root's layout tag; setRootTag then attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR: any pending variable bit is dropped and only the initial-bind bit
      // remains, which still counts as pending.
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
    // Only BR.viewModel is accepted. The cast throws ClassCastException if the value is not an
    // AddVehicleViewModel, and any other id returns false without touching state.
    if (BR.viewModel == variableId) {
      setViewModel((mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle.AddVehicleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle.AddVehicleViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // OR keeps earlier bits: after construction the flags are 0x2, so setting a model makes them
      // 0x3 until the next executeBindings.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that viewModel changed, then schedules a rebind.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // No observable fields are tracked, so every field change is ignored.
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears both bits at once, and hasPendingBindings then returns false until the next
      // setViewModel or invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
