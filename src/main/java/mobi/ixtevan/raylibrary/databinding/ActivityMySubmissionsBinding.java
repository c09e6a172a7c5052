/*
 * Abstract binding for the submissions layout, exposing only its FrameLayout with the id
 * container. Every inflate and bind overload sends R.layout.activity_my_submissions to
 * ViewDataBinding, which creates the matching concrete binding; the overloads without a component
 * use the default from DataBindingUtil.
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
 * Hosts a user's submissions of a feature.
 */
public abstract class ActivityMySubmissionsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  /**
   * Receives the container view already found by the concrete binding, which passes a local field
   * count of 0.
   */
  protected ActivityMySubmissionsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActivityMySubmissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the layout is added to root, but the binding still refers to the
    // layout's own root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMySubmissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMySubmissionsBinding>inflateInternal(inflater, R.layout.activity_my_submissions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMySubmissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMySubmissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMySubmissionsBinding>inflateInternal(inflater, R.layout.activity_my_submissions, null, false, component);
  }

  @NonNull
  public static ActivityMySubmissionsBinding bind(@NonNull View view) {
    // Works only on a view that is the root of this layout with its binding tag, since the layout
    // id chooses the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMySubmissionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMySubmissionsBinding)bind(component, view, R.layout.activity_my_submissions);
  }
}
