/*
 * Gives typed access to the single id'd view of R.layout.fragment_compose, an androidx
 * ComposeView, and offers static factories that inflate that layout or bind to an existing root.
 * The inflate overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * component overloads, which call ViewDataBinding.inflateInternal. Both bind overloads end in
 * ViewDataBinding.bind. FragmentComposeBindingImpl hands the view to the protected constructor.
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
 * Data binding of R.layout.fragment_compose: a screen whose content is a compose view.
 */
public abstract class FragmentComposeBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped array and final, so it is the same ComposeView for the whole
   * life of the binding.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  /**
   * The Impl passes 0 for _localFieldCount because it watches no observable fields. The view is
   * stored unchecked.
   */
  protected FragmentComposeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  /**
   * The default component is null unless it was set through DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FragmentComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the layout to root. With a null root, no parent layout params apply.
   */
  @NonNull
  @Deprecated
  public static FragmentComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentComposeBinding>inflateInternal(inflater, R.layout.fragment_compose, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static FragmentComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentComposeBinding>inflateInternal(inflater, R.layout.fragment_compose, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_compose layout, because the binding is
   * looked up by that layout id.
   */
  @NonNull
  public static FragmentComposeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComposeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentComposeBinding)bind(component, view, R.layout.fragment_compose);
  }
}
