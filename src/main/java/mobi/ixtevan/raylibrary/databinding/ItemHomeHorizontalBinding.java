/*
 * Wraps a home tile built from R.layout.item_home_horizontal: a FrameLayout root holding a card,
 * its image and its name. inflate creates the tile unattached, adds it to the parent when asked,
 * and hands it to bind. bind looks up the three children in order and stops at the first one that
 * is absent, throwing with its resource name. When all three exist, it returns a binding that only
 * keeps references.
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
 * A home tile (three per row): feature or coworking category.
 */
public final class ItemHomeHorizontalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as FrameLayout.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cardView;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.CustomImageView imageViewCardView;

  @NonNull
  public final android.widget.TextView textViewCardViewName;

  private ItemHomeHorizontalBinding(@NonNull android.widget.FrameLayout rootView,
      @NonNull com.google.android.material.card.MaterialCardView cardView,
      @NonNull mobi.ixtevan.raylibrary.customviews.CustomImageView imageViewCardView,
      @NonNull android.widget.TextView textViewCardViewName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewCardView = imageViewCardView;
    this.textViewCardViewName = textViewCardViewName;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the tile has no layout params until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the tile and not
    // the parent.
    View root = inflater.inflate(R.layout.item_home_horizontal, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break id names the child that was missing. For
    // example, if card_view is found but the image is not, id is R.id.image_view_card_view.
    missingId: {
      id = R.id.card_view;
      // findChildViewById looks only below the root, so a root that itself had this id would not
      // match.
      com.google.android.material.card.MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image_view_card_view;
      mobi.ixtevan.raylibrary.customviews.CustomImageView imageViewCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCardView == null) {
        break missingId;
      }

      id = R.id.text_view_card_view_name;
      android.widget.TextView textViewCardViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardViewName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemHomeHorizontalBinding((android.widget.FrameLayout) rootView, cardView, imageViewCardView, textViewCardViewName);
    }
    // The message gives the full resource name, such as package:id/text_view_card_view_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
