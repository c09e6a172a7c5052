/*
 * Declares the typed view fields and the view model slot for the forms subcategories screen,
 * together with the static factories that create it. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 * Those overloads go through ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_forms_subcategories, and that call yields the concrete subclass that fills
 * these fields. The view model lives in mViewModel, is written by the subclass's setViewModel and
 * is read back through getViewModel.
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
 * A forms category: its subcategories and its forms.
 */
public abstract class FragmentFormsSubcategoriesBinding extends ViewDataBinding {
  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final android.widget.TextView noDataText;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView subcategoriesRecycler;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView formsRecycler;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.FormsCategoryViewModel mViewModel;

  /**
   * Called by the concrete subclass with views it has already found. _localFieldCount is the
   * number of observable fields that subclass tracks, and the Impl passes 0.
   */
  protected FragmentFormsSubcategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount, mobi.ixtevan.raylibrary.view.RayToolbar toolbar, android.widget.TextView noDataText, androidx.core.widget.NestedScrollView scrollView, androidx.recyclerview.widget.RecyclerView subcategoriesRecycler, androidx.recyclerview.widget.RecyclerView formsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.noDataText = noDataText;
    this.scrollView = scrollView;
    this.subcategoriesRecycler = subcategoriesRecycler;
    this.formsRecycler = formsRecycler;
  }

  /**
   * The subclass decides how to store the value. The Impl here assigns mViewModel and then
   * notifies listeners.
   */
  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.FormsCategoryViewModel viewModel);

  @Nullable
  public mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.FormsCategoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component and passes root and attachToRoot through to inflateInternal
   * unchanged.
   */
  @NonNull
  public static FragmentFormsSubcategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFormsSubcategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFormsSubcategoriesBinding>inflateInternal(inflater, R.layout.fragment_forms_subcategories, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static FragmentFormsSubcategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFormsSubcategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFormsSubcategoriesBinding>inflateInternal(inflater, R.layout.fragment_forms_subcategories, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_forms_subcategories layout. The result of
   * the generic bind is cast to this type.
   */
  @NonNull
  public static FragmentFormsSubcategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFormsSubcategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFormsSubcategoriesBinding)bind(component, view, R.layout.fragment_forms_subcategories);
  }
}
