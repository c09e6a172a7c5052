/*
 * Wraps an inflated fragment_landlord_units layout: a LinearLayout root with a RayToolbar, a
 * material TabLayout and a RecyclerWithLoaderView, each held in a final field. Callers either
 * inflate through one of the two inflate methods or hand an already inflated root to bind. Both
 * paths converge on bind, which looks up each id in turn and fails fast on the first one it cannot
 * find, so a returned binding always has all three views.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * View binding for fragment_landlord_units.xml: one field per view with an id.
 */
public final class FragmentLandlordUnitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerWithLoaderView recycler;

  private FragmentLandlordUnitsBinding(@NonNull LinearLayout rootView, @NonNull RayToolbar toolbar, @NonNull TabLayout tabLayout, @NonNull RecyclerWithLoaderView recycler) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandlordUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandlordUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true it is added to
    // parent with addView right after, and parent is only used for layout params otherwise.
    View root = inflater.inflate(R.layout.fragment_landlord_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandlordUnitsBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order toolbar, tabLayout, recycler. If both tabLayout and
    // recycler were absent, id would still be R.id.tabLayout at the break, and only that one would
    // be reported.
    missingId: {
      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerWithLoaderView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentLandlordUnitsBinding((LinearLayout) rootView, toolbar, tabLayout, recycler);
    }
    // getResourceName turns the int id back into its package:type/name form, so the message
    // carries a readable id name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
