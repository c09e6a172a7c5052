/*
 * Keeps the sub-resource screen's name and tag views in step with one CoworkingSubResource
 * variable. Calling setSubResource, directly or through setVariable, marks bit 0x1 dirty and
 * requests a rebind. The constructor's invalidateAll marks bit 0x2, so the first pass always runs.
 * executeBindings then takes and clears the flags under the lock. If either bit is set, it writes
 * the name and hands the object to bindSubResourceTags.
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
 * Binds R.layout.fragment_my_sub_resource. Views tagged binding_N are found by tag, the others by id;
 * any change of a variable or observed LiveData re-runs the whole binding pass.
 */
public class FragmentMySubResourceBindingImpl extends FragmentMySubResourceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Values 1 to 3 are slots in the array mapBindings returns. Slot 0 is the root LinearLayout,
    // which is why the array size passed below is 4.
    sViewsWithIds.put(R.id.sub_resource_name_text, 1);
    sViewsWithIds.put(R.id.sub_resource_tags_text, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2. Bit 0x1
   * means subResource changed and 0x2 means a full rebind.
   */
  private long mDirtyFlags = -1L;

  public FragmentMySubResourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentMySubResourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x2 alone already passes the 0x3 test in executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.subResource == variableId) {
      setSubResource((mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubResource(@Nullable mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource subResource) {
    this.mSubResource = subResource;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.subResource);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local field slots were given to the base constructor, so no observable ever calls in
    // here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource subResource = mSubResource;
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null subResource the name view keeps whatever text it showed before.
      // bindSubResourceTags below still runs and receives null.
      if (subResource != null) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subResourceNameText, subResource.getName());
      }
      mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindSubResourceTags(this.subResourceTagsText, subResource);
    }
  }
}
