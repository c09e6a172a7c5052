/*
 * Base binding for the settings layout, exposing the toolbar, the dark-mode switch, the language
 * row with its value text, and the version text. It declares no variable, so it carries no view
 * model. Every inflate and bind overload resolves through ViewDataBinding with
 * R.layout.fragment_my_profile_settings, and the short ones add the default DataBindingComponent.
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
 * App settings: dark mode and language.
 */
public abstract class FragmentMyProfileSettingsBinding extends ViewDataBinding {
  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  /**
   * Nothing in this class sets its checked state or a listener.
   */
  @NonNull
  public final com.google.android.material.materialswitch.MaterialSwitch darkModeSwitch;

  /**
   * languageRow and languageValueText are separate views; changing the value text does not touch
   * the row.
   */
  @NonNull
  public final android.widget.LinearLayout languageRow;

  @NonNull
  public final android.widget.TextView languageValueText;

  @NonNull
  public final android.widget.TextView versionText;

  /**
   * Parameter order must match the implementation's casts of bindings 1 to 5.
   */
  protected FragmentMyProfileSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, mobi.ixtevan.raylibrary.view.RayToolbar toolbar, com.google.android.material.materialswitch.MaterialSwitch darkModeSwitch, android.widget.LinearLayout languageRow, android.widget.TextView languageValueText, android.widget.TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.darkModeSwitch = darkModeSwitch;
    this.languageRow = languageRow;
    this.languageValueText = languageValueText;
    this.versionText = versionText;
  }

  @NonNull
  public static FragmentMyProfileSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component to the @Deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProfileSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the base type; the concrete class comes from the layout lookup.
    return ViewDataBinding.<FragmentMyProfileSettingsBinding>inflateInternal(inflater, R.layout.fragment_my_profile_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflation that uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProfileSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root.
    return ViewDataBinding.<FragmentMyProfileSettingsBinding>inflateInternal(inflater, R.layout.fragment_my_profile_settings, null, false, component);
  }

  @NonNull
  public static FragmentMyProfileSettingsBinding bind(@NonNull View view) {
    // view must already be inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProfileSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup returned this layout's binding.
    return (FragmentMyProfileSettingsBinding)bind(component, view, R.layout.fragment_my_profile_settings);
  }
}
