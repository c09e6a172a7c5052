/*
 * Holds typed references to the four views with ids in R.layout.fragment_community (a RayToolbar,
 * a TextView, a SwipeRefreshLayout and a RecyclerView) and offers static factories that either
 * inflate that layout or wrap an already inflated root. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component only add
 * DataBindingUtil.getDefaultComponent(). FragmentCommunityBindingImpl supplies the views through
 * the protected constructor.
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
 * The community tab: the domain's community features.
 */
public abstract class FragmentCommunityBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, so it points at the same view for the whole
   * life of the binding.
   */
  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final android.widget.TextView noDataText;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView featuresRecycler;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and
   * FragmentCommunityBindingImpl passes 0. The four views are stored exactly as given, with no
   * null check.
   */
  protected FragmentCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount, mobi.ixtevan.raylibrary.view.RayToolbar toolbar, android.widget.TextView noDataText, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, androidx.recyclerview.widget.RecyclerView featuresRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.noDataText = noDataText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.featuresRecycler = featuresRecycler;
  }

  /**
   * Passes the default component, which is null unless one was set through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With root null, no layout params
   * from a parent are applied and attachToRoot has no effect.
   */
  @NonNull
  @Deprecated
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommunityBinding>inflateInternal(inflater, R.layout.fragment_community, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommunityBinding>inflateInternal(inflater, R.layout.fragment_community, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_community layout, because the binding is
   * resolved through that layout id.
   */
  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCommunityBinding)bind(component, view, R.layout.fragment_community);
  }
}
