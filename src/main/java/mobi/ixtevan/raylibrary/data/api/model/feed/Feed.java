/*
 * Gson model for one feed post, filled from the server JSON by the @SerializedName keys. Setters
 * exist only for the author, score, vote and the four moderation flags; every other field is
 * read-only once Gson fills it. Derived checks combine fields: the live-stream checks pair
 * liveStreamUrl with isStreamLive, the podcast checks look only at livestream, and getNewsId falls
 * back to the nested news object.
 */
package mobi.ixtevan.raylibrary.data.api.model.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import mobi.ixtevan.raylibrary.common.model.PostedBy;
import mobi.ixtevan.raylibrary.customviews.votecommentview.model.UserVote;
import mobi.ixtevan.raylibrary.object.Event;

/**
 * A post of the community feed: its author, text and media, its moderation flags, votes and reply
 * count, and what it shares (a news item, an event, a YouTube live stream or a podcast stream).
 * Serializable so it can travel as an Intent extra; the shared instance is updated in place when
 * its votes or flags change.
 */
public class Feed implements Serializable {
    /**
     * Fixed, so serialized instances stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private int id;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("body")
    private String body;
    /**
     * Seconds since the epoch; 0 when unknown.
     */
    @SerializedName("posted_at")
    private long postedAt;
    /**
     * 0 published, 1 pending, 2 approved, 3 deleted, 4 rejected.
     */
    @SerializedName("state")
    private int state;
    @SerializedName("posted_by")
    private PostedBy postedBy;
    /**
     * Null when the JSON has no "medias" key, so an empty list cannot be assumed.
     */
    @SerializedName("medias")
    private ArrayList<FeedMedia> feedMedias;
    @SerializedName("score")
    private int score;
    @SerializedName("user_vote")
    private UserVote userVote;
    /**
     * The reply count comes only from the server; there is no setter.
     */
    @SerializedName("children_count")
    private int childrenCount;
    @SerializedName("is_locked")
    private boolean isLocked;
    @SerializedName("is_blurred")
    private boolean isBlurred;
    @SerializedName("is_moderator_post")
    private boolean isModeratorPost;
    @SerializedName("trending_notification_sent")
    private boolean isTrendingNotificationSent;
    @SerializedName("live_stream_url")
    private String liveStreamUrl;
    /**
     * Only meaningful together with liveStreamUrl; both live checks below ignore it when the URL
     * is null.
     */
    @SerializedName("is_stream_live")
    private boolean isStreamLive;
    @SerializedName("livestream")
    private FeedLivestream livestream;
    @SerializedName("news_id")
    private int newsId;
    @SerializedName("news")
    private FeedNews news;
    @SerializedName("event")
    private Event event;

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getBody() {
        return body;
    }

    public long getPostedAt() {
        return postedAt;
    }

    public int getState() {
        return state;
    }

    public PostedBy getPostedBy() {
        return postedBy;
    }

    public void setPostedBy(PostedBy postedBy) {
        this.postedBy = postedBy;
    }

    public ArrayList<FeedMedia> getFeedMedias() {
        return feedMedias;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public UserVote getUserVote() {
        return userVote;
    }

    public void setUserVote(UserVote userVote) {
        this.userVote = userVote;
    }

    public int getChildrenCount() {
        return childrenCount;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public boolean isBlurred() {
        return isBlurred;
    }

    public void setBlurred(boolean blurred) {
        isBlurred = blurred;
    }

    public boolean isModeratorPost() {
        return isModeratorPost;
    }

    public void setModeratorPost(boolean moderatorPost) {
        isModeratorPost = moderatorPost;
    }

    public boolean isTrendingNotificationSent() {
        return isTrendingNotificationSent;
    }

    public void setTrendingNotificationSent(boolean trendingNotificationSent) {
        isTrendingNotificationSent = trendingNotificationSent;
    }

    /**
     * The YouTube URL of a live-streamed post; null for other posts.
     */
    public String getLiveStreamUrl() {
        return liveStreamUrl;
    }

    /**
     * Requires only a non-null URL, while postWasLiveStreamed also requires a non-empty one. With
     * "" as the URL and the flag set, this returns true.
     */
    public boolean isStreamStillLive() {
        return liveStreamUrl != null && isStreamLive;
    }

    /**
     * A post whose live stream has ended: it shows "streamed on" with its time.
     */
    public boolean postWasLiveStreamed() {
        // E.g. a set URL with isStreamLive false gives true; a null or empty URL gives false
        // whatever the flag.
        return liveStreamUrl != null && !liveStreamUrl.isEmpty() && !isStreamLive;
    }

    public FeedLivestream getLivestream() {
        return livestream;
    }

    public boolean isPodcastPost() {
        // Any livestream object marks a podcast, whether or not it is still on air.
        return livestream != null;
    }

    public boolean isPodcastStillLive() {
        return livestream != null && livestream.isLive();
    }

    public int getNewsId() {
        // Prefers the top-level news_id, and uses the nested object's id only when news_id is 0
        // and news exists. E.g. newsId 0 with news.id 42 gives 42; newsId 7 gives 7 whatever news
        // holds; 0 with no news gives 0.
        return newsId != 0 || news == null ? newsId : news.getId();
    }

    public FeedNews getNews() {
        return news;
    }

    public Event getEvent() {
        return event;
    }
}
