/*
 * Gives typed access to the two text views of the admin visitor bottom sheet, built either by
 * inflating R.layout.bottom_sheet_admin_visitor or by wrapping a view already inflated from it.
 * All inflate overloads end in ViewDataBinding.inflateInternal with this layout id, and both bind
 * overloads end in ViewDataBinding.bind. The object returned is therefore the concrete binding
 * that data binding has registered for the layout, and the constructor here only stores the views
 * it is handed.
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
import mobi.ixtevan.raylibrary.R;

/**
 * Data binding of bottom_sheet_admin_visitor.xml: a field per view with an id; BottomSheetAdminVisitorBindingImpl does the binding.
 */
public abstract class BottomSheetAdminVisitorBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount goes to ViewDataBinding to size its tracking of observable fields; the
   * subclass passes 0 because this layout observes none.
   */
  protected BottomSheetAdminVisitorBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public static BottomSheetAdminVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component. root lends its layout params to the sheet even
    // when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAdminVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAdminVisitorBinding>inflateInternal(inflater, R.layout.bottom_sheet_admin_visitor, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAdminVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAdminVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAdminVisitorBinding>inflateInternal(inflater, R.layout.bottom_sheet_admin_visitor, null, false, component);
  }

  public static BottomSheetAdminVisitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAdminVisitorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from bottom_sheet_admin_visitor, since bind picks
    // the binding class by this layout id.
    return (BottomSheetAdminVisitorBinding)bind(component, view, R.layout.bottom_sheet_admin_visitor);
  }
}
