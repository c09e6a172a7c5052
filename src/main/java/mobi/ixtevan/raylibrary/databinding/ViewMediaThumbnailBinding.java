/*
 * Binds the thumbnail layout, a FrameLayout holding the picture, a video marker and a remove
 * button, to typed fields. inflate builds the view tree and hands it to bind, which fills all
 * three fields or throws naming the first id it could not find.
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
 * A picked picture or video as a thumbnail, with its remove button (and a video sign for videos).
 */
public final class ViewMediaThumbnailBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.CustomImageView image;

  @NonNull
  public final android.widget.ImageView videoTagImage;

  @NonNull
  public final android.widget.ImageView removeMedia;

  private ViewMediaThumbnailBinding(@NonNull android.widget.FrameLayout rootView,
      @NonNull mobi.ixtevan.raylibrary.customviews.CustomImageView image,
      @NonNull android.widget.ImageView videoTagImage,
      @NonNull android.widget.ImageView removeMedia) {
    this.rootView = rootView;
    this.image = image;
    this.videoTagImage = videoTagImage;
    this.removeMedia = removeMedia;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the thumbnail comes back unattached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMediaThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_media_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMediaThumbnailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      // findChildViewById is generic, so the cast to CustomImageView happens at this assignment. A
      // view with this id but of another type throws ClassCastException here rather than returning
      // null.
      mobi.ixtevan.raylibrary.customviews.CustomImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.video_tag_image;
      android.widget.ImageView videoTagImage = ViewBindings.findChildViewById(rootView, id);
      if (videoTagImage == null) {
        break missingId;
      }

      // remove_media is checked last; when several ids are missing, only the earliest in this
      // order is reported.
      id = R.id.remove_media;
      android.widget.ImageView removeMedia = ViewBindings.findChildViewById(rootView, id);
      if (removeMedia == null) {
        break missingId;
      }

      return new ViewMediaThumbnailBinding((android.widget.FrameLayout) rootView, image, videoTagImage, removeMedia);
    }
    // Reached only through a break, with id still holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
