/*
 * Binds a recent-activity row, a LinearLayout with month and day texts, an icon, title and
 * description texts, a badge view and a dot view, to typed fields. inflate creates the row and
 * hands its root to bind, which looks up all seven ids in the order they are declared and throws
 * on the first one it cannot find. Since every lookup is required, the layout must contain both
 * the date texts and the icon.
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
 * One recent activity: date (month and day) or icon, title, description, status badge.
 */
public final class ViewRecentItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView month;

  @NonNull
  public final android.widget.TextView day;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.ExpandableBadgeView statusBadge;

  /**
   * Typed as plain View, so any view type under this id matches and no cast can fail.
   */
  @NonNull
  public final android.view.View notificationDot;

  private ViewRecentItemBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView month,
      @NonNull android.widget.TextView day,
      @NonNull android.widget.ImageView icon,
      @NonNull android.widget.TextView title,
      @NonNull android.widget.TextView description,
      @NonNull mobi.ixtevan.raylibrary.customviews.ExpandableBadgeView statusBadge,
      @NonNull android.view.View notificationDot) {
    this.rootView = rootView;
    this.month = month;
    this.day = day;
    this.icon = icon;
    this.title = title;
    this.description = description;
    this.statusBadge = statusBadge;
    this.notificationDot = notificationDot;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_recent_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // month is the first of seven lookups, so a missing month is reported before any later id is
      // checked.
      id = R.id.month;
      android.widget.TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.day;
      android.widget.TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.icon;
      android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      android.widget.TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.status_badge;
      mobi.ixtevan.raylibrary.customviews.ExpandableBadgeView statusBadge = ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      // notification_dot is looked up last, so its absence is reported only after the other six
      // were found.
      id = R.id.notification_dot;
      android.view.View notificationDot = ViewBindings.findChildViewById(rootView, id);
      if (notificationDot == null) {
        break missingId;
      }

      // The eight arguments follow the constructor's order. rootView is cast to LinearLayout,
      // which throws if the root is of another type.
      return new ViewRecentItemBinding((android.widget.LinearLayout) rootView, month, day, icon, title, description, statusBadge, notificationDot);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id has no name in
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
