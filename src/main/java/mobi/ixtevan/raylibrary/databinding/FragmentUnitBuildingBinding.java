/*
 * Wraps the unit and building screen layout, fragment_unit_building, in an object that holds typed
 * references to its root ConstraintLayout and fifteen child views. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up every child by id in a fixed order. It
 * builds the binding only when all of them exist, and otherwise throws with the name of the first
 * missing id. Callers then use the public final fields in place of repeated findViewById calls,
 * and getRoot gives the view to attach or return from the fragment.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.customviews.imageslider.ImageSliderView;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.TitleWithActionsView;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;

public final class FragmentUnitBuildingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final TitleWithActionsView attachmentsContainer;

  @NonNull
  public final LinearLayout balanceContainer;

  @NonNull
  public final RecyclerWithLoaderView balanceListRecycler;

  @NonNull
  public final FFButton btnRequestViewing;

  @NonNull
  public final FFButton btnReserve;

  @NonNull
  public final TextView buildingAddress;

  @NonNull
  public final TitleWithActionsView buildingInfo;

  @NonNull
  public final ImageSliderView imagesSliderView;

  @NonNull
  public final ConstraintLayout locationContainer;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TitleWithActionsView pricingContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final TitleWithActionsView unitInfo;

  /**
   * Private, so bind is the only way to build one, and it calls this only after every lookup
   * succeeded; none of the fields can be null.
   */
  private FragmentUnitBuildingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionsContainer, @NonNull TitleWithActionsView attachmentsContainer,
      @NonNull LinearLayout balanceContainer, @NonNull RecyclerWithLoaderView balanceListRecycler,
      @NonNull FFButton btnRequestViewing, @NonNull FFButton btnReserve,
      @NonNull TextView buildingAddress, @NonNull TitleWithActionsView buildingInfo,
      @NonNull ImageSliderView imagesSliderView, @NonNull ConstraintLayout locationContainer,
      @NonNull MapView mapView, @NonNull TitleWithActionsView pricingContainer,
      @NonNull TextView title, @NonNull RayToolbar toolbar, @NonNull TitleWithActionsView unitInfo) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.attachmentsContainer = attachmentsContainer;
    this.balanceContainer = balanceContainer;
    this.balanceListRecycler = balanceListRecycler;
    this.btnRequestViewing = btnRequestViewing;
    this.btnReserve = btnReserve;
    this.buildingAddress = buildingAddress;
    this.buildingInfo = buildingInfo;
    this.imagesSliderView = imagesSliderView;
    this.locationContainer = locationContainer;
    this.mapView = mapView;
    this.pricingContainer = pricingContainer;
    this.title = title;
    this.toolbar = toolbar;
    this.unitInfo = unitInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that inflate produced or that was handed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentUnitBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind must search; attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_unit_building, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so in that case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitBuildingBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, and the return inside
    // runs only when all fifteen views were found.
    missingId: {
      id = R.id.actionsContainer;
      // Searches the views below rootView for this id and returns null when there is none, which
      // is what triggers the break.
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.attachmentsContainer;
      TitleWithActionsView attachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsContainer == null) {
        break missingId;
      }

      id = R.id.balance_container;
      LinearLayout balanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceContainer == null) {
        break missingId;
      }

      id = R.id.balance_list_recycler;
      RecyclerWithLoaderView balanceListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (balanceListRecycler == null) {
        break missingId;
      }

      id = R.id.btnRequestViewing;
      FFButton btnRequestViewing = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestViewing == null) {
        break missingId;
      }

      id = R.id.btnReserve;
      FFButton btnReserve = ViewBindings.findChildViewById(rootView, id);
      if (btnReserve == null) {
        break missingId;
      }

      id = R.id.buildingAddress;
      TextView buildingAddress = ViewBindings.findChildViewById(rootView, id);
      if (buildingAddress == null) {
        break missingId;
      }

      id = R.id.buildingInfo;
      TitleWithActionsView buildingInfo = ViewBindings.findChildViewById(rootView, id);
      if (buildingInfo == null) {
        break missingId;
      }

      id = R.id.imagesSliderView;
      ImageSliderView imagesSliderView = ViewBindings.findChildViewById(rootView, id);
      if (imagesSliderView == null) {
        break missingId;
      }

      id = R.id.locationContainer;
      ConstraintLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pricingContainer;
      TitleWithActionsView pricingContainer = ViewBindings.findChildViewById(rootView, id);
      if (pricingContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unitInfo;
      TitleWithActionsView unitInfo = ViewBindings.findChildViewById(rootView, id);
      if (unitInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new FragmentUnitBuildingBinding((ConstraintLayout) rootView, actionsContainer,
          attachmentsContainer, balanceContainer, balanceListRecycler, btnRequestViewing,
          btnReserve, buildingAddress, buildingInfo, imagesSliderView, locationContainer, mapView,
          pricingContainer, title, toolbar, unitInfo);
    }
    // Turns the numeric id into its resource name of the form package:id/entry, so a missing map
    // view gives a message ending in id/mapView.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with a readable id, instead of leaving a null field to fail later at
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
