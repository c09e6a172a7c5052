/*
 * Holds direct references to the floor-plan screen's root ConstraintLayout and five child views:
 * an image view, a PDF viewer, a progress bar, a toolbar and a WebView. The inflate methods
 * inflate the layout and pass the root to bind. bind looks up each child by id and either builds
 * the binding or throws. Nothing is observed; callers read the public fields and getRoot.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.raylibrary.view.TouchImageView;

/**
 * The `FragmentFloorPlanBinding` class is a view binding for the layout
 * `fragment_floor_plan`. It holds references to the root view and views within the layout, such as
 * `TouchImageView`, `PDFView`, `ProgressBar`, `RayToolbar`, and `WebView`.
 */
public final class FragmentFloorPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TouchImageView floorPlanImage;

  @NonNull
  public final PDFView idPDFView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final WebView webView;

  private FragmentFloorPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchImageView floorPlanImage, @NonNull PDFView idPDFView,
      @NonNull ProgressBar loadingProgress, @NonNull RayToolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.floorPlanImage = floorPlanImage;
    this.idPDFView = idPDFView;
    this.loadingProgress = loadingProgress;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloorPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloorPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, though a non-null parent still supplies the root's
    // layout params. Attaching is done below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_floor_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloorPlanBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps straight past the constructor with id holding the failing id; the
    // lookup order decides which missing view is reported when several are absent.
    missingId: {
      id = R.id.floor_plan_image;
      TouchImageView floorPlanImage = ViewBindings.findChildViewById(rootView, id);
      if (floorPlanImage == null) {
        break missingId;
      }

      id = R.id.idPDFView;
      PDFView idPDFView = ViewBindings.findChildViewById(rootView, id);
      if (idPDFView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentFloorPlanBinding((ConstraintLayout) rootView, floorPlanImage, idPDFView,
          loadingProgress, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id, for example the name of
    // R.id.webView when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
