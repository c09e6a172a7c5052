/*
 * Base data binding of fragment_recovery_code that exposes the title text, the code input and the
 * verify button. The static methods inflate the layout or bind an existing view and return the
 * concrete binding that ViewDataBinding picks for this layout id. Overloads without a component
 * use DataBindingUtil's default component; the deprecated ones accept one. Having no bindable
 * variables, it offers no setters.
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
 * The recovery code sent by e-mail.
 */
public abstract class FragmentRecoveryCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.OtpView otpView;

  @NonNull
  public final com.google.android.material.button.MaterialButton verifyButton;

  /**
   * _localFieldCount is the number of observables the subclass watches;
   * FragmentRecoveryCodeBindingImpl passes 0.
   */
  protected FragmentRecoveryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, mobi.ixtevan.raylibrary.customviews.OtpView otpView, com.google.android.material.button.MaterialButton verifyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.otpView = otpView;
    this.verifyButton = verifyButton;
  }

  @NonNull
  public static FragmentRecoveryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoveryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecoveryCodeBinding>inflateInternal(inflater, R.layout.fragment_recovery_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecoveryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoveryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return ViewDataBinding.<FragmentRecoveryCodeBinding>inflateInternal(inflater, R.layout.fragment_recovery_code, null, false, component);
  }

  @NonNull
  public static FragmentRecoveryCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoveryCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_recovery_code, since the binding class
    // is chosen by layout id.
    return (FragmentRecoveryCodeBinding)bind(component, view, R.layout.fragment_recovery_code);
  }
}
