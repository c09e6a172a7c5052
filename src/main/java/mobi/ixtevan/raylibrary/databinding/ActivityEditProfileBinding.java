/*
 * Declares the view fields of the edit-profile layout and the static ways to get a binding for it.
 * Each inflate or bind passes the layout id to ViewDataBinding, which creates the concrete binding
 * registered for that layout and fills these fields through the protected constructor. The
 * overloads without a component parameter use DataBindingUtil's default component.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.HeaderImageView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * A data binding base for the edit-profile layout. The layout binds no variables; it exposes the
 * views that have ids.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout dynamicLayout;

  @NonNull
  public final HeaderImageView imageViewProfilePic;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final CheckBox policyCheckbox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout relativeLayoutAddImage;

  @NonNull
  public final RayToolbar toolbar;

  /**
   * _localFieldCount is how many observable objects the binding tracks for changes; the concrete
   * subclass passes 0. Views arrive in alphabetical field order, matching the assignments below.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, LinearLayout dynamicLayout, HeaderImageView imageViewProfilePic,
      ConstraintLayout mainLayout, CheckBox policyCheckbox, ProgressBar progressBar,
      ConstraintLayout relativeLayoutAddImage, RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.dynamicLayout = dynamicLayout;
    this.imageViewProfilePic = imageViewProfilePic;
    this.mainLayout = mainLayout;
    this.policyCheckbox = policyCheckbox;
    this.progressBar = progressBar;
    this.relativeLayoutAddImage = relativeLayoutAddImage;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true the layout is added to root, yet the returned binding's getRoot is
   * still the layout's own root.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no parent layout params.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  /**
   * Binds a tree that was inflated without data binding; the view must be the root of
   * R.layout.activity_edit_profile with its layout tag, since the layout id picks the binding
   * class.
   */
  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only because the layout id maps to a subclass of this type.
   */
  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}
