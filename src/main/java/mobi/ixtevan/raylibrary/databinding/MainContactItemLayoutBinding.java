/*
 * Looks up the four views of the contact item layout by id and holds them with the root, with no
 * dirty flags or rebinding involved. inflate always inflates without attaching and then, if asked,
 * adds the root to the parent itself. bind walks the ids in a fixed order and, on the first one
 * not found, throws NullPointerException naming that resource.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

import mobi.ixtevan.raylibrary.R;

/**
 * View binding for R.layout.main_contact_item_layout.
 */
public final class MainContactItemLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to it.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.card.MaterialCardView initialsCard;

  @NonNull
  public final android.widget.TextView initialsText;

  @NonNull
  public final android.widget.ImageView inviteeAvatar;

  @NonNull
  public final android.widget.TextView inviteeNameText;

  private MainContactItemLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.card.MaterialCardView initialsCard, @NonNull android.widget.TextView initialsText, @NonNull android.widget.ImageView inviteeAvatar, @NonNull android.widget.TextView inviteeNameText) {
    this.rootView = rootView;
    this.initialsCard = initialsCard;
    this.initialsText = initialsText;
    this.inviteeAvatar = inviteeAvatar;
    this.inviteeNameText = inviteeNameText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContactItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainContactItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout's own root instead of the parent, which bind
    // needs; the root is added by hand below. With attachToParent true, a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.main_contact_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainContactItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so after a break the variable still names the view
    // that was not found.
    missingId: {
      id = R.id.initials_card;
      com.google.android.material.card.MaterialCardView initialsCard = rootView.findViewById(id);
      if (initialsCard == null) {
        break missingId;
      }

      id = R.id.initials_text;
      android.widget.TextView initialsText = rootView.findViewById(id);
      if (initialsText == null) {
        break missingId;
      }

      id = R.id.invitee_avatar;
      android.widget.ImageView inviteeAvatar = rootView.findViewById(id);
      if (inviteeAvatar == null) {
        break missingId;
      }

      id = R.id.invitee_name_text;
      android.widget.TextView inviteeNameText = rootView.findViewById(id);
      if (inviteeNameText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked; a root of another class throws
      // ClassCastException.
      return new MainContactItemLayoutBinding((android.widget.LinearLayout) rootView, initialsCard, initialsText, inviteeAvatar, inviteeNameText);
    }
    // Example: with no invitee_avatar view, the block breaks at the third check and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
