/*
 * ImageSliderView's adapter reads these at bind time. It checks for the VIDEO type first, then for
 * a non-null bitmap, and otherwise loads the URL.
 */
package mobi.ixtevan.raylibrary.customviews.imageslider;

import android.graphics.Bitmap;

import mobi.ixtevan.raylibrary.data.api.model.feed.MediaType;

/**
 * One page of an image slider or carousel: an image or a video, given by URL or, for local images,
 * by bitmap (which wins over the URL).
 */
public interface MediaSliderItem {

    String getMediaUrl();

    MediaType getMediaType();

    Bitmap getMediaBitmap();
}
