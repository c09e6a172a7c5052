/*
 * Reads a single survey or poll with its question list and attaches the questions to the Survey.
 * handleSuccess finds the survey object, builds the Survey with its flags, collects questions from
 * the survey object or the top level, and then hands the list to the Survey. The convenience
 * getters read from that Survey and return fixed defaults before any successful reply.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Question;
import mobi.ixtevan.raylibrary.object.Survey;

/**
 * Reads one survey or poll with its questions: response.survey (or data, or the response itself)
 * with its state flags and questions[]. Answering a survey replies the same way, with each
 * question's answers_value holding the results.
 */
public class QuestionsHandler extends MockBaseHandler {
    private Survey survey;
    private final ArrayList<Question> questions = new ArrayList<>();

    @Override
    public void handleSuccess(JSONObject json) throws Exception {
        questions.clear();
        JSONObject surveyJson = HandlerJson.object(response, "survey");
        // Falls back to the whole response, or to an empty object when there is none, so
        // HandlerJson.survey never receives null.
        if (surveyJson == null)
            surveyJson = response != null ? response : new JSONObject();
        survey = HandlerJson.survey(surveyJson);
        JSONArray array = surveyJson.optJSONArray("questions");
        // Questions may sit beside the survey fields instead of inside them, as in
        // {"survey":{...},"questions":[...]}.
        if (array == null && response != null)
            array = response.optJSONArray("questions");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null)
                    questions.add(new Question(item));
            }
        }
        // Done last so the Survey receives the fully built list.
        survey.setQuestions(questions);
    }

    /**
     * Null until a successful reply has been read.
     */
    public Survey getSurveyObject() {
        return survey;
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public String getTitle() {
        return survey != null ? survey.getTitle() : null;
    }

    public int getDiscussionId() {
        // Gives -1 when no survey has been read.
        return survey != null ? survey.getDiscussionId() : -1;
    }

    public String getNodeName() {
        return survey != null ? survey.getNodeName() : null;
    }

    public boolean isPoll() {
        return survey != null && survey.isPoll();
    }

    public boolean shouldDisplayAnswer() {
        return survey != null && survey.shouldDisplayAnswer();
    }
}
