/*
 * Exposes the titleText view of the item_title_header layout, plus the static inflate and bind
 * entry points for its binding. Each component-free overload passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload, which calls ViewDataBinding and
 * casts the result to this type.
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
 * Data binding of R.layout.item_title_header: a section title row of a list.
 */
public abstract class ItemTitleHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The subclass passes the text view from bindings[1]; this base stores nothing else.
   */
  protected ItemTitleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static ItemTitleHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true the inflated view is added to root, which must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTitleHeaderBinding>inflateInternal(inflater, R.layout.item_title_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and the caller adds the root itself.
    return ViewDataBinding.<ItemTitleHeaderBinding>inflateInternal(inflater, R.layout.item_title_header, null, false, component);
  }

  @NonNull
  public static ItemTitleHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes view is the root of an item_title_header layout.
    return (ItemTitleHeaderBinding)bind(component, view, R.layout.item_title_header);
  }
}
