/*
 * Offers the title and subtitle text views of the item_security_visit layout as public final
 * fields, plus static inflate and bind entry points. Creation always runs through ViewDataBinding:
 * inflateInternal inflates the layout and binds its root, while bind looks up the binding for an
 * existing root by layout id. The component-free overloads pass
 * DataBindingUtil.getDefaultComponent(); the other overloads are deprecated.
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
 * Data binding of item_security_visit.xml: a field per view with an id; ItemSecurityVisitBindingImpl does the binding.
 */
public abstract class ItemSecurityVisitBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass passes in views it has already found; this base keeps no other state.
   */
  protected ItemSecurityVisitBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemSecurityVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSecurityVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSecurityVisitBinding>inflateInternal(inflater, R.layout.item_security_visit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSecurityVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSecurityVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSecurityVisitBinding>inflateInternal(inflater, R.layout.item_security_visit, null, false, component);
  }

  public static ItemSecurityVisitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSecurityVisitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes view is the root of an item_security_visit layout.
    return (ItemSecurityVisitBinding)bind(component, view, R.layout.item_security_visit);
  }
}
