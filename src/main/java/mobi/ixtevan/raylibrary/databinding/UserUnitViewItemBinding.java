/*
 * Abstract data-binding type for one user-unit row: a unit image, the unit name, a building line,
 * an info line and an arrow image. It declares no bindable variables. Callers get an instance only
 * through the static methods, which pass the user_unit_view_item layout id to ViewDataBinding,
 * with either the default component or an explicit one. The library builds the concrete
 * UserUnitViewItemBindingImpl, which fills these fields; what each row shows is set by the caller
 * through the fields.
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
 * Data-binding base for R.layout.user_unit_view_item; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class UserUnitViewItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView arrowImage;

  @NonNull
  public final android.widget.TextView buildingText;

  @NonNull
  public final android.widget.ImageView unitImage;

  @NonNull
  public final android.widget.TextView unitInfoText;

  @NonNull
  public final android.widget.TextView unitNameText;

  /**
   * _localFieldCount counts the observed fields; the subclass passes 0, so the row watches
   * nothing.
   */
  protected UserUnitViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView arrowImage, android.widget.TextView buildingText, android.widget.ImageView unitImage, android.widget.TextView unitInfoText, android.widget.TextView unitNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.buildingText = buildingText;
    this.unitImage = unitImage;
    this.unitInfoText = unitInfoText;
    this.unitNameText = unitNameText;
  }

  @NonNull
  public static UserUnitViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserUnitViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root at once; list adapters usually pass
    // false.
    return ViewDataBinding.<UserUnitViewItemBinding>inflateInternal(inflater, R.layout.user_unit_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserUnitViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserUnitViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The row is inflated without a parent, so it gets no layout params from a container.
    return ViewDataBinding.<UserUnitViewItemBinding>inflateInternal(inflater, R.layout.user_unit_view_item, null, false, component);
  }

  public static UserUnitViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserUnitViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from user_unit_view_item; the library's result is cast to this type.
    return (UserUnitViewItemBinding)bind(component, view, R.layout.user_unit_view_item);
  }
}
