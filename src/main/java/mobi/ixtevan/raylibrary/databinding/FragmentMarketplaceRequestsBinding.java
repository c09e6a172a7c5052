/*
 * Gives the marketplace requests screen typed access to its toolbar and its two buttons, for
 * viewing requests and for bookings. The inflate overloads inflate fragment_marketplace_requests
 * and hand the root to bind. bind resolves each view by id below that root and returns a binding
 * only when every view exists; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * View binding for fragment_marketplace_requests.xml: one field per view with an id.
 */
public final class FragmentMarketplaceRequestsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it gets to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final Button btnMyViewingRequests;

  @NonNull
  public final Button btnMyBookings;

  private FragmentMarketplaceRequestsBinding(@NonNull LinearLayout rootView, @NonNull RayToolbar toolbar, @NonNull Button btnMyViewingRequests, @NonNull Button btnMyBookings) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.btnMyViewingRequests = btnMyViewingRequests;
    this.btnMyBookings = btnMyBookings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: no parent, so no layout params are taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done separately below, and a true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_marketplace_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceRequestsBinding bind(@NonNull View rootView) {
    int id;
    // Each step first stores the id it looks up, so breaking out leaves id set to the missing
    // view; e.g. a layout without btnMyBookings passes the first two checks and reports that id.
    missingId: {
      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.btnMyViewingRequests;
      Button btnMyViewingRequests = ViewBindings.findChildViewById(rootView, id);
      if (btnMyViewingRequests == null) {
        break missingId;
      }

      id = R.id.btnMyBookings;
      Button btnMyBookings = ViewBindings.findChildViewById(rootView, id);
      if (btnMyBookings == null) {
        break missingId;
      }

      return new FragmentMarketplaceRequestsBinding((LinearLayout) rootView, toolbar, btnMyViewingRequests, btnMyBookings);
    }
    // Turns the numeric id into its resource name, e.g. a name ending in id/btnMyBookings, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
