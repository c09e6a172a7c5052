/*
 * A Robolectric test opens FollowershipFragment in both of its modes over the feed stub server and
 * reads the listed display names from the adapter. It then unfollows the only person in the second
 * list, confirms, and checks that the list empties and the no-followees message is shown.
 */
package mobi.ixtevan.raylibrary.features.followership.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.FeedServerTest;
import mobi.ixtevan.raylibrary.features.followership.model.Followership;

/** Followers (openFolloweeMode, as My profile opens it) and following (as the my-posts header opens it). */
@RunWith(RobolectricTestRunner.class)
public class FollowershipFragmentTest extends FeedServerTest {

    /**
     * Keeps only Followership entries from the adapter's data set, so any entries of other types
     * do not count as people.
     */
    private static List<String> names(FollowershipFragment f) {
        FollowershipAdapter a = (FollowershipAdapter) ((RecyclerView) f.requireView().findViewById(R.id.recycler)).getAdapter();
        return a.getDataSet().stream().filter(o -> o instanceof Followership)
                .map(o -> ((Followership) o).getDisplayName()).collect(Collectors.toList());
    }

    @Test
    public void followersAndFollowingAreListedAndUnfollowingEmptiesTheList() {
        FollowershipFragment followers = open(FollowershipFragment.openFolloweeMode());
        assertTrue(waitFor(() -> names(followers).size() == 2));
        assertEquals(List.of("Lena Park", "Omar Haddad"), names(followers));

        FollowershipFragment following = open(new FollowershipFragment());
        assertTrue(waitFor(() -> names(following).size() == 1));
        assertEquals("Sam Okafor", names(following).get(0));
        RecyclerView list = following.requireView().findViewById(R.id.recycler);
        // The row's state text is the control that unfollows. confirm() answers the dialog that
        // follows, and only then does the list empty.
        row(list, 0).findViewById(R.id.followership_state_text).performClick();
        confirm();
        assertTrue(waitFor(() -> names(following).isEmpty()));
        android.view.ViewGroup empty = following.requireView().findViewById(R.id.no_followers_layout);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The message is read from the first child of the empty layout, and must match
        // a8_no_followees.
        assertEquals(app.getString(R.string.a8_no_followees), String.valueOf(((android.widget.TextView) empty.getChildAt(0)).getText()));
    }
}
