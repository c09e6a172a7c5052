/*
 * Binds view_dynamic_material_text, a LinearLayout with a Material TextInputLayout and a
 * TextInputEditText, so callers can read and set a text field's value and its decorations through
 * two typed fields. The views are resolved once in bind, which both inflate overloads reach after
 * inflating.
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
 * Outlined text input of a dynamic field.
 */
public final class ViewDynamicMaterialTextBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText inputEditText;

  /**
   * Private and only called from bind after both lookups succeeded, so neither field is ever null.
   */
  private ViewDynamicMaterialTextBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull com.google.android.material.textfield.TextInputLayout inputLayout,
      @NonNull com.google.android.material.textfield.TextInputEditText inputEditText) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.inputEditText = inputEditText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicMaterialTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no layout params from a parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDynamicMaterialTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dynamic_material_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDynamicMaterialTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input_layout;
      com.google.android.material.textfield.TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Reached only when input_layout was found. A missing input_edit_text breaks out with id set
      // to it, so the message names input_edit_text.
      id = R.id.input_edit_text;
      com.google.android.material.textfield.TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      // The cast is unchecked: a root that is not a LinearLayout throws ClassCastException here.
      return new ViewDynamicMaterialTextBinding((android.widget.LinearLayout) rootView, inputLayout, inputEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
