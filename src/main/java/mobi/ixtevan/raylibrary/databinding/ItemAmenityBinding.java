/*
 * Holds the four views of the item_amenity layout and the Amenity shown in them, and offers static
 * factories that inflate or bind that layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_amenity, and the
 * forms without a component fill in DataBindingUtil's default one. The Amenity sits in a protected
 * field that getAmenity reads, while writing it is left to a subclass through the abstract
 * setAmenity.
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
 * Data-binding base for R.layout.item_amenity; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class ItemAmenityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView asterixText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.widget.TextView titleText;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.coworking.model.Amenity mAmenity;

  /**
   * The views arrive already resolved, so the fields are final for the binding's life;
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  protected ItemAmenityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView asterixText, androidx.constraintlayout.widget.ConstraintLayout container, android.widget.ImageView iconImage, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asterixText = asterixText;
    this.container = container;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  /**
   * Null is accepted, per the annotation; storing the value and applying it to the views is the
   * subclass's job.
   */
  public abstract void setAmenity(@Nullable mobi.ixtevan.raylibrary.features.coworking.model.Amenity amenity);

  @Nullable
  public mobi.ixtevan.raylibrary.features.coworking.model.Amenity getAmenity() {
    return mAmenity;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the inflated view is not added
   * to it.
   */
  @NonNull
  public static ItemAmenityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component overload; every inflate with a parent ends here.
   */
  @NonNull
  @Deprecated
  public static ItemAmenityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAmenityBinding>inflateInternal(inflater, R.layout.item_amenity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ItemAmenityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAmenityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAmenityBinding>inflateInternal(inflater, R.layout.item_amenity, null, false, component);
  }

  public static ItemAmenityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from item_amenity.
   */
  @Deprecated
  public static ItemAmenityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAmenityBinding)bind(component, view, R.layout.item_amenity);
  }
}
