/*
 * Holds the four views of the item_balance layout and the UnitBalance they display, and provides
 * static factories that inflate or bind that layout. The inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.item_balance, the bind overloads through
 * ViewDataBinding.bind, and the component-less forms pass DataBindingUtil's default component.
 * getUnitBalance reads the protected field, and the abstract setUnitBalance leaves storing and
 * applying it to the subclass.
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
 * Data-binding base for R.layout.item_balance; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class ItemBalanceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView amountText;

  @NonNull
  public final android.widget.ImageView arrowImage;

  @NonNull
  public final android.widget.TextView dueDateText;

  @NonNull
  public final android.widget.TextView nameText;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.leasemanagement.model.UnitBalance mUnitBalance;

  /**
   * All four views are final and set once here; _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected ItemBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView amountText, android.widget.ImageView arrowImage, android.widget.TextView dueDateText, android.widget.TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.arrowImage = arrowImage;
    this.dueDateText = dueDateText;
    this.nameText = nameText;
  }

  /**
   * Null is allowed; the subclass decides how each view shows a missing balance.
   */
  public abstract void setUnitBalance(@Nullable mobi.ixtevan.raylibrary.features.leasemanagement.model.UnitBalance unitBalance);

  @Nullable
  public mobi.ixtevan.raylibrary.features.leasemanagement.model.UnitBalance getUnitBalance() {
    return mUnitBalance;
  }

  /**
   * attachToRoot false means root only lends layout params.
   */
  @NonNull
  public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBalanceBinding>inflateInternal(inflater, R.layout.item_balance, root, attachToRoot, component);
  }

  /**
   * Parentless inflate with the default component.
   */
  @NonNull
  public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBalanceBinding>inflateInternal(inflater, R.layout.item_balance, null, false, component);
  }

  public static ItemBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from item_balance; the other overloads use this one's path or
   * inflateInternal.
   */
  @Deprecated
  public static ItemBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBalanceBinding)bind(component, view, R.layout.item_balance);
  }
}
