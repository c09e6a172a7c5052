/*
 * Declares the typed view handles and the view-model slot for the invoices screen layout, along
 * with the static entry points that produce a binding from that layout. Every inflate and bind
 * overload ends in a library call keyed to R.layout.fragment_invoices, which yields the concrete
 * subclass. That subclass fills these fields through the constructor and implements setViewModel.
 * Callers inflate or bind first, then set the view model so its values reach the views.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.divider.MaterialDivider;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Abstract because setViewModel and the rebind logic live in a subclass; the view fields here are
 * set once in the constructor and never reassigned.
 */
public abstract class FragmentInvoicesBinding extends ViewDataBinding {
  @NonNull
  public final Chip allChip;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ChipGroup invoicesChipGroup;

  @NonNull
  public final RecyclerWithLoaderView invoicesRecycler;

  @NonNull
  public final TextView invoicesTitleText;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final Chip openChip;

  @NonNull
  public final TextView openInvoicesAmountText;

  @NonNull
  public final TextView openInvoicesCountText;

  @NonNull
  public final TextView openInvoicesText;

  @NonNull
  public final TextView overdueAmountText;

  @NonNull
  public final Chip overdueChip;

  @NonNull
  public final LinearLayout overdueLayout;

  @NonNull
  public final TextView overdueText;

  @NonNull
  public final LinearLayout overviewOpenLayout;

  @NonNull
  public final LinearLayout overviewPaidLayout;

  @NonNull
  public final MaterialDivider overviewSeparator;

  @NonNull
  public final Spinner overviewSpinner;

  @NonNull
  public final TextView overviewTitleText;

  @NonNull
  public final Chip paidChip;

  @NonNull
  public final TextView paidInvoicesAmountText;

  @NonNull
  public final TextView paidInvoicesCountText;

  @NonNull
  public final TextView paidInvoicesText;

  @NonNull
  public final RayToolbar toolbar;

  /**
   * Bindable marks the view-model property for change notification. Subclasses write it in
   * setViewModel; getViewModel only reads it.
   */
  @Bindable
  protected InvoicesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable sources the subclass watches. Each view argument
   * is stored unchanged in the field of the same name.
   */
  protected FragmentInvoicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip allChip, ConstraintLayout container, ChipGroup invoicesChipGroup,
      RecyclerWithLoaderView invoicesRecycler, TextView invoicesTitleText, TextView noDataText,
      Chip openChip, TextView openInvoicesAmountText, TextView openInvoicesCountText,
      TextView openInvoicesText, TextView overdueAmountText, Chip overdueChip,
      LinearLayout overdueLayout, TextView overdueText, LinearLayout overviewOpenLayout,
      LinearLayout overviewPaidLayout, MaterialDivider overviewSeparator, Spinner overviewSpinner,
      TextView overviewTitleText, Chip paidChip, TextView paidInvoicesAmountText,
      TextView paidInvoicesCountText, TextView paidInvoicesText, RayToolbar toolbar) {
    // Base setup runs before any field is stored, as Java requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.allChip = allChip;
    this.container = container;
    this.invoicesChipGroup = invoicesChipGroup;
    this.invoicesRecycler = invoicesRecycler;
    this.invoicesTitleText = invoicesTitleText;
    this.noDataText = noDataText;
    this.openChip = openChip;
    this.openInvoicesAmountText = openInvoicesAmountText;
    this.openInvoicesCountText = openInvoicesCountText;
    this.openInvoicesText = openInvoicesText;
    this.overdueAmountText = overdueAmountText;
    this.overdueChip = overdueChip;
    this.overdueLayout = overdueLayout;
    this.overdueText = overdueText;
    this.overviewOpenLayout = overviewOpenLayout;
    this.overviewPaidLayout = overviewPaidLayout;
    this.overviewSeparator = overviewSeparator;
    this.overviewSpinner = overviewSpinner;
    this.overviewTitleText = overviewTitleText;
    this.paidChip = paidChip;
    this.paidInvoicesAmountText = paidInvoicesAmountText;
    this.paidInvoicesCountText = paidInvoicesCountText;
    this.paidInvoicesText = paidInvoicesText;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model, possibly null, and schedule a rebind rather than updating
   * views at once.
   */
  public abstract void setViewModel(@Nullable InvoicesViewModel viewModel);

  @Nullable
  public InvoicesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the root only supplies layout parameters to the inflated view, per
   * LayoutInflater.
   */
  @NonNull
  @Deprecated
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentInvoicesBinding)ViewDataBinding.<FragmentInvoicesBinding>inflateInternal(inflater, R.layout.fragment_invoices, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view receives no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentInvoicesBinding)ViewDataBinding.<FragmentInvoicesBinding>inflateInternal(inflater, R.layout.fragment_invoices, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_invoices instead of inflating a new one.
   */
  @NonNull
  public static FragmentInvoicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view to fragment_invoices and build the right
    // binding for it.
    return (FragmentInvoicesBinding)bind(component, view, R.layout.fragment_invoices);
  }
}
