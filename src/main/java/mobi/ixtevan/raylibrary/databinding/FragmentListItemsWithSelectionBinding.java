/*
 * Declares the data-binding type for R.layout.fragment_list_items_with_selection, with final
 * fields for a RayToolbar, a RecyclerView of items, a no-data TextView and a ProgressBar. It holds
 * no bindable variables. Every inflate and bind overload delegates to ViewDataBinding, which picks
 * the concrete binding for the layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent and forward to the deprecated variants that take one.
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
 * Data binding of R.layout.fragment_list_items_with_selection: toolbar, the selectable items, an empty text and a loader.
 */
public abstract class FragmentListItemsWithSelectionBinding extends ViewDataBinding {
  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemsRecycler;

  @NonNull
  public final android.widget.TextView noDataText;

  @NonNull
  public final android.widget.ProgressBar loadingProgress;

  /**
   * Receives the four views already resolved by a subclass; _localFieldCount tells the base class
   * how many observable fields the binding may register.
   */
  protected FragmentListItemsWithSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, mobi.ixtevan.raylibrary.view.RayToolbar toolbar, androidx.recyclerview.widget.RecyclerView itemsRecycler, android.widget.TextView noDataText, android.widget.ProgressBar loadingProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.itemsRecycler = itemsRecycler;
    this.noDataText = noDataText;
    this.loadingProgress = loadingProgress;
  }

  @NonNull
  public static FragmentListItemsWithSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the deprecated overload below, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListItemsWithSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the data-binding runtime maps to
    // this layout id; attachToRoot is passed through, so root is attached to only when it is true.
    return ViewDataBinding.<FragmentListItemsWithSelectionBinding>inflateInternal(inflater, R.layout.fragment_list_items_with_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListItemsWithSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListItemsWithSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated view gets no parent layout params and is not attached.
    return ViewDataBinding.<FragmentListItemsWithSelectionBinding>inflateInternal(inflater, R.layout.fragment_list_items_with_selection, null, false, component);
  }

  @NonNull
  public static FragmentListItemsWithSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListItemsWithSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding class for this layout id and builds it over the
    // given view; the result is cast down to this type.
    return (FragmentListItemsWithSelectionBinding)bind(component, view, R.layout.fragment_list_items_with_selection);
  }
}
