/*
 * Binds the landlord unit row: under a LinearLayout root it resolves a CustomImageView and three
 * TextViews and keeps them as final fields. inflate always builds the tree detached, attaches it
 * only when asked, and then hands it to bind. bind looks the views up in a fixed order and returns
 * a complete binding, or throws naming the first id that is missing.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;

/**
 * View binding for item_landlord_unit.xml: one field per view with an id.
 */
public final class ItemLandlordUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView lesseeNameText;

  private ItemLandlordUnitBinding(@NonNull LinearLayout rootView, @NonNull CustomImageView image, @NonNull TextView title, @NonNull TextView location, @NonNull TextView lesseeNameText) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.location = location;
    this.lesseeNameText = lesseeNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLandlordUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so there are no container layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLandlordUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the row root; the parent still supplies its layout
    // parameters.
    View root = inflater.inflate(R.layout.item_landlord_unit, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLandlordUnitBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and lands on the error path, with id left at the id just searched.
    missingId: {
      id = R.id.image;
      CustomImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.lesseeNameText;
      TextView lesseeNameText = ViewBindings.findChildViewById(rootView, id);
      if (lesseeNameText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemLandlordUnitBinding((LinearLayout) rootView, image, title, location, lesseeNameText);
    }
    // Example: a row lacking title fails on the second lookup, so the message names title;
    // location and lesseeNameText are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
