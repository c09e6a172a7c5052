/*
 * Declares the typed handle for the invitees row of a booking field: a header TextView, a TextView
 * for the invitees, and the bindable BookingField variable. The inflate and bind overloads all
 * reach ViewDataBinding with this layout's resource id and cast the result back to this type. The
 * forms without a component use DataBindingUtil's default. After getting an instance, callers push
 * data only through setBookingField, which the concrete subclass implements.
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
 * Data-binding base for R.layout.item_booking_field_invitees; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class ItemBookingFieldInviteesBinding extends ViewDataBinding {
  /**
   * Filled by bindInvitees in the subclass, not by a plain text binding.
   */
  @NonNull
  public final android.widget.TextView inviteesText;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Written only by the subclass setter; getBookingField returns it as it stands.
   */
  @Bindable
  protected mobi.ixtevan.raylibrary.features.coworking.model.BookingField mBookingField;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no objects.
   */
  protected ItemBookingFieldInviteesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView inviteesText, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteesText = inviteesText;
    this.title = title;
  }

  /**
   * Stores the field and schedules a rebind; passing null hides the header on the next pass.
   */
  public abstract void setBookingField(@Nullable mobi.ixtevan.raylibrary.features.coworking.model.BookingField bookingField);

  @Nullable
  public mobi.ixtevan.raylibrary.features.coworking.model.BookingField getBookingField() {
    return mBookingField;
  }

  @NonNull
  public static ItemBookingFieldInviteesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the new root becomes a
    // child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldInviteesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookingFieldInviteesBinding>inflateInternal(inflater, R.layout.item_booking_field_invitees, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingFieldInviteesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldInviteesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBookingFieldInviteesBinding>inflateInternal(inflater, R.layout.item_booking_field_invitees, null, false, component);
  }

  public static ItemBookingFieldInviteesBinding bind(@NonNull View view) {
    // Binds to an existing view inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingFieldInviteesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBookingFieldInviteesBinding)bind(component, view, R.layout.item_booking_field_invitees);
  }
}
