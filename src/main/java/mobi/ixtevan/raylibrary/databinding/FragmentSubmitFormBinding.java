/*
 * Abstract data-binding base for the submit-form layout. It exposes the toolbar, loader, no-data
 * text, scroll view, title and description texts, the fields container and the submit button, plus
 * a nullable SubmitFormViewModel. The factories go through ViewDataBinding, which returns
 * FragmentSubmitFormBindingImpl. That subclass then drives the loader and no-data text from the
 * view model.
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
 * A form to fill in and submit.
 */
public abstract class FragmentSubmitFormBinding extends ViewDataBinding {
  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final android.widget.ProgressBar loader;

  @NonNull
  public final android.widget.TextView noDataText;

  @NonNull
  public final androidx.core.widget.NestedScrollView contentScrollView;

  @NonNull
  public final android.widget.TextView formTitleText;

  @NonNull
  public final android.widget.TextView formDescriptionText;

  @NonNull
  public final android.widget.LinearLayout fieldsContainer;

  @NonNull
  public final com.google.android.material.button.MaterialButton submitButton;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.forms.ui.SubmitFormViewModel mViewModel;

  /**
   * The Impl passes 2 as _localFieldCount, one observer slot each for showLoading and showNoData.
   * All eight views come already resolved.
   */
  protected FragmentSubmitFormBinding(Object _bindingComponent, View _root, int _localFieldCount, mobi.ixtevan.raylibrary.view.RayToolbar toolbar, android.widget.ProgressBar loader, android.widget.TextView noDataText, androidx.core.widget.NestedScrollView contentScrollView, android.widget.TextView formTitleText, android.widget.TextView formDescriptionText, android.widget.LinearLayout fieldsContainer, com.google.android.material.button.MaterialButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.loader = loader;
    this.noDataText = noDataText;
    this.contentScrollView = contentScrollView;
    this.formTitleText = formTitleText;
    this.formDescriptionText = formDescriptionText;
    this.fieldsContainer = fieldsContainer;
    this.submitButton = submitButton;
  }

  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.forms.ui.SubmitFormViewModel viewModel);

  @Nullable
  public mobi.ixtevan.raylibrary.features.forms.ui.SubmitFormViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSubmitFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component installed through DataBindingUtil, or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubmitFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only if attachToRoot is true, and
    // returns the binding mapped for this layout.
    return ViewDataBinding.<FragmentSubmitFormBinding>inflateInternal(inflater, R.layout.fragment_submit_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubmitFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubmitFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root's layout params are not resolved against any container.
    return ViewDataBinding.<FragmentSubmitFormBinding>inflateInternal(inflater, R.layout.fragment_submit_form, null, false, component);
  }

  @NonNull
  public static FragmentSubmitFormBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubmitFormBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind maps the view into a binding for this layout id, and the result is cast
    // to this type.
    return (FragmentSubmitFormBinding)bind(component, view, R.layout.fragment_submit_form);
  }
}
