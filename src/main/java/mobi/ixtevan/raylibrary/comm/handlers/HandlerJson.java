/*
 * Static JSON readers shared by the handlers so they all follow one set of fallback rules. list
 * and object try the named key and then data, so a reply may wrap its payload either way. flag and
 * number turn loose JSON values into booleans and nullable numbers, and survey applies the state
 * flags through flag.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.object.Survey;

/**
 * Reading helpers shared by the handlers of this package.
 */
final class HandlerJson {

    /**
     * Private so the class is only used through its static methods.
     */
    private HandlerJson() {
    }

    /**
     * The list under key, else the list under "data", else an empty list.
     */
    static JSONArray list(JSONObject response, String key) {
        if (response == null)
            return new JSONArray();
        JSONArray array = response.optJSONArray(key);
        if (array == null)
            array = response.optJSONArray("data");
        // Never null, so callers can loop over the result without checks; {"data":[...]} serves
        // when the key is absent.
        return array != null ? array : new JSONArray();
    }

    /**
     * The object under key, else the object under "data", else null.
     */
    static JSONObject object(JSONObject response, String key) {
        if (response == null)
            return null;
        JSONObject object = response.optJSONObject(key);
        if (object == null)
            object = response.optJSONObject("data");
        return object;
    }

    /**
     * true, 1 and "true"/"1" are true; anything else, or no value, is false.
     */
    static boolean flag(JSONObject json, String key) {
        if (json == null)
            return false;
        Object value = json.opt(key);
        if (value instanceof Boolean)
            return (Boolean) value;
        if (value instanceof Number)
            return ((Number) value).intValue() != 0;
        if (value instanceof String)
            return "true".equalsIgnoreCase((String) value) || "1".equals(value);
        return false;
    }

    /**
     * A number, or null when the key is absent or JSON null.
     */
    static Double number(JSONObject json, String key) {
        // Checked before reading so an absent key or an explicit null yields null rather than a
        // default such as 0.
        if (json == null || !json.has(key) || json.isNull(key))
            return null;
        double value = json.optDouble(key);
        // A NaN from optDouble also maps to null, so callers get either a real number or null.
        return Double.isNaN(value) ? null : value;
    }

    /**
     * A survey or poll with the state flags the server sends beside its fields: is_poll,
     * is_answered, is_started, allow_answer, display_answer, is_closed, answered_count,
     * discussion_id and node_name, and the user's answers.
     */
    static Survey survey(JSONObject json) {
        // json must not be null; both callers pass a non-null object.
        Survey survey = new Survey(json);
        survey.setPoll(flag(json, "is_poll"));
        survey.setAnswered(flag(json, "is_answered"));
        survey.setStarted(flag(json, "is_started"));
        survey.setAllowAnswer(flag(json, "allow_answer"));
        survey.setDisplayAnswer(flag(json, "display_answer"));
        survey.setClosed(flag(json, "is_closed"));
        survey.setAnsweredCount(json.optInt("answered_count"));
        // Set only when present and not null; otherwise the Survey's own default stays.
        if (json.has("discussion_id") && !json.isNull("discussion_id"))
            survey.setDiscussionId(json.optInt("discussion_id", -1));
        if (json.has("node_name"))
            survey.setNodeName(json.optString("node_name"));
        if (json.optJSONArray("answers") != null)
            survey.setAnswers(json.optJSONArray("answers"));
        return survey;
    }

    /**
     * A paged list says has_more; absent means no further page.
     */
    static boolean hasMore(JSONObject response) {
        return flag(response, "has_more");
    }
}
