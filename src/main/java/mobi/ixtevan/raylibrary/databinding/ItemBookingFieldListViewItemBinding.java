/*
 * Declares the typed handle for a single instruction line in the booking-field list: an icon
 * ImageView, a text view and one bindable Instruction variable. The inflate and bind overloads
 * hand this layout's resource id to ViewDataBinding and cast the result to this type. They fill in
 * DataBindingUtil's default component when none is given. Callers then supply data with
 * setInstruction, which the concrete subclass implements.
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
 * Data-binding base for R.layout.item_booking_field_list_view_item; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class ItemBookingFieldListViewItemBinding extends ViewDataBinding {
  /**
   * The subclass passes the instruction's icon to bindDirectionInfoImage for this view.
   */
  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.widget.TextView instructionText;

  /**
   * Written by the subclass setter and returned unchanged by getInstruction.
   */
  @Bindable
  protected mobi.ixtevan.raylibrary.features.coworking.model.Instruction mInstruction;

  /**
   * The subclass passes 0 for _localFieldCount because no observable is tracked.
   */
  protected ItemBookingFieldListViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView iconImage, android.widget.TextView instructionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.instructionText = instructionText;
  }

  /**
   * Stores the value and schedules a rebind; null clears the text and passes a null icon.
   */
  public abstract void setInstruction(@Nullable mobi.ixtevan.raylibrary.features.coworking.model.Instruction instruction);

  @Nullable
  public mobi.ixtevan.raylibrary.features.coworking.model.Instruction getInstruction() {
    return mInstruction;
  }

  @NonNull
  public static ItemBookingFieldListViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the root is added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldListViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookingFieldListViewItemBinding>inflateInternal(inflater, R.layout.item_booking_field_list_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingFieldListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldListViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBookingFieldListViewItemBinding>inflateInternal(inflater, R.layout.item_booking_field_list_view_item, null, false, component);
  }

  public static ItemBookingFieldListViewItemBinding bind(@NonNull View view) {
    // Binds to an already inflated view of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingFieldListViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBookingFieldListViewItemBinding)bind(component, view, R.layout.item_booking_field_list_view_item);
  }
}
