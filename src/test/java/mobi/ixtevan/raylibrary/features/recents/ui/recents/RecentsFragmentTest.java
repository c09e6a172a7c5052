/*
 * Robolectric tests for RecentsFragment's modes: the full feed with paging, my posts, the news and
 * community filters, and the following tab. bodies reduces the adapter's mixed data set to post
 * texts so that header and state rows are ignored, and each test polls it until the expected posts
 * arrive. row comes from FeedServerTest and gives a laid-out row view to inspect. Server failures
 * are set only after the first load, so they affect just the reload under test.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.imageslider.ImageSliderView;
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed;
import mobi.ixtevan.raylibrary.features.FeedServerTest;

/** The feed as the home tile opens it (FeatureActionHelper: RecentsFragment.openFeedMode(true)). */
@RunWith(RobolectricTestRunner.class)
public class RecentsFragmentTest extends FeedServerTest {

    /**
     * Package-private and static so other tests in this package can use it; only Feed entries are
     * kept, in adapter order.
     */
    static List<String> bodies(RecentsFragment f) {
        List<String> out = new ArrayList<>();
        for (Object o : f.getFeedAdapter().getDataSet()) {
            if (o instanceof Feed) out.add(((Feed) o).getBody());
        }
        return out;
    }

    @Test
    public void feedShowsLivePostsThenNewestAndLoadsTheNextPageOnScroll() {
        RecentsFragment f = open(RecentsFragment.openFeedMode(true));
        // 11 posts make up the first page; the blocked user's post is never among them.
        assertTrue(waitFor(() -> bodies(f).size() == 11));
        List<String> shown = bodies(f);
        assertEquals("Podcast: this week's building news", shown.get(0)); // live right now, first
        assertEquals("Rooftop garden opens Friday #harbourlife", shown.get(1));
        assertFalse(shown.contains("Selling a bike, cheap")); // a blocked user's post
        RecyclerView list = f.getBinding().feedRecycler;
        assertEquals(View.VISIBLE, list.getVisibility());
        // the rooftop garden post shows its picture, as the stand-in's media host serves it (320 x 240)
        assertTrue(waitFor(() -> {
            ImageView picture = ((ImageSliderView) row(list, 1).findViewById(R.id.images_slider_view)).getCurrentImageView();
            return picture != null && picture.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 320;
        }));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.media_error_text).getVisibility());
        // scrolled to the bottom, the scroll view reports it
        f.getBinding().scrollview.scrollTo(0, f.getBinding().scrollview.getChildAt(0).getHeight());
        // scrollTo does not fire the tree observer's scroll-changed listeners here, so
        // dispatchOnScrollChanged is called by reflection to make the fragment notice the bottom
        // and request page 2.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(f.getBinding().scrollview.getViewTreeObserver(), "dispatchOnScrollChanged");
        // 13 posts: the 11 from page 1 plus 2 from page 2, added after index 10.
        assertTrue(waitFor(() -> bodies(f).size() == 13));
        assertEquals("Last week's town hall, recorded", bodies(f).get(11));
        assertEquals("Lift maintenance on Monday", bodies(f).get(12));
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("GetThreadedPosts") && r.contains("page=2")));
    }

    @Test
    public void myPostsShowMyHeaderAndOnlyMyPosts() {
        RecentsFragment f = open(RecentsFragment.openMyPostsMode(false));
        assertTrue(waitFor(() -> bodies(f).size() == 3 && f.getBinding().myFeedInfo.getVisibility() == View.VISIBLE));
        assertEquals("Dana Reyes", String.valueOf(f.getBinding().userNameText.getText()));
        assertTrue(bodies(f).contains("Anyone up for a book club?"));
        // The my-posts request narrows the posts by the posted_by parameter.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("GetThreadedPosts") && r.contains("posted_by=7")));
    }

    @Test
    public void newsAndCommunityVariantsFilterThePosts() {
        RecentsFragment f = open(RecentsFragment.openFeedMode(true));
        waitFor(() -> bodies(f).size() == 11);
        // The filters are triggered by calling the presenter directly rather than through a
        // control in the view.
        f.presenter.getNewsFeed();
        // The news filter leaves only the post with attached news.
        assertTrue(waitFor(() -> bodies(f).equals(List.of("Lift maintenance on Monday"))));
        f.presenter.getCommunityFeed(); // posts without attached news or events
        assertTrue(waitFor(() -> bodies(f).size() == 11 && !bodies(f).contains("Lift maintenance on Monday")));
    }

    @Test
    public void followingTabShowsOnlyFollowedUsersPosts() {
        RecentsFragment f = open(RecentsFragment.openFeedMode(true));
        waitFor(() -> bodies(f).size() == 11);
        // Tab 1 is the following tab; selecting it reloads the list with only followed users'
        // posts.
        f.getBinding().tabsLayout.getTabAt(1).select();
        assertTrue(waitFor(() -> bodies(f).size() == 4));
        assertTrue(bodies(f).contains("Seedlings to give away #garden"));
    }

    @Test
    public void followingNobodyShowsTheExploreStateAndAServerErrorEndsTheLoader() {
        // Removing the first follow entry leaves the user following no one, so the following tab
        // has nothing to list.
        server.list("feed_follows").remove(0); // Dana follows nobody now
        RecentsFragment f = open(RecentsFragment.openFeedMode(true));
        waitFor(() -> bodies(f).size() == 11);
        f.getBinding().tabsLayout.getTabAt(1).select();
        assertTrue(waitFor(() -> f.getBinding().explorePostsStateLayout.getVisibility() == View.VISIBLE));
        assertTrue(bodies(f).isEmpty());

        // The failure is set after the empty state is shown, so returning to tab 0 reloads and
        // fails, and the loader must still be hidden with no rows.
        server.failWith = 500;
        f.getBinding().tabsLayout.getTabAt(0).select();
        assertTrue(waitFor(() -> f.getBinding().feedLoader.getVisibility() == View.GONE));
        assertTrue(bodies(f).isEmpty());
    }
}
