/*
 * Abstract data-binding type for the register_fragment layout, which exposes first-name, last-name
 * and e-mail edit texts and a register button. The static inflate and bind overloads all pass the
 * register_fragment layout id to the ViewDataBinding helpers; the default-component versions add
 * DataBindingUtil's default component and call the deprecated ones. The library builds the
 * concrete RegisterFragmentBindingImpl, which fills these final fields from the views it finds. It
 * has no bindable variables, so reading and writing the fields is left to the screen code.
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
 * Registration form: name and e-mail.
 */
public abstract class RegisterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText firstNameEditText;

  @NonNull
  public final android.widget.EditText lastNameEditText;

  @NonNull
  public final android.widget.EditText emailEditText;

  @NonNull
  public final com.google.android.material.button.MaterialButton registerButton;

  /**
   * _localFieldCount is the number of observed fields; RegisterFragmentBindingImpl passes 0.
   */
  protected RegisterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText firstNameEditText, android.widget.EditText lastNameEditText, android.widget.EditText emailEditText, com.google.android.material.button.MaterialButton registerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
    this.emailEditText = emailEditText;
    this.registerButton = registerButton;
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; with attachToRoot true the new view is added to root.
    return ViewDataBinding.<RegisterFragmentBinding>inflateInternal(inflater, R.layout.register_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent and is not attached; the caller places it in a
    // container.
    return ViewDataBinding.<RegisterFragmentBinding>inflateInternal(inflater, R.layout.register_fragment, null, false, component);
  }

  @NonNull
  public static RegisterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from register_fragment; the library's result is cast to this type.
    return (RegisterFragmentBinding)bind(component, view, R.layout.register_fragment);
  }
}
