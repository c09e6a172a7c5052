/*
 * Holds the eight views of R.layout.fragment_news_details and the NewsDetailsViewModel slot, with
 * static factories that inflate the layout or attach to an inflated view. inflateInternal and bind
 * build or find the concrete subclass, whose constructor passes the views here in parameter order.
 * The view model is stored by the subclass's setViewModel, which also requests the rebind.
 * getViewModel only reads the stored reference.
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
 * One news item: image, title, date and text.
 */
public abstract class FragmentNewsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final android.widget.ProgressBar loader;

  @NonNull
  public final android.widget.LinearLayout noDataLayout;

  @NonNull
  public final androidx.core.widget.NestedScrollView contentScrollView;

  /**
   * The image and the three text views are exposed for callers to fill. The binding's own pass
   * only changes the visibility of loader and noDataLayout.
   */
  @NonNull
  public final android.widget.ImageView newsImage;

  @NonNull
  public final android.widget.TextView newsTitleText;

  @NonNull
  public final android.widget.TextView newsDateText;

  @NonNull
  public final android.widget.TextView newsBodyText;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.news.ui.details.NewsDetailsViewModel mViewModel;

  /**
   * newsTitleText, newsDateText and newsBodyText share one type. A swapped argument order would
   * still compile but put each text in the wrong view.
   */
  protected FragmentNewsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, mobi.ixtevan.raylibrary.view.RayToolbar toolbar, android.widget.ProgressBar loader, android.widget.LinearLayout noDataLayout, androidx.core.widget.NestedScrollView contentScrollView, android.widget.ImageView newsImage, android.widget.TextView newsTitleText, android.widget.TextView newsDateText, android.widget.TextView newsBodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.loader = loader;
    this.noDataLayout = noDataLayout;
    this.contentScrollView = contentScrollView;
    this.newsImage = newsImage;
    this.newsTitleText = newsTitleText;
    this.newsDateText = newsDateText;
    this.newsBodyText = newsBodyText;
  }

  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.news.ui.details.NewsDetailsViewModel viewModel);

  @Nullable
  public mobi.ixtevan.raylibrary.features.news.ui.details.NewsDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsDetailsBinding>inflateInternal(inflater, R.layout.fragment_news_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the root's layout params are not resolved against any
    // container.
    return ViewDataBinding.<FragmentNewsDetailsBinding>inflateInternal(inflater, R.layout.fragment_news_details, null, false, component);
  }

  @NonNull
  public static FragmentNewsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_news_details.
    return (FragmentNewsDetailsBinding)bind(component, view, R.layout.fragment_news_details);
  }
}
