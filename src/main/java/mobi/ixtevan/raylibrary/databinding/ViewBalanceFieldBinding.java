/*
 * Binds the view_balance_field layout, a LinearLayout holding a label and a value text, and
 * exposes both as final fields for callers to fill. inflate produces the tree and passes it to
 * bind, which can also be used on a tree inflated elsewhere.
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
 * A labelled amount of a balance summary.
 */
public final class ViewBalanceFieldBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView fieldLabel;

  @NonNull
  public final android.widget.TextView fieldValue;

  /**
   * Private, so every instance comes from bind and therefore always holds non-null views found in
   * the same tree.
   */
  private ViewBalanceFieldBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView fieldLabel,
      @NonNull android.widget.TextView fieldValue) {
    this.rootView = rootView;
    this.fieldLabel = fieldLabel;
    this.fieldValue = fieldValue;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBalanceFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBalanceFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_balance_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBalanceFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.field_label;
      android.widget.TextView fieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabel == null) {
        break missingId;
      }

      id = R.id.field_value;
      android.widget.TextView fieldValue = ViewBindings.findChildViewById(rootView, id);
      if (fieldValue == null) {
        break missingId;
      }

      return new ViewBalanceFieldBinding((android.widget.LinearLayout) rootView, fieldLabel, fieldValue);
    }
    // Reached only by breaking out of the block above. getResourceName turns the numeric id into
    // its package:type/name form, so the exception message tells which view is absent from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
