/*
 * Concrete binding for the add-visitor form, which has name, email, phone, country-code,
 * nationality and ID-number inputs, their shape icons, an ID photo area, a thumbnail and a submit
 * button. mapBindings fills a 29-slot array using the id table, and the constructor casts slots 1
 * to 28 into the abstract parent and keeps slot 0 as the root. There is no included layout, so
 * every slot is a plain cast. Dirty state uses bit 0x1 for the view model and 0x2 for the initial
 * bind, and executeBindings clears both because no view depends on the model.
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
public class FragmentAddVisitorBindingImpl extends FragmentAddVisitorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots run 1 to 28 in id order; reordering one entry would hand the wrong view, or a wrong
    // type, to the parent constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.addImage, 1);
    sViewsWithIds.put(R.id.addVisitorLayout, 2);
    sViewsWithIds.put(R.id.countryCodeEditText, 3);
    sViewsWithIds.put(R.id.countryCodeInput, 4);
    sViewsWithIds.put(R.id.emailEditText, 5);
    sViewsWithIds.put(R.id.emailInput, 6);
    sViewsWithIds.put(R.id.emailShape, 7);
    sViewsWithIds.put(R.id.firstNameEditText, 8);
    sViewsWithIds.put(R.id.firstNameInput, 9);
    sViewsWithIds.put(R.id.firstNameShape, 10);
    sViewsWithIds.put(R.id.idNumberEditText, 11);
    sViewsWithIds.put(R.id.idNumberInput, 12);
    sViewsWithIds.put(R.id.idNumberShape, 13);
    sViewsWithIds.put(R.id.idPhotoLayout, 14);
    sViewsWithIds.put(R.id.lastNameEditText, 15);
    sViewsWithIds.put(R.id.lastNameInput, 16);
    sViewsWithIds.put(R.id.nationalityEditText, 17);
    sViewsWithIds.put(R.id.nationalityInput, 18);
    sViewsWithIds.put(R.id.nationalityShape, 19);
    sViewsWithIds.put(R.id.phoneHelperText, 20);
    sViewsWithIds.put(R.id.phoneLayout, 21);
    sViewsWithIds.put(R.id.phoneNumberEditText, 22);
    sViewsWithIds.put(R.id.phoneNumberInput, 23);
    sViewsWithIds.put(R.id.phoneShape, 24);
    sViewsWithIds.put(R.id.requiredTitleText, 25);
    sViewsWithIds.put(R.id.submitButton, 26);
    sViewsWithIds.put(R.id.thumbnailImage, 27);
    sViewsWithIds.put(R.id.toolbar, 28);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Every bit is set at creation, so the binding counts as dirty until invalidateAll gives it its
   * starting value.
   */
  private long mDirtyFlags = -1L;

  public FragmentAddVisitorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 29 slots: the root at 0 plus the 28 ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }

  private FragmentAddVisitorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the widget type in the layout; for example, slot 27 must be a
    // MediaThumbnailView, or construction fails with ClassCastException.
    super(bindingComponent, root, 0
      , (com.google.android.material.button.MaterialButton) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (com.google.android.material.textfield.TextInputEditText) bindings[3]
      , (com.google.android.material.textfield.TextInputLayout) bindings[4]
      , (com.google.android.material.textfield.TextInputEditText) bindings[5]
      , (com.google.android.material.textfield.TextInputLayout) bindings[6]
      , (android.widget.ImageView) bindings[7]
      , (com.google.android.material.textfield.TextInputEditText) bindings[8]
      , (com.google.android.material.textfield.TextInputLayout) bindings[9]
      , (android.widget.ImageView) bindings[10]
      , (com.google.android.material.textfield.TextInputEditText) bindings[11]
      , (com.google.android.material.textfield.TextInputLayout) bindings[12]
      , (android.widget.ImageView) bindings[13]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
      , (com.google.android.material.textfield.TextInputEditText) bindings[15]
      , (com.google.android.material.textfield.TextInputLayout) bindings[16]
      , (com.google.android.material.textfield.TextInputEditText) bindings[17]
      , (com.google.android.material.textfield.TextInputLayout) bindings[18]
      , (android.widget.ImageView) bindings[19]
      , (android.widget.TextView) bindings[20]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
      , (com.google.android.material.textfield.TextInputEditText) bindings[22]
      , (com.google.android.material.textfield.TextInputLayout) bindings[23]
      , (android.widget.ImageView) bindings[24]
      , (android.widget.TextView) bindings[25]
      , (com.google.android.material.button.MaterialButton) bindings[26]
      , (mobi.ixtevan.raylibrary.customviews.imagethumbnail.MediaThumbnailView) bindings[27]
      , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[28]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag so that setRootTag can store this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass; without it hasPendingBindings would rely only on the
    // initial all-bits value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment resets the flags to the initial-bind bit, so an earlier view-model bit
      // does not survive.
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
    // Only the viewModel id is handled. A value of another type fails the AddVisitorViewModel
    // cast, and an unknown id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_visitor.AddVisitorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_visitor.AddVisitorViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Combines with existing bits: 0x2 from construction plus 0x1 here gives 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of the binding and then requests a rebind, which will run
    // executeBindings.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // No observed fields exist, so no change is ever reported as handled.
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Both bits drop to zero; the next setViewModel or invalidateAll marks the binding dirty
      // again.
      mDirtyFlags = 0;
    }
  }
}
