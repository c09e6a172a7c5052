/*
 * Shows an intro screen for one survey and leads the user into SurveyQuestionsActivity. preGUI
 * reads the survey id from the launching intent, and GUI binds the views and then calls getSurvey.
 * getSurvey fetches the survey from the server and fills the title, image, date and description
 * from the response. Its success callback also builds the shared intent, merges the fetched data
 * into the survey object and saves it with Domain.addOrUpdateSurvey. The button's label and
 * visibility come from displayAnswer, isStarted and allowAnswer, checked in that order, and the
 * button reuses the shared intent.
 */
package mobi.ixtevan.raylibrary.activity.polls_surveys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.QuestionsHandler;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.Question;
import mobi.ixtevan.raylibrary.object.Survey;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

import org.json.JSONException;

public class SurveyIntroActivity extends RayBaseActivity {

    /**
     * Kept as a string because both Petition calls take the id in that form.
     */
    private String surveyId;
    private boolean isAnswered;
    private boolean isStarted;
    private boolean allowAnswer;
    private boolean displayAnswer;
    private JSONObject answersValue;
    private Survey survey;
    private String nodeName;
    private String headerTitle = "";


    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_survey_intro;
    }


    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        if (getIntent().hasExtra("id")) {
            // The int extra is turned into a string, so a missing value becomes "0".
            surveyId = "" + getIntent().getIntExtra("id", 0);
        }
        if (getIntent().hasExtra("survey")) {
            survey = (Survey) getIntent().getSerializableExtra("survey");
            // A passed Survey object overrides any separate "id" extra.
            surveyId = "" + survey.getId();
        }
        headerTitle = getString(R.string.polls_and_surveys);
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        // The views must be bound before getSurvey runs, because its callback writes into them.
        surveyImage = findViewById(R.id.survey_image);

        surveyDate = findViewById(R.id.date);

        surveyTitle = findViewById(R.id.survey_title);

        surveyDescription = findViewById(R.id.survey_description);

        nextButton = findViewById(R.id.btn_next);
        getSurvey();
    }


    CustomImageView surveyImage;
    FFTextView surveyDate, surveyTitle;
    private FFTextView surveyDescription;

    private Intent intent;
    private FFButton nextButton;

    private void getSurvey() {
        // All screen setup happens in the success callback, so the shared intent stays null and
        // the button has no click handler until the first successful response.
        Petition.getSurveysByID(mContext, DomainManager.getActiveDomainId(), surveyId).setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object objectReturn, boolean fromCache) {
                QuestionsHandler handler = (QuestionsHandler) objectReturn;
                surveyTitle.setText(handler.getSurveyObject().getTitle());
                surveyImage.setImageUrl(handler.getSurveyObject().getImageUrl());
                // activeFrom is taken as seconds and multiplied by 1000 to get milliseconds, so
                // 1700000000 becomes the string "1700000000000" for the date formatter.
                surveyDate.setText(S.utils.getNewsDate(String.valueOf(Long.parseLong(String.valueOf(handler.getSurveyObject().getActiveFrom())) * 1000), mContext));
                isAnswered = handler.getSurveyObject().isAnswered();
                isStarted = handler.getSurveyObject().isStarted();
                allowAnswer = handler.getSurveyObject().allowAnswer();
                displayAnswer = handler.getSurveyObject().shouldDisplayAnswer();
                intent = new Intent(mContext, SurveyQuestionsActivity.class) ;

                intent.putExtra("header_title", headerTitle);
                intent.putExtra("id", handler.getSurveyObject().getId());
                // If the survey is not started yet and answering is allowed, startSurvey tells the
                // server first and then navigates. Every other case (results or continue) opens
                // the questions screen at once.
                nextButton.setOnClickListener(view -> {
                    if (!isStarted && allowAnswer) startSurvey();
                    else {
                        startActivity(intent);
                        finish();
                    }
                });
                // A survey passed in the intent is updated in place; otherwise the fetched object
                // is used.
                if (survey == null) survey = handler.getSurveyObject();
                survey.setQuestions(handler.getQuestions());
                survey.setTitle(handler.getTitle());
                survey.setAnswered(isAnswered);
                survey.setStarted(isStarted);
                survey.setAllowAnswer(allowAnswer);
                survey.setAnsweredCount(survey.getAnsweredCount());
                survey.setDiscussionId(handler.getDiscussionId());
                survey.setNodeName(handler.getNodeName());
                nodeName = handler.getNodeName();
                intent.putExtra("node_name", handler.getNodeName());
                // Only applies to polls that show results and whose first question has type id 3.
                // That question's answers value is parsed as JSON, and its "average" is forwarded
                // to the next screen.
                if (displayAnswer && handler.isPoll()) {
                    if (((Question) handler.getQuestions().get(0)).getTypeId() == 3) {
                        try {
                            answersValue = new JSONObject(((Question) handler.getQuestions().get(0)).getAnswersValue());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // answersValue is a field, so a parse failure on the first fetch leaves it
                        // null and the extra is skipped.
                        if (answersValue != null) {
                            Double average = answersValue.optDouble("average");
                            intent.putExtra("average", average);
                        }
                    }
                }
                try {
                    // The stored answers string is wrapped as a JSONArray. On a parse error the
                    // stack trace is printed and the answers are left as they were.
                    survey.setAnswers(new JSONArray(survey.getAnswers()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                survey.setNodeName(handler.getNodeName());
                // Priority order: results first, then continue, then start, else hidden. For
                // example, displayAnswer false with isStarted and allowAnswer true shows
                // "continue".
                if (displayAnswer) {
                    nextButton.setText(getString(R.string.show_results));
                    nextButton.setVisibility(View.VISIBLE);
                }
                else if (isStarted && allowAnswer) {
                    nextButton.setText(getString(R.string.verb__continue));
                    nextButton.setVisibility(View.VISIBLE);
                }
                else if (allowAnswer) {
                    nextButton.setText(getString(R.string.start));
                    nextButton.setVisibility(View.VISIBLE);
                }else {
                    nextButton.setVisibility(View.GONE);
                }
                Domain.addOrUpdateSurvey(survey);
                // This replaces the earlier "id" extra with the merged survey's id, which is the
                // passed-in survey's id when one was given.
                intent.putExtra("id", survey.getId());
                intent.putExtra("show_results", displayAnswer);
                surveyDescription.setText(handler.getSurveyObject().getDescription());
            }
        }).run();
    }

    private void startSurvey() {
        // The screen closes and the next one opens only from the success callback, after the
        // server has recorded the start.
        Petition.startSurvey(mContext, DomainManager.getActiveDomainId(), surveyId).setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object objectReturn, boolean fromCache) {
                startActivity(intent);
                finish();
            }
        }).run();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // Uses the headerTitle set in preGUI, the same title that is passed to the questions
        // screen.
        return new ToolbarConfig(headerTitle, RayToolbar.Type.SUB, true);
    }
}
