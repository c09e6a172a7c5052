/*
 * A request listener that sets the layer type of an ImageView target according to the drawable the
 * load delivers.
 */
package mobi.ixtevan.raylibrary.utils.glidewithsvg;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

/**
 * An SVG arrives as a PictureDrawable, which hardware-accelerated views can't draw: the image view
 * of the request is switched to a software layer while it shows one, and back to no layer when the
 * load fails or the image is another kind of drawable.
 */
public class SvgSoftwareLayerSetter implements RequestListener<Drawable> {

  @Override
  public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
      boolean isFirstResource) {
    ImageView view = imageViewOf(target);
    if (view != null) {
      view.setLayerType(View.LAYER_TYPE_NONE, null);
    }
    // Returning false leaves Glide to put the error drawable into the target as usual.
    return false;
  }

  @Override
  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
      DataSource dataSource, boolean isFirstResource) {
    ImageView view = imageViewOf(target);
    if (view != null) {
      // A view that showed an SVG and is then reused for a bitmap thus loses its software layer
      // again.
      view.setLayerType(resource instanceof PictureDrawable ? View.LAYER_TYPE_SOFTWARE : View.LAYER_TYPE_NONE, null);
    }
    return false;
  }

  @Nullable
  private static ImageView imageViewOf(Target<Drawable> target) {
    // Only an ImageViewTarget exposes its view; for any other target both callbacks change
    // nothing.
    return target instanceof ImageViewTarget ? ((ImageViewTarget<?>) target).getView() : null;
  }
}
