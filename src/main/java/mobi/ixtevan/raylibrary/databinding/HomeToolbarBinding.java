/*
 * Wraps the home toolbar layout, whose root view is itself a RayToolbar, and holds typed
 * references to an image for the domain, two notification images and two text views. inflate
 * always inflates the layout detached and then hands its root to bind. bind resolves the five
 * children by id in a fixed order and throws with the resource name of the first id that is
 * missing. The root is exposed both through getRoot and through the public toolbar field.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public final class HomeToolbarBinding implements ViewBinding {
  @NonNull
  private final RayToolbar rootView;

  @NonNull
  public final ShapeableImageView domainImage;

  @NonNull
  public final AppCompatImageView notificationsDotImage;

  @NonNull
  public final ImageView notificationsImage;

  @NonNull
  public final TextView textViewCompanyName;

  @NonNull
  public final TextView textViewWelcome;

  /**
   * Not looked up by id: bind sets it to the root view itself.
   */
  @NonNull
  public final RayToolbar toolbar;

  private HomeToolbarBinding(@NonNull RayToolbar rootView,
      @NonNull ShapeableImageView domainImage,
      @NonNull AppCompatImageView notificationsDotImage,
      @NonNull ImageView notificationsImage, @NonNull TextView textViewCompanyName,
      @NonNull TextView textViewWelcome, @NonNull RayToolbar toolbar) {
    this.rootView = rootView;
    this.domainImage = domainImage;
    this.notificationsDotImage = notificationsDotImage;
    this.notificationsImage = notificationsImage;
    this.textViewCompanyName = textViewCompanyName;
    this.textViewWelcome = textViewWelcome;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RayToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the toolbar root instead of the parent, so bind searches the
    // right view.
    View root = inflater.inflate(R.layout.home_toolbar, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the id that was not found.
    missingId: {
      id = R.id.domain_image;
      ShapeableImageView domainImage = ViewBindings.findChildViewById(rootView, id);
      if (domainImage == null) {
        break missingId;
      }

      id = R.id.notifications_dot_image;
      AppCompatImageView notificationsDotImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationsDotImage == null) {
        break missingId;
      }

      id = R.id.notifications_image;
      ImageView notificationsImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationsImage == null) {
        break missingId;
      }

      id = R.id.textView_company_name;
      TextView textViewCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompanyName == null) {
        break missingId;
      }

      id = R.id.textView_welcome;
      TextView textViewWelcome = ViewBindings.findChildViewById(rootView, id);
      if (textViewWelcome == null) {
        break missingId;
      }

      // The root is the toolbar, and findChildViewById searches only the views below it, so the
      // root is taken by a cast rather than a lookup.
      RayToolbar toolbar = (RayToolbar) rootView;

      // The same root object fills both rootView and toolbar; a root that is not a RayToolbar
      // raises ClassCastException.
      return new HomeToolbarBinding((RayToolbar) rootView, domainImage, notificationsDotImage,
          notificationsImage, textViewCompanyName, textViewWelcome, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by name, such as one ending in id/domain_image, rather than by
    // number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
