/*
 * Gson maps the lower-case JSON values onto the constants. fromString instead handles free-form
 * content types such as "video/mp4".
 */
package mobi.ixtevan.raylibrary.data.api.model.feed;

import com.google.gson.annotations.SerializedName;

/**
 * Kind of a media item of a post or slider; the serialized names are the server's "type" values.
 */
public enum MediaType {
    @SerializedName("image")
    IMAGE,
    @SerializedName("video")
    VIDEO;

    /**
     * Anything that is not "video" (any case) is shown as an image.
     */
    public static MediaType fromString(String type) {
        // A prefix match, so "VIDEO/mp4" gives VIDEO and null gives IMAGE.
        return type != null && type.toLowerCase().startsWith("video") ? VIDEO : IMAGE;
    }
}
