/*
 * Abstract data-binding base for the item_icon_with_message layout: it holds the image and text
 * views and offers static factories that either inflate the layout or attach to a view that
 * already exists. Every factory ends in ViewDataBinding.inflateInternal or the static bind, keyed
 * by R.layout.item_icon_with_message, and casts the result to this type. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The subclass
 * ItemIconWithMessageBindingImpl fills the two view fields through the protected constructor.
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
 * An icon with a message (empty or info state).
 */
public abstract class ItemIconWithMessageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.widget.TextView messageText;

  /**
   * _localFieldCount sizes the observer slots in ViewDataBinding; the Impl passes 0 because it
   * observes nothing.
   */
  protected ItemIconWithMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView iconImage, android.widget.TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  @NonNull
  public static ItemIconWithMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIconWithMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIconWithMessageBinding>inflateInternal(inflater, R.layout.item_icon_with_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIconWithMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIconWithMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters from a container and is never
    // attached.
    return ViewDataBinding.<ItemIconWithMessageBinding>inflateInternal(inflater, R.layout.item_icon_with_message, null, false, component);
  }

  @NonNull
  public static ItemIconWithMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIconWithMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return (ItemIconWithMessageBinding)bind(component, view, R.layout.item_icon_with_message);
  }
}
