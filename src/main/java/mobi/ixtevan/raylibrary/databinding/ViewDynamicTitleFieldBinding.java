/*
 * Holds the root RelativeLayout of R.layout.view_dynamic_title_field and its single title view.
 * bind finds title_text_view below the root and casts the root itself, so the layout must have a
 * RelativeLayout at its top. A missing title view ends in a NullPointerException carrying the id's
 * resource name.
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
 * Row of a dynamic field shown as a title or a description.
 */
public final class ViewDynamicTitleFieldBinding implements ViewBinding {
  @NonNull
  private final android.widget.RelativeLayout rootView;

  @NonNull
  public final mobi.ixtevan.rayui.FFTextView titleTextView;

  private ViewDynamicTitleFieldBinding(@NonNull android.widget.RelativeLayout rootView,
      @NonNull mobi.ixtevan.rayui.FFTextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicTitleFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDynamicTitleFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout params apply, then attaches by hand if asked.
    View root = inflater.inflate(R.layout.view_dynamic_title_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDynamicTitleFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text_view;
      mobi.ixtevan.rayui.FFTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast is not checked at compile time; a root of another type fails here with a
      // ClassCastException.
      return new ViewDynamicTitleFieldBinding((android.widget.RelativeLayout) rootView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
