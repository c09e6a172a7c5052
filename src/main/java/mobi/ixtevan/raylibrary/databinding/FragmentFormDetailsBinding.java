/*
 * Abstract binding for R.layout.fragment_form_details: fourteen view fields for a submission
 * screen, plus one bindable FormDetailsViewModel held in mViewModel. Subclasses implement
 * setViewModel, which stores the value and reschedules the bindings; getViewModel only reads the
 * field back. Instances come from the static inflate and bind methods, which give the library the
 * layout id so it can create the concrete implementation. The overloads without a component use
 * DataBindingUtil's default.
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
 * One submission: form, status, answers and comments.
 */
public abstract class FragmentFormDetailsBinding extends ViewDataBinding {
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
  public final android.widget.TextView categoryText;

  @NonNull
  public final com.google.android.material.chip.Chip statusChip;

  @NonNull
  public final android.widget.TextView submittedOnText;

  @NonNull
  public final android.widget.LinearLayout valuesContainer;

  @NonNull
  public final android.widget.LinearLayout attachmentsContainer;

  @NonNull
  public final android.widget.LinearLayout commentsContainer;

  @NonNull
  public final android.widget.LinearLayout statusActionsLayout;

  @NonNull
  public final com.google.android.material.button.MaterialButton markInProgressButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton markDoneButton;

  /**
   * Protected so the implementation can write it in setViewModel and read it in executeBindings.
   * It is null until a view model is set, and null stays valid: the implementation then hides both
   * the loader and the no-data text.
   */
  @Bindable
  protected mobi.ixtevan.raylibrary.features.forms.ui.details.FormDetailsViewModel mViewModel;

  /**
   * Each view parameter arrives already cast from the bindings array, in slot order 1 to 14. The
   * implementation passes 2 for _localFieldCount, one per observed LiveData, so the base can track
   * both registrations.
   */
  protected FragmentFormDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, mobi.ixtevan.raylibrary.view.RayToolbar toolbar, android.widget.ProgressBar loader, android.widget.TextView noDataText, androidx.core.widget.NestedScrollView contentScrollView, android.widget.TextView formTitleText, android.widget.TextView categoryText, com.google.android.material.chip.Chip statusChip, android.widget.TextView submittedOnText, android.widget.LinearLayout valuesContainer, android.widget.LinearLayout attachmentsContainer, android.widget.LinearLayout commentsContainer, android.widget.LinearLayout statusActionsLayout, com.google.android.material.button.MaterialButton markInProgressButton, com.google.android.material.button.MaterialButton markDoneButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.loader = loader;
    this.noDataText = noDataText;
    this.contentScrollView = contentScrollView;
    this.formTitleText = formTitleText;
    this.categoryText = categoryText;
    this.statusChip = statusChip;
    this.submittedOnText = submittedOnText;
    this.valuesContainer = valuesContainer;
    this.attachmentsContainer = attachmentsContainer;
    this.commentsContainer = commentsContainer;
    this.statusActionsLayout = statusActionsLayout;
    this.markInProgressButton = markInProgressButton;
    this.markDoneButton = markDoneButton;
  }

  /**
   * Callers should use this method, or setVariable with BR.viewModel. Writing mViewModel directly
   * would skip the dirty bit and the rebind.
   */
  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.forms.ui.details.FormDetailsViewModel viewModel);

  @Nullable
  public mobi.ixtevan.raylibrary.features.forms.ui.details.FormDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; either way the returned binding
   * belongs to the inflated layout.
   */
  @NonNull
  public static FragmentFormDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFormDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFormDetailsBinding>inflateInternal(inflater, R.layout.fragment_form_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFormDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFormDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated detached, with no parent to supply layout parameters.
    return ViewDataBinding.<FragmentFormDetailsBinding>inflateInternal(inflater, R.layout.fragment_form_details, null, false, component);
  }

  @NonNull
  public static FragmentFormDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFormDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of fragment_form_details.
    return (FragmentFormDetailsBinding)bind(component, view, R.layout.fragment_form_details);
  }
}
