/*
 * Abstract data-binding base for the notification action sheet row: it holds the action's TextView
 * and the bindable NotificationAction item. Its static factories either inflate
 * R.layout.item_notification_action_sheet or bind a view that is already inflated. Overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads hand the layout id to ViewDataBinding so the library builds the
 * concrete binding. Subclasses must implement setItem, while getItem only reads the stored field.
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
 * One action of a notification's action sheet.
 */
public abstract class ItemNotificationActionSheetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionText;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.notifications.model.NotificationAction mItem;

  protected ItemNotificationActionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
  }

  public abstract void setItem(@Nullable mobi.ixtevan.raylibrary.features.notifications.model.NotificationAction item);

  @Nullable
  public mobi.ixtevan.raylibrary.features.notifications.model.NotificationAction getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNotificationActionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationActionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaches it only when attachToRoot is true,
    // and returns the binding the library created for it.
    return ViewDataBinding.<ItemNotificationActionSheetBinding>inflateInternal(inflater, R.layout.item_notification_action_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationActionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the inflated row gets no parent-derived layout params and is never attached.
    return ViewDataBinding.<ItemNotificationActionSheetBinding>inflateInternal(inflater, R.layout.item_notification_action_sheet, null, false, component);
  }

  @NonNull
  public static ItemNotificationActionSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationActionSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNotificationActionSheetBinding)bind(component, view, R.layout.item_notification_action_sheet);
  }
}
