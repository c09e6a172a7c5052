/*
 * Opens EntityFragment for features of the active domain, looked up by name, and follows a row
 * into its profile. Group profiles lead to the community profile and its contact form, mentor
 * profiles lead to the mentor screen, and a feature with no entities shows the no-items label.
 * listOf() waits until the adapter holds at least the given count, and tap() clicks whichever row
 * container the list's style uses.
 */
package mobi.ixtevan.raylibrary.fragment.entity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.CommunityProfileActivity;
import mobi.ixtevan.raylibrary.activity.MentorProfileActivity;
import mobi.ixtevan.raylibrary.features.FeedServerTest;

/** Entity profiles of a feature (the home tile's EntityFragment.newInstance(feature)), a profile, and e-mailing it. */
@RunWith(RobolectricTestRunner.class)
public class EntityFragmentTest extends FeedServerTest {

    private RecyclerView listOf(String feature, int count) {
        EntityFragment f = open(EntityFragment.newInstance(DomainManager.getActiveDomain().getFeatureByName(feature)));
        RecyclerView list = f.requireView().findViewById(R.id.recyclerView_entities);
        // The adapter is set only once loading ends, so the wait checks it is non-null before
        // counting rows.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count));
        return list;
    }

    /** Taps a row as a user does: the small style's row layout, or the large style's card. */
    private static void tap(View row) {
        // Clicks R.id.layout when the row has it, otherwise R.id.cardContainer.
        View target = row.findViewById(R.id.layout) != null ? row.findViewById(R.id.layout) : row.findViewById(R.id.cardContainer);
        target.performClick();
    }

    @Test
    public void groupProfilesListOpensAProfileAndSendsItAnEmail() {
        RecyclerView list = listOf("group_profiles", 2);
        tap(row(list, 0));
        CommunityProfileActivity profile = (CommunityProfileActivity) backend.StartApp.next();
        assertTrue(backend.StartApp.visibleTexts(profile.getWindow().getDecorView()).contains("Coffee and breakfast on the ground floor"));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.fabContact).getVisibility());
        profile.findViewById(R.id.fabContact).performClick();
        // The contact dialog is added through a fragment transaction, so the main looper is idled
        // before looking it up by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View form = ((DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("fragment_contact_form")).requireView();

        // Sending the empty form shows the required-fields toast and nothing is sent.
        form.findViewById(R.id.textView_send).performClick();
        assertEquals(app.getString(R.string.please_fill_all_the_required_fields), ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.editText_subject)).setText("Table for ten");
        ((EditText) form.findViewById(R.id.editText_body)).setText("Can we book Friday lunch?");
        form.findViewById(R.id.textView_send).performClick();
        assertTrue(waitFor(() -> server.list("sent_emails").size() > 0));
        com.google.gson.JsonObject sent = server.list("sent_emails").get(server.list("sent_emails").size() - 1).getAsJsonObject();
        // The email is addressed by the profile's id, 301 for the first group profile.
        assertEquals("301", sent.get("entity_profile_id").getAsString());
        assertEquals("Table for ten", sent.get("subject").getAsString());
    }

    @Test
    public void mentorProfilesOpenTheMentorScreen() {
        RecyclerView list = listOf("mentor_profiles", 1);
        tap(row(list, 0));
        // shown() builds the mentor screen from the intent the tap started.
        MentorProfileActivity mentor = shown(MentorProfileActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("Start-up mentor, fintech", text(mentor.getWindow().getDecorView(), R.id.textView_bio));
    }

    @Test
    public void aFeatureWithoutEntitiesSaysSo() {
        // The classes feature has no entities in the seed, so the fragment must show its empty
        // label.
        EntityFragment f = open(EntityFragment.newInstance(DomainManager.getActiveDomain().getFeatureByName("classes")));
        View label = f.requireView().findViewById(R.id.textView_label);
        assertTrue(waitFor(() -> label.getVisibility() == View.VISIBLE));
        assertEquals(app.getString(R.string.no_items_available), text(f.requireView(), R.id.textView_label));
        // The label appears after a real request, not after a skipped load.
        assertFalse(server.requests().isEmpty());
    }
}
