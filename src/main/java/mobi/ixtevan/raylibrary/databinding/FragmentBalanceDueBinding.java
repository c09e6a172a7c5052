/*
 * Declares the data-binding type of fragment_balance_due: four text views and a toolbar as final
 * fields, plus the UnitBalance variable the layout reads. Callers hand a balance to
 * setUnitBalance, which the subclass implements by storing it in mUnitBalance and scheduling a
 * pass that fills the text views. The static inflate and bind forms all resolve to this layout id
 * and default the binding component when it is not given.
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
 * Data-binding base for R.layout.fragment_balance_due; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class FragmentBalanceDueBinding extends ViewDataBinding {
  /**
   * The text views are the targets the binding pass writes from the UnitBalance, and the toolbar
   * is only exposed to callers.
   */
  @NonNull
  public final android.widget.TextView amountText;

  @NonNull
  public final android.widget.TextView descriptionText;

  @NonNull
  public final android.widget.TextView dueDateText;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.leasemanagement.model.UnitBalance mUnitBalance;

  /**
   * The subclass passes 0 local fields, because the UnitBalance is a plain variable and not an
   * observed field.
   */
  protected FragmentBalanceDueBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView amountText, android.widget.TextView descriptionText, android.widget.TextView dueDateText, android.widget.TextView nameText, mobi.ixtevan.raylibrary.view.RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.descriptionText = descriptionText;
    this.dueDateText = dueDateText;
    this.nameText = nameText;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must store the value and request a rebind; null is allowed and empties the
   * name and description.
   */
  public abstract void setUnitBalance(@Nullable mobi.ixtevan.raylibrary.features.leasemanagement.model.UnitBalance unitBalance);

  /**
   * Returns the last value given to setUnitBalance, or null before the first call.
   */
  @Nullable
  public mobi.ixtevan.raylibrary.features.leasemanagement.model.UnitBalance getUnitBalance() {
    return mUnitBalance;
  }

  @NonNull
  public static FragmentBalanceDueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBalanceDueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate forms use R.layout.fragment_balance_due, so the result is only valid for views
    // of that layout.
    return ViewDataBinding.<FragmentBalanceDueBinding>inflateInternal(inflater, R.layout.fragment_balance_due, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBalanceDueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBalanceDueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBalanceDueBinding>inflateInternal(inflater, R.layout.fragment_balance_due, null, false, component);
  }

  /**
   * Uses the default component, which is null when none was set through DataBindingUtil.
   */
  public static FragmentBalanceDueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBalanceDueBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBalanceDueBinding)bind(component, view, R.layout.fragment_balance_due);
  }
}
