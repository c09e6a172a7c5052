/*
 * Declares the views and the bindable Form variable of the item_form layout. setItem is abstract,
 * so the concrete binding decides how a new Form reaches the views, while getItem returns whatever
 * is in mItem. Static overloads inflate or bind item_form, and the ones without a component supply
 * DataBindingUtil's default.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.forms.model.Form;

public abstract class ItemFormBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView formImage;

  @NonNull
  public final TextView formTitleText;

  @Bindable
  protected Form mItem;

  protected ItemFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView formImage, TextView formTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formImage = formImage;
    this.formTitleText = formTitleText;
  }

  public abstract void setItem(@Nullable Form item);

  @Nullable
  public Form getItem() {
    // Null until a subclass stores a Form.
    return mItem;
  }

  @NonNull
  public static ItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Layout params come from root when one is given, and the tree is added to root only if
    // attachToRoot is true.
    return ViewDataBinding.<ItemFormBinding>inflateInternal(inflater, R.layout.item_form, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFormBinding>inflateInternal(inflater, R.layout.item_form, null, false, component);
  }

  @NonNull
  public static ItemFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_form.
    return (ItemFormBinding)bind(component, view, R.layout.item_form);
  }
}
