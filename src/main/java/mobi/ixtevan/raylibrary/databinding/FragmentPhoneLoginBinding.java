/*
 * Abstract data binding for R.layout.fragment_phone_login. It exposes a title and a subtitle, the
 * phone TextInputLayout with its TextInputEditText, a continue button, a text for switching login
 * type and a loader. It declares no binding variable. The inflate and bind overloads all pass the
 * layout id to ViewDataBinding, which builds the binding for that layout, and differ only in
 * whether a parent is given and which DataBindingComponent is used.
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
 * Sign-in by phone number: the number to send the code to.
 */
public abstract class FragmentPhoneLoginBinding extends ViewDataBinding {
  /**
   * Every view field is assigned once in the constructor and is final.
   */
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView subtitleText;

  /**
   * The outer TextInputLayout and the inner TextInputEditText are separate fields. With Material
   * text fields, hint and error are shown by the layout, and the typed text lives in the edit
   * text.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout phoneInputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText phoneEditText;

  @NonNull
  public final com.google.android.material.button.MaterialButton continueButton;

  @NonNull
  public final android.widget.TextView switchLoginTypeText;

  @NonNull
  public final android.widget.ProgressBar loader;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing is observed.
   */
  protected FragmentPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, android.widget.TextView subtitleText, com.google.android.material.textfield.TextInputLayout phoneInputLayout, com.google.android.material.textfield.TextInputEditText phoneEditText, com.google.android.material.button.MaterialButton continueButton, android.widget.TextView switchLoginTypeText, android.widget.ProgressBar loader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneEditText = phoneEditText;
    this.continueButton = continueButton;
    this.switchLoginTypeText = switchLoginTypeText;
    this.loader = loader;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil.
   */
  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal adds the view to root only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhoneLoginBinding>inflateInternal(inflater, R.layout.fragment_phone_login, root, attachToRoot, component);
  }

  /**
   * There is no parent, so the root's layout_ attributes have no parent to take effect in until
   * the caller adds the view.
   */
  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhoneLoginBinding>inflateInternal(inflater, R.layout.fragment_phone_login, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_phone_login, because the layout id passed on
   * decides which binding is built.
   */
  @NonNull
  public static FragmentPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPhoneLoginBinding)bind(component, view, R.layout.fragment_phone_login);
  }
}
