/*
 * Parses a JSON server reply with optional meta and response objects into handler state, then
 * calls a success or error hook that subclasses override. parse handles a live network reply: it
 * may record a session header per host, keeps the raw body, reads status plus an optional action
 * and update from meta, and takes message and exception from response. parseCached runs the same
 * steps on stored text, without header handling, reflection lookup or the HTTP code. Success means
 * the status equals "OK", and the chosen hook receives the whole parsed object.
 */
package mobi.ixtevan.mockframework;

import java.net.URL;
import java.util.HashMap;
import java.util.TreeMap;

import mobi.ixtevan.http.Response;
import mobi.ixtevan.http.Talab;
import mobi.ixtevan.http.TalabParser;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.http.json.meta.Action;
import mobi.ixtevan.http.json.meta.Update;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;

public class MockBaseHandler implements TalabParser<String>{

    private Update update;
    private Action action;

    private String status;
    public JSONObject meta;
    public JSONObject response;
    public boolean hasMore = false;
    public int currentPage = 1;
    private String message;
    private String exception;

    /**
     * Raw body of the last live reply. parseCached does not set it, so getResponse keeps the
     * earlier value, or null.
     */
    private String responseString;

    public MockBaseHandler() {

    }

    @Override
    public boolean isSuccess() {
        // The comparison is case-sensitive and a null status gives false, so a body with no status
        // at all goes to handleError.
        return "OK".equals(status);
    }

    @Override
    public String getResponse() {
        return this.responseString;
    }

    public String getMessage() {
        return message;
    }

    public String getException() {
        return exception;
    }


    public boolean doUpdate() {
        // Fields are never cleared between parses, so once an update has been parsed this stays
        // true on later calls on the same instance.
        return update != null;
    }

    public Update getUpdate() {
        return update;
    }

    public void setUpdate(Update update) {
        this.update = update;
    }


    //ملاقات دیالوگ و اکشن و سایر اتفاقات اینجا اتفاق میفته
    public boolean doAction() {
        return action != null;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }


    /**
     * Maps meta.action.type to the class that parse builds by reflection. Each class put here
     * needs a public constructor taking a JSONObject, or getConstructor throws. The map is static,
     * so entries added anywhere apply to every handler.
     */
    public static HashMap<String, Class<Action>> actionHandlers = new HashMap<>();
    static {

        actionHandlers.put("dialog", Action.class);
    }



    @Override
    public void parse(Talab<String> talab, Response<String> aResponse) throws Exception {
        // Only the host of the request URL is used, as the key for the session value. A malformed
        // URL throws here, before the body is read.
        URL theURL = new URL(talab.getUrl());
        TreeMap<String, String> headers = aResponse.headers;
        // The session header is stored only when OAuth is off, and an unset (null) flag counts as
        // off.
        if ((AppConfig.shouldUseOAuth == null || !AppConfig.shouldUseOAuth) && headers.containsKey("X-Session"))
            MockFooSession.setSession(theURL.getHost(), headers.get("X-Session"));


        responseString = aResponse.response;
        JSONObject json = new JSONObject(aResponse.response);
        meta = json.optJSONObject("meta");
        if (meta != null) {
            // The status from meta takes priority. The response-level status is read only when
            // this left status null.
            status = meta.getString("status");
            JSONObject actionJson = meta.optJSONObject("action");
            if (actionJson != null) {
                String type = actionJson.optString("type");
                // For example, type "dialog" finds Action.class and builds it through its
                // JSONObject constructor. An unknown or empty type misses the map and falls
                // through to the plain Action constructor below.
                Class<Action> actionCLass = actionHandlers.get(type);
                if (actionCLass != null) {
                    Object action = actionCLass.getConstructor(JSONObject.class).newInstance(actionJson);
                    if (action instanceof Action)
                        this.action = actionCLass.cast(action);
                } else {
                    this.action = new Action(actionJson);
                }
            }
            JSONObject updateJson = meta.optJSONObject("update");
            if (updateJson != null) {
                this.update = new Update(updateJson);
            }
        }

        // This is read even when meta is present, so message and exception always come from the
        // response object. Absent keys give optString's default instead of failing.
        response = json.optJSONObject("response");
        if (response != null) {
            if (status == null)
                status = response.optString("status");
            exception = response.optString("exception");
            message =  response.optString("message");

        }

        if (isSuccess()) {
            handleSuccess(json);
        }else {
            // On failure the message passed to handleError becomes the HTTP status code as text,
            // replacing response.message. For example, code 404 gives "404".
            message = String.valueOf(aResponse.code);
            handleError(json,message,exception);
        }
    }

    @Override
    public void parseCached(String content) throws Exception {
        // The steps match parse, with three differences: the action is always a plain Action, no
        // session or raw body is recorded, and handleError receives response.message rather than
        // an HTTP code.
        JSONObject json = new JSONObject(content);
        meta = json.optJSONObject("meta");
        if (meta != null) {
            status = meta.getString("status");
            JSONObject actionJson = meta.optJSONObject("action");
            if (actionJson != null) {
                this.action = new Action(actionJson);
            }
            JSONObject updateJson = meta.optJSONObject("update");
            if (updateJson != null) {
                this.update = new Update(updateJson);
            }
        }

        response = json.optJSONObject("response");
        if (response != null) {
            if (status == null)
                status = response.optString("status");
            exception = response.optString("exception");
            message =  response.optString("message");

        }
        if (isSuccess()) {
            handleSuccess(json);
        }else {
            handleError(json,message,exception);
        }
    }

    /**
     * Empty hook. A subclass overrides it to read the payload when the status is "OK".
     */
    public void handleSuccess(JSONObject json) throws Exception {

    }

    /**
     * Empty hook, called for any non-OK status with the whole JSON plus the message and exception
     * read above.
     */
    public void handleError(JSONObject json, String message, String exception) throws Exception {

    }

}
