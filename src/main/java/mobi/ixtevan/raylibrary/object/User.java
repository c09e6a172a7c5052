/*
 * Adapts many user representations into the app's user model, which extends the base HTTP user
 * with a Profile, moderator settings, a landlord flag and follower counts. Each constructor copies
 * what its source has and wraps the source's profile data with the matching Profile constructor.
 * The org-style JSON path instead goes through parse, which runs the base parse and then builds
 * the profile from the nested "profile" object. No constructor sets moderator settings, the
 * landlord flag or the counts.
 */
package mobi.ixtevan.raylibrary.object;

import com.belreren.mobile.multiplatform.features.community.shared.domain.model.CommunityUser;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Objects;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.authentication.api.response.ProfileUser;
import mobi.ixtevan.raylibrary.authentication.model.UserAuthInfo;
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed;
import mobi.ixtevan.raylibrary.features.comments.model.Comment;
import mobi.ixtevan.raylibrary.features.followership.model.Followership;
import mobi.ixtevan.raylibrary.features.moderation.model.ModeratorSettings;

public class User extends mobi.ixtevan.http.objects.User {
    private static final long serialVersionUID = 8935227036091725732L;
    private Profile profile;
    private ModeratorSettings moderatorSettings;
    private boolean isLandlord;
    /**
     * Public, and written together only through setFollowershipCount. Both stay 0 otherwise.
     */
    public int followersCount, followeesCount;

    public User(JSONObject json) {
        parse(json);
    }

    /**
     * Each key is checked for presence because get returns null for missing keys; email, lastlogin
     * and profile are also checked for JSON null, so a null id or username still throws.
     */
    public User(JsonObject json) {

        if (json != null) {
            if (json.get("id") != null)
                setId(json.get("id").getAsInt());

            if (json.get("app_id") != null)
                setAppId(json.get("app_id").getAsInt());

            if (json.get("username") != null)
                setUsername(json.get("username").getAsString());

            if (json.get("email") != null && !(json.get("email") instanceof JsonNull))
                setEmail(json.get("email").getAsString());

            if (json.get("lastlogin") != null && !(json.get("lastlogin") instanceof JsonNull))
                setLastLogin(json.get("lastlogin").getAsString());

            if (json.get("active") != null)
                setActive(json.get("active").getAsInt());

            // A "profile" that is present but JSON null is skipped.
            if (json.get("profile") != null && json.get("profile").isJsonObject())
                setProfile(new Profile(json.getAsJsonObject("profile")));
        }
    }

    /**
     * The source profile must be non-null, because the Profile copy constructor reads from it
     * directly.
     */
    public User(mobi.ixtevan.http.objects.User u) {
        setEmail(u.getEmail());
        setAppId(u.getAppId());
        setClientId(u.getClientId());
        setLastLogin(u.getLastLogin());
        setActive(u.getActive());
        setId(u.getId());
        setProfile(new Profile(u.getProfile()));
        setUsername(u.getUsername());
    }

    public User(mobi.ixtevan.raylibrary.authentication.api.response.User user) {
        setEmail(user.getEmail());
        setAppId(user.getAppId());
        // The client id and the id are both taken from the user's id.
        setClientId(user.getId());
        setLastLogin(user.getLastLogin());
        setActive(user.getActive());
        setId(user.getId());
        setProfile(new Profile(user.getProfile(), user.getId()));
        setUsername(user.getUsername());
    }

    /**
     * Forces active to 1 and uses the given id as both client id and id. The username becomes the
     * profile's display name. The app id and last login stay unset.
     */
    public User(UserAuthInfo user, Integer id, String email) {
        setActive(1);
        setClientId(id);
        setId(id);
        setEmail(email);
        setProfile(new Profile(user.getProfile(), id));
        setUsername(user.getProfile().getDisplayName());
    }

    public User(ProfileUser user) {
        setEmail(user.getEmail());
        setAppId(user.getAppId());
        setClientId(user.getId());
        setLastLogin(user.getLastlogin());
        setActive(user.getActive());
        setId(user.getId());
        setProfile(new Profile(user.getProfile(), user.getId()));
        setUsername(user.getUsername());
    }

    public User(CommunityUser user) {
        // The string id must be non-null and numeric, or this throws NullPointerException or
        // NumberFormatException.
        setId(Integer.parseInt(Objects.requireNonNull(user.getId())));
        setProfile(new Profile(user));
    }

    public User(Feed user) {
        setId(Integer.parseInt(Objects.requireNonNull(user.getUserId())));
        setProfile(new Profile(user.getPostedBy()));
    }

    public User(Followership user) {
        setId(user.getUserId());
        setProfile(new Profile(user));
    }

    /**
     * The user id is parsed without a null check, so a null or non-numeric id throws
     * NumberFormatException. Without a poster, the profile stays null.
     */
    public User(Comment comment) {
        setId(Integer.parseInt(comment.getUserId()));
        if (comment.getPostedBy() != null) {
            setProfile(new Profile(comment.getPostedBy()));
        }
    }

    /**
     * When optJSONObject gives null, the current profile is kept rather than cleared. Otherwise it
     * is replaced by one built from the nested object.
     */
    @Override
    public void parse(JSONObject json) {
        super.parse(json);
        if (json != null) {
            JSONObject jProfile = json.optJSONObject("profile");
            if (jProfile != null)
                profile = new Profile(jProfile);
        }
    }

    /**
     * Returns this class's own field, which is filled by setProfile, parse or a constructor.
     */
    @Override
    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public boolean isLandlord() {
        return isLandlord;
    }

    public void setLandlord(boolean landlord) {
        isLandlord = landlord;
    }

    public ModeratorSettings getModeratorSettings() {
        return moderatorSettings;
    }

    public void setModeratorSettings(ModeratorSettings moderatorSettings) {
        this.moderatorSettings = moderatorSettings;
    }

    /**
     * Sets both counts at once, for example (12, 3) gives 12 followers and 3 followees.
     */
    public void setFollowershipCount(int followers, int followees) {
        this.followersCount = followers;
        this.followeesCount = followees;
    }
}
