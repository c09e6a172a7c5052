/*
 * Builds the signed-in User from the inherited response object and stores its id as the session's
 * user id.
 */
package mobi.ixtevan.http.handler;

import mobi.ixtevan.framework.FooSession;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.http.objects.User;

/**
 * Reply of login and register: response.user (or the response itself) is the signed-in user,
 * whose id is kept as FooSession's user id.
 */
public class UserHandler extends BaseHandler {
    private User user;

    @Override
    public void handleSuccess(JSONObject object) throws Exception {
        JSONObject json = response == null ? null : response.optJSONObject("user");
        // Falls back to the response object itself, so both {"user":{...}} and a bare user object
        // are accepted.
        if (json == null)
            json = response;
        if (json != null) {
            user = new User();
            user.parse(json);
            // The id is stored as text; for example, id 42 is stored as "42".
            FooSession.setUserid(String.valueOf(user.getId()));
        }
    }

    public User getUser() {
        return user;
    }
}
