/*
 * Tests the suggestion box fragment against the feed test server. The form counts as ready once
 * its feedback-type spinner shows. A filled form is stored in the server's sent_feedback list, an
 * incomplete one is stopped before any request, and the received list either opens its rows or,
 * when empty, shows a toast.
 */
package mobi.ixtevan.raylibrary.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.ReceivedSuggestionListActivity;
import mobi.ixtevan.raylibrary.activity.SuggestionItemActivity;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.common.ui.SuccessFragment;
import mobi.ixtevan.raylibrary.features.FeedServerTest;

/** The suggestion box (home tile "feedback"): send one, then the received suggestions and one of them. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionBoxFragmentTest extends FeedServerTest {

    private SuggestionBoxFragment box() {
        SuggestionBoxFragment f = open(new SuggestionBoxFragment());
        // The spinner turning visible is the sign the form has loaded; asserting waitFor's result
        // makes a timeout fail here rather than later.
        assertTrue(waitFor(() -> f.requireView().findViewById(R.id.spinner_feedback_type).getVisibility() == android.view.View.VISIBLE));
        return f;
    }

    @Test
    public void sendsASuggestion() {
        SuggestionBoxFragment f = box();
        ((EditText) f.requireView().findViewById(R.id.editText_subject)).setText("Lift noise");
        ((EditText) f.requireView().findViewById(R.id.editText_message)).setText("Lift B rattles at night.");
        f.requireView().findViewById(R.id.button_send).performClick();
        assertTrue(waitFor(() -> server.list("sent_feedback").size() > 0));
        // The last stored entry is the one this test sent, since the list may already hold others.
        JsonObject sent = server.list("sent_feedback").get(server.list("sent_feedback").size() - 1).getAsJsonObject();
        assertEquals("Lift noise", sent.get("subject").getAsString());
        // No type is picked, so the spinner's default gives type id 1.
        assertEquals("1", sent.get("type_id").getAsString());
    }

    @Test
    public void anEmptySubjectOrMessageIsNotSent() {
        SuggestionBoxFragment f = box();
        ((EditText) f.requireView().findViewById(R.id.editText_subject)).setText("Only a subject");
        // Only the subject is set, so the fragment shows the fill-all-fields toast and no
        // AddFeedback request is made.
        f.requireView().findViewById(R.id.button_send).performClick();
        assertEquals(app.getString(R.string.please_fill_all_fields_before_submitting), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().stream().noneMatch(r -> r.contains("AddFeedback")));
    }

    @Test
    public void theReceivedSuggestionsListOpensOneInFull() {
        SuggestionBoxFragment f = box();
        // The host activity's right_text view opens the received suggestions.
        f.requireActivity().findViewById(R.id.right_text).performClick();
        ReceivedSuggestionListActivity list = (ReceivedSuggestionListActivity) backend.StartApp.next();
        RecyclerView rows = list.findViewById(R.id.recyclerView_suggestion);
        assertEquals(2, rows.getAdapter().getItemCount());
        row(rows, 0).performClick();
        SuggestionItemActivity item = (SuggestionItemActivity) backend.StartApp.next();
        assertEquals("Lobby lights", text(item.getWindow().getDecorView(), R.id.textview_subject));
        // The screen prints the sender's name after a leading space.
        assertEquals(" Sam Okafor", text(item.getWindow().getDecorView(), R.id.textview_name));
        assertEquals("The lobby lights flicker in the evening.", text(item.getWindow().getDecorView(), R.id.textview_message));
    }

    @Test
    public void noReceivedSuggestionsSaysSo() {
        JsonArray received = server.list("received_feedback");
        // The seeded list is swapped for an empty one and put back in finally, so later tests get
        // the seeded suggestions even if an assertion fails.
        server.data.put("received_feedback", new JsonArray());
        try {
            SuggestionBoxFragment f = box();
            f.requireActivity().findViewById(R.id.right_text).performClick();
            // An empty received list is reported by a toast rather than a screen, so the wait
            // polls for that toast's text.
            assertTrue(waitFor(() -> app.getString(R.string.no_items_available).equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            server.data.put("received_feedback", received);
        }
    }
}
