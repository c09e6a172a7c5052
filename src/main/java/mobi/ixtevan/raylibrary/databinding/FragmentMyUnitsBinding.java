/*
 * Holds the five views of R.layout.fragment_my_units as final fields and offers the inflate and
 * bind factories for that layout. It declares no bindable variable, so callers work only with the
 * view fields after inflating. The overloads without a component delegate to the deprecated ones,
 * passing DataBindingUtil's default component.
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
 * Data-binding base for R.layout.fragment_my_units; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class FragmentMyUnitsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar loadingProgress;

  @NonNull
  public final android.widget.TextView noDataText;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView unitsRecycler;

  /**
   * Parameters arrive in the same order as the subclass's id slots 1 to 5. Reordering one side
   * without the other makes the casts there fail.
   */
  protected FragmentMyUnitsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar loadingProgress, android.widget.TextView noDataText, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, mobi.ixtevan.raylibrary.view.RayToolbar toolbar, androidx.recyclerview.widget.RecyclerView unitsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingProgress = loadingProgress;
    this.noDataText = noDataText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.unitsRecycler = unitsRecycler;
  }

  @NonNull
  public static FragmentMyUnitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, with the default component added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyUnitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyUnitsBinding>inflateInternal(inflater, R.layout.fragment_my_units, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyUnitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentMyUnitsBinding>inflateInternal(inflater, R.layout.fragment_my_units, null, false, component);
  }

  public static FragmentMyUnitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyUnitsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from fragment_my_units.
    return (FragmentMyUnitsBinding)bind(component, view, R.layout.fragment_my_units);
  }
}
