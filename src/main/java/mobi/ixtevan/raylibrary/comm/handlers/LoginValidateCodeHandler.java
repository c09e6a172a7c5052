/*
 * Keeps the user object from a successful code check and replaces any earlier value on every
 * success.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.User;

/**
 * Reply of checking a sign-in code: success means the code matched; response.user, when sent, is
 * the signed-in user (the session itself comes in the X-Session header).
 */
public class LoginValidateCodeHandler extends MockBaseHandler {
    private User user;

    @Override
    public void handleSuccess(JSONObject json) throws Exception {
        JSONObject userJson = response != null ? response.optJSONObject("user") : null;
        // Becomes null, rather than keeping the earlier value, when this reply has no user object.
        user = userJson != null ? new User(userJson) : null;
    }

    /**
     * Null when the reply carries no user.
     */
    public User getUser() {
        return user;
    }
}
