/*
 * Drives UserPostsFragment against the shared test server, opening it for one user id at a time.
 * Each test waits until the posts and follow controls have settled, taps a control, then polls the
 * server's feed_follows list until the change is recorded. posts and follow read state back for
 * those waits: posts counts the Feed items in the adapter, and follow finds the follow row for a
 * followee id.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.userposts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed;
import mobi.ixtevan.raylibrary.features.FeedServerTest;

/** A user's posts as a tap on their name opens them (FeedPostView: UserPostsFragment.newInstance); blocking from there: BlockedUsersActivityTest. */
@RunWith(RobolectricTestRunner.class)
public class UserPostsFragmentTest extends FeedServerTest {

    /**
     * Only Feed entries are counted, so any other objects in the adapter's data set never count
     * toward the four posts expected.
     */
    private static int posts(UserPostsFragment f) {
        return (int) f.getFeedAdapter().getDataSet().stream().filter(o -> o instanceof Feed).count();
    }

    /**
     * Scans the server's follow rows in order and returns the first whose followee_id matches. It
     * returns null when there is none, which lets the following test's wait keep polling until the
     * follow is made.
     */
    private static JsonElement follow(int followee) {
        for (JsonElement e : server.list("feed_follows")) {
            if (e.getAsJsonObject().get("followee_id").getAsInt() == followee) return e;
        }
        return null;
    }

    @Test
    public void showsTheUsersPostsAndSubscribesToThem() {
        UserPostsFragment f = open(UserPostsFragment.Companion.newInstance("11", "Sam Okafor", ""));
        // Waits on both the post count and the container's visibility, since the posts and the
        // layout arrive separately.
        assertTrue(waitFor(() -> posts(f) == 4 && f.getBinding().userPostsContainer.getVisibility() == View.VISIBLE));
        assertEquals("Sam Okafor", text(f.requireView(), R.id.username_post_text));
        assertEquals(View.VISIBLE, f.getBinding().followingText.getVisibility()); // Dana follows Sam

        f.getBinding().subscribeImg.performClick();
        // follow(11) is used without a null check, so this depends on a follow row for user 11
        // already existing, as the visible following text indicates.
        assertTrue(waitFor(() -> follow(11).getAsJsonObject().get("is_subscribed").getAsInt() == 1));

    }

    @Test
    public void followingAUserFromTheirProfile() {
        UserPostsFragment f = open(UserPostsFragment.Companion.newInstance("12", "Lena Park", ""));
        // The follow card must also be enabled before the tap, or the click could be ignored.
        assertTrue(waitFor(() -> f.getBinding().userPostsContainer.getVisibility() == View.VISIBLE
                && f.getBinding().followCard.getVisibility() == View.VISIBLE && f.getBinding().followCard.isEnabled()));
        f.getBinding().followCard.performClick();
        // Passes only once the server holds the new follow and the screen has swapped to the
        // following text.
        assertTrue(waitFor(() -> follow(12) != null && f.getBinding().followingText.getVisibility() == View.VISIBLE));
    }
}
