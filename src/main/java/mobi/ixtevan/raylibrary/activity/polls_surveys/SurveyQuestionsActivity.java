/*
 * Shows one question at a time from a survey looked up in the active domain, collects each answer
 * through a text field, a star rating, a list or a grid of options, and submits all answers
 * together once the last question is passed. preGUI reads the intent extras and finds the survey.
 * GUI wires the views and click listeners, then getSurveyQuestions loads the first unanswered
 * question through toNextQuestion. Each press of the next button records an Answer, checks
 * mandatory questions with checkMandatory, and either advances or calls submitAnswers, which
 * builds JSON with collectAnswers and sends it. On success it shows poll results in place or opens
 * a thank-you screen, and pressing back earlier stores the partial answers with the survey.
 */
package mobi.ixtevan.raylibrary.activity.polls_surveys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Objects;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.PollsAnswersAdapter;
import mobi.ixtevan.raylibrary.adapter.SurveyAnswersAdapter;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.QuestionsHandler;
import mobi.ixtevan.raylibrary.common.ui.SuccessFragment;
import mobi.ixtevan.raylibrary.object.Answer;
import mobi.ixtevan.raylibrary.object.AnswerOption;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.Question;
import mobi.ixtevan.raylibrary.object.Survey;
import mobi.ixtevan.raylibrary.object.SurveyOption;
import mobi.ixtevan.raylibrary.utils.StepProgressBar;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.raylibrary.view.StarsDisplay;
import mobi.ixtevan.raylibrary.view.StarsView;

import org.json.JSONException;

public class SurveyQuestionsActivity extends RayBaseActivity {

