/*
 * Declares the typed view fields and the view-model slot for R.layout.fragment_my_submissions,
 * plus static factories that inflate that layout or attach to an inflated one. Every inflate and
 * bind overload ends in inflateInternal or ViewDataBinding.bind with the layout id, which yields
 * the concrete subclass. That subclass's constructor fills the fields below. setViewModel is left
 * abstract so the subclass can mark its dirty bits and request a rebind.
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
 * The user's submissions (requests).
 */
public abstract class FragmentMySubmissionsBinding extends ViewDataBinding {
  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final android.widget.ProgressBar loader;

  @NonNull
  public final android.widget.TextView noDataText;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView submissionsRecycler;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.SubmissionsViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass tracks by slot. The view arguments
   * arrive already cast from the mapBindings array, in this parameter order.
   */
  protected FragmentMySubmissionsBinding(Object _bindingComponent, View _root, int _localFieldCount, mobi.ixtevan.raylibrary.view.RayToolbar toolbar, android.widget.ProgressBar loader, android.widget.TextView noDataText, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, androidx.recyclerview.widget.RecyclerView submissionsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.loader = loader;
    this.noDataText = noDataText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.submissionsRecycler = submissionsRecycler;
  }

  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.SubmissionsViewModel viewModel);

  @Nullable
  public mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.SubmissionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMySubmissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the overload taking an explicit component is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMySubmissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMySubmissionsBinding>inflateInternal(inflater, R.layout.fragment_my_submissions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMySubmissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout params are not resolved against a container
    // and the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMySubmissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMySubmissionsBinding>inflateInternal(inflater, R.layout.fragment_my_submissions, null, false, component);
  }

  @NonNull
  public static FragmentMySubmissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMySubmissionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_my_submissions; the cast
    // expects that layout.
    return (FragmentMySubmissionsBinding)bind(component, view, R.layout.fragment_my_submissions);
  }
}
