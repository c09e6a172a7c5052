/*
 * Binds the activity_ray_profile layout to three plain views and two nested bindings, one for an
 * included toolbar and one for a block of edit-profile fields. inflate builds the tree under a
 * ConstraintLayout root and hands it to bind. bind looks up children in a fixed order, wraps each
 * included layout in its own binding as soon as it is found, and throws naming the first missing
 * id.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

public final class ActivityRayProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dynamicLayout;

  /**
   * Nested binding; the included layout's own views are reached through this object, not through
   * fields on this class.
   */
  @NonNull
  public final EditProfileFieldsBinding layoutEditProfileFields;

  @NonNull
  public final LinearLayout linearLayoutProfile;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final RayToolbarBinding toolbar;

  private ActivityRayProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dynamicLayout, @NonNull EditProfileFieldsBinding layoutEditProfileFields,
      @NonNull LinearLayout linearLayoutProfile, @NonNull ImageView profilePicture,
      @NonNull RayToolbarBinding toolbar) {
    this.rootView = rootView;
    this.dynamicLayout = dynamicLayout;
    this.layoutEditProfileFields = layoutEditProfileFields;
    this.linearLayoutProfile = linearLayoutProfile;
    this.profilePicture = profilePicture;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRayProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRayProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so bind receives the inflated root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_ray_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRayProfileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.dynamic_layout;
      LinearLayout dynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLayout == null) {
        break missingId;
      }

      id = R.id.layout_edit_profile_fields;
      View layoutEditProfileFields = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditProfileFields == null) {
        break missingId;
      }
      // Runs before linearLayoutProfile, profilePicture and toolbar are searched. The included
      // layout is therefore bound even when one of those later lookups fails and the whole bind
      // throws.
      EditProfileFieldsBinding binding_layoutEditProfileFields = EditProfileFieldsBinding.bind(layoutEditProfileFields);

      // id is reassigned here, so a later failure reports its own id, not
      // layout_edit_profile_fields.
      id = R.id.linearLayoutProfile;
      LinearLayout linearLayoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProfile == null) {
        break missingId;
      }

      id = R.id.profilePicture;
      ImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound from the toolbar view; the constructor stores this nested binding, not the raw view.
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityRayProfileBinding((ConstraintLayout) rootView, dynamicLayout,
          binding_layoutEditProfileFields, linearLayoutProfile, profilePicture, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
