/*
 * Holds the seven views of R.layout.fragment_news and the NewsViewModel slot, and offers static
 * factories that inflate that layout or attach to an inflated one. Inflation goes through
 * inflateInternal with the layout id, which builds the concrete subclass. Its constructor passes
 * the views in here in parameter order. Setting the view model is left abstract so the subclass
 * can mark its dirty bits and request the visibility updates for loader and noDataLayout.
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
 * News: featured banners on top, then the news list; loader and empty state follow the view model.
 */
public abstract class FragmentNewsBinding extends ViewDataBinding {
  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final android.widget.ProgressBar loader;

  @NonNull
  public final android.widget.LinearLayout noDataLayout;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  /**
   * scrollView, bannersRecycler and newsRecycler are only exposed as fields; nothing in the
   * binding's pass writes to them.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView bannersRecycler;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView newsRecycler;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.news.ui.NewsViewModel mViewModel;

  /**
   * The two RecyclerView parameters share a type. Swapping bannersRecycler and newsRecycler in the
   * argument list would still compile but bind the wrong lists.
   */
  protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, mobi.ixtevan.raylibrary.view.RayToolbar toolbar, android.widget.ProgressBar loader, android.widget.LinearLayout noDataLayout, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, androidx.core.widget.NestedScrollView scrollView, androidx.recyclerview.widget.RecyclerView bannersRecycler, androidx.recyclerview.widget.RecyclerView newsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.loader = loader;
    this.noDataLayout = noDataLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.scrollView = scrollView;
    this.bannersRecycler = bannersRecycler;
    this.newsRecycler = newsRecycler;
  }

  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.news.ui.NewsViewModel viewModel);

  @Nullable
  public mobi.ixtevan.raylibrary.features.news.ui.NewsViewModel getViewModel() {
    // Returns null until setViewModel is called, and after that whatever value was last set.
    return mViewModel;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, component);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View view) {
    // Same as the deprecated two-argument bind, with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewsBinding)bind(component, view, R.layout.fragment_news);
  }
}
