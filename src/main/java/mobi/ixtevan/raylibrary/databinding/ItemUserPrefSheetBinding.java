/*
 * Abstract data binding for R.layout.item_user_pref_sheet that exposes the layout's title TextView
 * and check ImageView as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). ItemUserPrefSheetBindingImpl fills both fields through
 * the protected constructor.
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
 * One choice of a preference sheet (a role or a language), with a check when selected.
 */
public abstract class ItemUserPrefSheetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView prefTitleText;

  @NonNull
  public final android.widget.ImageView prefCheckImage;

  /**
   * Subclasses pass views they have already found in the inflated tree. _localFieldCount is the
   * number of observed fields, and ItemUserPrefSheetBindingImpl passes zero.
   */
  protected ItemUserPrefSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView prefTitleText, android.widget.ImageView prefCheckImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prefTitleText = prefTitleText;
    this.prefCheckImage = prefCheckImage;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. When it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ItemUserPrefSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserPrefSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserPrefSheetBinding>inflateInternal(inflater, R.layout.item_user_pref_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, the same as passing null and false.
   */
  @NonNull
  public static ItemUserPrefSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserPrefSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUserPrefSheetBinding>inflateInternal(inflater, R.layout.item_user_pref_sheet, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_user_pref_sheet layout.
   */
  @NonNull
  public static ItemUserPrefSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed on as an Object and is cast to a DataBindingComponent by the library.
   */
  @NonNull
  @Deprecated
  public static ItemUserPrefSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUserPrefSheetBinding)bind(component, view, R.layout.item_user_pref_sheet);
  }
}
