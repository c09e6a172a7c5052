/*
 * Binds view_dynamic_material_selector, a LinearLayout holding a Material TextInputLayout and a
 * TextInputEditText, so callers reach both the outer field and its text view through typed fields.
 * Creating the binding always goes through bind, which needs both views to be present.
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
 * Choice input of a dynamic field: the picked option(s), tapped to choose.
 */
public final class ViewDynamicMaterialSelectorBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * The outer Material field; hint and error settings belong to this view rather than to
   * selectorText.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputLayout;

  /**
   * Holds the displayed text; read or set the value here rather than through inputLayout.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText selectorText;

  private ViewDynamicMaterialSelectorBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull com.google.android.material.textfield.TextInputLayout inputLayout,
      @NonNull com.google.android.material.textfield.TextInputEditText selectorText) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.selectorText = selectorText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicMaterialSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDynamicMaterialSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps the parent's layout params without attaching.
    // attachToParent then attaches via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_dynamic_material_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDynamicMaterialSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // input_layout is searched first, so if both ids are missing the message names input_layout.
      id = R.id.input_layout;
      com.google.android.material.textfield.TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.selector_text;
      com.google.android.material.textfield.TextInputEditText selectorText = ViewBindings.findChildViewById(rootView, id);
      if (selectorText == null) {
        break missingId;
      }

      return new ViewDynamicMaterialSelectorBinding((android.widget.LinearLayout) rootView, inputLayout, selectorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
