/*
 * Holds the five views of the booking-field payment layout and the BookingField variable they
 * display. It also offers static factories that inflate that layout or bind an already inflated
 * view of it. All factories end in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_booking_field_payment. The forms without a component supply DataBindingUtil's
 * default one. The concrete subclass fills the views from the variable during its binding pass, so
 * callers normally only set the variable.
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
 * Data-binding base for R.layout.item_booking_field_payment; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class ItemBookingFieldPaymentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView paymentInfoText;

  @NonNull
  public final android.widget.ImageView paymentMethodIcon;

  @NonNull
  public final android.widget.TextView paymentMethodText;

  @NonNull
  public final android.widget.TextView paymentTypeText;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Last value set through setBookingField, null until the first call. The getter returns it as
   * is, and the subclass reads it when it binds.
   */
  @Bindable
  protected mobi.ixtevan.raylibrary.features.coworking.model.BookingField mBookingField;

  /**
   * Stores the view references the subclass has already looked up and cast. The fields are final
   * and assigned only here, so they never point to other views later.
   */
  protected ItemBookingFieldPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView paymentInfoText, android.widget.ImageView paymentMethodIcon, android.widget.TextView paymentMethodText, android.widget.TextView paymentTypeText, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentInfoText = paymentInfoText;
    this.paymentMethodIcon = paymentMethodIcon;
    this.paymentMethodText = paymentMethodText;
    this.paymentTypeText = paymentTypeText;
    this.title = title;
  }

  /**
   * The subclass keeps the value, marks it dirty and requests a rebind. The views update on the
   * next binding pass, not inside this call.
   */
  public abstract void setBookingField(@Nullable mobi.ixtevan.raylibrary.features.coworking.model.BookingField bookingField);

  @Nullable
  public mobi.ixtevan.raylibrary.features.coworking.model.BookingField getBookingField() {
    return mBookingField;
  }

  @NonNull
  public static ItemBookingFieldPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so this form behaves like the four-argument overload given
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ItemBookingFieldPaymentBinding>inflateInternal(inflater, R.layout.item_booking_field_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingFieldPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root receives no layout parameters from a container.
    return ViewDataBinding.<ItemBookingFieldPaymentBinding>inflateInternal(inflater, R.layout.item_booking_field_payment, null, false, component);
  }

  public static ItemBookingFieldPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingFieldPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the view must be the root of this payment layout,
    // because the layout id given here decides which binding is built.
    return (ItemBookingFieldPaymentBinding)bind(component, view, R.layout.item_booking_field_payment);
  }
}
