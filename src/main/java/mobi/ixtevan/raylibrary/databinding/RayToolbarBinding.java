/*
 * Holds a RayToolbar that makes up the whole layout, with no child views looked up. inflate builds
 * it, adds it to the parent if asked and returns the wrapper made by bind. bind only rejects null
 * and casts.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * View binding for R.layout.ray_toolbar, whose root is the RayToolbar itself; layouts that include
 * it (with id toolbar) bind the included view through bind().
 */
public final class RayToolbarBinding implements ViewBinding {
  @NonNull
  private final RayToolbar rootView;

  private RayToolbarBinding(@NonNull RayToolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RayToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static RayToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RayToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached for layout params only; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.ray_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RayToolbarBinding bind(@NonNull View rootView) {
    // A null view fails with a NullPointerException named rootView before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The included view is the toolbar itself; another view type throws ClassCastException.
    return new RayToolbarBinding((RayToolbar) rootView);
  }
}
