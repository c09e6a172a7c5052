/*
 * Binds view_dynamic_list_tile, a LinearLayout with a title text and a value text, for showing a
 * name and a value in one row. inflate builds the tree and delegates to bind, which returns a
 * holder only if both texts exist.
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
 * Read-only row of a dynamic field: name and value.
 */
public final class ViewDynamicListTileBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView valueText;

  private ViewDynamicListTileBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView titleText,
      @NonNull android.widget.TextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicListTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDynamicListTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dynamic_list_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the one place views are resolved, so both inflate overloads and direct callers get
    // the same checks.
    return bind(root);
  }

  @NonNull
  public static ViewDynamicListTileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search is limited to the tree under rootView, so the same title_text id used in other
      // layouts does not interfere.
      id = R.id.title_text;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      android.widget.TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ViewDynamicListTileBinding((android.widget.LinearLayout) rootView, titleText, valueText);
    }
    // Only reached after a break; id then holds whichever of the two ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
