/*
 * Declares the view fields of the billing-address form and its one bindable variable, viewModel.
 * Every inflate and bind overload hands R.layout.add_billing_address to ViewDataBinding, which
 * creates the concrete binding registered for that layout. That binding fills the fields through
 * the protected constructor and implements setViewModel. getViewModel only reads the stored field,
 * so it returns whatever the concrete binding last stored.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.R;

/**
 * Data-binding base for R.layout.add_billing_address; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class AddBillingAddressBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order of their names, which is the same order the
   * constructor takes its parameters in.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText buildingEdit;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout buildingInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText cityEdit;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout cityInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText countryEdit;

  @NonNull
  public final android.widget.ImageView countryImage;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout countryInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText crmEdit;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout crmInput;

  @NonNull
  public final android.widget.TextView defaultLabelText;

  @NonNull
  public final android.widget.Button deleteBtn;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText entityNameEdit;

  @NonNull
  public final android.widget.ImageView entityNameImage;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout entityNameTextInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText floorEdit;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout floorInput;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollLayout;

  /**
   * setDefaultSwitch and deleteBtn are only exposed here; this class attaches no listener to any
   * view.
   */
  @NonNull
  public final com.google.android.material.materialswitch.MaterialSwitch setDefaultSwitch;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText stateEdit;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout stateInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText streetEdit;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout streetInput;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText vatEdit;

  @NonNull
  public final android.widget.ImageView vatImage;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout vatInput;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel mViewModel;

  /**
   * Arguments are matched to fields by position alone. With nine TextInputEditText and nine
   * TextInputLayout parameters, swapping two of the same type would still compile and wire the
   * wrong view to a field.
   */
  protected AddBillingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textfield.TextInputEditText buildingEdit, com.google.android.material.textfield.TextInputLayout buildingInput, com.google.android.material.textfield.TextInputEditText cityEdit, com.google.android.material.textfield.TextInputLayout cityInput, com.google.android.material.textfield.TextInputEditText countryEdit, android.widget.ImageView countryImage, com.google.android.material.textfield.TextInputLayout countryInput, com.google.android.material.textfield.TextInputEditText crmEdit, com.google.android.material.textfield.TextInputLayout crmInput, android.widget.TextView defaultLabelText, android.widget.Button deleteBtn, com.google.android.material.textfield.TextInputEditText entityNameEdit, android.widget.ImageView entityNameImage, com.google.android.material.textfield.TextInputLayout entityNameTextInput, com.google.android.material.textfield.TextInputEditText floorEdit, com.google.android.material.textfield.TextInputLayout floorInput, androidx.core.widget.NestedScrollView scrollLayout, com.google.android.material.materialswitch.MaterialSwitch setDefaultSwitch, com.google.android.material.textfield.TextInputEditText stateEdit, com.google.android.material.textfield.TextInputLayout stateInput, com.google.android.material.textfield.TextInputEditText streetEdit, com.google.android.material.textfield.TextInputLayout streetInput, mobi.ixtevan.raylibrary.view.RayToolbar toolbar, com.google.android.material.textfield.TextInputEditText vatEdit, android.widget.ImageView vatImage, com.google.android.material.textfield.TextInputLayout vatInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buildingEdit = buildingEdit;
    this.buildingInput = buildingInput;
    this.cityEdit = cityEdit;
    this.cityInput = cityInput;
    this.countryEdit = countryEdit;
    this.countryImage = countryImage;
    this.countryInput = countryInput;
    this.crmEdit = crmEdit;
    this.crmInput = crmInput;
    this.defaultLabelText = defaultLabelText;
    this.deleteBtn = deleteBtn;
    this.entityNameEdit = entityNameEdit;
    this.entityNameImage = entityNameImage;
    this.entityNameTextInput = entityNameTextInput;
    this.floorEdit = floorEdit;
    this.floorInput = floorInput;
    this.scrollLayout = scrollLayout;
    this.setDefaultSwitch = setDefaultSwitch;
    this.stateEdit = stateEdit;
    this.stateInput = stateInput;
    this.streetEdit = streetEdit;
    this.streetInput = streetInput;
    this.toolbar = toolbar;
    this.vatEdit = vatEdit;
    this.vatImage = vatImage;
    this.vatInput = vatInput;
  }

  /**
   * Left to the concrete binding, which decides how the model reaches the views; this base class
   * never writes mViewModel itself.
   */
  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel viewModel);

  /**
   * Returns whatever was last stored in mViewModel, or null before any model was set.
   */
  @Nullable
  public mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the form is added to root,
   * yet the binding still refers to the form's own root view.
   */
  @NonNull
  public static AddBillingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddBillingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded unchanged to the new binding for use by its binding adapters.
    return ViewDataBinding.<AddBillingAddressBinding>inflateInternal(inflater, R.layout.add_billing_address, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no parent layout params.
   */
  @NonNull
  public static AddBillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddBillingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AddBillingAddressBinding>inflateInternal(inflater, R.layout.add_billing_address, null, false, component);
  }

  /**
   * Binds a tree that is already inflated; the view must be the root of add_billing_address with
   * its layout tag, because the layout id selects the binding class.
   */
  public static AddBillingAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddBillingAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to a subclass of this type.
    return (AddBillingAddressBinding)bind(component, view, R.layout.add_billing_address);
  }
}
