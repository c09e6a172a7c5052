/*
 * Gives a screen typed access to the views of R.layout.fragment_notifications: a toolbar, a
 * scrolling row of three role chips, a loader, an empty-state layout, a SwipeRefreshLayout and a
 * RecyclerView. It also holds the NotificationsViewModel that the layout is bound to. An instance
 * comes from one of the inflate overloads, or from bind on a view that is already inflated. Every
 * path hands the layout id to ViewDataBinding, which builds the binding for that layout. The view
 * fields are set once in the constructor and never change, while the view model is replaced
 * through the abstract setViewModel.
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
 * Notifications list with role filter chips; loader and empty state follow the view model.
 */
public abstract class FragmentNotificationsBinding extends ViewDataBinding {
  /**
   * Every view field is assigned once in the constructor and is final, so it points to the same
   * view for the binding's whole life.
   */
  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final android.widget.HorizontalScrollView chipsScroll;

  @NonNull
  public final com.google.android.material.chip.ChipGroup rolesChipGroup;

  @NonNull
  public final com.google.android.material.chip.Chip tenantChip;

  @NonNull
  public final com.google.android.material.chip.Chip adminChip;

  @NonNull
  public final com.google.android.material.chip.Chip securityChip;

  @NonNull
  public final android.widget.ProgressBar loader;

  @NonNull
  public final android.widget.LinearLayout noDataLayout;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView notificationsRecycler;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observation slots the subclass needs;
   * FragmentNotificationsBindingImpl passes 2, one for each LiveData it watches.
   */
  protected FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount, mobi.ixtevan.raylibrary.view.RayToolbar toolbar, android.widget.HorizontalScrollView chipsScroll, com.google.android.material.chip.ChipGroup rolesChipGroup, com.google.android.material.chip.Chip tenantChip, com.google.android.material.chip.Chip adminChip, com.google.android.material.chip.Chip securityChip, android.widget.ProgressBar loader, android.widget.LinearLayout noDataLayout, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, androidx.recyclerview.widget.RecyclerView notificationsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.chipsScroll = chipsScroll;
    this.rolesChipGroup = rolesChipGroup;
    this.tenantChip = tenantChip;
    this.adminChip = adminChip;
    this.securityChip = securityChip;
    this.loader = loader;
    this.noDataLayout = noDataLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.notificationsRecycler = notificationsRecycler;
  }

  /**
   * An implementation must store the model, mark the binding dirty and request a rebind. Null is
   * accepted; with the shown implementation a null model leaves the loader and the empty-state
   * layout GONE.
   */
  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsViewModel viewModel);

  @Nullable
  public mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil, so binding adapters registered
   * there apply to this layout.
   */
  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout, adding it to root only when attachToRoot is true, and
   * returns the binding for its root view.
   */
  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no parent to take effect in
   * until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_notifications, because the layout id passed
   * on decides which binding is built.
   */
  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNotificationsBinding)bind(component, view, R.layout.fragment_notifications);
  }
}
