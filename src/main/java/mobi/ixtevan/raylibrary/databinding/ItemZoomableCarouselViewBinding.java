/*
 * Wraps the views of one zoomable carousel page: a touch image view, a media player view with a
 * play icon, a progress bar and an error text. inflate builds the tree and passes it to bind. bind
 * looks up all five children by id and throws if any is missing, so a built binding holds no null
 * view.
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
import mobi.ixtevan.raylibrary.view.TouchImageView;

public final class ItemZoomableCarouselViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mediaErrorText;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TouchImageView touchImageView;

  /**
   * A media3 PlayerView. This class only stores it and attaches no player.
   */
  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final ImageView videoViewPlay;

  private ItemZoomableCarouselViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mediaErrorText, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull TouchImageView touchImageView, @NonNull PlayerView videoView,
      @NonNull ImageView videoViewPlay) {
    this.rootView = rootView;
    this.mediaErrorText = mediaErrorText;
    this.progressBar = progressBar;
    this.touchImageView = touchImageView;
    this.videoView = videoView;
    this.videoViewPlay = videoViewPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZoomableCarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZoomableCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to inflate so the parent only supplies layout params; addView attaches. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_zoomable_carousel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZoomableCarouselViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a failed lookup breaks out with id naming the missing
    // view. Example: if video_view is absent, the first three lookups pass and the error names
    // video_view.
    missingId: {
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

      id = R.id.touch_image_view;
      TouchImageView touchImageView = ViewBindings.findChildViewById(rootView, id);
      if (touchImageView == null) {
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

      // Reached only after all five views were found.
      return new ItemZoomableCarouselViewBinding((ConstraintLayout) rootView, mediaErrorText,
          progressBar, touchImageView, videoView, videoViewPlay);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
