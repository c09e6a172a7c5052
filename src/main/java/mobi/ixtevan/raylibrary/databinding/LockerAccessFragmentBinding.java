/*
 * Gives typed access to the locker_access_fragment layout's emptyText view and its RayToolbar. All
 * static entry points route through ViewDataBinding using this layout's resource id and cast back
 * to this type. Overloads without a component fill in DataBindingUtil.getDefaultComponent() before
 * delegating to the deprecated versions.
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
 * Data binding of locker_access_fragment.xml: a field per view with an id; LockerAccessFragmentBindingImpl does the binding.
 */
public abstract class LockerAccessFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  /**
   * Declared as RayToolbar, so the view under the toolbar id must be that class for the
   * implementation's cast to succeed.
   */
  @NonNull
  public final RayToolbar toolbar;

  /**
   * The implementation passes slot 1 as emptyText and slot 2 as toolbar, in this parameter order.
   */
  protected LockerAccessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyText, RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LockerAccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LockerAccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LockerAccessFragmentBinding>inflateInternal(inflater, R.layout.locker_access_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LockerAccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LockerAccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the returned view is detached, and the layout root's own layout
    // parameters are not resolved.
    return ViewDataBinding.<LockerAccessFragmentBinding>inflateInternal(inflater, R.layout.locker_access_fragment, null, false, component);
  }

  public static LockerAccessFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LockerAccessFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LockerAccessFragmentBinding)bind(component, view, R.layout.locker_access_fragment);
  }
}
