/*
 * Binds a revenue row, a LinearLayout with an image view named dot and three text views, to typed
 * fields. inflate and bind together either return all four views or throw naming the first id not
 * found.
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
import mobi.ixtevan.raylibrary.R;

/**
 * View binding for view_revenue_item.xml: one field per view with an id.
 */
public final class ViewRevenueItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ImageView, so a view with this id but of another type makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView dot;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView count;

  private ViewRevenueItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView dot, @NonNull TextView title, @NonNull TextView description, @NonNull TextView count) {
    this.rootView = rootView;
    this.dot = dot;
    this.title = title;
    this.description = description;
    this.count = count;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRevenueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRevenueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so this returns the row itself, and the parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.view_revenue_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRevenueItemBinding bind(@NonNull View rootView) {
    int id;
    // The block's label serves as the single exit for every missing view, while a normal return
    // leaves the method before the throw.
    missingId: {
      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // Fields are filled in constructor order: dot, title, description, count.
      return new ViewRevenueItemBinding((LinearLayout) rootView, dot, title, description, count);
    }
    // With count absent, the first three lookups succeed and the message names count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
