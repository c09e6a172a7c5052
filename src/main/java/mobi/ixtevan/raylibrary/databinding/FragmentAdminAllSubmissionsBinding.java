/*
 * Abstract data-binding type for fragment_admin_all_submissions. It exposes a toolbar, a
 * feature-selection text, a loader, a no-data text and a swipe-to-refresh container around the
 * submissions list. It carries one bindable SubmissionsViewModel that a concrete subclass sets and
 * getViewModel returns. The static factories inflate or bind the layout through ViewDataBinding,
 * and the overloads without a component use DataBindingUtil's default.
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
 * Every submission of a forms feature, for admins.
 */
public abstract class FragmentAdminAllSubmissionsBinding extends ViewDataBinding {
  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final android.widget.TextView selectFeatureText;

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
   * The subclass passes the views it found plus its count of observable fields; this constructor
   * only stores them.
   */
  protected FragmentAdminAllSubmissionsBinding(Object _bindingComponent, View _root, int _localFieldCount, mobi.ixtevan.raylibrary.view.RayToolbar toolbar, android.widget.TextView selectFeatureText, android.widget.ProgressBar loader, android.widget.TextView noDataText, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, androidx.recyclerview.widget.RecyclerView submissionsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.selectFeatureText = selectFeatureText;
    this.loader = loader;
    this.noDataText = noDataText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.submissionsRecycler = submissionsRecycler;
  }

  /**
   * Implemented by the concrete binding, which stores the model in mViewModel and marks the
   * binding dirty.
   */
  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.SubmissionsViewModel viewModel);

  @Nullable
  public mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.SubmissionsViewModel getViewModel() {
    // Null until setViewModel has been called with a model.
    return mViewModel;
  }

  @NonNull
  public static FragmentAdminAllSubmissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the inflated view is also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminAllSubmissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdminAllSubmissionsBinding>inflateInternal(inflater, R.layout.fragment_admin_all_submissions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdminAllSubmissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminAllSubmissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return ViewDataBinding.<FragmentAdminAllSubmissionsBinding>inflateInternal(inflater, R.layout.fragment_admin_all_submissions, null, false, component);
  }

  @NonNull
  public static FragmentAdminAllSubmissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminAllSubmissionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, because the binding is looked up by its layout id and
    // then cast to this type.
    return (FragmentAdminAllSubmissionsBinding)bind(component, view, R.layout.fragment_admin_all_submissions);
  }
}
