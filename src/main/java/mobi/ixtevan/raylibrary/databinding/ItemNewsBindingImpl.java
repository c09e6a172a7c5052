/*
 * Binds the news row layout through the androidx data binding library. The public constructor lets
 * mapBindings collect the root and three id-mapped views into a four-slot array. The private
 * constructor passes those views up and queues a first pass. A News value arrives through
 * setVariable or setMyNewItem, and mDirtyFlags, guarded by the instance lock, is the state shared
 * by invalidateAll, hasPendingBindings and executeBindings.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

/**
 * Binding of R.layout.item_news: the views are found by id; the layout binds no expressions,
 * the screen code fills the views itself. Set variables are only kept.
 */
public class ItemNewsBindingImpl extends ItemNewsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each value is a slot in the array mapBindings returns, and slot 0 is always the root, so
    // news_image lands in bindings[1] and is cast to ImageView below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.news_image, 1);
    sViewsWithIds.put(R.id.news_title_text, 2);
    sViewsWithIds.put(R.id.news_date_text, 3);
  }

  public ItemNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets only bit 0x1 and schedules executeBindings, so a new binding reports pending work until
    // its first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.myNewItem == variableId) {
      setMyNewItem((mobi.ixtevan.raylibrary.features.news.model.News) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setMyNewItem(@Nullable mobi.ixtevan.raylibrary.features.news.model.News myNewItem) {
    this.mMyNewItem = myNewItem;
    // No dirty bit is set here, so storing an item does not by itself schedule a pass; only
    // property-change callbacks hear of it.
    notifyPropertyChanged(BR.myNewItem);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
