/*
 * Robolectric tests that open NotificationsFragment inside FragmentContainerActivity, read its
 * recycler and check what taps, pushes, errors and rotations do to the list and to the server's
 * stored notifications. Tests edit the server's notifications in place; keepNotifications copies
 * them before each test and restore puts that copy back afterwards, so every test starts from the
 * seed. The seed holds three notifications, with 9002 at position 1 and 9001 at position 2 as the
 * tests use them. The rotation cases tap a row, recreate the activity and act on the bottom sheet
 * that the system rebuilt.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StubServer;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.home.ui.SignedInTest;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementActivity;
import mobi.ixtevan.raylibrary.features.notifications.model.Notification;
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper;

/** The notifications list as home's bell opens it, against the stand-in's stored notifications. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsFragmentTest extends SignedInTest {

    /**
     * A deep copy, so edits made during a test do not alter what restore puts back.
     */
    private JsonArray saved;

    @Before
    public void keepNotifications() {
        saved = server.list("notifications").deepCopy();
    }

    @After
    public void restore() {
        server.data.put("notifications", saved);
    }

    /**
     * The fragment's root is returned through the one-element array alongside the list; started()
     * returns the activity that openFragment launched.
     */
    private RecyclerView open(View[] root) {
        FragmentContainerActivity.openFragment(app, new NotificationsFragment());
        root[0] = started().getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        return root[0].findViewById(R.id.notifications_recycler);
    }

    @Test
    public void listsTheUsersNotificationsAndATapMarksItReadAndOpensItsScreen() {
        View[] root = new View[1];
        RecyclerView list = open(root);
        // Waiting on both counts ensures three rows are bound, not just present in the adapter,
        // before reading a child view.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        View first = list.getChildAt(0);
        assertTrue(((TextView) first.findViewById(R.id.description_text)).getText().toString().contains("Unit 4B lease can now be signed"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.unread_badge_image).getVisibility());

        first.performClick();
        // the lease notification routes to its lease
        Intent lease = shadowOf(app).getNextStartedActivity();
        // A lease notification routes straight to LeaseManagementActivity, with lease id 501 taken
        // from the notification.
        assertEquals(LeaseManagementActivity.class.getName(), lease.getComponent().getClassName());
        assertEquals(501, lease.getIntExtra(LeaseManagementActivity.ARG_LEASE_ID, 0));
        // and is marked read on the server, with the unread count it reports
        waitFor(() -> SharedPreferencesHelper.getInt("UNREAD_NOTIFICATIONS_COUNT") == 1);
        assertEquals(1, SharedPreferencesHelper.getInt("UNREAD_NOTIFICATIONS_COUNT"));
        assertTrue(server.list("notifications").get(0).toString().contains("\"is_read\":1"));
        // The adapter's own item is updated too, which is why the rebound row hides its badge.
        assertTrue(((Notification) ((NotificationsAdapter) list.getAdapter()).getDataSet().get(0)).hasRead());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.unread_badge_image).getVisibility());
    }

    @Test
    public void aNotificationWithoutParamsIsListedAndATapMarksItRead() {
        // find returns the server's stored object, so editing it changes what the fragment loads
        // and lets the test later read the server's update from the same object.
        JsonObject welcome = StubServer.find(server.list("notifications"), "id", "9001");
        welcome.remove("params");
        welcome.getAsJsonObject("user_notification").addProperty("is_read", 0);
        View[] root = new View[1];
        RecyclerView list = open(root);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Position 2 may lie outside the laid-out rows, so the list is scrolled and the holder
        // awaited before its view is used.
        list.scrollToPosition(2);
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertTrue(((TextView) row.findViewById(R.id.description_text)).getText().toString().contains("Find your way around the app"));

        row.performClick();
        assertTrue(waitFor(() -> welcome.toString().contains("\"is_read\":1")));
    }

    @Test
    public void anEmptyListShowsTheNoDataStateAndAServerErrorNoRows() {
        // An empty list from the server is what should bring up the no-data layout.
        server.data.put("notifications", new JsonArray());
        View[] root = new View[1];
        RecyclerView list = open(root);
        waitFor(() -> root[0].findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, root[0].findViewById(R.id.no_data_layout).getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());

        // The seeded notifications are restored first, so the only difference in the second open
        // is the 500.
        server.data.put("notifications", saved.deepCopy());
        server.failWith = 500;
        RecyclerView failed = open(root);
        // The loader being hidden after a request was made means the failed request has finished,
        // so the zero count is final rather than not-yet-loaded.
        waitFor(() -> server.requests().size() > 0 && root[0].findViewById(R.id.loader).getVisibility() != View.VISIBLE);
        assertEquals(0, failed.getAdapter().getItemCount());
    }

    /** A push while the list is open adds its row on top; NotificationsDiffUtil tells the list only what was inserted. */
    @Test
    public void aPushedNotificationIsInsertedOnTopUnderTheNewHeader() {
        View[] root = new View[1];
        RecyclerView list = open(root);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        NotificationsAdapter adapter = (NotificationsAdapter) list.getAdapter();
        int[] inserted = new int[1];
        boolean[] redrawn = new boolean[1];
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redrawn[0] = true;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] += itemCount;
            }
        });
        // Id 9004 is not in the seed, so the pushed row can only come from this broadcast.
        Notification pushed = new Notification(9004L);
        pushed.setMessage("A parcel is waiting at the desk");
        // Sent on the application's global broadcast with the same action that HomeFragmentTest
        // checks is unregistered after destroy.
        app.sendBroadcast(new Intent("receive_fcm_to_fragment").putExtra("data", pushed));
        // Six items are the three stored notifications, the pushed one and the "new" and "old"
        // headers.
        waitFor(() -> adapter.getItemCount() == 6);

        assertEquals(java.util.Arrays.asList("new", pushed), adapter.getDataSet().subList(0, 2));
        assertEquals("old", adapter.getDataSet().get(2));
        // Three insertions are the "new" header, the pushed notification and the "old" header
        // placed above the existing rows; no full redraw means the diff reported only these.
        assertEquals(3, inserted[0]);
        assertEquals(false, redrawn[0]);
    }

    /** Taps the list's row, then the screen rotates while its sheet is open: the sheet as the system rebuilt it. */
    private android.view.ViewGroup sheetAfterRotation(int position, String tag) {
        // Opens the screen directly rather than through open, because the activity itself is
        // needed for recreation.
        FragmentContainerActivity.openFragment(app, new NotificationsFragment());
        FragmentContainerActivity screen = started();
        RecyclerView list = screen.findViewById(R.id.notifications_recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling the main looper commits the sheet that the tap shows before the activity is
        // recreated.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The sheet is looked up by tag in the recreated activity's fragment manager, so it is the
        // rebuilt instance, not the one first shown.
        return (android.view.ViewGroup) recreated(screen).getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    @Test
    public void aSheetRebuiltAfterARotationActsOnItsOwnNotification() {
        JsonObject welcome = StubServer.find(server.list("notifications"), "id", "9001");
        // The star_rating state makes a tap on the row open the rating sheet.
        welcome.addProperty("state", "star_rating");
        android.view.ViewGroup rating = sheetAfterRotation(2, "StarRatingBottomSheet");
        // The sheet's first child is the notification's message, the second the RatingBar and the
        // third the submit button.
        assertEquals("Find your way around the app", ((TextView) rating.getChildAt(0)).getText().toString());
        ((android.widget.RatingBar) rating.getChildAt(1)).setRating(4);
        rating.getChildAt(2).performClick();
        // A rating of 4 stored on 9001 proves the rebuilt sheet still knew which notification it
        // was for.
        assertTrue(waitFor(() -> welcome.has("rating") && welcome.get("rating").getAsInt() == 4));

        JsonObject invoice = StubServer.find(server.list("notifications"), "id", "9002");
        invoice.addProperty("state", "api_call");
        // The api_call state with one action in its params gives the actions sheet one child view.
        invoice.addProperty("params", "{\"actions\": [{\"title\": \"Pay later\", \"url\": \"Notifications/PayLater\", \"body\": {\"days\": 7}}]}");
        android.view.ViewGroup actions = sheetAfterRotation(1, "NotificationActionsBottomSheet");
        assertEquals(1, actions.getChildCount());
        actions.getChildAt(0).performClick();
        // The action's request carries both its url and the id of the notification the sheet was
        // rebuilt for.
        assertTrue(waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("Notifications/PayLater") && r.contains("notification_id=9002"))));
    }
}
