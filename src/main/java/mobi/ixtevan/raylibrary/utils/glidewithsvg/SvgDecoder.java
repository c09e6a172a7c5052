/*
 * Parses a stream as an SVG document and, when the request carries a size, sets that size on the
 * document before wrapping it as a Glide resource.
 */
package mobi.ixtevan.raylibrary.utils.glidewithsvg;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.request.target.Target;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an SVG document from a stream. Glide tries it on every stream, so handles() says yes
 * and a stream that is not SVG fails to parse and the next decoder is tried.
 */
public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

  @Override
  public boolean handles(@NonNull InputStream source, @NonNull Options options) {
    return true;
  }

  @Override
  public Resource<SVG> decode(@NonNull InputStream source, int width, int height, @NonNull Options options)
      throws IOException {
    try {
      SVG svg = SVG.getFromInputStream(source);
      // SIZE_ORIGINAL keeps the document's own size; after override(200, 100), the width becomes
      // 200 and the height 100.
      if (width != Target.SIZE_ORIGINAL) {
        svg.setDocumentWidth(width);
      }
      if (height != Target.SIZE_ORIGINAL) {
        svg.setDocumentHeight(height);
      }
      return new SimpleResource<>(svg);
    } catch (SVGParseException ex) {
      // The parse error is kept as the cause of the IOException, so the reason a stream was
      // rejected is not lost.
      throw new IOException("Cannot load SVG from stream", ex);
    }
  }
}
