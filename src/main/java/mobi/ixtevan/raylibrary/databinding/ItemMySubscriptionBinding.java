/*
 * Gives typed access to the views of item_my_subscription, whose root is a FrameLayout. inflate
 * creates the layout and always goes through bind. bind looks up each required TextView by id, in
 * a fixed order. It builds the binding only if every lookup succeeds, and otherwise throws with
 * the name of the first id that was missing.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

public final class ItemMySubscriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBundleTitle;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvEndCycle;

  @NonNull
  public final TextView tvEndCycleDate;

  @NonNull
  public final TextView tvInvalid;

  @NonNull
  public final TextView tvModelTitle;

  @NonNull
  public final TextView tvState;

  /**
   * The root itself, cast to a FrameLayout rather than looked up by id.
   */
  @NonNull
  public final FrameLayout vMySubscription;

  private ItemMySubscriptionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvBundleTitle, @NonNull TextView tvCategoryTitle,
      @NonNull TextView tvEndCycle, @NonNull TextView tvEndCycleDate, @NonNull TextView tvInvalid,
      @NonNull TextView tvModelTitle, @NonNull TextView tvState,
      @NonNull FrameLayout vMySubscription) {
    this.rootView = rootView;
    this.tvBundleTitle = tvBundleTitle;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvEndCycle = tvEndCycle;
    this.tvEndCycleDate = tvEndCycleDate;
    this.tvInvalid = tvInvalid;
    this.tvModelTitle = tvModelTitle;
    this.tvState = tvState;
    this.vMySubscription = vMySubscription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs. Attaching with
    // the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_my_subscription, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySubscriptionBinding bind(@NonNull View rootView) {
    // Holds the last id looked up, so the exception after the labeled block can name the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this block. Only a complete set of views reaches the
    // return.
    missingId: {
      id = R.id.tvBundleTitle;
      TextView tvBundleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleTitle == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvEndCycle;
      TextView tvEndCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndCycle == null) {
        break missingId;
      }

      id = R.id.tvEndCycleDate;
      TextView tvEndCycleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndCycleDate == null) {
        break missingId;
      }

      id = R.id.tvInvalid;
      TextView tvInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalid == null) {
        break missingId;
      }

      id = R.id.tvModelTitle;
      TextView tvModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModelTitle == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Assumes the given view is the layout's FrameLayout root. Any other view type makes this
      // cast throw.
      FrameLayout vMySubscription = (FrameLayout) rootView;

      return new ItemMySubscriptionBinding((FrameLayout) rootView, tvBundleTitle, tvCategoryTitle,
          tvEndCycle, tvEndCycleDate, tvInvalid, tvModelTitle, tvState, vMySubscription);
    }
    // Turns the numeric id into its resource name, which makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
