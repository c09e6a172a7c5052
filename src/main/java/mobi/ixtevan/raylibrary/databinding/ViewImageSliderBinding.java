/*
 * Binds R.layout.view_image_slider: a FrameLayout holding a ViewPager2 for pages and a
 * LinearLayout for the dot indicator. inflate builds the layout, attaches it by hand when asked
 * and passes the root to bind. bind resolves slider_pager, then slider_indicator, and throws
 * naming the first one absent. The binding only holds the two views; pages and dots are supplied
 * through them.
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
 * Pager of images and videos with its dot indicator.
 */
public final class ViewImageSliderBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * A ViewPager2, so its pages come from an adapter set on this view, not from the layout.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 sliderPager;

  /**
   * Exposed as a LinearLayout, so indicator dots can be added as its children.
   */
  @NonNull
  public final android.widget.LinearLayout sliderIndicator;

  private ViewImageSliderBinding(@NonNull android.widget.FrameLayout rootView,
      @NonNull androidx.viewpager2.widget.ViewPager2 sliderPager,
      @NonNull android.widget.LinearLayout sliderIndicator) {
    this.rootView = rootView;
    this.sliderPager = sliderPager;
    this.sliderIndicator = sliderIndicator;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view comes back detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The pager is looked up first, so if both views are absent the message names slider_pager.
      id = R.id.slider_pager;
      androidx.viewpager2.widget.ViewPager2 sliderPager = ViewBindings.findChildViewById(rootView, id);
      if (sliderPager == null) {
        break missingId;
      }

      id = R.id.slider_indicator;
      android.widget.LinearLayout sliderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sliderIndicator == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new ViewImageSliderBinding((android.widget.FrameLayout) rootView, sliderPager, sliderIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
