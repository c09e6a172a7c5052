/*
 * Declares the data-binding class for the booking-field amenities item layout. It exposes three
 * views: a RecyclerView for the amenities, an info Chip and a title TextView. It declares no
 * binding variables, so it only gives typed access to views, and a concrete subclass picked by the
 * data-binding library does the actual binding. The inflate and bind overloads without a component
 * use DataBindingUtil's default component and forward to the deprecated overloads that take one.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import mobi.ixtevan.raylibrary.R;

public abstract class ItemBookingFieldAmenitiesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView amenitiesRecycler;

  @NonNull
  public final Chip infoChip;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the views arrive
   * already resolved from the layout.
   */
  protected ItemBookingFieldAmenitiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView amenitiesRecycler, Chip infoChip, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amenitiesRecycler = amenitiesRecycler;
    this.infoChip = infoChip;
    this.title = title;
  }

  @NonNull
  public static ItemBookingFieldAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_booking_field_amenities and returns its binding, adding the
    // view to root when attachToRoot is true.
    return ViewDataBinding.<ItemBookingFieldAmenitiesBinding>inflateInternal(inflater, R.layout.item_booking_field_amenities, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingFieldAmenitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller must attach the returned root itself.
    return ViewDataBinding.<ItemBookingFieldAmenitiesBinding>inflateInternal(inflater, R.layout.item_booking_field_amenities, null, false, component);
  }

  @NonNull
  public static ItemBookingFieldAmenitiesBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldAmenitiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, which is cast to this layout's type.
    return (ItemBookingFieldAmenitiesBinding)bind(component, view, R.layout.item_booking_field_amenities);
  }
}
