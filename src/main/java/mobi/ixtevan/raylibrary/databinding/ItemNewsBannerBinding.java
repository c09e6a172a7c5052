/*
 * Base binding for the news banner layout: it holds the banner image and title views plus a
 * bindable News variable. Its static factories either inflate item_news_banner or attach to an
 * existing view, all through inflateInternal or the static bind. The forms without a component
 * pass DataBindingUtil.getDefaultComponent(). ItemNewsBannerBindingImpl implements setMyBannerItem
 * by storing the value and notifying listeners, and getMyBannerItem returns that stored value.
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
 * A featured news banner.
 */
public abstract class ItemNewsBannerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView bannerImage;

  @NonNull
  public final android.widget.TextView bannerTitleText;

  /**
   * Null until setMyBannerItem runs; getMyBannerItem reads it back unchanged.
   */
  @Bindable
  protected mobi.ixtevan.raylibrary.features.news.model.News mMyBannerItem;

  /**
   * _localFieldCount sizes the observer slots; the subclass passes 0.
   */
  protected ItemNewsBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView bannerImage, android.widget.TextView bannerTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.bannerTitleText = bannerTitleText;
  }

  /**
   * Abstract; the subclass stores the value here and raises the change notification for
   * BR.myBannerItem.
   */
  public abstract void setMyBannerItem(@Nullable mobi.ixtevan.raylibrary.features.news.model.News myBannerItem);

  @Nullable
  public mobi.ixtevan.raylibrary.features.news.model.News getMyBannerItem() {
    return mMyBannerItem;
  }

  @NonNull
  public static ItemNewsBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the banner is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated path with an explicit component; the layout id decides which binding comes back.
    return ViewDataBinding.<ItemNewsBannerBinding>inflateInternal(inflater, R.layout.item_news_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the banner is never attached and gets no container layout parameters.
    return ViewDataBinding.<ItemNewsBannerBinding>inflateInternal(inflater, R.layout.item_news_banner, null, false, component);
  }

  @NonNull
  public static ItemNewsBannerBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this base type, keyed by the banner layout id.
    return (ItemNewsBannerBinding)bind(component, view, R.layout.item_news_banner);
  }
}
