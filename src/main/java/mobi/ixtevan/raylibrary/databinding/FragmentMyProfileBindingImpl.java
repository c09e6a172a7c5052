/*
 * Connects the profile layout by mapping eighteen views, the root plus seventeen by id, into the
 * base class fields. A single dirty bit covers everything: invalidateAll sets it and
 * executeBindings clears it. No expression reads the view model, so a pass changes no view.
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
 * Binding of R.layout.fragment_my_profile: the views are found by id; the layout binds no expressions,
 * the screen code fills the views itself. Set variables are only kept.
 */
public class FragmentMyProfileBindingImpl extends FragmentMyProfileBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so every slot comes from the id table or the root.
    sIncludes = null;
    // Slot numbers here must match the indices cast in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.scroll_view, 2);
    sViewsWithIds.put(R.id.profile_image, 3);
    sViewsWithIds.put(R.id.name_text, 4);
    sViewsWithIds.put(R.id.email_text, 5);
    sViewsWithIds.put(R.id.phone_text, 6);
    sViewsWithIds.put(R.id.edit_profile_row, 7);
    sViewsWithIds.put(R.id.my_posts_row, 8);
    sViewsWithIds.put(R.id.followers_row, 9);
    sViewsWithIds.put(R.id.following_row, 10);
    sViewsWithIds.put(R.id.my_activity_row, 11);
    sViewsWithIds.put(R.id.blocked_users_row, 12);
    sViewsWithIds.put(R.id.switch_role_row, 13);
    sViewsWithIds.put(R.id.change_password_row, 14);
    sViewsWithIds.put(R.id.account_data_row, 15);
    sViewsWithIds.put(R.id.settings_row, 16);
    sViewsWithIds.put(R.id.logout_row, 17);
  }

  public FragmentMyProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 slots: 0 for the root and 1 to 17 from the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FragmentMyProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields, which fits onFieldChange never accepting a change.
    super(bindingComponent, root, 0
        , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]);
    ((View) bindings[0]).setTag(null);
    // Marks root as the view this binding belongs to.
    setRootTag(root);
    // Sets the bit, so hasPendingBindings stays true until the first pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns 0x1 rather than ORing, which drops the all-ones start value.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Returns while holding the same monitor the writers use, so the read sees their latest
      // value.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.viewModel is accepted; any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((mobi.ixtevan.raylibrary.features.my_profile.ui.MyProfileViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.my_profile.ui.MyProfileViewModel viewModel) {
    // Neither sets mDirtyFlags nor requests a rebind here; only listeners on BR.viewModel are told
    // of the change.
    this.mViewModel = viewModel;
    notifyPropertyChanged(BR.viewModel);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to compute; clearing the flag ends the pending state.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x1; Java runs this
   * initializer before the constructor body, despite its place at the end.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
