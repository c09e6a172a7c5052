/*
 * Holds direct references to the seven views of the past coworking booking row, plus the MyBooking
 * variable that row shows. Callers get an instance from inflate, which creates the views from
 * R.layout.item_coworking_past, or from bind, which wraps views already inflated. Both paths end
 * in ViewDataBinding, which picks the concrete binding for the layout. The view fields are set
 * once in the constructor and never change. The booking is pushed in with setMyBooking and read
 * back with getMyBooking.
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
 * Data-binding base for R.layout.item_coworking_past; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class ItemCoworkingPastBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView capacity;

  @NonNull
  public final android.widget.ImageView capacityIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView dateTimeIcon;

  @NonNull
  public final android.widget.TextView dateTimeText;

  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView image;

  @NonNull
  public final com.google.android.material.chip.Chip statusChip;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Read by getMyBooking. Only subclasses can assign it, and it stays null until one does.
   */
  @Bindable
  protected mobi.ixtevan.raylibrary.features.coworking.model.MyBooking mMyBooking;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which sizes its table of observed fields
   * from it. The view arguments must be the views found in the layout, since the fields are final
   * and are never rebound.
   */
  protected ItemCoworkingPastBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView capacity, android.widget.ImageView capacityIcon, androidx.appcompat.widget.AppCompatImageView dateTimeIcon, android.widget.TextView dateTimeText, com.makeramen.roundedimageview.RoundedImageView image, com.google.android.material.chip.Chip statusChip, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capacity = capacity;
    this.capacityIcon = capacityIcon;
    this.dateTimeIcon = dateTimeIcon;
    this.dateTimeText = dateTimeText;
    this.image = image;
    this.statusChip = statusChip;
    this.title = title;
  }

  /**
   * Abstract, so the layout-specific subclass decides how the booking reaches the views. Null is
   * allowed.
   */
  public abstract void setMyBooking(@Nullable mobi.ixtevan.raylibrary.features.coworking.model.MyBooking myBooking);

  @Nullable
  public mobi.ixtevan.raylibrary.features.coworking.model.MyBooking getMyBooking() {
    return mMyBooking;
  }

  @NonNull
  public static ItemCoworkingPastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, so it behaves like the deprecated overload
    // called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoworkingPastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies layout params, but the caller must add the
    // view itself, as a list adapter does.
    return ViewDataBinding.<ItemCoworkingPastBinding>inflateInternal(inflater, R.layout.item_coworking_past, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCoworkingPastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoworkingPastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params until it is added somewhere.
    return ViewDataBinding.<ItemCoworkingPastBinding>inflateInternal(inflater, R.layout.item_coworking_past, null, false, component);
  }

  public static ItemCoworkingPastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCoworkingPastBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_coworking_past. The cast assumes the binding found
    // for that view is of this type.
    return (ItemCoworkingPastBinding)bind(component, view, R.layout.item_coworking_past);
  }
}
