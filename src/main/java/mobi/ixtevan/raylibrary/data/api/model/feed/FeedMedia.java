/*
 * Gson model for one entry of a post's "medias" array, which also acts as an image-slider item
 * through MediaSliderItem. Gson fills id, URL and type from JSON; the one-argument constructor is
 * for items the app builds itself.
 */
package mobi.ixtevan.raylibrary.data.api.model.feed;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import mobi.ixtevan.raylibrary.customviews.imageslider.MediaSliderItem;

/**
 * A photo or video attached to a post. A news or event post shows its image through a FeedMedia
 * built from the URL alone (id 0, image type).
 */
public class FeedMedia implements MediaSliderItem, Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private int id;
    @SerializedName("url")
    private String mediaUrl;
    /**
     * Null when the JSON type is missing or is not one of MediaType's serialized names; the getter
     * covers that case.
     */
    @SerializedName("type")
    private MediaType mediaType;

    /**
     * id keeps its default of 0.
     */
    public FeedMedia(String mediaUrl) {
        this.mediaUrl = mediaUrl;
        this.mediaType = MediaType.IMAGE;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getMediaUrl() {
        return mediaUrl;
    }

    /**
     * A missing type is treated as an image.
     */
    @Override
    public MediaType getMediaType() {
        return mediaType != null ? mediaType : MediaType.IMAGE;
    }

    /**
     * Post media always load from their URL.
     */
    @Override
    public Bitmap getMediaBitmap() {
        return null;
    }
}
