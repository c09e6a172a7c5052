/*
 * Robolectric tests for moderator actions from a post's popup menu in the feed. row returns the
 * FeedPostView inside a feed row, and menu opens that post's actions and reads the popup
 * Robolectric recorded last. The first test makes the user a moderator, locks post 502 and then
 * deletes it, checking the server's stored post after each step. The second test runs as an
 * ordinary user: it finds no moderator items and calls modDeleteFeed directly to show that the
 * server refuses the delete.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;


import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import backend.StubServer;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed;
import mobi.ixtevan.raylibrary.features.FeedServerTest;
import mobi.ixtevan.raylibrary.features.moderation.model.ModeratorActions;
import mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsfeed.FeedPostView;

/** Moderator actions from a post's menu in the feed (FeedPostView's ModeratorActions items). */
@RunWith(RobolectricTestRunner.class)
public class RecentsModerationTest extends FeedServerTest {

    private static FeedPostView row(RecentsFragment f, int position) {
        return row(f.getBinding().feedRecycler, position).findViewById(R.id.feed_post_view);
    }

    private static Menu menu(FeedPostView post) {
        post.findViewById(R.id.post_actions).performClick();
        // getLatestPopupMenu returns the popup shown most recently, so each call clicks again to
        // reopen the menu before reading it.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        return popup.getMenu();
    }

    @Test
    public void aModeratorLocksThenDeletesAPost() {
        moderator();
        RecentsFragment f = open(RecentsFragment.openFeedMode(true));
        waitFor(() -> f.getFeedAdapter().getItemCount() > 10);
        Feed umbrella = (Feed) f.getFeedAdapter().getDataSet().get(2);
        assertEquals("Lost a blue umbrella in the lobby", umbrella.getBody());
        FeedPostView post = row(f, 2);
        Menu menu = menu(post);
        assertNotNull(menu.findItem(ModeratorActions.LOCK));
        // SET_SENSITIVE is offered only for posts with media, and the umbrella post has none.
        assertNull(menu.findItem(ModeratorActions.SET_SENSITIVE)); // no media to blur

        // The item is passed to onMenuItemClick directly because the popup is not really clicked;
        // confirm() then accepts the dialog that follows.
        post.onMenuItemClick(menu.findItem(ModeratorActions.LOCK));
        confirm();
        // stored is the live server object, so the wait sees the lock being written.
        JsonElement stored = StubServer.find(server.list("feed_posts"), "id", "502");
        assertTrue(waitFor(() -> stored.getAsJsonObject().has("is_locked") && stored.getAsJsonObject().get("is_locked").getAsBoolean()));

        // The row is fetched again after the lock in case the post's view was rebound or replaced
        // in the meantime.
        post = row(f, 2);
        post.onMenuItemClick(menu(post).findItem(ModeratorActions.DELETE));
        confirm();
        assertTrue(waitFor(() -> f.getFeedAdapter().getDataSet().stream().noneMatch(o -> o instanceof Feed && ((Feed) o).getId() == 502)));
        assertNull(StubServer.find(server.list("feed_posts"), "id", "502"));
    }

    @Test
    public void aUserWithoutModeratorRightsGetsNoModeratorItemsAndTheServerRefuses() {
        RecentsFragment f = open(RecentsFragment.openFeedMode(true));
        waitFor(() -> f.getFeedAdapter().getItemCount() > 10);
        assertNull(menu(row(f, 2)).findItem(ModeratorActions.DELETE));
        // Sends the delete directly even though the menu has no delete item, to test the server's
        // side of the refusal.
        f.modDeleteFeed((Feed) f.getFeedAdapter().getDataSet().get(2));
        assertTrue(waitFor(() -> f.getBinding().feedLoader.getVisibility() == View.GONE
                && server.requests().stream().anyMatch(r -> r.contains("Moderation/DeletePost"))));
        assertNotNull(StubServer.find(server.list("feed_posts"), "id", "502"));
        // assertFalse on noneMatch means post 502 is still in the feed.
        assertFalse(f.getFeedAdapter().getDataSet().stream().noneMatch(o -> o instanceof Feed && ((Feed) o).getId() == 502));
    }
}
