/*
 * Declares the addCardText field for the item_select_payment_header layout, plus the static
 * inflate and bind entry points that create its binding. Each overload without a component
 * argument forwards DataBindingUtil.getDefaultComponent() to a deprecated overload. That overload
 * calls ViewDataBinding to inflate or bind and returns the result as this type. The class declares
 * no variables, so a binding of this layout carries only the view reference.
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
 * Data-binding base for R.layout.item_select_payment_header; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class ItemSelectPaymentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addCardText;

  /**
   * The subclass passes the text view it found in its bindings array; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ItemSelectPaymentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView addCardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCardText = addCardText;
  }

  @NonNull
  public static ItemSelectPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true the inflated view is added to root, which must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectPaymentHeaderBinding>inflateInternal(inflater, R.layout.item_select_payment_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectPaymentHeaderBinding>inflateInternal(inflater, R.layout.item_select_payment_header, null, false, component);
  }

  public static ItemSelectPaymentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectPaymentHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes view is the root of an item_select_payment_header layout.
    return (ItemSelectPaymentHeaderBinding)bind(component, view, R.layout.item_select_payment_header);
  }
}
