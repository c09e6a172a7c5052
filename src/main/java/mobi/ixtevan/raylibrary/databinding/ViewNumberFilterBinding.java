/*
 * Binds a filter row, a LinearLayout with a title and a Material text input box, to typed fields,
 * going from inflate to bind, which checks both ids before building the binding.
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
 * A numeric search filter.
 */
public final class ViewNumberFilterBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Refers to the TextInputLayout wrapper; the edit field inside it gets no field of its own in
   * this binding.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout userInput;

  private ViewNumberFilterBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView title,
      @NonNull com.google.android.material.textfield.TextInputLayout userInput) {
    this.rootView = rootView;
    this.title = title;
    this.userInput = userInput;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumberFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumberFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_number_filter, parent, false);
    if (attachToParent) {
      // addView with no index places the row at the end of parent's children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumberFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Looked up under rootView's children, so a view with this id anywhere below the root
      // matches, and the first match found wins.
      id = R.id.user_input;
      com.google.android.material.textfield.TextInputLayout userInput = ViewBindings.findChildViewById(rootView, id);
      if (userInput == null) {
        break missingId;
      }

      // Both views were found, so the binding is built with the root cast to LinearLayout.
      return new ViewNumberFilterBinding((android.widget.LinearLayout) rootView, title, userInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
