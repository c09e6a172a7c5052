/*
 * Glide request manager whose builders are GlideRequest, so calls made through it chain with the
 * GlideRequest and GlideOptions methods. as() is the one place a GlideRequest is built, and the
 * base class's asBitmap, asDrawable, load and download methods make their requests through as(),
 * which is why each override below can cast the result. setRequestOptions turns any default
 * options into GlideOptions before storing them.
 */
package mobi.ixtevan.raylibrary.utils.glidewithsvg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * An extension of {@link RequestManager} that returns {@link GlideRequest} builders.
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(
            @NonNull Glide glide,
            @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode,
            @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // The request is built with this manager, so it follows this manager's lifecycle and
        // default options.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * Merges the options into the current defaults, whereas setDefaultRequestOptions replaces
     * them; both stay synchronized like the base methods and return this manager for chaining.
     */
    @CheckResult
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    /**
     * Requests from this manager are then cleared, not just paused, when the lifecycle stops.
     */
    @Override
    public synchronized GlideRequests clearOnStop() {
        return (GlideRequests) super.clearOnStop();
    }

    /**
     * The listener is added to each request this manager builds afterwards.
     */
    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable() {
        // Drawable is the type behind the load(...) overloads below, so each of them returns
        // GlideRequest<Drawable>.
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @NonNull
    @SuppressWarnings("deprecation")
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @SuppressWarnings("deprecation")
    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] bytes) {
        return (GlideRequest<Drawable>) super.load(bytes);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
        // Catch-all model; the registered loader that matches its type decides how it is fetched.
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<File> downloadOnly() {
        // Returns a File request that fetches the source into the disk cache instead of decoding
        // it.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<File> download(@Nullable Object model) {
        // Same as downloadOnly() with the model already set.
        return (GlideRequest<File>) super.download(model);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    /**
     * Sets the default request options, wrapping them in {@link GlideOptions} when needed.
     *
     * @param toSet The options to apply.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Options that already are GlideOptions are stored as given; others are copied into a new
        // GlideOptions through apply(), so the stored defaults keep the GlideOptions type.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
