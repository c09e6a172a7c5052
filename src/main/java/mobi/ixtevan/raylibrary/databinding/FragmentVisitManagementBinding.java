/*
 * Declares the data-binding class for the visit management layout, holding nine typed child views
 * plus a VisitManagementViewModel variable that the layout can bind to. It is abstract: a concrete
 * subclass implements setViewModel and the binding logic, and ViewDataBinding.inflateInternal and
 * bind choose that subclass from the layout id. Each inflate and bind overload without a component
 * argument takes DataBindingUtil's default component and forwards to the deprecated overload that
 * accepts one.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.VisitManagementViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentVisitManagementBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final MaterialButton pastButton;

  @NonNull
  public final MaterialButton pendingButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final MaterialButton upcomingButton;

  @NonNull
  public final RecyclerWithLoaderView visitsRecycler;

  @Bindable
  protected VisitManagementViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the views arrive
   * already resolved from the layout.
   */
  protected FragmentVisitManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton floatingActionButton, TextView noDataText,
      MaterialButton pastButton, MaterialButton pendingButton,
      SwipeRefreshLayout swipeRefreshLayout, MaterialButtonToggleGroup toggleButton,
      RayToolbar toolbar, MaterialButton upcomingButton,
      RecyclerWithLoaderView visitsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingActionButton = floatingActionButton;
    this.noDataText = noDataText;
    this.pastButton = pastButton;
    this.pendingButton = pendingButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toggleButton = toggleButton;
    this.toolbar = toolbar;
    this.upcomingButton = upcomingButton;
    this.visitsRecycler = visitsRecycler;
  }

  /**
   * Abstract, so each concrete binding stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable VisitManagementViewModel viewModel);

  @Nullable
  public VisitManagementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVisitManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so only the parent and the attach choice vary.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisitManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_visit_management and returns the binding for it; with
    // attachToRoot true the view is added to root.
    return ViewDataBinding.<FragmentVisitManagementBinding>inflateInternal(inflater, R.layout.fragment_visit_management, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVisitManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the resulting view is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisitManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is returned detached and the caller must attach
    // it.
    return ViewDataBinding.<FragmentVisitManagementBinding>inflateInternal(inflater, R.layout.fragment_visit_management, null, false, component);
  }

  @NonNull
  public static FragmentVisitManagementBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisitManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, which is cast back to this layout's type.
    return (FragmentVisitManagementBinding)bind(component, view, R.layout.fragment_visit_management);
  }
}
