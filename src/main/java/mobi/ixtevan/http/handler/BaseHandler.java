/*
 * Reads a JSON reply of the form {"meta": {...}, "response": {...}} into a status, an exception
 * name, a message, an optional action and an optional update, then calls handleSuccess or
 * handleError, which subclasses override. parse works on a live network reply. It first stores the
 * X-Session and X-Device headers under the request URL's host, then keeps the raw body in
 * responseString, and builds the action through the actionHandlers type table. parseCached reads a
 * stored body with the same steps but uses no headers and always builds a plain Action. Callers
 * read the results through the getters, and the hooks already see them filled in.
 */
package mobi.ixtevan.http.handler;

import java.net.URL;
import java.util.HashMap;
import java.util.TreeMap;

import mobi.ixtevan.framework.FooDevice;
import mobi.ixtevan.framework.FooSession;
import mobi.ixtevan.http.Response;
import mobi.ixtevan.http.Talab;
import mobi.ixtevan.http.TalabParser;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.http.json.meta.Action;
import mobi.ixtevan.http.json.meta.Update;

public class BaseHandler implements TalabParser<String> {
    //[FOO EXCEPTION ERROR LIST]//
    public static final String EXCEPTION_MAINTENANCE_MODE = "MaintenanceModeException";
    public static final String EXCEPTION_NOT_AUTHORIZED = "NotAuthorizedException";
    public static final String EXCEPTION_OUTDATED_VERSION = "OutdatedVersionException";
    public static final String EXCEPTION_INVALID_DEVICE_ID = "InvalidDeviceException";
    public static final String EXCEPTION_BLOCKED_DEVICE = "BlockedDeviceException";
    public static final String EXCEPTION_BLOCKED = "BlockedException";
    public static final String EXCEPTION_BAD_REQUEST = "BadRequestException";
    //[END]//

    public static HashMap<String, Class<Action>> actionHandlers = new HashMap<>();
    public JSONObject meta, response = null;
    public boolean hasMore = false;
    public int currentPage = 1;
    private static final String
            TAG_HAS_MORE = "has_more",
            TAG_CURRENT_PAGE = "current_page",
            STATUS_OK = "OK",
            STATUS_FAILED = "FAILED";
    private String status, exception, message, responseString;
    private Update update;
    private Action action;

    static {
        actionHandlers.put("dialog", Action.class);
    }

    @Override
    public boolean isSuccess() {
        // Exact, case-sensitive match: a status of "ok" counts as a failure and goes to
        // handleError.
        return STATUS_OK.equals(status);
    }

    @Override
    public String getResponse() {
        return responseString;
    }

    public String getMessage() {
        return message;
    }

    public String getException() {
        return exception;
    }

    public boolean doUpdate() {
        return update != null;
    }

    public Update getUpdate() {
        return update;
    }

    public void setUpdate(Update update) {
        this.update = update;
    }

    public boolean doAction() {
        return action != null;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    @Override
    public void parse(Talab<String> talab, Response<String> response) throws Exception {
        // A malformed request URL throws here, before any header or body is read.
        URL u = new URL(talab.getUrl());
        TreeMap<String, String> headers = response.headers;
        if (headers.containsKey("X-Session"))
            FooSession.setSession(u.getHost(), headers.get("X-Session"));
        if (headers.containsKey("X-Device"))
            FooDevice.setDeviceId(u.getHost(), headers.get("X-Device"));
        responseString = response.response;
        JSONObject object = new JSONObject(response.response);
        meta = object.optJSONObject("meta");
        if (meta != null) {
            // getString throws when meta has no "status". A textual null comes back as "", so it
            // is treated as a failure.
            status = meta.getString("status");
            JSONObject action = meta.optJSONObject("action");
            if (action != null) {
                String actionType = action.optString("type");
                Class<Action> cls = actionHandlers.get(actionType);
                if (cls != null) {
                    // Reflection errors, such as a missing constructor or one that throws,
                    // propagate out of parse.
                    Object actionObj = cls.getConstructor(JSONObject.class).newInstance(action);
                    if (actionObj instanceof Action)
                        this.action = cls.cast(actionObj);
                } else this.action = new Action(action);
            }
            JSONObject update = meta.optJSONObject("update");
            if (update != null)
                this.update = new Update(update);
        }
        this.response = object.optJSONObject("response");
        if (this.response != null) {
            // The response object's status is used only when no meta block set one.
            if (status == null)
                status = this.response.optString("status");
            exception = this.response.optString("exception");
            message = this.response.optString("message");
        }
        if (isSuccess())
            handleSuccess(object);
        else handleError(object, this.message, this.exception);
    }

    /**
     * Hook called for every status that is not OK. message and exception are "" when the response
     * object lacks them, and they stay null when there is no response object.
     */
    public void handleError(JSONObject object, String message, String exception) throws Exception {
        //pass to child
    }

    public void handleSuccess(JSONObject object) throws Exception {
        //pass to child
    }

    @Override
    public void parseCached(String cached) throws Exception {
        JSONObject object = new JSONObject(cached);
        meta = object.optJSONObject("meta");
        if (meta != null) {
            status = meta.getString("status");
            JSONObject action = meta.optJSONObject("action");
            if (action != null) {
                // Cached bodies skip the actionHandlers lookup, so every cached action is a plain
                // Action whatever its type.
                this.action = new Action(action);
            }
            JSONObject update = meta.optJSONObject("update");
            if (update != null)
                this.update = new Update(update);
        }
        response = object.optJSONObject("response");
        if (response != null) {
            if (status == null)
                status = response.optString("status");
            exception = response.optString("exception");
            message = response.optString("message");
        }
        if (isSuccess())
            handleSuccess(object);
        else handleError(object, this.message, this.exception);
    }
}
