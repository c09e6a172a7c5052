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
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count));
        return list;
    }

    /** Taps a row as a user does: the small style's row layout, or the large style's card. */
    private static void tap(View row) {
        View target = row.findViewById(R.id.layout) != null ? row.findViewById(R.id.layout) : row.findViewById(R.id.cardContainer);
        target.performClick();
    }

    @Test
    public void mentorProfilesOpenTheMentorScreen() {
        RecyclerView list = listOf("mentor_profiles", 1);
        tap(row(list, 0));
        MentorProfileActivity mentor = shown(MentorProfileActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("Start-up mentor, fintech", text(mentor.getWindow().getDecorView(), R.id.textView_bio));
    }

    @Test
    public void aFeatureWithoutEntitiesSaysSo() {
        EntityFragment f = open(EntityFragment.newInstance(DomainManager.getActiveDomain().getFeatureByName("classes")));
        View label = f.requireView().findViewById(R.id.textView_label);
        assertTrue(waitFor(() -> label.getVisibility() == View.VISIBLE));
        assertEquals(app.getString(R.string.no_items_available), text(f.requireView(), R.id.textView_label));
        assertFalse(server.requests().isEmpty());
    }
}
