/*
 * Gives typed access to the locker_access_bottom_sheet layout's message and title text views.
 * Inflation and binding all go through ViewDataBinding with this layout's resource id and cast the
 * result back to this type. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that accept it.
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
 * Data binding of locker_access_bottom_sheet.xml: a field per view with an id; LockerAccessBottomSheetBindingImpl does the binding.
 */
public abstract class LockerAccessBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Views arrive in the order messageText, titleText, matching slots 1 and 2 in
   * LockerAccessBottomSheetBindingImpl; both are TextViews, so reordering one side without the
   * other would swap them without any error.
   */
  protected LockerAccessBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public static LockerAccessBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, its layout parameters are applied to the inflated view; attachToRoot
    // true also adds the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LockerAccessBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LockerAccessBottomSheetBinding>inflateInternal(inflater, R.layout.locker_access_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LockerAccessBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LockerAccessBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, without a parent to resolve the layout root's parameters.
    return ViewDataBinding.<LockerAccessBottomSheetBinding>inflateInternal(inflater, R.layout.locker_access_bottom_sheet, null, false, component);
  }

  public static LockerAccessBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LockerAccessBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (LockerAccessBottomSheetBinding)bind(component, view, R.layout.locker_access_bottom_sheet);
  }
}
