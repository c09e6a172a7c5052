/*
 * Finds the toolbar, map view, centre pin image and confirm button of the location map layout and
 * keeps them as final fields with its root. The inflate overloads inflate the layout and hand its
 * root to bind. bind looks up each view by id in a fixed order and constructs the object only once
 * all four are found. The first absent view stops the lookups and is named in a
 * NullPointerException, so a layout missing any of these ids fails when bound, not on later use.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * Location map: toolbar, the map with its centre pin, and the confirm button.
 */
public final class FragmentSelectLocationMapBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final com.google.android.gms.maps.MapView mapView;

  @NonNull
  public final android.widget.ImageView centerPin;

  @NonNull
  public final com.google.android.material.button.MaterialButton confirmButton;

  /**
   * Private: only bind creates instances, and only after every view has been found non-null.
   */
  private FragmentSelectLocationMapBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull mobi.ixtevan.raylibrary.view.RayToolbar toolbar,
      @NonNull com.google.android.gms.maps.MapView mapView,
      @NonNull android.widget.ImageView centerPin,
      @NonNull com.google.android.material.button.MaterialButton confirmButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.mapView = mapView;
    this.centerPin = centerPin;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root, which bind needs.
    // Attaching is done by hand below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_select_location_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectLocationMapBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so after a break it identifies the view that was
    // missing.
    int id;
    missingId: {
      // Checked in this order: toolbar, map_view, center_pin, confirm_button; only the first
      // missing view is reported.
      id = R.id.toolbar;
      mobi.ixtevan.raylibrary.view.RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.map_view;
      com.google.android.gms.maps.MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.center_pin;
      android.widget.ImageView centerPin = ViewBindings.findChildViewById(rootView, id);
      if (centerPin == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      com.google.android.material.button.MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentSelectLocationMapBinding((android.widget.LinearLayout) rootView, toolbar, mapView, centerPin, confirmButton);
    }
    // Gives the full package:type/entry name, for example one ending in id/center_pin when the pin
    // image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
