/*
 * Gson model read from a post's "livestream" key. Feed treats any non-null instance as a podcast
 * and reads isLive to tell whether it still plays live.
 */
package mobi.ixtevan.raylibrary.data.api.model.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The audio stream of a podcast post: the HLS URL to play and whether it is still on air.
 */
public class FeedLivestream implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("hls_stream")
    private String hlsStream;
    @SerializedName("is_live")
    private boolean isLive;

    public String getHlsStream() {
        return hlsStream;
    }

    public boolean isLive() {
        return isLive;
    }
}
