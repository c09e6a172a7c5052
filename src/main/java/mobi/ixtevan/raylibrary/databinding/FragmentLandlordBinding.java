/*
 * Holds direct references to the landlord dashboard's views: the toolbar, pull-to-refresh, the two
 * info items for units and issues, and the revenue section. The revenue section has a spinner, a
 * loader, an empty-state text and two titled groups of RevenueItemView items. inflate creates the
 * layout and passes its root to bind. bind finds all sixteen views by id in declaration order and
 * stops at the first that is missing, throwing with that id's resource name. A binding exists only
 * when every view was found, because the constructor is private and called only from bind.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.customviews.LandlordInfoItemView;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.customviews.RevenueItemView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * View binding for fragment_landlord.xml: one field per view with an id.
 */
public final class FragmentLandlordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * units and issues share the LandlordInfoItemView type. Only their ids, R.id.units and
   * R.id.issues, decide which is which.
   */
  @NonNull
  public final LandlordInfoItemView units;

  @NonNull
  public final LandlordInfoItemView issues;

  /**
   * A plain Spinner. Its adapter and selection handling belong to the screen code, not to this
   * binding.
   */
  @NonNull
  public final Spinner revenueSpinner;

  @NonNull
  public final ProgressBar revenueLoader;

  @NonNull
  public final TextView emptyRevenueState;

  @NonNull
  public final TextView overviewTitleText;

  @NonNull
  public final LinearLayout overviewLayout;

  /**
   * The five RevenueItemView fields are declared in two runs: overdue and outstanding after
   * overviewLayout, and scheduled, processing and collected after thisMonthLayout.
   */
  @NonNull
  public final RevenueItemView overdue;

  @NonNull
  public final RevenueItemView outstanding;

  @NonNull
  public final TextView thisMonthTitleText;

  @NonNull
  public final LinearLayout thisMonthLayout;

  @NonNull
  public final RevenueItemView scheduled;

  @NonNull
  public final RevenueItemView processing;

  @NonNull
  public final RevenueItemView collected;

  /**
   * Private, so every instance comes from bind with all seventeen references non-null, the root
   * included.
   */
  private FragmentLandlordBinding(@NonNull LinearLayout rootView, @NonNull RayToolbar toolbar, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LandlordInfoItemView units, @NonNull LandlordInfoItemView issues, @NonNull Spinner revenueSpinner, @NonNull ProgressBar revenueLoader, @NonNull TextView emptyRevenueState, @NonNull TextView overviewTitleText, @NonNull LinearLayout overviewLayout, @NonNull RevenueItemView overdue, @NonNull RevenueItemView outstanding, @NonNull TextView thisMonthTitleText, @NonNull LinearLayout thisMonthLayout, @NonNull RevenueItemView scheduled, @NonNull RevenueItemView processing, @NonNull RevenueItemView collected) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.units = units;
    this.issues = issues;
    this.revenueSpinner = revenueSpinner;
    this.revenueLoader = revenueLoader;
    this.emptyRevenueState = emptyRevenueState;
    this.overviewTitleText = overviewTitleText;
    this.overviewLayout = overviewLayout;
    this.overdue = overdue;
    this.outstanding = outstanding;
    this.thisMonthTitleText = thisMonthTitleText;
    this.thisMonthLayout = thisMonthLayout;
    this.scheduled = scheduled;
    this.processing = processing;
    this.collected = collected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandlordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandlordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false and adds the view by hand, so bind always receives
    // the inflated root. parent still supplies layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_landlord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandlordBinding bind(@NonNull View rootView) {
    int id;
    // Every id assignment comes before its lookup. That ordering is what lets the throw after this
    // block report the view that failed, for example R.id.revenueLoader when the spinner was found
    // but the loader was not.
    missingId: {
      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.units;
      // findChildViewById is generic, so the result is cast to LandlordInfoItemView on assignment.
      // A view of another type at this id throws ClassCastException here instead of reaching the
      // null check.
      LandlordInfoItemView units = ViewBindings.findChildViewById(rootView, id);
      if (units == null) {
        break missingId;
      }

      id = R.id.issues;
      LandlordInfoItemView issues = ViewBindings.findChildViewById(rootView, id);
      if (issues == null) {
        break missingId;
      }

      id = R.id.revenueSpinner;
      // Lookups continue in field order. A null at any step skips all the later lookups.
      Spinner revenueSpinner = ViewBindings.findChildViewById(rootView, id);
      if (revenueSpinner == null) {
        break missingId;
      }

      id = R.id.revenueLoader;
      ProgressBar revenueLoader = ViewBindings.findChildViewById(rootView, id);
      if (revenueLoader == null) {
        break missingId;
      }

      id = R.id.emptyRevenueState;
      TextView emptyRevenueState = ViewBindings.findChildViewById(rootView, id);
      if (emptyRevenueState == null) {
        break missingId;
      }

      id = R.id.overviewTitleText;
      TextView overviewTitleText = ViewBindings.findChildViewById(rootView, id);
      if (overviewTitleText == null) {
        break missingId;
      }

      id = R.id.overviewLayout;
      LinearLayout overviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (overviewLayout == null) {
        break missingId;
      }

      id = R.id.overdue;
      // The same cast-on-assignment rule applies to each RevenueItemView lookup.
      RevenueItemView overdue = ViewBindings.findChildViewById(rootView, id);
      if (overdue == null) {
        break missingId;
      }

      id = R.id.outstanding;
      RevenueItemView outstanding = ViewBindings.findChildViewById(rootView, id);
      if (outstanding == null) {
        break missingId;
      }

      id = R.id.thisMonthTitleText;
      TextView thisMonthTitleText = ViewBindings.findChildViewById(rootView, id);
      if (thisMonthTitleText == null) {
        break missingId;
      }

      id = R.id.thisMonthLayout;
      LinearLayout thisMonthLayout = ViewBindings.findChildViewById(rootView, id);
      if (thisMonthLayout == null) {
        break missingId;
      }

      id = R.id.scheduled;
      RevenueItemView scheduled = ViewBindings.findChildViewById(rootView, id);
      if (scheduled == null) {
        break missingId;
      }

      id = R.id.processing;
      RevenueItemView processing = ViewBindings.findChildViewById(rootView, id);
      if (processing == null) {
        break missingId;
      }

      id = R.id.collected;
      RevenueItemView collected = ViewBindings.findChildViewById(rootView, id);
      if (collected == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root cast to LinearLayout throws
      // ClassCastException if the layout's root is another type.
      return new FragmentLandlordBinding((LinearLayout) rootView, toolbar, swipeRefreshLayout, units, issues, revenueSpinner, revenueLoader, emptyRevenueState, overviewTitleText, overviewLayout, overdue, outstanding, thisMonthTitleText, thisMonthLayout, scheduled, processing, collected);
    }
    // id still holds the value from the lookup that broke out, and getResourceName turns it into
    // the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A missing view always ends in this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
