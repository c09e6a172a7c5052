/*
 * Declares the data-binding type of fragment_admin_select_feature, exposing the toolbar and the
 * recycler as final fields. Every static inflate and bind entry point ends in
 * ViewDataBinding.inflateInternal or bind with this same layout id; the short forms fill in
 * DataBindingUtil's default component. The concrete subclass finds the views, hands them to the
 * constructor, and runs the binding passes.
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
 * The forms features an admin can look at.
 */
public abstract class FragmentAdminSelectFeatureBinding extends ViewDataBinding {
  /**
   * Both view fields are assigned once in the constructor from the views the subclass found, and
   * are never reassigned.
   */
  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView featuresRecycler;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks;
   * FragmentAdminSelectFeatureBindingImpl passes 0.
   */
  protected FragmentAdminSelectFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount, mobi.ixtevan.raylibrary.view.RayToolbar toolbar, androidx.recyclerview.widget.RecyclerView featuresRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.featuresRecycler = featuresRecycler;
  }

  /**
   * The non-deprecated forms use whatever default component was set through DataBindingUtil, which
   * is null when none was set.
   */
  @NonNull
  public static FragmentAdminSelectFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminSelectFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdminSelectFeatureBinding>inflateInternal(inflater, R.layout.fragment_admin_select_feature, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdminSelectFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is passed, so the inflated root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  @Deprecated
  public static FragmentAdminSelectFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdminSelectFeatureBinding>inflateInternal(inflater, R.layout.fragment_admin_select_feature, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentAdminSelectFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminSelectFeatureBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAdminSelectFeatureBinding)bind(component, view, R.layout.fragment_admin_select_feature);
  }
}
