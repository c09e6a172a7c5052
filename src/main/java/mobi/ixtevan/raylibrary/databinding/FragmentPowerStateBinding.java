/*
 * Abstract data binding for R.layout.fragment_power_state. It exposes two circle images, two
 * powered-by texts, a SwipeRefreshLayout, a toolbar and a details button, and holds a
 * PowerStateViewModel variable. Instances come from the inflate overloads or from bind on an
 * existing view, all of which pass the layout id to ViewDataBinding. The subclass implements
 * setViewModel, and getViewModel returns whatever it stored.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Data binding of fragment_power_state.xml: a field per view with an id; FragmentPowerStateBindingImpl does the binding.
 */
public abstract class FragmentPowerStateBinding extends ViewDataBinding {
  /**
   * Every view field is assigned once in the constructor and is final.
   */
  @NonNull
  public final ImageView bigCircleImage;

  @NonNull
  public final TextView poweredByTitleValueText;

  @NonNull
  public final TextView poweredByValueText;

  @NonNull
  public final ImageView smallCircleImage;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final Button viewDetailsBtn;

  @Bindable
  protected PowerStateViewModel mViewModel;

  /**
   * FragmentPowerStateBindingImpl passes 0 for _localFieldCount, so no LiveData or observable
   * field of the model is watched.
   */
  protected FragmentPowerStateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bigCircleImage, TextView poweredByTitleValueText, TextView poweredByValueText, ImageView smallCircleImage, SwipeRefreshLayout swipeRefreshLayout, RayToolbar toolbar, Button viewDetailsBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigCircleImage = bigCircleImage;
    this.poweredByTitleValueText = poweredByTitleValueText;
    this.poweredByValueText = poweredByValueText;
    this.smallCircleImage = smallCircleImage;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.viewDetailsBtn = viewDetailsBtn;
  }

  /**
   * An implementation must store the model, mark the binding dirty and request a rebind; null is
   * allowed.
   */
  public abstract void setViewModel(@Nullable PowerStateViewModel viewModel);

  @Nullable
  public PowerStateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil; inflateInternal adds the view to
   * root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentPowerStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPowerStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPowerStateBinding>inflateInternal(inflater, R.layout.fragment_power_state, root, attachToRoot, component);
  }

  /**
   * There is no parent, so the root's layout_ attributes have no parent to take effect in until
   * the caller adds the view.
   */
  @NonNull
  public static FragmentPowerStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPowerStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPowerStateBinding>inflateInternal(inflater, R.layout.fragment_power_state, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_power_state, because the layout id passed on
   * decides which binding is built.
   */
  public static FragmentPowerStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPowerStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPowerStateBinding)bind(component, view, R.layout.fragment_power_state);
  }
}
