/*
 * Declares the typed handle for the map-location row of a booking field: a location-name text, an
 * open-map MaterialButton, a header TextView and one bindable BookingField. The inflate and bind
 * overloads pass this layout's resource id to ViewDataBinding and cast the result to this type.
 * They use DataBindingUtil's default component when none is given. Data comes in only through
 * setBookingField, which the concrete subclass implements, while any button click handling is left
 * to callers.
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
 * Data-binding base for R.layout.item_booking_field_map_location; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class ItemBookingFieldMapLocationBinding extends ViewDataBinding {
  /**
   * The subclass fills this from the field's location name.
   */
  @NonNull
  public final android.widget.TextView locationNameText;

  /**
   * The subclass never binds data to it; it is found by id, and callers attach any listener
   * themselves.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton openMapBtn;

  /**
   * The subclass sets a fixed string resource here, independent of the field.
   */
  @NonNull
  public final android.widget.TextView title;

  /**
   * Only the subclass setter writes this.
   */
  @Bindable
  protected mobi.ixtevan.raylibrary.features.coworking.model.BookingField mBookingField;

  /**
   * The subclass passes 0 for _localFieldCount because nothing is observed.
   */
  protected ItemBookingFieldMapLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView locationNameText, com.google.android.material.button.MaterialButton openMapBtn, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationNameText = locationNameText;
    this.openMapBtn = openMapBtn;
    this.title = title;
  }

  /**
   * Stores the field and schedules a rebind; null clears the location name.
   */
  public abstract void setBookingField(@Nullable mobi.ixtevan.raylibrary.features.coworking.model.BookingField bookingField);

  @Nullable
  public mobi.ixtevan.raylibrary.features.coworking.model.BookingField getBookingField() {
    return mBookingField;
  }

  @NonNull
  public static ItemBookingFieldMapLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the root is added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldMapLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookingFieldMapLocationBinding>inflateInternal(inflater, R.layout.item_booking_field_map_location, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingFieldMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldMapLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBookingFieldMapLocationBinding>inflateInternal(inflater, R.layout.item_booking_field_map_location, null, false, component);
  }

  public static ItemBookingFieldMapLocationBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingFieldMapLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBookingFieldMapLocationBinding)bind(component, view, R.layout.item_booking_field_map_location);
  }
}
