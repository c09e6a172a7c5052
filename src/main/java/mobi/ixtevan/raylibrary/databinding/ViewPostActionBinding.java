/*
 * Binds one action row, a LinearLayout with an icon and a title, to typed fields; inflate and bind
 * together either return both views or throw naming the id not found.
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
 * One action of a post's action sheet: an icon and its title.
 */
public final class ViewPostActionBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView actionIcon;

  @NonNull
  public final android.widget.TextView actionTitle;

  private ViewPostActionBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.ImageView actionIcon,
      @NonNull android.widget.TextView actionTitle) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionTitle = actionTitle;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attach; the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, so the return value is always the inflated row
    // itself.
    View root = inflater.inflate(R.layout.view_post_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // action_icon is looked up first, so it is the one named when both ids are missing.
      id = R.id.action_icon;
      android.widget.ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.action_title;
      android.widget.TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new ViewPostActionBinding((android.widget.LinearLayout) rootView, actionIcon, actionTitle);
    }
    // On failure, the message is built from the resource name of id, for example ending in
    // id/action_title when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
