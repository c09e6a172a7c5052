/*
 * Binds the profile icon layout, a FrameLayout that stacks a shapeable image view and a text view
 * for initials. inflate builds the tree unattached, adds it to the parent if asked and passes it
 * to bind. bind finds both views by id and fails on the first one missing. Which of the two is
 * visible is left to callers; this class only exposes them.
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
 * A user's picture, or their initials when there is none.
 */
public final class ProfileIconLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView profileImage;

  @NonNull
  public final android.widget.TextView initialsText;

  private ProfileIconLayoutBinding(@NonNull android.widget.FrameLayout rootView,
      @NonNull com.google.android.material.imageview.ShapeableImageView profileImage,
      @NonNull android.widget.TextView initialsText) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.initialsText = initialsText;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.profile_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileIconLayoutBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches only below the root, so the root never matches. id
    // holds the last id tried, so a missing profile_image is reported before initials_text is
    // looked up.
    missingId: {
      id = R.id.profile_image;
      com.google.android.material.imageview.ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.initials_text;
      android.widget.TextView initialsText = ViewBindings.findChildViewById(rootView, id);
      if (initialsText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of any other type throws ClassCastException.
      return new ProfileIconLayoutBinding((android.widget.FrameLayout) rootView, profileImage, initialsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
