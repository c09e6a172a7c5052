/*
 * Concrete binding for the news banner layout: a static table maps the banner image and title ids
 * to array slots, mapBindings fills the array from the root, and the private constructor passes
 * the slots to the base fields. setVariable routes the myBannerItem id to setMyBannerItem, which
 * stores the value and fires a property-change notification. invalidateAll and executeBindings set
 * and clear the single dirty bit that hasPendingBindings reports.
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
 * Binding of R.layout.item_news_banner: the views are found by id; the layout binds no expressions,
 * the screen code fills the views itself. Set variables are only kept.
 */
public class ItemNewsBannerBindingImpl extends ItemNewsBannerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 hold the image and the title, and slot 0 is the root, so mapBindings below is
    // asked for 3 slots.
    sViewsWithIds.put(R.id.banner_image, 1);
    sViewsWithIds.put(R.id.banner_title_text, 2);
  }

  public ItemNewsBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  /**
   * Casts the slots to the base fields, clears the layout tag on the root (slot 0), tags the root
   * with this binding, and marks everything dirty to schedule a first pass.
   */
  private ItemNewsBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only flag in use; setting it asks for a full pass.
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
    // Matches only BR.myBannerItem; any other id returns false, so the caller knows the variable
    // was not taken.
    if (BR.myBannerItem == variableId) {
      // A value that is not a News throws ClassCastException here; null passes the cast.
      setMyBannerItem((mobi.ixtevan.raylibrary.features.news.model.News) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setMyBannerItem(@Nullable mobi.ixtevan.raylibrary.features.news.model.News myBannerItem) {
    // Notifies registered property-change callbacks; the dirty flags stay unchanged, so this call
    // requests no rebind.
    this.mMyBannerItem = myBannerItem;
    notifyPropertyChanged(BR.myBannerItem);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldCount is 0, so no observed fields exist whose changes could arrive here.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resets the flags to 0, which makes hasPendingBindings return false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Every bit is set at construction; the constructor's invalidateAll then leaves just 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
