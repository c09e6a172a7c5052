/*
 * Binds the layout_stars layout, whose root LinearLayout contains a later button, a submit button
 * and a RelativeLayout of controls. inflate builds the tree and hands it to bind. bind checks the
 * three children by id and throws NullPointerException naming the first one missing.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import mobi.ixtevan.raylibrary.R;

public final class LayoutStarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLater;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final RelativeLayout controls;

  /**
   * Refers to the same object as the root; bind takes it from rootView rather than searching for
   * it.
   */
  @NonNull
  public final LinearLayout mainRl;

  private LayoutStarsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnLater,
      @NonNull MaterialButton btnSubmit, @NonNull RelativeLayout controls,
      @NonNull LinearLayout mainRl) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnSubmit = btnSubmit;
    this.controls = controls;
    this.mainRl = mainRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the parent only supplies layout params. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_stars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStarsBinding bind(@NonNull View rootView) {
    int id;
    // Only btn_later, btn_submit and controls can fail here. The lookup order decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.btn_later;
      MaterialButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.controls;
      RelativeLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      // mainRl is the root view itself, not a child, so it is not searched for. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout mainRl = (LinearLayout) rootView;

      return new LayoutStarsBinding((LinearLayout) rootView, btnLater, btnSubmit, controls, mainRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
