/*
 * Exposes the title and message views of the company manager bottom sheet as final fields and
 * creates the binding for R.layout.bottom_sheet_company_manager. The four inflate overloads differ
 * only in whether a parent and a binding component are given, and each ends in
 * ViewDataBinding.inflateInternal. The two bind overloads wrap an existing view through
 * ViewDataBinding.bind. In every case the library picks the concrete subclass from the layout id,
 * so this class holds nothing beyond the two view references.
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
 * Data binding of bottom_sheet_company_manager.xml: a field per view with an id; BottomSheetCompanyManagerBindingImpl does the binding.
 */
public abstract class BottomSheetCompanyManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Both views arrive already resolved, so the fields are set once and are never null.
   */
  protected BottomSheetCompanyManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public static BottomSheetCompanyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCompanyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCompanyManagerBinding>inflateInternal(inflater, R.layout.bottom_sheet_company_manager, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCompanyManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater does not apply the root's xml layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCompanyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCompanyManagerBinding>inflateInternal(inflater, R.layout.bottom_sheet_company_manager, null, false, component);
  }

  public static BottomSheetCompanyManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCompanyManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a root inflated from bottom_sheet_company_manager; the layout id passed here
    // decides which binding is created, and the cast expects this type.
    return (BottomSheetCompanyManagerBinding)bind(component, view, R.layout.bottom_sheet_company_manager);
  }
}
