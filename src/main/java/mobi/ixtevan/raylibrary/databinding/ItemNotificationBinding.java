/*
 * Plain view binding for a notification row: it inflates R.layout.item_notification and resolves
 * six descendant views by id into final fields, with the FrameLayout root exposed through getRoot.
 * Both inflate overloads funnel into bind, which looks the views up in a fixed order and builds
 * the instance only when all of them are found. No state is observed and nothing is rebound; the
 * references stay fixed for the life of the binding.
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
 * A text notification: feature icon, message, date, unread badge, arrow when it opens something.
 */
public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.LinearLayout itemLayout;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.CustomImageView notifIconImage;

  @NonNull
  public final android.widget.TextView descriptionText;

  @NonNull
  public final android.widget.TextView dateText;

  @NonNull
  public final android.widget.ImageView unreadBadgeImage;

  @NonNull
  public final android.widget.ImageView arrowRightImage;

  private ItemNotificationBinding(@NonNull android.widget.FrameLayout rootView,
      @NonNull android.widget.LinearLayout itemLayout,
      @NonNull mobi.ixtevan.raylibrary.customviews.CustomImageView notifIconImage,
      @NonNull android.widget.TextView descriptionText,
      @NonNull android.widget.TextView dateText,
      @NonNull android.widget.ImageView unreadBadgeImage,
      @NonNull android.widget.ImageView arrowRightImage) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.notifIconImage = notifIconImage;
    this.descriptionText = descriptionText;
    this.dateText = dateText;
    this.unreadBadgeImage = unreadBadgeImage;
    this.arrowRightImage = arrowRightImage;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attaching is
    // done by hand below. So attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break from any failed lookup leaves the missing view's
    // id in id for the message below. For example, if date_text is absent, the first three lookups
    // succeed and the exception names date_text.
    missingId: {
      id = R.id.item_layout;
      android.widget.LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.notif_icon_image;
      mobi.ixtevan.raylibrary.customviews.CustomImageView notifIconImage = ViewBindings.findChildViewById(rootView, id);
      if (notifIconImage == null) {
        break missingId;
      }

      id = R.id.description_text;
      android.widget.TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.date_text;
      android.widget.TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.unread_badge_image;
      android.widget.ImageView unreadBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (unreadBadgeImage == null) {
        break missingId;
      }

      id = R.id.arrow_right_image;
      android.widget.ImageView arrowRightImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightImage == null) {
        break missingId;
      }

      // The root view itself must be a FrameLayout, or this cast throws ClassCastException after
      // every lookup has succeeded.
      return new ItemNotificationBinding((android.widget.FrameLayout) rootView, itemLayout, notifIconImage, descriptionText, dateText, unreadBadgeImage, arrowRightImage);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
