/*
 * Connects the forms subcategories layout to its binding. mapBindings gathers the root plus five
 * views with ids into a six-slot array, the private constructor casts each slot into the base
 * class fields, and then it tags the root and marks everything dirty. A rebind only resets the
 * dirty flag. setViewModel keeps the view model and fires a property change.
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
 * Binding of R.layout.fragment_forms_subcategories: the views are found by id; the layout binds no expressions,
 * the screen code fills the views itself. Set variables are only kept.
 */
public class FragmentFormsSubcategoriesBindingImpl extends FragmentFormsSubcategoriesBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the order of the base constructor's view parameters: toolbar, no-data
    // text, scroll view, subcategories recycler, forms recycler.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.no_data_text, 2);
    sViewsWithIds.put(R.id.scroll_view, 3);
    sViewsWithIds.put(R.id.subcategories_recycler, 4);
    sViewsWithIds.put(R.id.forms_recycler, 5);
  }

  public FragmentFormsSubcategoriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 means the root at slot 0 plus five views at slots 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentFormsSubcategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to its field type. If a view at one of these ids has another type, the
    // cast fails here with ClassCastException.
    super(bindingComponent, root, 0
        , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view after slot 0's tag has been cleared.
    setRootTag(root);
    // Sets mDirtyFlags to 1 and requests a rebind, overriding the all-ones initial value.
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
    // Returns false for any id other than BR.viewModel so the caller knows the variable is not
    // part of this layout.
    if (BR.viewModel == variableId) {
      setViewModel((mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.FormsCategoryViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.FormsCategoryViewModel viewModel) {
    this.mViewModel = viewModel;
    notifyPropertyChanged(BR.viewModel);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole rebind, since the layout has no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
