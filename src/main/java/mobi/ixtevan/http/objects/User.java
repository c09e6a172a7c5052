/*
 * A Serializable account record filled by parse. A nested profile object becomes a Profile.
 * UserHandler and StatusHandler build one from login, register and status replies.
 */
package mobi.ixtevan.http.objects;

import java.io.Serializable;

import mobi.ixtevan.http.json.JSONObject;

/**
 * A user account as the server sends it: id, app_id, client_id, username, email, lastlogin,
 * active and the nested profile.
 */
public class User implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private int appId;
    private int clientId;
    private String username;
    private String email;
    private String lastLogin;
    /**
     * The raw integer from the reply; no meaning is given to its values here.
     */
    private int active;
    /**
     * Null until parse meets a profile object; there is no setter.
     */
    private Profile profile;

    public User() {
    }

    public void parse(JSONObject json) {
        // A null object returns at once and leaves every field unchanged.
        if (json == null)
            return;
        id = json.optInt("id");
        appId = json.optInt("app_id");
        // The id just read is passed as the fallback, so it must be read before client_id. For
        // example, a reply with id 7 and no client_id gives clientId 7.
        clientId = json.optInt("client_id", id);
        username = json.optString("username");
        email = json.optString("email");
        lastLogin = json.optString("lastlogin");
        active = json.optInt("active");
        JSONObject jProfile = json.optJSONObject("profile");
        // Replaced only when a profile object is present; otherwise an earlier profile is kept.
        if (jProfile != null) {
            profile = new Profile();
            profile.parse(jProfile);
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getClientId() {
        return clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public Profile getProfile() {
        return profile;
    }
}
