/*
 * Provides typed access to the views of the fragment_add_visitor layout and to the view model
 * bound to it. Static inflate and bind factories build an instance, either by inflating that
 * layout or by wrapping an existing view, through the ViewDataBinding base class. Whichever
 * subclass is created fills the public view fields once, in its constructor. Code that needs a
 * view reads it directly from those fields. The view model is attached later through setViewModel
 * and can be read back with getViewModel.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.imagethumbnail.MediaThumbnailView;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_visitor.AddVisitorViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentAddVisitorBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addImage;

  @NonNull
  public final ConstraintLayout addVisitorLayout;

  @NonNull
  public final TextInputEditText countryCodeEditText;

  @NonNull
  public final TextInputLayout countryCodeInput;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final ImageView emailShape;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameInput;

  @NonNull
  public final ImageView firstNameShape;

  @NonNull
  public final TextInputEditText idNumberEditText;

  @NonNull
  public final TextInputLayout idNumberInput;

  @NonNull
  public final ImageView idNumberShape;

  @NonNull
  public final ConstraintLayout idPhotoLayout;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameInput;

  @NonNull
  public final TextInputEditText nationalityEditText;

  @NonNull
  public final TextInputLayout nationalityInput;

  @NonNull
  public final ImageView nationalityShape;

  @NonNull
  public final TextView phoneHelperText;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final TextInputLayout phoneNumberInput;

  @NonNull
  public final ImageView phoneShape;

  @NonNull
  public final TextView requiredTitleText;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MediaThumbnailView thumbnailImage;

  @NonNull
  public final RayToolbar toolbar;

  @Bindable
  protected AddVisitorViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register
   * listeners for; the remaining arguments must arrive in this exact order, because each is stored
   * straight into the matching final field.
   */
  protected FragmentAddVisitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addImage, ConstraintLayout addVisitorLayout,
      TextInputEditText countryCodeEditText, TextInputLayout countryCodeInput,
      TextInputEditText emailEditText, TextInputLayout emailInput, ImageView emailShape,
      TextInputEditText firstNameEditText, TextInputLayout firstNameInput, ImageView firstNameShape,
      TextInputEditText idNumberEditText, TextInputLayout idNumberInput, ImageView idNumberShape,
      ConstraintLayout idPhotoLayout, TextInputEditText lastNameEditText,
      TextInputLayout lastNameInput, TextInputEditText nationalityEditText,
      TextInputLayout nationalityInput, ImageView nationalityShape, TextView phoneHelperText,
      ConstraintLayout phoneLayout, TextInputEditText phoneNumberEditText,
      TextInputLayout phoneNumberInput, ImageView phoneShape, TextView requiredTitleText,
      MaterialButton submitButton, MediaThumbnailView thumbnailImage, RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.addVisitorLayout = addVisitorLayout;
    this.countryCodeEditText = countryCodeEditText;
    this.countryCodeInput = countryCodeInput;
    this.emailEditText = emailEditText;
    this.emailInput = emailInput;
    this.emailShape = emailShape;
    this.firstNameEditText = firstNameEditText;
    this.firstNameInput = firstNameInput;
    this.firstNameShape = firstNameShape;
    this.idNumberEditText = idNumberEditText;
    this.idNumberInput = idNumberInput;
    this.idNumberShape = idNumberShape;
    this.idPhotoLayout = idPhotoLayout;
    this.lastNameEditText = lastNameEditText;
    this.lastNameInput = lastNameInput;
    this.nationalityEditText = nationalityEditText;
    this.nationalityInput = nationalityInput;
    this.nationalityShape = nationalityShape;
    this.phoneHelperText = phoneHelperText;
    this.phoneLayout = phoneLayout;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberInput = phoneNumberInput;
    this.phoneShape = phoneShape;
    this.requiredTitleText = requiredTitleText;
    this.submitButton = submitButton;
    this.thumbnailImage = thumbnailImage;
    this.toolbar = toolbar;
  }

  /**
   * Left abstract so the concrete subclass can store the model, mark its expressions dirty and
   * schedule a rebind; null is accepted and detaches the screen from any model.
   */
  public abstract void setViewModel(@Nullable AddVisitorViewModel viewModel);

  @Nullable
  public AddVisitorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same as the four-argument form, with the component taken from DataBindingUtil's process-wide
   * default; that default can be null if none was ever installed.
   */
  @NonNull
  public static FragmentAddVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Inflates fragment_add_visitor into root; with attachToRoot true the new hierarchy is added
    // to root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentAddVisitorBinding>inflateInternal(inflater, R.layout.fragment_add_visitor, root, attachToRoot, _bindingComponent);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a container itself.
   */
  @NonNull
  public static FragmentAddVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Passing a null parent and false means no layout parameters come from a container and nothing
    // is attached.
    return ViewDataBinding.<FragmentAddVisitorBinding>inflateInternal(inflater, R.layout.fragment_add_visitor, null, false, _bindingComponent);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new hierarchy, using the default
   * component.
   */
  public static FragmentAddVisitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddVisitorBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast relies on the view having been inflated from fragment_add_visitor, since the lookup
    // is keyed by that layout id.
    return (FragmentAddVisitorBinding)bind(_bindingComponent, view, R.layout.fragment_add_visitor);
  }
}
