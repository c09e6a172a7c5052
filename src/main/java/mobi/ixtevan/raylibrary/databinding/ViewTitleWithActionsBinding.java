/*
 * Binds the view_title_with_actions layout to its title text and to the LinearLayout that takes
 * the section's rows. bind checks the title first and then the container. The first one missing
 * stops the search and is named in the exception. The root itself must be a LinearLayout, or the
 * cast in bind fails.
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
 * A titled section with its rows.
 */
public final class ViewTitleWithActionsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.LinearLayout actionsContainer;

  private ViewTitleWithActionsBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView title,
      @NonNull android.widget.LinearLayout actionsContainer) {
    this.rootView = rootView;
    this.title = title;
    this.actionsContainer = actionsContainer;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root comes back detached and without any parent's
   * layout params, so the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static ViewTitleWithActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleWithActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_title_with_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleWithActionsBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so after a break it holds exactly the missing view's id; if
    // the layout lacked actions_container, the message would end in a resource name of the form
    // "<package>:id/actions_container".
    missingId: {
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.actions_container;
      android.widget.LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      return new ViewTitleWithActionsBinding((android.widget.LinearLayout) rootView, title, actionsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
