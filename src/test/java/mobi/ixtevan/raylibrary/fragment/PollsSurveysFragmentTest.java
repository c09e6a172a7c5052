/*
 * Exercises the polls and surveys tile on its two seeded items. start() walks a row through its
 * intro screen into the questions screen; the tests then answer a poll, skip and then fill a
 * required question, and check the archived screen and a failing list load. Answers are checked on
 * the server's stored surveys by index, so position 0 and 1 passed to start() match
 * server.list("surveys").get(0) and get(1).
 */
package mobi.ixtevan.raylibrary.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.ArchivedSurveysActivity;
import mobi.ixtevan.raylibrary.activity.polls_surveys.SurveyIntroActivity;
import mobi.ixtevan.raylibrary.activity.polls_surveys.SurveyQuestionsActivity;

/**
 * The polls and surveys tile (FeatureActionHelper's "polls_surveys": openFragment(activity, new
 * PollsSurveysFragment())): the seeded list, a poll answered with its results, a survey's required answer,
 * archived surveys.
 */
@RunWith(RobolectricTestRunner.class)
public class PollsSurveysFragmentTest extends FeatureTileTest {

    /** The row of that title in the tile's list, its intro screen, and the questions it starts. */
    private SurveyQuestionsActivity start(int position, String title, String description) {
        // The list fills asynchronously and the wanted row may lie off screen, so the test waits
        // for both items, scrolls to the row, and waits for its view holder before reading it.
        View root = openTile(new PollsSurveysFragment());
        RecyclerView list = root.findViewById(R.id.recyclerView_polls);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(title, text(row, R.id.textView_title));
        row.findViewById(R.id.layout_main).performClick();
        SurveyIntroActivity intro = next(SurveyIntroActivity.class);
        View page = intro.getWindow().getDecorView();
        assertEquals(title, text(page, R.id.survey_title));
        // a survey the user hasn't answered yet: its description, and a Start button to answer it
        assertEquals(description, text(page, R.id.survey_description));
        assertEquals(View.VISIBLE, intro.findViewById(R.id.btn_next).getVisibility());
        assertEquals(app.getString(R.string.start), text(page, R.id.btn_next));
        // the survey it keeps for the questions holds the user's answers as the server sent them: none yet
        assertEquals("[]", DomainManager.getActiveDomain().getSurveysMap().values().stream()
                .filter(s -> title.equals(s.getTitle())).findFirst().get().getAnswers());
        // Start finishes the intro screen; only once it is finishing is the questions screen taken
        // as the next started activity.
        intro.findViewById(R.id.btn_next).performClick();
        waitFor(intro::isFinishing);
        return next(SurveyQuestionsActivity.class);
    }

    @Test
    public void aPollAnsweredShowsItsResults() {
        SurveyQuestionsActivity questions = start(0, "Gym opening hours", "Which hours suit you?");
        assertEquals("When do you train?", text(questions.getWindow().getDecorView(), R.id.textView_question));
        ListView options = questions.findViewById(R.id.listView_answers);
        // Selects the second option, which the list marks activated once the choice registers.
        shadowOf(options).performItemClick(1);
        waitFor(() -> options.getChildAt(1).isActivated());
        questions.findViewById(R.id.btn_next).performClick();
        // Next hides once the poll is answered and its results are shown.
        waitFor(() -> questions.findViewById(R.id.btn_next).getVisibility() == View.GONE);
        assertTrue(server.requests().stream().anyMatch(s -> s.contains("Surveys/StartAnswering")));
        // The stored poll now gives the chosen option 100 percent, meaning every recorded answer
        // chose it.
        assertEquals(100, server.list("surveys").get(0).getAsJsonObject().getAsJsonArray("questions").get(0)
                .getAsJsonObject().getAsJsonArray("options").get(1).getAsJsonObject().get("percentage").getAsInt());
    }

    @Test
    public void aRequiredAnswerLeftOutIsAskedForThenTheSurveyIsSent() {
        SurveyQuestionsActivity questions = start(1, "Building services", "Tell us how we are doing.");
        // Next with the required text still empty shows the mandatory toast and stays on the same
        // question.
        questions.findViewById(R.id.btn_next).performClick();
        assertEquals(app.getString(R.string.this_question_is_mandatory), ShadowToast.getTextOfLatestToast());
        assertEquals("What should we improve?", text(questions.getWindow().getDecorView(), R.id.textView_question));

        ((EditText) questions.findViewById(R.id.editText_message)).setText("More bike racks");
        questions.findViewById(R.id.btn_next).performClick();
        assertEquals("Rate the cleaning", text(questions.getWindow().getDecorView(), R.id.textView_question));
        // The rating question is left as it is; the survey counts as sent once the stored second
        // survey has an answers field holding the typed text.
        questions.findViewById(R.id.btn_next).performClick();
        waitFor(() -> server.list("surveys").get(1).getAsJsonObject().has("answers"));
        assertTrue(server.list("surveys").get(1).getAsJsonObject().get("answers").toString().contains("More bike racks"));
    }

    @Test
    public void archivedSurveysAndAServerErrorOnTheList() {
        Robolectric.buildActivity(ArchivedSurveysActivity.class).setup();
        // Building the archived screen alone issues the archived-surveys request.
        waitFor(() -> server.requests().stream().anyMatch(s -> s.contains("Surveys/GetArchived")));

        // With failWith at 500 the tile's list load fails, and no rows are expected afterwards.
        server.failWith = 500;
        View root = openTile(new PollsSurveysFragment());
        RecyclerView list = root.findViewById(R.id.recyclerView_polls);
        waitFor(() -> false);
        assertEquals(0, list.getChildCount());
    }
}
