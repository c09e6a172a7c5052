/*
 * Holds the icon and name views of a feature list row from R.layout.item_feature_list. Instances
 * come from inflate, which builds the row, or from bind, which adopts one already built. Each
 * overload ends in ViewDataBinding with a binding component, the default one unless a deprecated
 * form passes another. The concrete binding found for the layout calls the protected constructor
 * with the two views, which are then fixed.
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
 * A feature row: icon and name.
 */
public abstract class ItemFeatureListBinding extends ViewDataBinding {
  /**
   * Typed as the app's CustomImageView, so the layout must use that class for this id, or the cast
   * in the subclass fails.
   */
  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.CustomImageView featureIconImage;

  @NonNull
  public final android.widget.TextView featureNameText;

  /**
   * The local field count goes straight to the base class. The views are stored once and never
   * reassigned.
   */
  protected ItemFeatureListBinding(Object _bindingComponent, View _root, int _localFieldCount, mobi.ixtevan.raylibrary.customviews.CustomImageView featureIconImage, android.widget.TextView featureNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featureIconImage = featureIconImage;
    this.featureNameText = featureNameText;
  }

  @NonNull
  public static ItemFeatureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeatureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params. With true, the row is also added to
    // it.
    return ViewDataBinding.<ItemFeatureListBinding>inflateInternal(inflater, R.layout.item_feature_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeatureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeatureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the row later.
    return ViewDataBinding.<ItemFeatureListBinding>inflateInternal(inflater, R.layout.item_feature_list, null, false, component);
  }

  @NonNull
  public static ItemFeatureListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeatureListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_feature_list.
    return (ItemFeatureListBinding)bind(component, view, R.layout.item_feature_list);
  }
}
