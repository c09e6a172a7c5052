/*
 * Abstract base for the data binding of the sub-resources layout. It exposes the bottom panel, the
 * three frame containers, the no-data text and the toolbar, plus a nullable SubResourcesViewModel.
 * The inflate and bind factories go through ViewDataBinding, which returns
 * FragmentSubResourcesBindingImpl. That subclass then writes the view model's state into the
 * views.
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
 * Data-binding base for R.layout.fragment_sub_resources; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class FragmentSubResourcesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bottomPanel;

  @NonNull
  public final android.widget.FrameLayout dataLayoutWithNoImage;

  @NonNull
  public final android.widget.FrameLayout fragmentView;

  @NonNull
  public final android.widget.TextView noDataText;

  @NonNull
  public final android.widget.FrameLayout recyclerContainer2;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource.SubResourcesViewModel mViewModel;

  /**
   * _localFieldCount reserves that many observer slots; the Impl passes 2, one per LiveData it
   * watches. The six views are handed in already found.
   */
  protected FragmentSubResourcesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout bottomPanel, android.widget.FrameLayout dataLayoutWithNoImage, android.widget.FrameLayout fragmentView, android.widget.TextView noDataText, android.widget.FrameLayout recyclerContainer2, mobi.ixtevan.raylibrary.view.RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPanel = bottomPanel;
    this.dataLayoutWithNoImage = dataLayoutWithNoImage;
    this.fragmentView = fragmentView;
    this.noDataText = noDataText;
    this.recyclerContainer2 = recyclerContainer2;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource.SubResourcesViewModel viewModel);

  @Nullable
  public mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource.SubResourcesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSubResourcesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the component installed through DataBindingUtil, which is null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubResourcesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // maps the result to this layout's binding subclass.
    return ViewDataBinding.<FragmentSubResourcesBinding>inflateInternal(inflater, R.layout.fragment_sub_resources, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubResourcesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the root gets no container layout params and is left
    // unattached.
    return ViewDataBinding.<FragmentSubResourcesBinding>inflateInternal(inflater, R.layout.fragment_sub_resources, null, false, component);
  }

  public static FragmentSubResourcesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubResourcesBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an already inflated view from this layout into a binding through ViewDataBinding.bind.
    // The view must have been inflated from this layout.
    return (FragmentSubResourcesBinding)bind(component, view, R.layout.fragment_sub_resources);
  }
}
