/*
 * Exposes the single date TextView of the date header row and the ways to obtain it: inflate
 * creates the row from R.layout.item_date_header, and bind wraps an existing one. Every path
 * funnels into ViewDataBinding with a binding component, which is the default one for the plain
 * overloads. The concrete class chosen there fills dateText through the constructor.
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
 * Data-binding base for R.layout.item_date_header; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class ItemDateHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dateText;

  /**
   * No variables are declared here, so the field count forwarded to the base class alone decides
   * whether any observable fields are tracked.
   */
  protected ItemDateHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
  }

  @NonNull
  public static ItemDateHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDateHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing the parent lets the row take layout params from it. With attachToRoot true, the row
    // is added to the parent at once.
    return ViewDataBinding.<ItemDateHeaderBinding>inflateInternal(inflater, R.layout.item_date_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDateHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the three-argument form with a null parent and no attach.
    return ViewDataBinding.<ItemDateHeaderBinding>inflateInternal(inflater, R.layout.item_date_header, null, false, component);
  }

  public static ItemDateHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDateHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_date_header.
    return (ItemDateHeaderBinding)bind(component, view, R.layout.item_date_header);
  }
}
