/*
 * Holds the six views of item_billing_address: the entity name, tax number, street, building and
 * floor, and country and city texts, plus a chip for setting the default. Static factories inflate
 * or bind that layout through ViewDataBinding, and the overloads without a component pass
 * DataBindingUtil's default one. There is no bindable variable, so the binding only exposes the
 * views and does not map data into them itself.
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
 * Data-binding base for R.layout.item_billing_address; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class ItemBillingAddressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView buildingFloorText;

  @NonNull
  public final android.widget.TextView countryCityText;

  @NonNull
  public final android.widget.TextView entityNameText;

  @NonNull
  public final com.google.android.material.chip.Chip setDefaultChip;

  @NonNull
  public final android.widget.TextView streetText;

  @NonNull
  public final android.widget.TextView taxNumberText;

  /**
   * All six views are final and assigned once; _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  protected ItemBillingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView buildingFloorText, android.widget.TextView countryCityText, android.widget.TextView entityNameText, com.google.android.material.chip.Chip setDefaultChip, android.widget.TextView streetText, android.widget.TextView taxNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buildingFloorText = buildingFloorText;
    this.countryCityText = countryCityText;
    this.entityNameText = entityNameText;
    this.setDefaultChip = setDefaultChip;
    this.streetText = streetText;
    this.taxNumberText = taxNumberText;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the view is not added to it.
   */
  @NonNull
  public static ItemBillingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component overload; every inflate with a parent ends here via inflateInternal and
   * R.layout.item_billing_address.
   */
  @NonNull
  @Deprecated
  public static ItemBillingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBillingAddressBinding>inflateInternal(inflater, R.layout.item_billing_address, root, attachToRoot, component);
  }

  /**
   * No parent is given, so no layout params come from a container.
   */
  @NonNull
  public static ItemBillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless explicit-component overload used by the one-argument inflate.
   */
  @NonNull
  @Deprecated
  public static ItemBillingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBillingAddressBinding>inflateInternal(inflater, R.layout.item_billing_address, null, false, component);
  }

  public static ItemBillingAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from item_billing_address.
   */
  @Deprecated
  public static ItemBillingAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBillingAddressBinding)bind(component, view, R.layout.item_billing_address);
  }
}
