/*
 * Base binding for the sub-resource detail layout, holding its name text, tags text and toolbar
 * plus one bindable CoworkingSubResource. Callers inflate or bind through the static methods,
 * which go through ViewDataBinding with R.layout.fragment_my_sub_resource. They then pass the
 * model to setSubResource, and getSubResource returns whatever was last stored.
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
 * Data-binding base for R.layout.fragment_my_sub_resource; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class FragmentMySubResourceBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never replaced afterwards.
   */
  @NonNull
  public final android.widget.TextView subResourceNameText;

  @NonNull
  public final android.widget.TextView subResourceTagsText;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource mSubResource;

  /**
   * Parameter order must match how the implementation passes the mapped views; all three views are
   * required.
   */
  protected FragmentMySubResourceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView subResourceNameText, android.widget.TextView subResourceTagsText, mobi.ixtevan.raylibrary.view.RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subResourceNameText = subResourceNameText;
    this.subResourceTagsText = subResourceTagsText;
    this.toolbar = toolbar;
  }

  /**
   * Abstract: storing the value and deciding when views refresh is left to the implementation.
   */
  public abstract void setSubResource(@Nullable mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource subResource);

  /**
   * Returns null before setSubResource runs, or after null is set.
   */
  @Nullable
  public mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource getSubResource() {
    return mSubResource;
  }

  @NonNull
  public static FragmentMySubResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMySubResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root.
    return ViewDataBinding.<FragmentMySubResourceBinding>inflateInternal(inflater, R.layout.fragment_my_sub_resource, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMySubResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflation that uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMySubResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root stays detached.
    return ViewDataBinding.<FragmentMySubResourceBinding>inflateInternal(inflater, R.layout.fragment_my_sub_resource, null, false, component);
  }

  /**
   * Uses the default component; view must already be inflated from this layout.
   */
  public static FragmentMySubResourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMySubResourceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this base type assumes the layout lookup returned this layout's binding.
    return (FragmentMySubResourceBinding)bind(component, view, R.layout.fragment_my_sub_resource);
  }
}