    /**
     * Must be non-null after preGUI, since GUI reads its answered count and questions straight
     * away.
     */
    private Survey currentSurvey;
    private TextView title;
    private ListView answersList;
    private SurveyAnswersAdapter answersAdapter;
    private PollsAnswersAdapter gridAdapter;
    private ArrayList<SurveyOption> options;
    /**
     * Answers given in this session, at most one per question, because a repeated press on the
     * same question replaces the last entry.
     */
    private final ArrayList<Answer> answers = new ArrayList<>();
    private ArrayList<Question> questions = new ArrayList<>();
    private int answeredCount;
    /**
     * Index into questions of the question on screen. It is kept in step with toNextQuestion,
     * which loads index parameter plus one.
     */
    private int currentQuestion;
    private Button nextButton;
    private View.OnClickListener nextListener;
    private boolean showResults;
    private EditText messageEdit;
    private StarsView starRating;
    private String surveyId;
    private JSONArray answersArray;
    //Max Choices for question
    public static int maxChoices;
    // True until any value is completed in the field
    private boolean requiredFieldEmpty = true;
    // Number of required questions that have not been completed yet
    private int mendatoryQuestions;
    //true if the results of a question have been shown
    private boolean resultsShown;
    private String nodeName;
    private JSONArray optionsJSON;
    //images or questions
    private String surveyOptionsType;
    private GridView answersGridView;
    private View separator;
    private JSONObject answersValue;
    private StepProgressBar progressBar;
    private TextView averageField;
    private double average;
    private StarsDisplay starsDisplay;
    private String headerTitle;

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_survey_questions;
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // The int extra becomes a string key for the surveys map, so a missing extra gives "0".
        // The broadcast after submission parses it back to an int.
        surveyId = "" + getIntent().getIntExtra("id", 0);
        headerTitle = getString(R.string.polls_and_surveys);
        showResults = getIntent().getBooleanExtra("show_results", false);
        nodeName = getIntent().getStringExtra("node_name");
        currentSurvey = DomainManager.getActiveDomain().getSurveysMap().get(surveyId);
        // average is only read when showResults is true, where GUI turns it into the stars
        // display.
        if (getIntent().hasExtra("average")) {
            average = getIntent().getDoubleExtra("average", 0.0);
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        title = findViewById(R.id.textView_question);
        nextButton = findViewById(R.id.btn_next);
        answersList = findViewById(R.id.listView_answers);
        progressBar = findViewById(R.id.progressbar_survey);
        messageEdit = findViewById(R.id.editText_message);
        starRating = findViewById(R.id.starsView);
        starsDisplay = findViewById(R.id.starsDisplay);
        separator = findViewById(R.id.separator);
        answersGridView = findViewById(R.id.gridView_answers);
        averageField = findViewById(R.id.textView_average);

        // Both counters start at the survey's saved answered count, so a resumed survey reopens at
        // the first unanswered question. For example, a count of 2 puts question index 2 on
        // screen.
        answeredCount = currentSurvey.getAnsweredCount();
        currentQuestion = currentSurvey.getAnsweredCount();
        starRating.hideSubmitButton = true;
        starRating.activate();

        // Both adapters share this one list, and toNextQuestion and updateOptions clear and refill
        // it in place rather than replacing it.
        options = new ArrayList<>();
        answersAdapter = new SurveyAnswersAdapter(mContext, options, showResults);
        gridAdapter = new PollsAnswersAdapter(mContext, options, showResults);
        answersList.setAdapter(answersAdapter);

        answersList.setOnItemClickListener((parent, view, position, id) -> {
            // In single-choice mode only the adapter's selectedItem marks the choice, and
            // selectedCount is forced to 1 so the submit branch for typeId 2 sees a selection.
            if (maxChoices < 2) {
                answersAdapter.selectedItem = position;
                answersAdapter.selectedCount = 1;
                answersAdapter.notifyDataSetChanged();
            } else {
                if (view.isActivated()) {
                    view.setActivated(false);
                    answersAdapter.getItem(position).setSelected(false);
                    answersAdapter.selectedCount--;
                } else if (!view.isActivated() && answersAdapter.selectedCount < maxChoices) {
                    view.setActivated(true);
                    answersAdapter.getItem(position).setSelected(true);
                    answersAdapter.selectedCount++;
                }
            }
        });

        // Like the list listener, this path calls setSelected on the option, because the submit
        // loop for typeId 2 reads isSelected.
        answersGridView.setOnItemClickListener((parent, view, position, id) -> {
            if (maxChoices < 2) {
                gridAdapter.selectedItem = position;
                gridAdapter.selectedCount = 1;
                gridAdapter.notifyDataSetChanged();
            } else {
                if (view.isActivated()) {
                    view.setActivated(false);
                    gridAdapter.getItem(position).setSelected(false);
                    gridAdapter.selectedCount--;
                } else if (!view.isActivated() && gridAdapter.selectedCount < maxChoices) {
                    view.setActivated(true);
                    gridAdapter.getItem(position).setSelected(true);
                    gridAdapter.selectedCount++;
                }
            }
        });

        // Reads the control for the current question's type, stores the answer, then advances or
        // submits. It is assigned before getSurveyQuestions runs, because that method attaches it
        // to the next button.
        nextListener = view -> {
            if (resultsShown)
                finish();
            int typeId = questions.get(currentQuestion).getTypeId();
            Answer answer = new Answer(questions.get(currentQuestion).getId());
            // A second press on the same question, for example after the mandatory check refused
            // it, drops the earlier answer and its count so the new input replaces it rather than
            // duplicating it.
            if (!answers.isEmpty() && Objects.equals(answers.get(answers.size() - 1).id, answer.id)) {
                answers.remove(answers.size() - 1);
                answeredCount--;
                requiredFieldEmpty = true;
            }
            // Text and star answers carry option id -1, so collectAnswers writes only their value
            // and no option_id.
            if ((typeId == 1) && ! messageEdit.getText().toString().equals("")) {
                requiredFieldEmpty = false;
                answer.answerOptions = new AnswerOption[1];
                answer.answerOptions[0] = new AnswerOption(-1, messageEdit.getText().toString());
                answers.add(answer);
                answeredCount++;
            } else if ((typeId == 3) && ! (starRating.getValue()<=0)) {
                requiredFieldEmpty = false;
                answer.answerOptions = new AnswerOption[1];
                answer.answerOptions[0] = new AnswerOption(-1, "" + starRating.getValue());
                answers.add(answer);
                answeredCount++;
            } else if ((typeId == 2) && ! (gridAdapter.selectedCount<=0)) {
                requiredFieldEmpty = false;
                int j = 0;
                // The array is sized by the selection count, and only options flagged selected
                // fill it. Any slot left unfilled stays null and collectAnswers skips it.
                answer.answerOptions = new AnswerOption[gridAdapter.selectedCount];
                for (int i = 0; i < gridAdapter.getCount(); i++) {
                    if (gridAdapter.getItem(i).isSelected()) {
                        answer.answerOptions[j] = new AnswerOption(gridAdapter.getItem(i).getId(), gridAdapter.getItem(i).getTitle());
                        j++;

                    }
                }

                answers.add(answer);
                answeredCount++;

            } else if ((typeId == 2) && ! (answersAdapter.selectedCount<=0)) {
                requiredFieldEmpty = false;
                int j = 0;
                answer.answerOptions = new AnswerOption[answersAdapter.selectedCount];
                for (int i = 0; i < answersAdapter.getCount(); i++) {
                    if (answersAdapter.getItem(i).isSelected()) {
                        answer.answerOptions[j] = new AnswerOption(answersAdapter.getItem(i).getId(), answersAdapter.getItem(i).getTitle());
                        j++;
                    }
                }
                answers.add(answer);
                answeredCount++;
            }
            //If there is more than one question
            if (questions.size() > 1) {
                // checkMandatory runs first, so even on the last question it updates
                // mendatoryQuestions, which the else branch then reads to decide whether to
                // submit.
                if (checkMandatory(questions.get(currentQuestion)) && currentQuestion < questions.size() - 1) {
                    toNextQuestion(currentQuestion);
                    requiredFieldEmpty = true;
                    // Clears every input so the next question starts empty. currentQuestion is
                    // incremented last, after toNextQuestion has already loaded index
                    // currentQuestion plus one.
                    answersAdapter.selectedItem = -1;
                    gridAdapter.selectedItem = -1;
                    answersAdapter.selectedCount = 0;
                    gridAdapter.selectedCount = 0;
                    starRating.setValue(0);
                    messageEdit.setText("");
                    currentQuestion++;
                } else {
                    // Reached on the last question or when a mandatory question is still empty. In
                    // the second case mendatoryQuestions is above zero, so nothing is sent.
                    if (! answers.isEmpty() && mendatoryQuestions == 0) {
                        submitAnswers();
                    }
                }
            } else {
                // With a single question checkMandatory is never called and mendatoryQuestions
                // stays 0, so any recorded answer is submitted and an empty input simply does
                // nothing.
                if (! answers.isEmpty() && mendatoryQuestions == 0 )
                    submitAnswers();
            }
        };
        getSurveyQuestions();
        if (showResults) {
            if (average > 0.0) {
                //rounding to two decimals
                average *= 100;
                // Worked example: 3.456 becomes 345.6, rounds to 346, then divides back to 3.46.
                average = Math.round(average);
                average /= 100;
                averageField.setVisibility(View.VISIBLE);
                averageField.setText(String.format("%s %s", getString(R.string.average), this.average));
                starRating.setVisibility(View.GONE);
                // Math.round returns a long, so the cast gives whole stars, and 3.46 shows 3.
                starsDisplay.setValue((int) Math.round(this.average));
                starsDisplay.setVisibility(View.VISIBLE);
            }
        }
        // Marks the screen as results-only, which also stops onBackPressed from saving answers.
        if (showResults) {
            resultsShown = true;
            nextButton.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the survey's questions and shows the question at index answeredCount.
     * toNextQuestion(answeredCount - 1) with answeredCount 0 passes -1, which loads question 0 and
     * skips advancing the progress bar.
     */
    private void getSurveyQuestions() {
        questions = currentSurvey.getQuestions();
        if (questions.size() > 1) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setNumDots(questions.size());
        } else
            nextButton.setText(getString(R.string.finish));
        // Puts the progress bar on the last answered dot before toNextQuestion calls next() to
        // move it onto the question shown.
        if (answeredCount>0)
            progressBar.setCurrentProgressDot(currentSurvey.getAnsweredCount() - 1);
        toNextQuestion(answeredCount - 1);
        nextButton.setOnClickListener(nextListener);
        answersAdapter.notifyDataSetChanged();
        gridAdapter.notifyDataSetChanged();
    }



    /**
     * Sends every answer built by collectAnswers and decides what to show from the handler's
     * result. Only the first returned question is used for poll results.
     */
    private void submitAnswers() {
        collectAnswers();
        MockFooPetition surveysRequest = Petition.submitSurvey(mContext, surveyId, answersArray);
        surveysRequest.setListener(new PetitionListener(this) {

            @Override
            public void onSuccessful(Object result, boolean isCached) {
                QuestionsHandler handler = (QuestionsHandler) result;
                // The survey is marked answered and its saved progress reset to 0 before the
                // result is shown, so a reopened survey no longer resumes midway.
                currentSurvey.setAnswered(true);
                currentSurvey.setAnsweredCount(0);
                Domain.addOrUpdateSurvey(currentSurvey);
                // Star-rated polls show the average from the first question's answersValue JSON in
                // place, rounded like the average in GUI, and the next button is hidden.
                if (handler.shouldDisplayAnswer() && handler.isPoll() && handler.getQuestions().get(0).getTypeId() == 3) {
                    //display average
                    try {
                        answersValue = new JSONObject(handler.getQuestions().get(0).getAnswersValue());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    average = answersValue.optDouble("average");
                    //round the average to two decimals
                    average *= 100;
                    average = Math.round(average);
                    average /= 100;
                    averageField.setVisibility(View.VISIBLE);
                    averageField.setText(String.format("%s %s", getString(R.string.average), average));
                    starRating.setVisibility(View.GONE);
                    starsDisplay.setValue((int) Math.round(average));
                    starsDisplay.setVisibility(View.VISIBLE);
                    resultsShown = true;
                    answeredCount = 0;
                    nextButton.setVisibility(View.GONE);
                } else if (handler.shouldDisplayAnswer() && handler.isPoll() && "images".equals(surveyOptionsType)) {
                    //display results  for polls with images as options
                    options.clear();
                    // The returned options replace the shared list, and the adapter matching the
                    // last shown question's layout switches to result mode.
                    updateOptions(handler);
                    gridAdapter.setShowResults(true);
                    resultsShown = true;
                    nextButton.setVisibility(View.GONE);
                    return;
                } else if (handler.shouldDisplayAnswer() && handler.isPoll() && "questions".equals(surveyOptionsType)) {
                    //display results  for polls with questions as options
                    options.clear();
                    updateOptions(handler);
                    answersAdapter.setShowResults(true);
                    resultsShown = true;
                    nextButton.setVisibility(View.GONE);
                    return;
                } else {
                    // Surveys and polls that show no results broadcast the numeric id locally,
                    // open the thank-you fragment and close this screen.
                    Intent intent = new Intent();
                    intent.setAction("servey_answered");
                    try {
                        intent.putExtra("id", Integer.parseInt(surveyId));
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    String thanks;
                    // The survey type is compared case-insensitively against "survey", and
                    // anything else gets the poll message.
                    if (currentSurvey.getType().equalsIgnoreCase("survey"))
                        thanks = getString(R.string.polls__thanks_completion_survey);
                    else
                        thanks = getString(R.string.polls__thanks_completion_poll);
                    FragmentContainerActivity.openFragment(SurveyQuestionsActivity.this, SuccessFragment.newInstance(thanks));
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                    finish();
                }
            }
        });
        surveysRequest.run();
    }

    /**
     * Parses the first returned question's options into the shared options list. An entry that
     * fails to parse is skipped without stopping the rest.
     */
    private void updateOptions(QuestionsHandler handler) {
        try {
            optionsJSON = new JSONArray(handler.getQuestions().get(0).getOptions());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (optionsJSON != null && optionsJSON.length() > 0) {
            for (int i = 0; i < optionsJSON.length(); i++) {
                try {
                    SurveyOption option = new SurveyOption(optionsJSON.getJSONObject(i));
                    options.add(option);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds answersArray from the survey's previously saved answers, when there are any, followed
     * by one object per Answer holding question_id, an answers array and a millisecond timestamp
     * string. A text answer "hi" gives an entry with only "value": "hi", because its option id is
     * -1.
     */
    private void collectAnswers() {
        try {
            // A non-empty saved string is treated as a JSON array, so answers stored by
            // onBackPressed come before the ones from this session.
            if (!currentSurvey.getAnswers().equals("")) {
                answersArray = new JSONArray(currentSurvey.getAnswers());
            } else {
                answersArray = new JSONArray();
            }
            for (Answer answer : answers) {
                JSONObject question = new JSONObject();
                question.put("question_id", answer.id);
                JSONArray answersJSON = new JSONArray();

                for (AnswerOption answerOption : answer.answerOptions) {
                    if (answerOption == null)
                        continue;

                    JSONObject answerJSON = new JSONObject();
                    // Only positive ids count as real options, so the -1 used for text and star
                    // answers leaves option_id out.
                    if (answerOption.optionId > 0)
                        answerJSON.put("option_id", answerOption.optionId);
                    answerJSON.put("value", answerOption.value);
                    answersJSON.put(answerJSON);
                }

                question.put("answers", answersJSON);
                answersArray.put(question);
                question.put("date", System.currentTimeMillis() + "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Partial answers are stored with the survey before leaving unless results are on screen,
        // where the survey has already been submitted.
        if (!resultsShown) {
            collectAnswers();
            Domain.addOrUpdateSurvey2(currentSurvey, answersArray);
        }
        super.onBackPressed();
    }

    /**
     * Loads question index currentQuestion plus one. The parameter shadows the field of the same
     * name, and the caller advances the field itself.
     */
    private void toNextQuestion(int currentQuestion) {
        options.clear();
        // If the parameter is the second-to-last index, the question being loaded is the last, so
        // the button reads finish. For example, with 4 questions a parameter of 2 loads index 3.
        if (currentQuestion == questions.size() - 2) {
            nextButton.setText(getString(R.string.finish));
        }
        Question question = questions.get(currentQuestion + 1);
        // Stored in a static field, so the limit is shared by every instance of this activity and
        // is replaced each time a question loads.
        maxChoices = question.getMaxChoices();
        try {
            optionsJSON = new JSONArray(question.getOptions());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (optionsJSON != null && optionsJSON.length() > 0) {
            for (int i = 0; i < optionsJSON.length(); i++) {
                try {
                    options.add(new SurveyOption(optionsJSON.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            answersAdapter.notifyDataSetChanged();
        }
        title.setText(question.getTitle());
        // Only skipped for the -1 passed when the first question loads at the start.
        if (currentQuestion > -1)
            progressBar.next();
        // Type 1 shows the text field and type 3 the stars. A type 2 question with an empty image
        // URL on its first option uses the list, so it needs at least one option. Every other case
        // uses the grid, and surveyOptionsType records which of the two layouts was chosen for
        // submitAnswers.
        if (question.getTypeId() == 1) {
            messageEdit.setVisibility(View.VISIBLE);
            starRating.setVisibility(View.GONE);
            answersList.setVisibility(View.GONE);
            answersGridView.setVisibility(View.GONE);
        } else if (question.getTypeId() == 3) {
            messageEdit.setVisibility(View.GONE);
            starRating.setVisibility(View.VISIBLE);
            answersList.setVisibility(View.GONE);
            answersGridView.setVisibility(View.GONE);
        } else if (question.getTypeId() == 2 && options.get(0).getImageUrl().equals("")) {
            //options are questions
            surveyOptionsType = "questions";
            messageEdit.setVisibility(View.GONE);
            starRating.setVisibility(View.GONE);
            answersList.setVisibility(View.VISIBLE);
            answersGridView.setVisibility(View.GONE);
            answersList.setAdapter(answersAdapter);
        } else {
            //options are pictures
            surveyOptionsType = "images";
            messageEdit.setVisibility(View.GONE);
            starRating.setVisibility(View.GONE);
            answersList.setVisibility(View.GONE);
            answersGridView.setVisibility(View.VISIBLE);
            answersGridView.setAdapter(gridAdapter);
        }
    }

    // Checks whether a mandatory question has been answered
    private boolean checkMandatory(Question question) {
        // Any pass resets mendatoryQuestions to 0. A failure shows a toast and increments it,
        // which stops submission in nextListener while it is above 0.
        if (!question.isMandatory()) {
            mendatoryQuestions = 0;
            return true;
        } else if (!requiredFieldEmpty) {
            mendatoryQuestions = 0;
            return true;
        } else {
            Toast.makeText(mContext, getString(R.string.this_question_is_mandatory), Toast.LENGTH_SHORT).show();
            mendatoryQuestions++;
            return false;
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // headerTitle is set in preGUI, so the toolbar shows the polls and surveys title.
        return new ToolbarConfig(headerTitle, RayToolbar.Type.SUB, true);
    }
}
