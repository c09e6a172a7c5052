/*
 * Holds typed references to the four views of a lease member row whose root is a LinearLayout.
 * Both inflate overloads end in bind, which looks up each view by id under the root and throws if
 * one is absent, so a returned binding never holds a null field.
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
 * A lease member: picture, name, contact and the remove button.
 */
public final class ViewLeaseMemberBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.CustomImageView memberImage;

  @NonNull
  public final android.widget.TextView memberName;

  @NonNull
  public final android.widget.TextView memberContact;

  @NonNull
  public final android.widget.ImageView removeMember;

  private ViewLeaseMemberBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull mobi.ixtevan.raylibrary.customviews.CustomImageView memberImage,
      @NonNull android.widget.TextView memberName,
      @NonNull android.widget.TextView memberContact,
      @NonNull android.widget.ImageView removeMember) {
    this.rootView = rootView;
    this.memberImage = memberImage;
    this.memberName = memberName;
    this.memberContact = memberContact;
    this.removeMember = removeMember;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeaseMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_width and layout_height are not turned into layout
    // params, since LayoutInflater needs a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeaseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When a parent is given, it only supplies layout
    // params, and attaching is done below so that the root returned here is the inflated row, not
    // parent.
    View root = inflater.inflate(R.layout.view_lease_member, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLeaseMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.member_image;
      mobi.ixtevan.raylibrary.customviews.CustomImageView memberImage = ViewBindings.findChildViewById(rootView, id);
      if (memberImage == null) {
        break missingId;
      }

      id = R.id.member_name;
      android.widget.TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.member_contact;
      android.widget.TextView memberContact = ViewBindings.findChildViewById(rootView, id);
      if (memberContact == null) {
        break missingId;
      }

      id = R.id.remove_member;
      android.widget.ImageView removeMember = ViewBindings.findChildViewById(rootView, id);
      if (removeMember == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new ViewLeaseMemberBinding((android.widget.LinearLayout) rootView, memberImage, memberName, memberContact, removeMember);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
