/*
 * Opens an image in a zoomable view, titled in a SUB toolbar. The static open methods put a title
 * and either an image URL or a URI string into the intent, plus an optional placeholder drawable.
 * preGUI reads these extras back. postGUI loads the URL through ImageHandler with the placeholder,
 * or otherwise shows the URI directly, and caps zoom at 4x.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.raylibrary.view.TouchImageView;

public class ImageZoomInOutActivity extends RayBaseActivity {

    private static final String
        ARG_TITLE = "ARG_TITLE",
        ARG_IMAGE_URL = "ARG_IMAGE_URL",
        ARG_IMAGE_URI = "ARG_IMAGE_URI",
        ARG_PLACEHOLDER_DRAWABLE = "arg_placeholder_drawable";

    /**
     * -1 means no custom placeholder was passed; postGUI then uses R.drawable.place_holder.
     */
    private int imageDrawable = -1;

    String imageUrl, imageUri;

    private String title;

    /**
     * Resolves the string resource id to text, then delegates to the String overload.
     */
    public static void openImage(Context context, int title, String url) {
        if (context == null) return;
        openImage(context, context.getString(title), url);
    }

    public static void openImageWithUri(Context context, int title, String uri) {
        if (context == null) return;
        openImageWithUri(context, context.getString(title), uri);
    }

    public static void openImageWithPlaceholderDrawable(Context context, String title, String url, int placeholderDrawable) {
        if (context == null) return;
        openImage(context, title, url, placeholderDrawable);
    }

    /**
     * A null context or an empty URL starts nothing, so the activity is never opened without an
     * image source.
     */
    public static void openImage(Context context, String title, String url, int placeholderDrawable) {
        if (context == null || TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(context, ImageZoomInOutActivity.class);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ARG_IMAGE_URL, url);
        intent.putExtra(ARG_PLACEHOLDER_DRAWABLE, placeholderDrawable);
        context.startActivity(intent);
    }

    public static void openImage(Context context, String title, String url) {
        if (context == null || TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(context, ImageZoomInOutActivity.class);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ARG_IMAGE_URL, url);
        context.startActivity(intent);
    }

    /**
     * Stores the image as a URI string instead of a URL; postGUI shows it only when no URL extra
     * is present.
     */
    public static void openImageWithUri(Context context, String title, String uri) {
        if (context == null || TextUtils.isEmpty(uri)) return;
        Intent intent = new Intent(context, ImageZoomInOutActivity.class);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ARG_IMAGE_URI, uri);
        context.startActivity(intent);
    }

    @Override
    public void preGUI(@Nullable Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        title = getIntent().getStringExtra(ARG_TITLE);
        imageUrl = getIntent().getStringExtra(ARG_IMAGE_URL);
        imageUri = getIntent().getStringExtra(ARG_IMAGE_URI);
        // Returns -1 when no placeholder extra was set, as in every open call except the one
        // taking placeholderDrawable.
        imageDrawable = getIntent().getIntExtra(ARG_PLACEHOLDER_DRAWABLE, -1);
    }

    @Override
    public void postGUI(@Nullable Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        int placeholder = R.drawable.place_holder;
        if (imageDrawable != -1) {
            placeholder = imageDrawable;
        }

        TouchImageView imageView = findViewById(R.id.touch_image_view);
        // A URL takes precedence over a URI; with neither, the view stays empty but still gets the
        // zoom limit.
        if (imageUrl != null) {
            ImageHandler.loadImage(imageUrl, placeholder, imageView);
        } else if (imageUri != null) {
            imageView.setImageURI(Uri.parse(imageUri));
        }
        // Maximum zoom is four times the base scale.
        imageView.setMaxZoom(4f);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(title, RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_zoom;
    }
}
