/*
 * Binds one row of a titled section: a small title, a big title with a subtitle, a content line
 * and an icon, all inside a LinearLayout root. inflate builds the row unattached, adds it to the
 * parent if asked and passes it to bind. bind finds the five views in a fixed order and throws on
 * the first one missing. Which title style or icon is shown is left to callers; the binding only
 * exposes the views.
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
 * One row of a titled section: a title (or big title and subtitle), its content and an optional arrow.
 */
public final class ViewActionBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView actionTitle;

  @NonNull
  public final android.widget.TextView bigTitle;

  @NonNull
  public final android.widget.TextView subTitle;

  @NonNull
  public final android.widget.TextView actionContent;

  @NonNull
  public final android.widget.ImageView actionIcon;

  private ViewActionBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView actionTitle,
      @NonNull android.widget.TextView bigTitle,
      @NonNull android.widget.TextView subTitle,
      @NonNull android.widget.TextView actionContent,
      @NonNull android.widget.ImageView actionIcon) {
    this.rootView = rootView;
    this.actionTitle = actionTitle;
    this.bigTitle = bigTitle;
    this.subTitle = subTitle;
    this.actionContent = actionContent;
    this.actionIcon = actionIcon;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToParent true with a null parent throws
    // NullPointerException on addView.
    View root = inflater.inflate(R.layout.view_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionBinding bind(@NonNull View rootView) {
    int id;
    // All five views are required, including the icon. The lookups run in the order action_title,
    // big_title, sub_title, action_content, action_icon: a layout that lacks both sub_title and
    // action_icon reports sub_title, because id is set just before each search.
    missingId: {
      id = R.id.action_title;
      // findChildViewById searches only the root's descendants, so the root LinearLayout itself is
      // never returned as one of these views.
      android.widget.TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.big_title;
      android.widget.TextView bigTitle = ViewBindings.findChildViewById(rootView, id);
      if (bigTitle == null) {
        break missingId;
      }

      id = R.id.sub_title;
      android.widget.TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.action_content;
      android.widget.TextView actionContent = ViewBindings.findChildViewById(rootView, id);
      if (actionContent == null) {
        break missingId;
      }

      id = R.id.action_icon;
      android.widget.ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException even when
      // all five views were found.
      return new ViewActionBinding((android.widget.LinearLayout) rootView, actionTitle, bigTitle, subTitle, actionContent, actionIcon);
    }
    // getResourceName turns the failed id back into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
