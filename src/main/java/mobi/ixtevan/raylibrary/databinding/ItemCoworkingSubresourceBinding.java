/*
 * Gives typed access to a subresource row: a name text, a tags text and a radio button under a
 * LinearLayout root. inflate always inflates detached and adds the root to the parent itself when
 * asked. bind then looks up the three children by id in order and builds the holder, throwing on
 * the first one that is absent.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

public final class ItemCoworkingSubresourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spotName;

  @NonNull
  public final TextView spotTags;

  @NonNull
  public final RadioButton subresourceRadio;

  private ItemCoworkingSubresourceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView spotName, @NonNull TextView spotTags,
      @NonNull RadioButton subresourceRadio) {
    this.rootView = rootView;
    this.spotName = spotName;
    this.spotTags = spotTags;
    this.subresourceRadio = subresourceRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoworkingSubresourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoworkingSubresourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params and leaves the add to
    // the next step. If attachToParent is true and the parent is null, addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_coworking_subresource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoworkingSubresourceBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently looked up, reported if it is missing.
    int id;
    // Each break skips the constructor and lands on the error path, with id still naming the view
    // that was not found.
    missingId: {
      id = R.id.spot_name;
      TextView spotName = ViewBindings.findChildViewById(rootView, id);
      if (spotName == null) {
        break missingId;
      }

      id = R.id.spot_tags;
      TextView spotTags = ViewBindings.findChildViewById(rootView, id);
      if (spotTags == null) {
        break missingId;
      }

      id = R.id.subresource_radio;
      RadioButton subresourceRadio = ViewBindings.findChildViewById(rootView, id);
      if (subresourceRadio == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view of another type throws ClassCastException
      // here.
      return new ItemCoworkingSubresourceBinding((LinearLayout) rootView, spotName, spotTags,
          subresourceRadio);
    }
    // If only spot_tags is absent, id holds R.id.spot_tags and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
