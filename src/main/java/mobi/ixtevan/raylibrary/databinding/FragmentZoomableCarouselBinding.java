/*
 * Inflates or wraps the zoomable-carousel layout and keeps typed references to its toolbar,
 * ViewPager and position text. Both inflate overloads end in bind. bind resolves the three views
 * by id in that order and builds the holder only when all are present. Otherwise it throws naming
 * the first id it could not find. The root must be a LinearLayout. The fields are fixed once
 * constructed.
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
 * Zoomable carousel: toolbar, pager and the page counter.
 */
public final class FragmentZoomableCarouselBinding implements ViewBinding {
  /**
   * The root given to bind, returned as is by getRoot.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  /**
   * A ViewPager from the androidx viewpager library, so the view with carousel_pager as its id
   * must be of that type or a subclass.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager carouselPager;

  @NonNull
  public final android.widget.TextView positionText;

  private FragmentZoomableCarouselBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull mobi.ixtevan.raylibrary.view.RayToolbar toolbar,
      @NonNull androidx.viewpager.widget.ViewPager carouselPager,
      @NonNull android.widget.TextView positionText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.carouselPager = carouselPager;
    this.positionText = positionText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoomableCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoomableCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that root is the layout root. With attachToParent true, parent
    // must not be null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_zoomable_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoomableCarouselBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the failing view. For example, if the
    // toolbar and pager are found but position_text is not, the message names position_text.
    missingId: {
      id = R.id.toolbar;
      mobi.ixtevan.raylibrary.view.RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.carousel_pager;
      androidx.viewpager.widget.ViewPager carouselPager = ViewBindings.findChildViewById(rootView, id);
      if (carouselPager == null) {
        break missingId;
      }

      id = R.id.position_text;
      android.widget.TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new FragmentZoomableCarouselBinding((android.widget.LinearLayout) rootView, toolbar, carouselPager, positionText);
    }
    // Gets the failing id's name in package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
