/*
 * Holds the three texts of item_booking_field_designated_spot and the BookingField they show, with
 * static factories that inflate or bind that layout. The inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.item_booking_field_designated_spot, the bind
 * overloads call ViewDataBinding.bind, and the forms without a component pass DataBindingUtil's
 * default. getBookingField reads the protected field, and the abstract setBookingField leaves
 * storing the value and refreshing the views to the subclass.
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
 * Data-binding base for R.layout.item_booking_field_designated_spot; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class ItemBookingFieldDesignatedSpotBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView spotNameText;

  @NonNull
  public final android.widget.TextView spotTagsText;

  @NonNull
  public final android.widget.TextView title;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.coworking.model.BookingField mBookingField;

  /**
   * Views are final and fixed here; _localFieldCount sizes the base class's observed-field
   * tracking.
   */
  protected ItemBookingFieldDesignatedSpotBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView spotNameText, android.widget.TextView spotTagsText, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spotNameText = spotNameText;
    this.spotTagsText = spotTagsText;
    this.title = title;
  }

  /**
   * Accepts null; how the views show a missing field is up to the subclass.
   */
  public abstract void setBookingField(@Nullable mobi.ixtevan.raylibrary.features.coworking.model.BookingField bookingField);

  @Nullable
  public mobi.ixtevan.raylibrary.features.coworking.model.BookingField getBookingField() {
    return mBookingField;
  }

  /**
   * attachToRoot false means root only lends layout params.
   */
  @NonNull
  public static ItemBookingFieldDesignatedSpotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldDesignatedSpotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookingFieldDesignatedSpotBinding>inflateInternal(inflater, R.layout.item_booking_field_designated_spot, root, attachToRoot, component);
  }

  /**
   * No parent, so no container layout params apply.
   */
  @NonNull
  public static ItemBookingFieldDesignatedSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless explicit-component overload behind the one-argument inflate.
   */
  @NonNull
  @Deprecated
  public static ItemBookingFieldDesignatedSpotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBookingFieldDesignatedSpotBinding>inflateInternal(inflater, R.layout.item_booking_field_designated_spot, null, false, component);
  }

  public static ItemBookingFieldDesignatedSpotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from item_booking_field_designated_spot.
   */
  @Deprecated
  public static ItemBookingFieldDesignatedSpotBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBookingFieldDesignatedSpotBinding)bind(component, view, R.layout.item_booking_field_designated_spot);
  }
}
