/*
 * Reads the status reply held in the inherited response object, decides whether the session is
 * signed in, and builds a User when one is present.
 */
package mobi.ixtevan.http.handler;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.http.objects.User;

/**
 * Reply of auth/status: whether the stored session is signed in, and its user when it is.
 */
public class StatusHandler extends BaseHandler {
    private boolean loggedIn;
    private User user;

    @Override
    public void handleSuccess(JSONObject object) throws Exception {
        JSONObject json = response == null ? null : response.optJSONObject("user");
        // A present "user" object counts as signed in even when "logged_in" is false or absent.
        // For example, {"logged_in":true} alone gives true with no user.
        loggedIn = json != null || (response != null && response.optBoolean("logged_in"));
        if (json != null) {
            user = new User();
            user.parse(json);
        }
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public User getUser() {
        return user;
    }
}
