/*
 * Extends the AppCompat image view to load images by URL. Plain loads go through ImageHandler,
 * video thumbnails through Glide, and SVG-capable loads through the generated GlideApp. Each URL
 * setter skips the load when the same non-empty URL is already recorded in imageUrl; otherwise it
 * records the URL before loading. recycle and the empty branch of setImageUrlOrFallback clear that
 * record, so the next call loads again.
 */
package mobi.ixtevan.raylibrary.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.utils.glidewithsvg.GlideApp;
import mobi.ixtevan.raylibrary.utils.glidewithsvg.SvgSoftwareLayerSetter;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;

public class CustomImageView extends AppCompatImageView {

    /**
     * Holds the last URL handed to a loader; it is the only state behind the repeat-load check.
     */
    private String imageUrl = null;

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        setImageUrl(imageUrl, -1);
    }

    public void setImageUrl(String imageUrl, int placeHolder) {
        setImageUrl(imageUrl, placeHolder, null);
    }

    public void setImageUrl(String imageUrl, int placeHolder, Callback callback) {
        // A null or empty recorded URL never matches, so blank URLs reload every time. When the
        // check does match, the given callback is never called.
        if (!TextUtils.isEmpty(this.imageUrl) && this.imageUrl.equals(imageUrl)) {
            return;
        }
        // The URL is recorded before loading, so even a failed load makes a later call with the
        // same URL return early. That lasts until another URL or recycle resets it.
        this.imageUrl = imageUrl;
        ImageHandler.loadImage(imageUrl, placeHolder, this, callback);
    }

    public void setImageUrlScaleDown(String imageUrl) {
        setImageUrlScaleDown(imageUrl, -1);
    }

    public void setImageUrlScaleDown(String imageUrl, int placeHolder) {
        setImageUrlScaleDown(imageUrl, placeHolder, null);
    }

    public void setImageUrlScaleDown(String imageUrl, int placeHolder, Callback callback) {
        if (!TextUtils.isEmpty(this.imageUrl) && this.imageUrl.equals(imageUrl)) {
            return;
        }
        this.imageUrl = imageUrl;
        ImageHandler.loadImageScaleDown(imageUrl, placeHolder, this, callback);
    }

    public void setImageUrlOrFallback(String imageUrl, int fallbackImageResource) {
        if (!TextUtils.isEmpty(imageUrl)) {
            setImageUrl(imageUrl);
        } else {
            // Without this clearing, a later setImageUrl with the previous URL would be skipped
            // while the fallback is showing.
            this.imageUrl = null;
            setImageResource(fallbackImageResource);
        }
    }

    public void setVideoImageUrl(String imageUrl, RequestListener<Drawable> callback) {
        if (!TextUtils.isEmpty(this.imageUrl) && this.imageUrl.equals(imageUrl)) {
            return;
        }
        this.imageUrl = imageUrl;
        // Uses the application context, so the request follows the application's lifecycle rather
        // than the host screen's.
        Glide.with(getContext().getApplicationContext())
                .load(imageUrl)
                .addListener(callback)
                .placeholder(R.drawable.place_holder)
                .into(this);
    }

    public void setGlideSvgImageUrlOrFallback(String imageUrl, int fallbackImageResource) {
        if (!TextUtils.isEmpty(this.imageUrl) && this.imageUrl.equals(imageUrl)) {
            return;
        }
        this.imageUrl = imageUrl;

        GlideApp.with(getContext().getApplicationContext())
                .as(Drawable.class)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new SvgSoftwareLayerSetter())
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A value of -1 means no fallback. Returning true marks the failure as
                        // handled, so Glide does not apply its own error handling to the view.
                        if (fallbackImageResource != -1) {
                            setImageResource(fallbackImageResource);
                        }
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the drawable into the view as usual.
                        return false;
                    }
                })
                .load(imageUrl)
                .into(this);
    }

    /**
     * Use this to remove the picture from the memory
     */
    public void recycle() {
        this.imageUrl = null;
        setImageBitmap(null);
        // Cancels any pending Picasso request for this view, so a late result does not repaint the
        // cleared view.
        Picasso.get().cancelRequest(this);
    }
}
