/*
 * Holds direct references to the views of the item_subscription_bundle_large layout, whose root is
 * a MaterialCardView. Both inflate overloads end in bind, which looks up each required child by id
 * in a fixed order. It either builds the binding or throws, naming the first id it could not find.
 * Nothing is kept beyond the final view fields, so a binding stays usable for as long as its root
 * view is.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import mobi.ixtevan.raylibrary.R;

/**
 * View binding for item_subscription_bundle_large.xml: one field per view with an id.
 */
public final class ItemSubscriptionBundleLargeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tag;

  private ItemSubscriptionBundleLargeBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivImage, @NonNull TextView tvTitle, @NonNull TextView tvDescription, @NonNull LinearLayout llPrice, @NonNull TextView tvPrice, @NonNull TextView tag) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.llPrice = llPrice;
    this.tvPrice = tvPrice;
    this.tag = tag;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionBundleLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionBundleLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps root as the card itself;
    // inflate with true would return parent instead. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_subscription_bundle_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionBundleLargeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first id not
    // found; for example, if tvTitle is absent, the message names the tvTitle resource.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The cast requires rootView to be a MaterialCardView; any other root throws
      // ClassCastException.
      return new ItemSubscriptionBundleLargeBinding((MaterialCardView) rootView, ivImage, tvTitle, tvDescription, llPrice, tvPrice, tag);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
