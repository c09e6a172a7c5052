/*
 * Builds Survey objects for a list of surveys and polls through HandlerJson.survey, so each one
 * carries the same state flags as a survey that QuestionsHandler reads.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Survey;

/**
 * Reads a list of surveys and polls, response.surveys[] (or data[]), each with its state flags
 * (is_poll, is_answered, is_started, allow_answer, display_answer, ...).
 */
public class PollsSurveysHandler extends MockBaseHandler {
    private final ArrayList<Survey> surveys = new ArrayList<>();

    @Override
    public void handleSuccess(JSONObject json) throws Exception {
        // Emptied first so the list shows only the newest reply.
        surveys.clear();
        JSONArray array = HandlerJson.list(response, "surveys");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // The null check also keeps HandlerJson.survey from receiving a null object.
            if (item != null)
                surveys.add(HandlerJson.survey(item));
        }
    }

    public ArrayList<Survey> getPollsSurveys() {
        return surveys;
    }
}
