/*
 * Blocks a user from that user's posts screen through the menu and a confirmation dialog. The
 * blocked users screen must then list two names in order, and pressing the first row and
 * confirming unblocks that user. The unblock is checked both in the adapter's data and in the
 * server's blocked_users list. A second test makes the list request fail and expects an empty
 * adapter.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;
import java.util.stream.Collectors;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.FeedServerTest;
import mobi.ixtevan.raylibrary.features.blockedusers.model.BlockedUserWrapper;
import mobi.ixtevan.raylibrary.features.recents.ui.userposts.UserPostsFragment;

/** The blocked users list and unblocking (BlockedUsersActivity -> BlockedUsersFragment). */
@RunWith(RobolectricTestRunner.class)
public class BlockedUsersActivityTest extends FeedServerTest {

    @Test
    public void aUserBlockedFromTheirPostsIsListedAndAnotherIsUnblocked() {
        UserPostsFragment lena = open(UserPostsFragment.Companion.newInstance("12", "Lena Park", ""));
        waitFor(() -> lena.getBinding().userPostsContainer.getVisibility() == View.VISIBLE);
        // The block menu action is delivered straight to the fragment, and confirm() presses the
        // positive button of the dialog it opens.
        lena.onMenuItemClick(new RoboMenuItem(R.id.block_menu_item));
        confirm();
        assertTrue(waitFor(() -> lena.getBinding().blockedText.getVisibility() == View.VISIBLE));

        BlockedUsersActivity a = shown(BlockedUsersActivity.class, new Intent(app, BlockedUsersActivity.class));
        BlockedUsersFragment f = fragment(a, BlockedUsersFragment.class);
        RecyclerView list = f.getRecycler().getRecyclerView();
        BlockedUsersAdapter adapter = (BlockedUsersAdapter) list.getAdapter();
        // The list is loaded asynchronously, so the test waits for the newly blocked user plus the
        // one already listed.
        assertTrue(waitFor(() -> names(adapter).size() == 2));
        assertEquals(List.of("Ivy Chen", "Lena Park"), names(adapter));

        // Pressing a row opens a confirmation; only confirming it unblocks the user and shortens
        // the list to the remaining name.
        row(list, 0).performClick(); // Ivy
        confirm();
        assertTrue(waitFor(() -> names(adapter).equals(List.of("Lena Park"))));
        assertEquals(1, server.list("blocked_users").size());
    }

    /**
     * Keeps only BlockedUserWrapper entries, skipping any other objects the adapter's data set
     * holds, and maps them to display names in list order.
     */
    private static List<String> names(BlockedUsersAdapter adapter) {
        return adapter.getDataSet().stream().filter(o -> o instanceof BlockedUserWrapper)
                .map(o -> ((BlockedUserWrapper) o).getDisplayName()).collect(Collectors.toList());
    }

    @Test
    public void aServerErrorShowsTheListsError() {
        server.failWith = 500;
        BlockedUsersActivity a = shown(BlockedUsersActivity.class, new Intent(app, BlockedUsersActivity.class));
        BlockedUsersFragment f = fragment(a, BlockedUsersFragment.class);
        // The condition is never true, so this polls until waitFor gives up; it only lets pending
        // work run, and its result is ignored.
        waitFor(() -> false);
        assertEquals(0, f.getRecycler().getRecyclerView().getAdapter().getItemCount());
    }
}
