/*
 * Holds direct references to the toolbar, the my-requests button and the loader-backed list of
 * fragment_marketplace, so screen code reads them without repeated lookups. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each view by id under that root and
 * builds the binding only when all three are found. Otherwise it throws, naming the first id it
 * could not find.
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
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * View binding for fragment_marketplace.xml: one field per view with an id.
 */
public final class FragmentMarketplaceBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the given root to LinearLayout, so a
   * root of another type fails with a ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final Button myRequestsButton;

  @NonNull
  public final RecyclerWithLoaderView recycler;

  private FragmentMarketplaceBinding(@NonNull LinearLayout rootView, @NonNull RayToolbar toolbar, @NonNull Button myRequestsButton, @NonNull RecyclerWithLoaderView recycler) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.myRequestsButton = myRequestsButton;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a given parent still supplies layout
    // params; attachToParent then adds the view itself, which needs a non-null parent or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_marketplace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break out of this block reports exactly the
    // view that was missing; lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.myRequestsButton;
      Button myRequestsButton = ViewBindings.findChildViewById(rootView, id);
      if (myRequestsButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerWithLoaderView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentMarketplaceBinding((LinearLayout) rootView, toolbar, myRequestsButton, recycler);
    }
    // getResourceName gives the full resource name, so a missing list yields a message that ends
    // in id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
