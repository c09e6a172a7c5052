/*
 * Binds the layout_stars_transparent layout, which has the same ids and types as layout_stars, so
 * both bindings offer the same fields. inflate creates the tree and calls bind. bind finds the
 * later button, the submit button and the controls container, and throws NullPointerException
 * naming the first one missing.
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

public final class LayoutStarsTransparentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLater;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final RelativeLayout controls;

  /**
   * Points to the root LinearLayout, not to a separate child, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout mainRl;

  private LayoutStarsTransparentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLater, @NonNull MaterialButton btnSubmit,
      @NonNull RelativeLayout controls, @NonNull LinearLayout mainRl) {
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
  public static LayoutStarsTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStarsTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to inflate so the parent only provides layout params, then attaches with
    // addView. Passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_stars_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStarsTransparentBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the missing view. Example: if
    // btn_submit is absent, btn_later passes and the message names btn_submit.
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

      // Reuses the root instead of searching; a root that is not a LinearLayout fails this cast
      // with ClassCastException.
      LinearLayout mainRl = (LinearLayout) rootView;

      return new LayoutStarsTransparentBinding((LinearLayout) rootView, btnLater, btnSubmit,
          controls, mainRl);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
