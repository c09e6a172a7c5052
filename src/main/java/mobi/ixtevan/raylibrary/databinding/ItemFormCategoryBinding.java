/*
 * Holds the card, category image and name views of the item_form_category layout and declares no
 * binding variables, so callers set content on the public fields directly. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with that layout id. The shorter
 * overloads pass DataBindingUtil's default component.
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

import com.google.android.material.card.MaterialCardView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;

public abstract class ItemFormCategoryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final CustomImageView formCategoryImage;

  @NonNull
  public final TextView formCategoryName;

  protected ItemFormCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, CustomImageView formCategoryImage, TextView formCategoryName) {
    // The three views are stored once as final fields, so a binding points at the same views for
    // its lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.formCategoryImage = formCategoryImage;
    this.formCategoryName = formCategoryName;
  }

  @NonNull
  public static ItemFormCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFormCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFormCategoryBinding>inflateInternal(inflater, R.layout.item_form_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFormCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFormCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemFormCategoryBinding>inflateInternal(inflater, R.layout.item_form_category, null, false, component);
  }

  @NonNull
  public static ItemFormCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFormCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_form_category inflation for the cast to succeed.
    return (ItemFormCategoryBinding)bind(component, view, R.layout.item_form_category);
  }
}
