/*
 * Gson model for the "news" object inside a feed post. Its id is the fallback Feed.getNewsId uses
 * when the post's own news_id is 0.
 */
package mobi.ixtevan.raylibrary.data.api.model.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The news item a news post shares: its title and main image.
 */
public class FeedNews implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("image_main")
    private String imageMain;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageMain() {
        return imageMain;
    }
}
