/*
 * Inflates or wraps the success layout and keeps typed references to its icon, message text and
 * done button. Both inflate overloads end in bind, which finds each view by id under the root and
 * builds the holder only once all three are found. The root must be a LinearLayout, because bind
 * casts it. The fields are final and set once in the private constructor, so they point at the
 * same views for the holder's lifetime.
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
 * Success screen: check mark, message, done.
 */
public final class FragmentSuccessBinding implements ViewBinding {
  /**
   * The view that getRoot returns, which is the same view passed to bind.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView successIcon;

  @NonNull
  public final android.widget.TextView successMessage;

  @NonNull
  public final com.google.android.material.button.MaterialButton doneButton;

  private FragmentSuccessBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.ImageView successIcon,
      @NonNull android.widget.TextView successMessage,
      @NonNull com.google.android.material.button.MaterialButton doneButton) {
    this.rootView = rootView;
    this.successIcon = successIcon;
    this.successMessage = successMessage;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view is inflated on its own and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, so the returned view is the layout root and
    // not the parent. Attaching is then done by hand, which means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first view not
    // found. For example, if the icon is found but success_message is not, the exception reports
    // success_message.
    missingId: {
      id = R.id.success_icon;
      android.widget.ImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.success_message;
      android.widget.TextView successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      id = R.id.done_button;
      com.google.android.material.button.MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentSuccessBinding((android.widget.LinearLayout) rootView, successIcon, successMessage, doneButton);
    }
    // Turns the numeric id into its resource name for the message, in the form package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
