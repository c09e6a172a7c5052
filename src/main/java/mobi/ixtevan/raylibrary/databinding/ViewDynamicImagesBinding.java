/*
 * Binds view_dynamic_images, the layout of an image field: a title, a LinearLayout meant to hold
 * the pictures, a MaterialButton to add one, and empty and error texts. The binding only finds
 * these views and adds no image views itself, so callers decide what goes into imagesContainer and
 * which texts to show. All views come from one bind call, which inflate also ends in.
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
 * Image field: title, the pictures in a row, the add button, error and empty texts.
 */
public final class ViewDynamicImagesBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The binding tracks only this container; any children added to it at run time are not tracked.
   */
  @NonNull
  public final android.widget.LinearLayout imagesContainer;

  /**
   * Typed as the Material Components button, so Material-specific setters are available without a
   * cast.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton addImageButton;

  @NonNull
  public final android.widget.TextView emptyText;

  @NonNull
  public final android.widget.TextView errorText;

  private ViewDynamicImagesBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView titleText,
      @NonNull android.widget.LinearLayout imagesContainer,
      @NonNull com.google.android.material.button.MaterialButton addImageButton,
      @NonNull android.widget.TextView emptyText,
      @NonNull android.widget.TextView errorText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.imagesContainer = imagesContainer;
    this.addImageButton = addImageButton;
    this.emptyText = emptyText;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDynamicImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dynamic_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDynamicImagesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run title_text, images_container, add_image_button, empty_text, error_text. The
    // first id not found ends the block and is the one reported, so a layout lacking both texts
    // reports only empty_text.
    missingId: {
      id = R.id.title_text;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.images_container;
      android.widget.LinearLayout imagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = R.id.add_image_button;
      com.google.android.material.button.MaterialButton addImageButton = ViewBindings.findChildViewById(rootView, id);
      if (addImageButton == null) {
        break missingId;
      }

      id = R.id.empty_text;
      android.widget.TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.error_text;
      android.widget.TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      return new ViewDynamicImagesBinding((android.widget.LinearLayout) rootView, titleText, imagesContainer, addImageButton, emptyText, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the fixed prefix followed by the resource name, for example the
    // name of error_text when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
