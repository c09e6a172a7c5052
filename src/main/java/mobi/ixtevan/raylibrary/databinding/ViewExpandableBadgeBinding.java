/*
 * Binds R.layout.view_expandable_badge, a FrameLayout holding one status TextView. Callers either
 * inflate it or bind a view that already exists. bind requires status_text somewhere under the
 * root and otherwise throws naming that id, so statusText is never null in a returned binding.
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
 * The text of a status badge.
 */
public final class ViewExpandableBadgeBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.TextView statusText;

  private ViewExpandableBadgeBinding(@NonNull android.widget.FrameLayout rootView,
      @NonNull android.widget.TextView statusText) {
    this.rootView = rootView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandableBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpandableBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params apply, then attaches by hand. bind
    // runs after attachment, so if it throws, the view is already in the parent.
    View root = inflater.inflate(R.layout.view_expandable_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpandableBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.status_text;
      // The generic lookup casts to TextView on assignment; a view of another type under this id
      // fails with a ClassCastException, not the missing-id exception.
      android.widget.TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view of another type fails here.
      return new ViewExpandableBadgeBinding((android.widget.FrameLayout) rootView, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
