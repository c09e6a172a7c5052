/*
 * Declares the data-binding type for R.layout.fragment_my_booking_details: eleven final view
 * fields and one bindable MyBookingsViewModel. The views come in through the protected
 * constructor, from a subclass that has already resolved them. The view model is read through
 * getViewModel, while setting it is left abstract to that subclass. The inflate and bind overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent and forward to the
 * deprecated ones. Those pass the layout id to ViewDataBinding, which builds the matching concrete
 * binding.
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
 * Data-binding base for R.layout.fragment_my_booking_details; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class FragmentMyBookingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView bookingFieldsRecycler;

  @NonNull
  public final android.widget.ImageView bookingImage;

  @NonNull
  public final com.google.android.material.button.MaterialButton cancelBtn;

  @NonNull
  public final android.widget.TextView dateTimeText;

  @NonNull
  public final android.widget.LinearLayout invoicesLayout;

  @NonNull
  public final android.widget.TextView invoicesTitle;

  @NonNull
  public final android.widget.TextView locationText;

  @NonNull
  public final com.google.android.material.chip.Chip statusChip;

  @NonNull
  public final android.widget.TextView subResourceText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel mViewModel;

  /**
   * Assigns each view once; the fields are final, so a binding never switches to other view
   * instances.
   */
  protected FragmentMyBookingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView bookingFieldsRecycler, android.widget.ImageView bookingImage, com.google.android.material.button.MaterialButton cancelBtn, android.widget.TextView dateTimeText, android.widget.LinearLayout invoicesLayout, android.widget.TextView invoicesTitle, android.widget.TextView locationText, com.google.android.material.chip.Chip statusChip, android.widget.TextView subResourceText, android.widget.TextView titleText, mobi.ixtevan.raylibrary.view.RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingFieldsRecycler = bookingFieldsRecycler;
    this.bookingImage = bookingImage;
    this.cancelBtn = cancelBtn;
    this.dateTimeText = dateTimeText;
    this.invoicesLayout = invoicesLayout;
    this.invoicesTitle = invoicesTitle;
    this.locationText = locationText;
    this.statusChip = statusChip;
    this.subResourceText = subResourceText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  /**
   * Left to the subclass, which stores the model and schedules the rebind that pushes it into the
   * views.
   */
  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel viewModel);

  @Nullable
  public mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyBookingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBookingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching only when attachToRoot is true,
    // and returns the binding the runtime maps to this layout id.
    return ViewDataBinding.<FragmentMyBookingDetailsBinding>inflateInternal(inflater, R.layout.fragment_my_booking_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBookingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Called from the one-argument inflate; no parent is given, so nothing is attached and no
    // parent layout params apply.
    return ViewDataBinding.<FragmentMyBookingDetailsBinding>inflateInternal(inflater, R.layout.fragment_my_booking_details, null, false, component);
  }

  public static FragmentMyBookingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBookingDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding registered for this layout over an existing view,
    // and the result is cast to this type.
    return (FragmentMyBookingDetailsBinding)bind(component, view, R.layout.fragment_my_booking_details);
  }
}
