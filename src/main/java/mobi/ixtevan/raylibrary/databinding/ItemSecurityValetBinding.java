/*
 * Declares typed fields for the title and subtitle text views of the item_security_valet layout,
 * plus the static factories that produce a binding for it. All inflate overloads go through
 * ViewDataBinding.inflateInternal, and the bind overloads go through ViewDataBinding's lookup by
 * layout id. The concrete class that comes back is therefore chosen by the data-binding runtime,
 * not here. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.ixtevan.raylibrary.R;

/**
 * Data binding of item_security_valet.xml: a field per view with an id; ItemSecurityValetBindingImpl does the binding.
 */
public abstract class ItemSecurityValetBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Only the subclass calls this, after it has found both views; _localFieldCount passes unchanged
   * to ViewDataBinding.
   */
  protected ItemSecurityValetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemSecurityValetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSecurityValetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated view is added to root, which must then be non-null.
    return ViewDataBinding.<ItemSecurityValetBinding>inflateInternal(inflater, R.layout.item_security_valet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSecurityValetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSecurityValetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSecurityValetBinding>inflateInternal(inflater, R.layout.item_security_valet, null, false, component);
  }

  public static ItemSecurityValetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSecurityValetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes view is the root of an item_security_valet layout.
    return (ItemSecurityValetBinding)bind(component, view, R.layout.item_security_valet);
  }
}
