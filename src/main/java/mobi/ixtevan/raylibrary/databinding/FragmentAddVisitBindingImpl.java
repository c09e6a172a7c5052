/*
 * Concrete binding for the add-visit screen, which has visitor and vehicle lists, date and terms
 * sections, a category menu and a purpose field. mapBindings fills a 26-slot array from the id
 * table, with the root in slot 0, and the constructor casts each slot to its widget type for the
 * abstract parent. The included info card in slot 8 is wrapped in a nested
 * MaterialInfoCardBinding. mDirtyFlags uses bit 0x1 for the view model and 0x2 for the first bind.
 * The layout reads nothing from the view model, so executeBindings only resets the flags.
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
public class FragmentAddVisitBindingImpl extends FragmentAddVisitBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id's slot must equal the index the constructor casts; for example, R.id.toolbar maps to
    // 17, which becomes the RayToolbar argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.addVehicleIconButton, 1);
    sViewsWithIds.put(R.id.addVehiclesLayout, 2);
    sViewsWithIds.put(R.id.addVisitorIconButton, 3);
    sViewsWithIds.put(R.id.addVisitorsLayout, 4);
    sViewsWithIds.put(R.id.dateDivider, 5);
    sViewsWithIds.put(R.id.datesLayout, 6);
    sViewsWithIds.put(R.id.defaultButton, 7);
    sViewsWithIds.put(R.id.infoCard, 8);
    sViewsWithIds.put(R.id.infoLayout, 9);
    sViewsWithIds.put(R.id.mainLayout, 10);
    sViewsWithIds.put(R.id.pedestrianButton, 11);
    sViewsWithIds.put(R.id.submitButton, 12);
    sViewsWithIds.put(R.id.termsDescriptionText, 13);
    sViewsWithIds.put(R.id.termsDivider, 14);
    sViewsWithIds.put(R.id.termsTitleText, 15);
    sViewsWithIds.put(R.id.toggleButton, 16);
    sViewsWithIds.put(R.id.toolbar, 17);
    sViewsWithIds.put(R.id.vehiclesDivider, 18);
    sViewsWithIds.put(R.id.vehiclesRecycler, 19);
    sViewsWithIds.put(R.id.visitCategoryMenu, 20);
    sViewsWithIds.put(R.id.visitCategoryMenuText, 21);
    sViewsWithIds.put(R.id.visitPurposeInput, 22);
    sViewsWithIds.put(R.id.visitPurposeInputText, 23);
    sViewsWithIds.put(R.id.visitorsRecycler, 24);
    sViewsWithIds.put(R.id.visitorsTitleText, 25);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Begins fully set so the object is dirty from the start; the constructor's invalidateAll
   * replaces this value.
   */
  private long mDirtyFlags = -1L;

  public FragmentAddVisitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 26 because the table's highest slot is 25 and slot 0 is the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private FragmentAddVisitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 8 is wrapped only when present, so infoCard is null if the card view is missing; the
    // other slots are plain casts that pass null through.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (com.google.android.material.divider.MaterialDivider) bindings[5]
      , (android.widget.LinearLayout) bindings[6]
      , (com.google.android.material.button.MaterialButton) bindings[7]
      , bindings[8] != null ? mobi.ixtevan.raylibrary.databinding.MaterialInfoCardBinding.bind((android.view.View) bindings[8]) : null
      , (android.widget.LinearLayout) bindings[9]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
      , (com.google.android.material.button.MaterialButton) bindings[11]
      , (com.google.android.material.button.MaterialButton) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (com.google.android.material.divider.MaterialDivider) bindings[14]
      , (android.widget.TextView) bindings[15]
      , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[16]
      , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[17]
      , (com.google.android.material.divider.MaterialDivider) bindings[18]
      , (mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView) bindings[19]
      , (com.google.android.material.textfield.TextInputLayout) bindings[20]
      , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[21]
      , (com.google.android.material.textfield.TextInputLayout) bindings[22]
      , (com.google.android.material.textfield.TextInputEditText) bindings[23]
      , (mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView) bindings[24]
      , (android.widget.TextView) bindings[25]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the layout tag from the root view before setRootTag records this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the first bind as pending and requests it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any pending view-model bit with the initial-bind bit alone; hasPendingBindings
      // still reports true.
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
    // Accepts only BR.viewModel and casts the value to AddVisitViewModel; any other id leaves the
    // binding unchanged and returns false.
    if (BR.viewModel == variableId) {
      setViewModel((mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.AddVisitViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.AddVisitViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Adds bit 0x1 without clearing 0x2, so a model set right after construction leaves the
      // flags at 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Observers are told about the new model before the rebind is scheduled.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // The layout observes no fields, so the answer is always false.
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets every bit, which ends the pending state until something marks the binding dirty
      // again.
      mDirtyFlags = 0;
    }
  }
}
