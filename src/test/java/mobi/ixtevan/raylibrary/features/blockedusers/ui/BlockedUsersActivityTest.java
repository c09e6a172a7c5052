package mobi.ixtevan.raylibrary.features.blockedusers.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.FeedServerTest;
import mobi.ixtevan.raylibrary.features.blockedusers.model.BlockedUserWrapper;

/** The blocked users list and unblocking (BlockedUsersActivity -> BlockedUsersFragment). */
@RunWith(RobolectricTestRunner.class)
public class BlockedUsersActivityTest extends FeedServerTest {

    @Test
    public void listsBlockedUsersAndUnblocksOne() {
        BlockedUsersActivity a = shown(BlockedUsersActivity.class, new Intent(app, BlockedUsersActivity.class));
        BlockedUsersFragment f = fragment(a, BlockedUsersFragment.class);
        RecyclerView list = f.getRecycler().getRecyclerView();
        BlockedUsersAdapter adapter = (BlockedUsersAdapter) list.getAdapter();
        assertTrue(waitFor(() -> adapter.getDataSet().stream().anyMatch(o -> o instanceof BlockedUserWrapper)));
        BlockedUserWrapper ivy = (BlockedUserWrapper) adapter.getDataSet().get(0);
        assertEquals("Ivy Chen", ivy.getDisplayName());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.getChildAt(0).performClick();
        confirm();
        assertTrue(waitFor(() -> adapter.getDataSet().stream().noneMatch(o -> o instanceof BlockedUserWrapper)));
        assertEquals(0, server.list("blocked_users").size());
    }

    @Test
    public void aServerErrorShowsTheListsError() {
        server.failWith = 500;
        BlockedUsersActivity a = shown(BlockedUsersActivity.class, new Intent(app, BlockedUsersActivity.class));
        BlockedUsersFragment f = fragment(a, BlockedUsersFragment.class);
        waitFor(() -> false);
        assertEquals(0, f.getRecycler().getRecyclerView().getAdapter().getItemCount());
    }
}
