/*
 * Binds a filter row, a LinearLayout with a title and a RadioGroup, to typed fields; bind is the
 * common end of both inflate overloads and throws if either id is absent.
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
 * A search filter with one choice among options.
 */
public final class ViewSelectionFilterBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Only the RadioGroup itself is bound; its children get no fields here.
   */
  @NonNull
  public final android.widget.RadioGroup optionsContainer;

  private ViewSelectionFilterBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView title,
      @NonNull android.widget.RadioGroup optionsContainer) {
    this.rootView = rootView;
    this.title = title;
    this.optionsContainer = optionsContainer;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself, so the result is the row, and attachToParent
    // decides whether addView adds it.
    View root = inflater.inflate(R.layout.view_selection_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectionFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // title is checked first, so it is the one named if both views are absent.
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.options_container;
      android.widget.RadioGroup optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout throws ClassCastException on any other root type.
      return new ViewSelectionFilterBinding((android.widget.LinearLayout) rootView, title, optionsContainer);
    }
    // Resolves id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
