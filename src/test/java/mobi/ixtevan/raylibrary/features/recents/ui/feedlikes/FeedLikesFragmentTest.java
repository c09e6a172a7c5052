/*
 * Robolectric tests for liking a post in RecentsFragment's feed, using FeedServerTest's data. row
 * lays out the recycler so a given adapter position has a view to click. One test likes post 501,
 * waits for the Feed/Vote request and the score, then opens the likes list from the count. The
 * other makes the vote fail and checks that the score is back at its starting value of 2.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.feedlikes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed;
import mobi.ixtevan.raylibrary.features.FeedServerTest;
import mobi.ixtevan.raylibrary.features.recents.model.FeedLike;
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment;

/** Liking a post from its feed row (FeedLikeCommentView / FeedLikeCommentController) and the likes list. */
@RunWith(RobolectricTestRunner.class)
public class FeedLikesFragmentTest extends FeedServerTest {

    /**
     * The recycler is measured and laid out into a 1080 x 20000 area so the layout manager creates
     * views for rows far down; without this, findViewByPosition returns null for rows that were
     * never laid out.
     */
    private static View row(RecentsFragment f, int position) {
        RecyclerView list = f.getBinding().feedRecycler;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void likingAPostCountsItAndTheLikesListShowsWhoLiked() {
        RecentsFragment f = open(RecentsFragment.openFeedMode(true));
        // More than 10 items means the first page of the feed has loaded.
        waitFor(() -> f.getFeedAdapter().getItemCount() > 10);
        View row = row(f, 1); // "Rooftop garden", liked by Sam and Lena
        assertEquals(501, ((Feed) f.getFeedAdapter().getDataSet().get(1)).getId());
        row.findViewById(R.id.like_container).performClick();
        // A like is sent as vote=1.
        assertTrue(waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("Feed/Vote") && r.contains("vote=1"))));
        // The score goes from the 2 it starts at to 3.
        waitFor(() -> ((Feed) f.getFeedAdapter().getDataSet().get(1)).getScore() == 3);
        assertEquals(3, ((Feed) f.getFeedAdapter().getDataSet().get(1)).getScore());

        row.findViewById(R.id.likes_count_text_view).performClick();
        // Tapping the likes count starts FragmentContainerActivity, and shown builds that activity
        // from the queued intent.
        FragmentContainerActivity a = shown(FragmentContainerActivity.class, shadowOf(app).getNextStartedActivity());
        FeedLikesFragment likes = fragment(a, FeedLikesFragment.class);
        RecyclerView list = likes.getRecycler().getRecyclerView();
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3));
        // The three likers are the two from the seed plus the user who just liked the post, listed
        // last at index 2.
        assertEquals("Dana Reyes", ((FeedLike) ((FeedLikesAdapter) list.getAdapter()).getDataSet().get(2)).getUserFullName());
    }

    @Test
    public void aFailedLikeIsRolledBack() {
        RecentsFragment f = open(RecentsFragment.openFeedMode(true));
        waitFor(() -> f.getFeedAdapter().getItemCount() > 10);
        View row = row(f, 1);
        // The failure is set after the feed has loaded, so only the vote request fails.
        server.failWith = 500;
        row.findViewById(R.id.like_container).performClick();
        assertTrue(waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("Feed/Vote"))));
        // A condition that is never true just waits out the timeout, which gives the failed vote
        // time to be undone before the check.
        waitFor(() -> false);
        // A score of 3 here would mean the failed vote was kept.
        assertEquals(2, ((Feed) f.getFeedAdapter().getDataSet().get(1)).getScore());
    }
}
