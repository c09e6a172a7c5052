/*
 * Data-binding base for the item_simple_news layout: it holds the title and date text views and a
 * @Bindable News item. The concrete subclass implements setItem and receives the views from its
 * bindings array; getItem just returns the stored field. Static inflate and bind overloads hand
 * off to ViewDataBinding, filling in DataBindingUtil.getDefaultComponent() when no component is
 * given.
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
 * A news row without image (simple news).
 */
public abstract class ItemSimpleNewsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView newsTitleText;

  @NonNull
  public final android.widget.TextView newsDateText;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.news.model.News mItem;

  protected ItemSimpleNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView newsTitleText, android.widget.TextView newsDateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsTitleText = newsTitleText;
    this.newsDateText = newsDateText;
  }

  /**
   * Implemented by the concrete binding, which stores the value in mItem and then notifies
   * BR.item.
   */
  public abstract void setItem(@Nullable mobi.ixtevan.raylibrary.features.news.model.News item);

  @Nullable
  public mobi.ixtevan.raylibrary.features.news.model.News getItem() {
    // Null until setItem runs, or after setItem is given null.
    return mItem;
  }

  @NonNull
  public static ItemSimpleNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimpleNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSimpleNewsBinding>inflateInternal(inflater, R.layout.item_simple_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimpleNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimpleNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSimpleNewsBinding>inflateInternal(inflater, R.layout.item_simple_news, null, false, component);
  }

  @NonNull
  public static ItemSimpleNewsBinding bind(@NonNull View view) {
    // Uses the default component; the binding returned is the one the runtime registered for
    // item_simple_news.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimpleNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSimpleNewsBinding)bind(component, view, R.layout.item_simple_news);
  }
}
