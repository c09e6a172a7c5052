/*
 * Gives typed access to one slide of a media slider: an image view, a player view with a play
 * icon, a loading progress bar and an error text, all under a ConstraintLayout root. inflate
 * builds the tree detached and attaches it only on request. bind finds the five children by id in
 * a fixed order, so the first absent one halts the search and is named in the thrown exception.
 * After construction, every field refers to a view that was found.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;

public final class ItemImageSliderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView imageView;

  @NonNull
  public final TextView mediaErrorText;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final ImageView videoViewPlay;

  private ItemImageSliderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomImageView imageView, @NonNull TextView mediaErrorText,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull PlayerView videoView,
      @NonNull ImageView videoViewPlay) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.mediaErrorText = mediaErrorText;
    this.progressBar = progressBar;
    this.videoView = videoView;
    this.videoViewPlay = videoViewPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSliderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSliderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the explicit addView below does the attaching. A null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_image_slider_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSliderViewBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently looked up, reported if it is missing.
    int id;
    // Lookups run in this order: image view, error text, progress bar, player, play icon. A break
    // from any of them skips construction.
    missingId: {
      id = R.id.imageView;
      CustomImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.media_error_text;
      TextView mediaErrorText = ViewBindings.findChildViewById(rootView, id);
      if (mediaErrorText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.video_view_play;
      ImageView videoViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoViewPlay == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, and any other root type throws ClassCastException.
      return new ItemImageSliderViewBinding((ConstraintLayout) rootView, imageView, mediaErrorText,
          progressBar, videoView, videoViewPlay);
    }
    // For example, a layout that lacks video_view_play but has the other four reports
    // R.id.video_view_play, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
