/*
 * Wraps Picasso so that every load goes through createRequest, which handles the empty-URL case
 * and the placeholder before any request is made. The public overloads differ only in their
 * defaults (no callback, or a placeholder of -1). They also differ in whether the request is
 * fitted and scaled down before into(). createRequest returns null when it has already dealt with
 * an empty URL, and callers then skip into().
 */
package mobi.ixtevan.raylibrary.utils.media;

import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads images from URLs into image views with Picasso. A placeholder of -1 (or 0) means none. A
 * null or empty URL shows the placeholder and reports an error to the callback.
 */
public final class ImageHandler {

    private ImageHandler() {
    }

    public static void loadImage(String url, int placeholder, ImageView imageView) {
        loadImage(url, placeholder, imageView, null);
    }

    public static void loadImage(String url, ImageView imageView, Callback callback) {
        // A placeholder of -1 means none, so with an empty URL the view keeps whatever it showed
        // before.
        loadImage(url, -1, imageView, callback);
    }

    public static void loadImage(String url, int placeholder, ImageView imageView, Callback callback) {
        RequestCreator request = createRequest(url, placeholder, imageView, callback);
        if (request != null) {
            request.into(imageView, callback);
        }
    }

    /**
     * Like loadImage, but the picture is scaled down to fit the view (never up), for large banner
     * and card images.
     */
    public static void loadImageScaleDown(String url, int placeholder, ImageView imageView) {
        loadImageScaleDown(url, placeholder, imageView, null);
    }

    public static void loadImageScaleDown(String url, int placeholder, ImageView imageView, Callback callback) {
        RequestCreator request = createRequest(url, placeholder, imageView, callback);
        if (request != null) {
            // fit() waits until the view has a size; onlyScaleDown leaves an image smaller than
            // the view at its own size.
            request.fit().centerInside().onlyScaleDown().into(imageView, callback);
        }
    }

    private static RequestCreator createRequest(String url, int placeholder, ImageView imageView, Callback callback) {
        boolean hasPlaceholder = placeholder != -1 && placeholder != 0;
        if (TextUtils.isEmpty(url)) {
            // Cancels a load still pending for this view, so it cannot later replace the
            // placeholder, e.g. in a recycled list row.
            Picasso.get().cancelRequest(imageView);
            if (hasPlaceholder) {
                imageView.setImageResource(placeholder);
            }
            if (callback != null) {
                callback.onError(new IllegalArgumentException("No image URL"));
            }
            return null;
        }
        RequestCreator request = Picasso.get().load(url);
        if (hasPlaceholder) {
            // The same drawable is also shown when the load fails.
            request.placeholder(placeholder).error(placeholder);
        }
        return request;
    }
}
