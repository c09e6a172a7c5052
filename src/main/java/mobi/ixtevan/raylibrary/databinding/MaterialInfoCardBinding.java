/*
 * Wraps an inflated info card so callers reach its icon and its text as typed fields instead of
 * repeated lookups. Either inflate builds the view tree from the card layout and passes it to
 * bind, or bind is called on a tree that already exists. bind looks up both views, stops at the
 * first one it cannot find and throws with that view's resource name. The root must itself be a
 * MaterialCardView, because bind casts it.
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
 * View binding for R.layout.material_info_card.
 */
public final class MaterialInfoCardBinding implements ViewBinding {
  @NonNull
  private final com.google.android.material.card.MaterialCardView rootView;

  @NonNull
  public final android.widget.ImageView infoIconImage;

  @NonNull
  public final android.widget.TextView infoText;

  private MaterialInfoCardBinding(@NonNull com.google.android.material.card.MaterialCardView rootView, @NonNull android.widget.ImageView infoIconImage, @NonNull android.widget.TextView infoText) {
    this.rootView = rootView;
    this.infoIconImage = infoIconImage;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public com.google.android.material.card.MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialInfoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated unattached so the parent only supplies layout params; attaching happens
    // just below, and attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.material_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialInfoCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the failed id: a layout that
    // has the image but no info_text reports info_text.
    missingId: {
      id = R.id.info_icon_image;
      // Plain findViewById also matches the root itself, while ViewBindings.findChildViewById in
      // the other bindings searches only the descendants.
      android.widget.ImageView infoIconImage = rootView.findViewById(id);
      if (infoIconImage == null) {
        break missingId;
      }

      id = R.id.info_text;
      android.widget.TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      return new MaterialInfoCardBinding((com.google.android.material.card.MaterialCardView) rootView, infoIconImage, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
