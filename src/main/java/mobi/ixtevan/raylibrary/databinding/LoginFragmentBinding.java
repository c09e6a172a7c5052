/*
 * Gives typed access to the seven views of the login_fragment layout, among them an e-mail
 * TextInputLayout with its edit text, a continue button and a progress bar. The static inflate and
 * bind methods reach ViewDataBinding with this layout's resource id and cast the result to this
 * type. The overloads lacking a component use DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads that take it.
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
 * Sign-in by e-mail: the address to send the code to.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView subtitleText;

  /**
   * Kept separately from emailEditText; the implementation hands the two in from slots 3 and 4.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout emailInputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText emailEditText;

  @NonNull
  public final com.google.android.material.button.MaterialButton continueButton;

  @NonNull
  public final android.widget.TextView switchLoginTypeText;

  @NonNull
  public final android.widget.ProgressBar loader;

  /**
   * LoginFragmentBindingImpl supplies slots 1 to 7 in exactly this parameter order; titleText,
   * subtitleText and switchLoginTypeText share the TextView type, so swapping them on one side
   * only still compiles and runs with the wrong views.
   */
  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, android.widget.TextView subtitleText, com.google.android.material.textfield.TextInputLayout emailInputLayout, com.google.android.material.textfield.TextInputEditText emailEditText, com.google.android.material.button.MaterialButton continueButton, android.widget.TextView switchLoginTypeText, android.widget.ProgressBar loader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emailInputLayout = emailInputLayout;
    this.emailEditText = emailEditText;
    this.continueButton = continueButton;
    this.switchLoginTypeText = switchLoginTypeText;
    this.loader = loader;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, its layout parameters are applied; attachToRoot true also adds the
    // inflated view to it.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation with no parent, so the layout root's parameters are not resolved.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginFragmentBinding)bind(component, view, R.layout.login_fragment);
  }
}
