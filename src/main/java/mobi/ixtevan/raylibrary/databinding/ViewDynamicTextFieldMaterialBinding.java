/*
 * Holds typed references to the two views of R.layout.view_dynamic_text_field_material. inflate
 * creates the layout, optionally adds it to a parent and passes the root to bind. bind looks up
 * relative_layout_text, then input_text_view, and either returns a binding with both set or throws
 * naming the first id it could not find. The root is kept as a FrameLayout because bind casts it
 * to that type.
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
 * Material text input of a dynamic field.
 */
public final class ViewDynamicTextFieldMaterialBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.RelativeLayout relativeLayoutText;

  /**
   * The Material TextInputLayout wrapper; its inner EditText is reached through it, for example
   * with getEditText.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputTextView;

  private ViewDynamicTextFieldMaterialBinding(@NonNull android.widget.FrameLayout rootView,
      @NonNull android.widget.RelativeLayout relativeLayoutText,
      @NonNull com.google.android.material.textfield.TextInputLayout inputTextView) {
    this.rootView = rootView;
    this.relativeLayoutText = relativeLayoutText;
    this.inputTextView = inputTextView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicTextFieldMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDynamicTextFieldMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_dynamic_text_field_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDynamicTextFieldMaterialBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, so if both ids are absent the message names relative_layout_text.
    missingId: {
      id = R.id.relative_layout_text;
      android.widget.RelativeLayout relativeLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutText == null) {
        break missingId;
      }

      id = R.id.input_text_view;
      com.google.android.material.textfield.TextInputLayout inputTextView = ViewBindings.findChildViewById(rootView, id);
      if (inputTextView == null) {
        break missingId;
      }

      return new ViewDynamicTextFieldMaterialBinding((android.widget.FrameLayout) rootView, relativeLayoutText, inputTextView);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
