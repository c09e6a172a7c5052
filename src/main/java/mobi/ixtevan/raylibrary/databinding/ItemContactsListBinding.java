/*
 * Looks up the header, picture, name, two label TextViews and a dot image of a contacts list row
 * by id and keeps them in final fields, with no binding pass or variables. inflate creates the
 * item_contacts_list view and hands it to bind. bind checks each view in turn and either builds
 * the object or throws, naming the first view it could not find. Filling the views is left to the
 * caller.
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
 * A user row: picture, name and optional badges.
 */
public final class ItemContactsListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; the cast in bind requires the root to be a LinearLayout.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView header;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.CustomImageView participantImage;

  @NonNull
  public final android.widget.TextView participantName;

  @NonNull
  public final android.widget.TextView textViewAdmin;

  @NonNull
  public final android.widget.TextView textViewCheckedIn;

  @NonNull
  public final android.widget.ImageView imageViewBlueDot;

  private ItemContactsListBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView header,
      @NonNull mobi.ixtevan.raylibrary.customviews.CustomImageView participantImage,
      @NonNull android.widget.TextView participantName,
      @NonNull android.widget.TextView textViewAdmin,
      @NonNull android.widget.TextView textViewCheckedIn,
      @NonNull android.widget.ImageView imageViewBlueDot) {
    this.rootView = rootView;
    this.header = header;
    this.participantImage = participantImage;
    this.participantName = participantName;
    this.textViewAdmin = textViewAdmin;
    this.textViewCheckedIn = textViewCheckedIn;
    this.imageViewBlueDot = imageViewBlueDot;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root view has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so its layout parameters apply, then adds the view only when
    // attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contacts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsListBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this labelled block to the throw below. Only the
    // path with all views present reaches the return.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.header;
      android.widget.TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.participant_image;
      mobi.ixtevan.raylibrary.customviews.CustomImageView participantImage = ViewBindings.findChildViewById(rootView, id);
      if (participantImage == null) {
        break missingId;
      }

      id = R.id.participant_name;
      android.widget.TextView participantName = ViewBindings.findChildViewById(rootView, id);
      if (participantName == null) {
        break missingId;
      }

      id = R.id.text_view_admin;
      android.widget.TextView textViewAdmin = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdmin == null) {
        break missingId;
      }

      id = R.id.text_view_checked_in;
      android.widget.TextView textViewCheckedIn = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckedIn == null) {
        break missingId;
      }

      id = R.id.image_view_blue_dot;
      android.widget.ImageView imageViewBlueDot = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBlueDot == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemContactsListBinding((android.widget.LinearLayout) rootView, header, participantImage, participantName, textViewAdmin, textViewCheckedIn, imageViewBlueDot);
    }
    // Example: if text_view_admin is absent, id still holds R.id.text_view_admin, and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
