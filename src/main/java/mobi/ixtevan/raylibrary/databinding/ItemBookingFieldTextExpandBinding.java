/*
 * Declares the data-binding class for an expandable booking-field text item. It holds six typed
 * views: an ExpandableLayout and the text it contains, the enclosing card, and a header built from
 * a ConstraintLayout with an icon and a title. Through setBookingField the layout binds to a
 * BookingField variable. That setter is abstract, so a concrete subclass stores the field and
 * rebinds the views. Inflating and binding go through ViewDataBinding by layout id, and the
 * overloads without a component use DataBindingUtil's default component.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.coworking.model.BookingField;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class ItemBookingFieldTextExpandBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableLayout bookingFieldExpandable;

  @NonNull
  public final TextView bookingFieldText;

  @NonNull
  public final MaterialCardView bookingMainFieldText;

  @NonNull
  public final ImageView expandIconImage;

  @NonNull
  public final ConstraintLayout expandLayout;

  @NonNull
  public final AppCompatTextView expandTitleText;

  @Bindable
  protected BookingField mBookingField;

  /**
   * Stores the views that the concrete subclass resolved from the layout; _localFieldCount sets
   * how many observable fields the base class tracks.
   */
  protected ItemBookingFieldTextExpandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExpandableLayout bookingFieldExpandable,
      TextView bookingFieldText, MaterialCardView bookingMainFieldText,
      ImageView expandIconImage, ConstraintLayout expandLayout,
      AppCompatTextView expandTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingFieldExpandable = bookingFieldExpandable;
    this.bookingFieldText = bookingFieldText;
    this.bookingMainFieldText = bookingMainFieldText;
    this.expandIconImage = expandIconImage;
    this.expandLayout = expandLayout;
    this.expandTitleText = expandTitleText;
  }

  /**
   * Abstract: the concrete binding stores the value in mBookingField and schedules a rebind; null
   * is accepted.
   */
  public abstract void setBookingField(@Nullable BookingField bookingField);

  @Nullable
  public BookingField getBookingField() {
    // Returns the last value given to setBookingField, or null before any was set.
    return mBookingField;
  }

  @NonNull
  public static ItemBookingFieldTextExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldTextExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_booking_field_text_expand and returns its binding, adding the view to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ItemBookingFieldTextExpandBinding>inflateInternal(inflater, R.layout.item_booking_field_text_expand, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingFieldTextExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldTextExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller attaches the returned root itself.
    return ViewDataBinding.<ItemBookingFieldTextExpandBinding>inflateInternal(inflater, R.layout.item_booking_field_text_expand, null, false, component);
  }

  @NonNull
  public static ItemBookingFieldTextExpandBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldTextExpandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general ViewDataBinding that the base bind returns to this layout's type.
    return (ItemBookingFieldTextExpandBinding)bind(component, view, R.layout.item_booking_field_text_expand);
  }
}
