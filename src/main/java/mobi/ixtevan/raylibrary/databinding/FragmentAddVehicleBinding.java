/*
 * Exposes the views of the fragment_add_vehicle layout as public final fields and carries a
 * bindable AddVehicleViewModel. Text entry comes as pairs of fields, a TextInputLayout and a
 * TextInputEditText for each of make, model, color, license plate, nickname and year. Callers get
 * an instance from the static inflate or bind methods, which pass the layout id to
 * ViewDataBinding, then hand it a view model through setViewModel, which a concrete subclass
 * implements.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle.AddVehicleViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentAddVehicleBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText carMakeEditText;

  @NonNull
  public final TextInputLayout carMakeInput;

  @NonNull
  public final LinearLayout carMakeModelLayout;

  @NonNull
  public final TextInputEditText carModelEditText;

  @NonNull
  public final TextInputLayout carModelInput;

  @NonNull
  public final TextInputEditText colorEditText;

  @NonNull
  public final TextInputLayout colorInput;

  /**
   * A nested binding for a separate card layout; its own views are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final MaterialInfoCardBinding infoCard;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextInputEditText licensePlateEditText;

  @NonNull
  public final TextInputLayout licensePlateInput;

  @NonNull
  public final ImageView licensePlateShape;

  @NonNull
  public final TextInputEditText nicknameEdit;

  @NonNull
  public final TextInputLayout nicknameInput;

  @NonNull
  public final TextView requiredTitleText;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final TextInputEditText yearEditText;

  @NonNull
  public final TextInputLayout yearInput;

  @Bindable
  protected AddVehicleViewModel mViewModel;

  protected FragmentAddVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText carMakeEditText, TextInputLayout carMakeInput,
      LinearLayout carMakeModelLayout, TextInputEditText carModelEditText,
      TextInputLayout carModelInput, TextInputEditText colorEditText, TextInputLayout colorInput,
      MaterialInfoCardBinding infoCard, LinearLayout infoLayout,
      TextInputEditText licensePlateEditText, TextInputLayout licensePlateInput,
      ImageView licensePlateShape, TextInputEditText nicknameEdit, TextInputLayout nicknameInput,
      TextView requiredTitleText, MaterialButton submitButton, RayToolbar toolbar,
      TextInputEditText yearEditText, TextInputLayout yearInput) {
    // The base class uses _localFieldCount to size its table of observed-field listeners, so the
    // value must match what the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.carMakeEditText = carMakeEditText;
    this.carMakeInput = carMakeInput;
    this.carMakeModelLayout = carMakeModelLayout;
    this.carModelEditText = carModelEditText;
    this.carModelInput = carModelInput;
    this.colorEditText = colorEditText;
    this.colorInput = colorInput;
    this.infoCard = infoCard;
    this.infoLayout = infoLayout;
    this.licensePlateEditText = licensePlateEditText;
    this.licensePlateInput = licensePlateInput;
    this.licensePlateShape = licensePlateShape;
    this.nicknameEdit = nicknameEdit;
    this.nicknameInput = nicknameInput;
    this.requiredTitleText = requiredTitleText;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.yearEditText = yearEditText;
    this.yearInput = yearInput;
  }

  public abstract void setViewModel(@Nullable AddVehicleViewModel viewModel);

  @Nullable
  public AddVehicleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters, and the caller adds the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated because it takes an explicit component; the layout id is what selects this
    // binding type.
    return ViewDataBinding.<FragmentAddVehicleBinding>inflateInternal(inflater, R.layout.fragment_add_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout parameters come from a container and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddVehicleBinding>inflateInternal(inflater, R.layout.fragment_add_vehicle, null, false, component);
  }

  public static FragmentAddVehicleBinding bind(@NonNull View view) {
    // Builds the binding around a view that is already inflated instead of inflating a new one,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from fragment_add_vehicle, since the layout id
    // decides which binding class the library creates.
    return (FragmentAddVehicleBinding)bind(component, view, R.layout.fragment_add_vehicle);
  }
}
