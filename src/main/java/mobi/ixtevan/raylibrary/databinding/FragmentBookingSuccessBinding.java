/*
 * Declares the data-binding type of fragment_booking_success, exposing a Material button, an image
 * and two text views as final fields. It declares no variables. The static inflate forms call
 * ViewDataBinding.inflateInternal with this layout id, and the bind forms wrap an existing view of
 * it. Overloads without a component pass DataBindingUtil's default one.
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
 * Data-binding base for R.layout.fragment_booking_success; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class FragmentBookingSuccessBinding extends ViewDataBinding {
  /**
   * All four view fields are set once in the constructor from the views found by id in the
   * subclass, and callers wire clicks and text on them directly.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton btnViewBookings;

  @NonNull
  public final android.widget.ImageView cancelImage;

  @NonNull
  public final android.widget.TextView descText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The subclass passes 0 local fields, as nothing in this layout is observed.
   */
  protected FragmentBookingSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnViewBookings, android.widget.ImageView cancelImage, android.widget.TextView descText, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewBookings = btnViewBookings;
    this.cancelImage = cancelImage;
    this.descText = descText;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentBookingSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still supplies layout params to the inflated view
    // without adding it.
    return ViewDataBinding.<FragmentBookingSuccessBinding>inflateInternal(inflater, R.layout.fragment_booking_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the inflated root gets no layout params from a container.
    return ViewDataBinding.<FragmentBookingSuccessBinding>inflateInternal(inflater, R.layout.fragment_booking_success, null, false, component);
  }

  /**
   * Uses the default component, which is null when none was set through DataBindingUtil.
   */
  public static FragmentBookingSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBookingSuccessBinding)bind(component, view, R.layout.fragment_booking_success);
  }
}
