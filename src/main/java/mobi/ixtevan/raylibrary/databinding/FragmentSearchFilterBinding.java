/*
 * Finds the toolbar, the filters container and the clear and apply buttons of the search filter
 * layout and keeps them as final fields next to its root. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks each view up by id in a fixed order and builds the
 * object only when all four are found. The first missing view ends the search and is reported by
 * resource name in a NullPointerException, so a layout that drops one of these ids fails at bind
 * time.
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
 * Search filter screen: the filters, then apply and clear.
 */
public final class FragmentSearchFilterBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final android.widget.LinearLayout filtersContainer;

  @NonNull
  public final com.google.android.material.button.MaterialButton clearButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton applyButton;

  /**
   * Private: instances come only from bind, after every view has been found non-null.
   */
  private FragmentSearchFilterBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull mobi.ixtevan.raylibrary.view.RayToolbar toolbar,
      @NonNull android.widget.LinearLayout filtersContainer,
      @NonNull com.google.android.material.button.MaterialButton clearButton,
      @NonNull com.google.android.material.button.MaterialButton applyButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.filtersContainer = filtersContainer;
    this.clearButton = clearButton;
    this.applyButton = applyButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than
    // parent. The attach happens here by hand, and it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFilterBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was absent.
    int id;
    missingId: {
      // Lookups run in layout field order; only the first absent view is reported.
      id = R.id.toolbar;
      mobi.ixtevan.raylibrary.view.RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.filters_container;
      android.widget.LinearLayout filtersContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersContainer == null) {
        break missingId;
      }

      id = R.id.clear_button;
      com.google.android.material.button.MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.apply_button;
      com.google.android.material.button.MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragmentSearchFilterBinding((android.widget.LinearLayout) rootView, toolbar, filtersContainer, clearButton, applyButton);
    }
    // getResourceName returns the full name in package:type/entry form, for example ending in
    // id/clear_button when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
