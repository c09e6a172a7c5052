/*
 * Abstract data-binding base for a profile unit row in a sheet: it exposes the selection ImageView
 * and the unit name and info TextViews. Its static factories inflate
 * R.layout.item_profile_unit_sheet or wrap an existing view. Overloads without a component pull
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those give the
 * layout id to ViewDataBinding so the library creates the concrete binding; no bindable variable
 * is declared here.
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
 * Data-binding base for R.layout.item_profile_unit_sheet; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class ItemProfileUnitSheetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView selectedImage;

  @NonNull
  public final android.widget.TextView unitInfoText;

  @NonNull
  public final android.widget.TextView unitNameText;

  /**
   * The subclass passes the views in the order selectedImage, unitInfoText, unitNameText, matching
   * slots 1 to 3 of its mapBindings result.
   */
  protected ItemProfileUnitSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView selectedImage, android.widget.TextView unitInfoText, android.widget.TextView unitNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedImage = selectedImage;
    this.unitInfoText = unitInfoText;
    this.unitNameText = unitNameText;
  }

  @NonNull
  public static ItemProfileUnitSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileUnitSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated row is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ItemProfileUnitSheetBinding>inflateInternal(inflater, R.layout.item_profile_unit_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileUnitSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileUnitSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the caller must add the root view itself.
    return ViewDataBinding.<ItemProfileUnitSheetBinding>inflateInternal(inflater, R.layout.item_profile_unit_sheet, null, false, component);
  }

  public static ItemProfileUnitSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileUnitSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProfileUnitSheetBinding)bind(component, view, R.layout.item_profile_unit_sheet);
  }
}
