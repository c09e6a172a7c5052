/*
 * Gives typed access to the views of the fragment_add_visit layout and carries a bindable
 * AddVisitViewModel for a concrete subclass to apply. Screens reach the buttons, dividers, text
 * inputs, two RecyclerWithLoaderView lists and the toolbar through public final fields that the
 * constructor assigns once. The static inflate and bind methods are the only way to get an
 * instance: they pass the layout id to ViewDataBinding and cast the result. The caller then calls
 * setViewModel and uses the fields for listeners and adapters.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.AddVisitViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Abstract because setViewModel has no body here; the object returned by inflate or bind is a
 * concrete subclass.
 */
public abstract class FragmentAddVisitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addVehicleIconButton;

  @NonNull
  public final ConstraintLayout addVehiclesLayout;

  @NonNull
  public final ImageView addVisitorIconButton;

  @NonNull
  public final ConstraintLayout addVisitorsLayout;

  @NonNull
  public final MaterialDivider dateDivider;

  @NonNull
  public final LinearLayout datesLayout;

  @NonNull
  public final MaterialButton defaultButton;

  /**
   * A binding for a separate included card layout rather than a plain view, so the card's views
   * are reached through it.
   */
  @NonNull
  public final MaterialInfoCardBinding infoCard;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final MaterialButton pedestrianButton;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView termsDescriptionText;

  @NonNull
  public final MaterialDivider termsDivider;

  @NonNull
  public final TextView termsTitleText;

  /**
   * Typed as a toggle group, so checked-state changes come from the group itself rather than from
   * defaultButton or pedestrianButton.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final MaterialDivider vehiclesDivider;

  /**
   * The vehicle and visitor lists use the same custom RecyclerWithLoaderView type and are told
   * apart only by field.
   */
  @NonNull
  public final RecyclerWithLoaderView vehiclesRecycler;

  /**
   * Each form input is exposed twice: visitCategoryMenu and visitPurposeInput are the outer
   * TextInputLayouts, and the matching Text fields are the editable views.
   */
  @NonNull
  public final TextInputLayout visitCategoryMenu;

  @NonNull
  public final MaterialAutoCompleteTextView visitCategoryMenuText;

  @NonNull
  public final TextInputLayout visitPurposeInput;

  @NonNull
  public final TextInputEditText visitPurposeInputText;

  @NonNull
  public final RecyclerWithLoaderView visitorsRecycler;

  @NonNull
  public final TextView visitorsTitleText;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was last stored, including null.
   */
  @Bindable
  protected AddVisitViewModel mViewModel;

  protected FragmentAddVisitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addVehicleIconButton, ConstraintLayout addVehiclesLayout,
      ImageView addVisitorIconButton, ConstraintLayout addVisitorsLayout,
      MaterialDivider dateDivider, LinearLayout datesLayout, MaterialButton defaultButton,
      MaterialInfoCardBinding infoCard, LinearLayout infoLayout, ConstraintLayout mainLayout,
      MaterialButton pedestrianButton, MaterialButton submitButton, TextView termsDescriptionText,
      MaterialDivider termsDivider, TextView termsTitleText, MaterialButtonToggleGroup toggleButton,
      RayToolbar toolbar, MaterialDivider vehiclesDivider, RecyclerWithLoaderView vehiclesRecycler,
      TextInputLayout visitCategoryMenu, MaterialAutoCompleteTextView visitCategoryMenuText,
      TextInputLayout visitPurposeInput, TextInputEditText visitPurposeInputText,
      RecyclerWithLoaderView visitorsRecycler, TextView visitorsTitleText) {
    // _localFieldCount is handed to the base class to size its observer slots and is not stored
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.addVehicleIconButton = addVehicleIconButton;
    this.addVehiclesLayout = addVehiclesLayout;
    this.addVisitorIconButton = addVisitorIconButton;
    this.addVisitorsLayout = addVisitorsLayout;
    this.dateDivider = dateDivider;
    this.datesLayout = datesLayout;
    this.defaultButton = defaultButton;
    this.infoCard = infoCard;
    this.infoLayout = infoLayout;
    this.mainLayout = mainLayout;
    this.pedestrianButton = pedestrianButton;
    this.submitButton = submitButton;
    this.termsDescriptionText = termsDescriptionText;
    this.termsDivider = termsDivider;
    this.termsTitleText = termsTitleText;
    this.toggleButton = toggleButton;
    this.toolbar = toolbar;
    this.vehiclesDivider = vehiclesDivider;
    this.vehiclesRecycler = vehiclesRecycler;
    this.visitCategoryMenu = visitCategoryMenu;
    this.visitCategoryMenuText = visitCategoryMenuText;
    this.visitPurposeInput = visitPurposeInput;
    this.visitPurposeInputText = visitPurposeInputText;
    this.visitorsRecycler = visitorsRecycler;
    this.visitorsTitleText = visitorsTitleText;
  }

  public abstract void setViewModel(@Nullable AddVisitViewModel viewModel);

  @Nullable
  public AddVisitViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; with attachToRoot true the inflated view is added to root,
    // otherwise root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Kept only as the overload that takes an explicit component; the other methods route through
    // it or its sibling with that default.
    return ViewDataBinding.<FragmentAddVisitBinding>inflateInternal(inflater, R.layout.fragment_add_visit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller places the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddVisitBinding>inflateInternal(inflater, R.layout.fragment_add_visit, null, false, component);
  }

  public static FragmentAddVisitBinding bind(@NonNull View view) {
    // For a view that is already inflated; no new views are created, and the default component is
    // used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddVisitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to fragment_add_visit, because the layout id chooses which
    // binding the library constructs.
    return (FragmentAddVisitBinding)bind(component, view, R.layout.fragment_add_visit);
  }
}
