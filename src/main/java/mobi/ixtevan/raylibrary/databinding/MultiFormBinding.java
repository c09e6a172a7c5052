/*
 * Abstract data-binding type for the multi_form layout: one form field made of a label, a Material
 * text input with its edit text, and a spinner. Every inflate and bind overload ends in a
 * ViewDataBinding helper with the multi_form layout id, and the library builds the concrete
 * binding, MultiFormBindingImpl in this package, which fills these final fields. The overloads
 * without a component use DataBindingUtil's default component, and the deprecated ones take it as
 * an argument.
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
 * One field of a form: its label and input.
 */
public abstract class MultiFormBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView fieldLabelText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout fieldInputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText fieldEditText;

  @NonNull
  public final android.widget.Spinner fieldSpinner;

  /**
   * _localFieldCount is the number of observable fields the binding watches; MultiFormBindingImpl
   * passes 0, so nothing here is observed.
   */
  protected MultiFormBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView fieldLabelText, com.google.android.material.textfield.TextInputLayout fieldInputLayout, com.google.android.material.textfield.TextInputEditText fieldEditText, android.widget.Spinner fieldSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fieldLabelText = fieldLabelText;
    this.fieldInputLayout = fieldInputLayout;
    this.fieldEditText = fieldEditText;
    this.fieldSpinner = fieldSpinner;
  }

  @NonNull
  public static MultiFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultiFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one call, and the layout id fixed here decides which binding
    // class the library builds for the tree.
    return ViewDataBinding.<MultiFormBinding>inflateInternal(inflater, R.layout.multi_form, root, attachToRoot, component);
  }

  @NonNull
  public static MultiFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultiFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the attaching overload, with no parent: the view comes back detached and its layout
    // params are not taken from a container.
    return ViewDataBinding.<MultiFormBinding>inflateInternal(inflater, R.layout.multi_form, null, false, component);
  }

  @NonNull
  public static MultiFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultiFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from multi_form; the result of the library bind is cast to
    // this type.
    return (MultiFormBinding)bind(component, view, R.layout.multi_form);
  }
}
