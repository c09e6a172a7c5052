/*
 * Registers the SVG decoder and transcoder in Glide's registry when Glide sets itself up with this
 * module.
 */
package mobi.ixtevan.raylibrary.utils.glidewithsvg;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

/**
 * The app's Glide module: teaches Glide to decode SVG streams (to a PictureDrawable), so image
 * URLs of SVG files load like the other images. It is the module behind GlideApp.
 */
@GlideModule
public class SvgModule extends AppGlideModule {

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    // register adds the transcoder from SVG to PictureDrawable; append adds SvgDecoder at the end
    // of the decoders for InputStream data, after those already registered.
    registry
        .register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
        .append(InputStream.class, SVG.class, new SvgDecoder());
  }

  /** Libraries' manifest-declared Glide modules are not read. */
  @Override
  public boolean isManifestParsingEnabled() {
    return false;
  }
}
