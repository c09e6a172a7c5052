/*
 * Base data binding of fragment_printers that exposes the empty-state text and the toolbar. Its
 * static methods inflate or bind the layout and return the concrete binding that ViewDataBinding
 * creates for this layout id. The overloads without a component pass DataBindingUtil's default
 * component; the deprecated ones take the component explicitly. Holding no variables, it offers no
 * setters.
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
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Data binding of fragment_printers.xml: a field per view with an id; FragmentPrintersBindingImpl does the binding.
 */
public abstract class FragmentPrintersBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RayToolbar toolbar;

  /**
   * _localFieldCount is the number of observable fields the concrete binding watches;
   * FragmentPrintersBindingImpl passes 0.
   */
  protected FragmentPrintersBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyText, RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentPrintersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrintersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding tied to its root view.
    return ViewDataBinding.<FragmentPrintersBinding>inflateInternal(inflater, R.layout.fragment_printers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrintersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrintersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrintersBinding>inflateInternal(inflater, R.layout.fragment_printers, null, false, component);
  }

  public static FragmentPrintersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrintersBinding bind(@NonNull View view, @Nullable Object component) {
    // bind picks the binding class by layout id, so this cast holds only for a view inflated from
    // fragment_printers.
    return (FragmentPrintersBinding)bind(component, view, R.layout.fragment_printers);
  }
}
