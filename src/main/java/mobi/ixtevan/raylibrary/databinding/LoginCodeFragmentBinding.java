/*
 * Gives typed access to the six views of the login_code_fragment layout: two text views at the
 * top, an OtpView, a verify button, a resend text and a progress bar. Static inflate and bind
 * methods resolve the layout by resource id through ViewDataBinding and cast the result to this
 * type. The forms without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated forms that take it.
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
 * The code sent by the sign-in request, checked by ValidateCode.
 */
public abstract class LoginCodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView codeSentText;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.OtpView otpView;

  @NonNull
  public final com.google.android.material.button.MaterialButton verifyButton;

  @NonNull
  public final android.widget.TextView resendCodeText;

  @NonNull
  public final android.widget.ProgressBar loader;

  /**
   * Parameters arrive in the order in which LoginCodeFragmentBindingImpl reads slots 1 to 6; three
   * of them are plain TextViews, so reordering on one side only would swap texts without any cast
   * failing.
   */
  protected LoginCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, android.widget.TextView codeSentText, mobi.ixtevan.raylibrary.customviews.OtpView otpView, com.google.android.material.button.MaterialButton verifyButton, android.widget.TextView resendCodeText, android.widget.ProgressBar loader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.codeSentText = codeSentText;
    this.otpView = otpView;
    this.verifyButton = verifyButton;
    this.resendCodeText = resendCodeText;
    this.loader = loader;
  }

  @NonNull
  public static LoginCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, its layout parameters are applied; attachToRoot true also adds the
    // inflated view to it.
    return ViewDataBinding.<LoginCodeFragmentBinding>inflateInternal(inflater, R.layout.login_code_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent to resolve the layout root's parameters.
    return ViewDataBinding.<LoginCodeFragmentBinding>inflateInternal(inflater, R.layout.login_code_fragment, null, false, component);
  }

  @NonNull
  public static LoginCodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginCodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding implementation the library builds for the view.
    return (LoginCodeFragmentBinding)bind(component, view, R.layout.login_code_fragment);
  }
}
