/*
 * One test drives RecentsSearchFragment through a people search and then a hashtag search,
 * checking the results and where a tap on each result leads. Both searches fill the same adapter,
 * so each wait looks for items of the expected type rather than any change. The tag row's tap
 * opens a RecentsFragment in FragmentContainerActivity, whose feed must load the two posts
 * carrying that tag.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recentssearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.FeedServerTest;
import mobi.ixtevan.raylibrary.features.recents.model.AccountWithFollowRequestStatus;
import mobi.ixtevan.raylibrary.features.recents.model.TagFeedSearch;

/** Searching people and hashtags, as the feed's search button opens it (new RecentsSearchFragment()). */
@RunWith(RobolectricTestRunner.class)
public class RecentsSearchFragmentTest extends FeedServerTest {

    @Test
    public void findsPeopleThenHashtags() {
        RecentsSearchFragment f = open(new RecentsSearchFragment());
        RecyclerView list = f.getRecycler().getRecyclerView();
        RecentsSearchAdapter adapter = (RecentsSearchAdapter) list.getAdapter();
        // The search is triggered by calling onSearchForText directly rather than by typing into
        // the field.
        f.onSearchForText("sam");
        assertTrue(waitFor(() -> adapter.getDataSet().stream().anyMatch(o -> o instanceof AccountWithFollowRequestStatus)));
        assertEquals("Sam Okafor", ((AccountWithFollowRequestStatus) adapter.getDataSet().get(0)).getDisplayName());
        // the app shows profiles as their fields: Sam's row opens Sam's profile
        row(list, 0).performClick();
        android.content.Intent profile = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(mobi.ixtevan.raylibrary.activity.RayProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(11, ((mobi.ixtevan.raylibrary.object.User) profile.getSerializableExtra("user")).getId());

        f.onSearchForText("harbour");
        // Switching to the tags chip after the new text runs a hashtag search; the wait checks for
        // TagFeedSearch items so the earlier people results cannot satisfy it.
        f.requireView().findViewById(R.id.tags_chip).performClick();
        assertTrue(waitFor(() -> adapter.getDataSet().stream().anyMatch(o -> o instanceof TagFeedSearch)));
        TagFeedSearch tag = (TagFeedSearch) adapter.getDataSet().get(0);
        assertEquals("#harbourlife", tag.getTag());
        // The tag count of 2 matches the two feed posts that the opened feed must show below.
        assertEquals(2, tag.getCount());

        // the tag's row opens the feed filtered by it (RecentsFragment.openFeedModeWithSearchQuery)
        row(list, 0).performClick();
        mobi.ixtevan.raylibrary.base.FragmentContainerActivity a = shown(mobi.ixtevan.raylibrary.base.FragmentContainerActivity.class,
                org.robolectric.Shadows.shadowOf(app).getNextStartedActivity());
        mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment tagged =
                fragment(a, mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment.class);
        assertTrue(waitFor(() -> tagged.getFeedAdapter().getDataSet().stream()
                .filter(o -> o instanceof mobi.ixtevan.raylibrary.data.api.model.feed.Feed).count() == 2));
        // The feed's request searches for the tag including its leading "#".
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("GetThreadedPosts") && r.contains("search_value=#harbourlife")));
    }
}
