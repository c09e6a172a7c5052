/*
 * Concrete binding for R.layout.fragment_list_items_with_selection. The constructor resolves the
 * root and four id'd views through mapBindings into a five-slot array, hands slots 1 to 4 to the
 * base constructor, and schedules one rebind. Setting a variable, field changes and
 * executeBindings do nothing beyond managing mDirtyFlags.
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
 * Binding of R.layout.fragment_list_items_with_selection: the views are found by id; the layout binds no expressions,
 * the screen code fills the views itself. Set variables are only kept.
 */
public class FragmentListItemsWithSelectionBindingImpl extends FragmentListItemsWithSelectionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids use 1 to
    // 4. Snake-case ids such as items_recycler land in the camel-case base fields by slot
    // position.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.items_recycler, 2);
    sViewsWithIds.put(R.id.no_data_text, 3);
    sViewsWithIds.put(R.id.loading_progress, 4);
  }

  public FragmentListItemsWithSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of length 5 before the private constructor runs; the size must
    // cover the highest slot in sViewsWithIds plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentListItemsWithSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are passed, so this binding never registers observables.
    super(bindingComponent, root, 0
        , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ProgressBar) bindings[4]);
    ((View) bindings[0]).setTag(null);
    // setRootTag stores this binding on the root view so it can later be found from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit is enough, because executeBindings has nothing to recompute; it only marks a
      // pass as pending.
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
    // No variable id is accepted, so this returns false for every call and stores nothing.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole pass, after which hasPendingBindings returns false until the
    // next invalidateAll.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
