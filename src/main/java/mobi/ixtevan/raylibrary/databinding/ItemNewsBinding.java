/*
 * Base binding for the news row layout, holding image, title and date views and a bindable News
 * item. Static factories either inflate item_news or attach to an existing view, each reaching
 * inflateInternal or the static bind with that layout id. The forms without a component use
 * DataBindingUtil.getDefaultComponent(). setMyNewItem is abstract, so a value reaches mMyNewItem
 * only through the subclass, and getMyNewItem returns null until then.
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
 * A news row: image, title and date.
 */
public abstract class ItemNewsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView newsImage;

  @NonNull
  public final android.widget.TextView newsTitleText;

  @NonNull
  public final android.widget.TextView newsDateText;

  /**
   * One News per row; protected so the subclass setter can store it.
   */
  @Bindable
  protected mobi.ixtevan.raylibrary.features.news.model.News mMyNewItem;

  /**
   * Stores the view references only; the News variable starts as null.
   */
  protected ItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView newsImage, android.widget.TextView newsTitleText, android.widget.TextView newsDateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsImage = newsImage;
    this.newsTitleText = newsTitleText;
    this.newsDateText = newsDateText;
  }

  /**
   * Callers set the row's item here; how it reaches the three views is up to the concrete binding.
   */
  public abstract void setMyNewItem(@Nullable mobi.ixtevan.raylibrary.features.news.model.News myNewItem);

  @Nullable
  public mobi.ixtevan.raylibrary.features.news.model.News getMyNewItem() {
    return mMyNewItem;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the row is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated path with an explicit component; the item_news id decides which binding is
    // returned.
    return ViewDataBinding.<ItemNewsBinding>inflateInternal(inflater, R.layout.item_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the row stays detached and gets no container layout parameters.
    return ViewDataBinding.<ItemNewsBinding>inflateInternal(inflater, R.layout.item_news, null, false, component);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from item_news rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this base type, keyed by the item_news layout id.
    return (ItemNewsBinding)bind(component, view, R.layout.item_news);
  }
}
