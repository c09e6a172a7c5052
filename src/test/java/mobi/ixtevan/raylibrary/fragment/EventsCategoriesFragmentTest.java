/*
 * Robolectric tests of the events screens reached from EventsCategoriesFragment, built on
 * FeatureTileTest's helpers. They open screens with openTile or openEvent, follow each started
 * activity with next, and wait on asynchronous loads with waitFor. Results are checked on screen,
 * in the server's recorded request strings, in activity result intents, and in the content
 * resolver's recorded calendar inserts. Permissions and the calendar query are set up through
 * Robolectric shadows before the screens open.
 */
package mobi.ixtevan.raylibrary.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.provider.CalendarContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.ArchivedEventsActivity;
import mobi.ixtevan.raylibrary.activity.EventDetailsActivity;
import mobi.ixtevan.raylibrary.activity.MyEventsActivity;
import mobi.ixtevan.raylibrary.activity.ReserveTicketsActivity;

/**
 * The events tile (FeatureActionHelper's "events": openFragment(activity, new EventsCategoriesFragment())):
 * the seeded categories, an event's details and RSVP, reserving a ticket, my events and archived events.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsCategoriesFragmentTest extends FeatureTileTest {

    @Test
    public void anRsvpFromTheDetailsShowsInMyEvents() {
        View root = openTile(new EventsCategoriesFragment());
        RecyclerView events = list(root, R.id.recyclerView_items);
        // The seeded data is expected to give two category tabs, with "Rooftop Social" as the
        // first listed event.
        assertEquals(2, ((TabLayout) root.findViewById(R.id.tabLayout_categories)).getTabCount());
        assertEquals("Rooftop Social", text(events.getChildAt(0), R.id.textView_title));

        events.getChildAt(0).performClick();
        // next returns the activity that the click started, here the event's details.
        EventDetailsActivity details = next(EventDetailsActivity.class);
        View page = details.getWindow().getDecorView();
        assertEquals("Rooftop Social", text(page, R.id.textField_event_name));
        details.findViewById(R.id.btn_attending).performClick();
        // The wait ends once the attending button is selected; its result is not asserted, so a
        // missing RSVP shows up in the count check below instead.
        waitFor(() -> details.findViewById(R.id.btn_attending).isSelected());
        // The expected text comes from the v1_attending resource with "5" as its argument.
        assertEquals(app.getString(R.string.v1_attending, "5"), text(page, R.id.textView_event_attendees));

        // The upper tab of the categories screen opens MyEventsActivity, which should now list the
        // event RSVPed above.
        root.findViewById(R.id.layout_upper_tab).performClick();
        MyEventsActivity mine = next(MyEventsActivity.class);
        RecyclerView myList = list(mine.getWindow().getDecorView(), R.id.recyclerView_main_list);
        assertTrue(myList.getAdapter().getItemCount() > 0);
        assertEquals("Rooftop Social", text(myList.getChildAt(0), R.id.textView_event_title));
        // the link to the archived events counts the one archived ("Winter Fair")
        assertEquals(app.getString(R.string.archived_events) + " (1)",
                text(mine.getWindow().getDecorView(), R.id.textView_upper_tab) + " " + text(mine.getWindow().getDecorView(), R.id.textView_count));
    }

    @Test
    public void nullTicketsAndAttachmentsAreReadAsNone() throws Exception {
        // the stand-in leaves null members out of its answers, so the event is read as a server may send it
        mobi.ixtevan.raylibrary.object.Event event = new mobi.ixtevan.raylibrary.object.Event(
                new org.json.JSONObject("{\"id\": 503, \"title\": \"Quiz Night\", \"tickets\": null, \"attachments\": null}"));
        // The two members are read differently: a null tickets member gives null, while a null
        // attachments member gives an empty list.
        assertEquals(null, event.getTickets());
        assertTrue(event.getAttachments().isEmpty());
    }

    @Test
    public void addToCalendarWritesTheOccurrenceToTheFirstCalendar() {
        // Both calendar permissions are granted beforehand, so the button inserts at once without
        // a request.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR);
        org.robolectric.fakes.RoboCursor calendars = new org.robolectric.fakes.RoboCursor();
        calendars.setColumnNames(java.util.Arrays.asList(CalendarContract.Calendars._ID, CalendarContract.Calendars.ACCOUNT_NAME));
        calendars.setResults(new Object[][]{{7, "me@example.com"}});
        // Calendar queries are answered by this single row, so the insert must carry calendar id
        // 7.
        shadowOf(app.getContentResolver()).setCursor(CalendarContract.Calendars.CONTENT_URI, calendars);

        View root = openTile(new EventsCategoriesFragment());
        list(root, R.id.recyclerView_items).getChildAt(0).performClick();
        EventDetailsActivity details = next(EventDetailsActivity.class);
        details.findViewById(R.id.fabAddToCalendar).performClick();

        java.util.List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        assertEquals(1, inserts.size());
        assertEquals(CalendarContract.Events.CONTENT_URI, inserts.get(0).getUri());
        ContentValues row = inserts.get(0).getContentValues();
        assertEquals("Rooftop Social", row.getAsString(CalendarContract.Events.TITLE));
        assertEquals(1924992000000L, (long) row.getAsLong(CalendarContract.Events.DTSTART));
        // The event is written as one occurrence, a duration plus a COUNT=1 rule, rather than with
        // an end time.
        assertEquals("PT3H", row.getAsString(CalendarContract.Events.DURATION));
        assertEquals("FREQ=DAILY;COUNT=1", row.getAsString(CalendarContract.Events.RRULE));
        assertEquals(7, (int) row.getAsInteger(CalendarContract.Events.CALENDAR_ID));
        assertEquals("Roof terrace", row.getAsString(CalendarContract.Events.EVENT_LOCATION));
        // The success toast is shown after the insert.
        assertEquals(app.getString(R.string.event_added_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addToCalendarAsksForReadingCalendarsThenAddsTheEvent() {
        // Only writing is granted, so the button must first ask for READ_CALENDAR before it can
        // query the calendars.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_CALENDAR);
        org.robolectric.fakes.RoboCursor calendars = new org.robolectric.fakes.RoboCursor();
        calendars.setColumnNames(java.util.Arrays.asList(CalendarContract.Calendars._ID, CalendarContract.Calendars.ACCOUNT_NAME));
        calendars.setResults(new Object[][]{{7, "me@example.com"}});
        shadowOf(app.getContentResolver()).setCursor(CalendarContract.Calendars.CONTENT_URI, calendars);

        EventDetailsActivity.openEvent(signedIn, 502); // not 501: the added event stays in the static eventsIDs
        EventDetailsActivity details = next(EventDetailsActivity.class);
        details.findViewById(R.id.fabAddToCalendar).performClick();
        // the user allows reading calendars in the system's dialog
        String[] read = {android.Manifest.permission.READ_CALENDAR};
        // The activity asked for READ_CALENDAR and nothing else.
        assertArrayEquals(read, shadowOf(details).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(read);
        // The test plays the system dialog's part: it grants the permission and calls back with
        // the request code the activity used.
        details.onRequestPermissionsResult(shadowOf(details).getLastRequestedPermission().requestCode, read,
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});

        java.util.List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        // The grant leads to exactly one insert into calendar 7, the calendar from the cursor.
        assertEquals(1, inserts.size());
        assertEquals(7, (int) inserts.get(0).getContentValues().getAsInteger(CalendarContract.Events.CALENDAR_ID));
    }

    @Test
    public void aTicketedEventReservesATicket() {
        EventDetailsActivity.openEvent(signedIn, 502);
        EventDetailsActivity details = next(EventDetailsActivity.class);
        // For event 502 the attending button opens ticket reservation instead of an RSVP.
        details.findViewById(R.id.btn_attending).performClick();
        ReserveTicketsActivity tickets = next(ReserveTicketsActivity.class);
        android.widget.ListView rows = tickets.findViewById(R.id.listView_tickets);
        // Selects the second ticket, at position 1.
        shadowOf(rows).performItemClick(1);
        tickets.findViewById(R.id.btn_confirm).performClick();
        waitFor(tickets::isFinishing);
        // Requests are recorded as strings, so this matches the RSVP path and the ticket id
        // expected for the selected row.
        assertTrue(server.requests().stream().anyMatch(s -> s.contains("Events/RSVP") && s.contains("ticket_id=72")));
        // The new attendee count comes back in the result intent; 0 is only the default for a
        // missing extra.
        assertEquals(11, shadowOf(tickets).getResultIntent().getIntExtra("result_attendees", 0));
    }

    @Test
    public void archivedEventsListTheServersAndAnEmptyCategoryListSaysSo() {
        ArchivedEventsActivity archived = Robolectric.buildActivity(ArchivedEventsActivity.class).setup().get();
        // The condition never succeeds, so this only lets the archived events request run before
        // the recorded requests are checked.
        waitFor(() -> false);
        assertTrue(server.requests().stream().anyMatch(s -> s.contains("Events/GetArchivedEvents")));

        // Replacing the seeded categories with an empty array makes the next category load return
        // nothing.
        server.data.put("event_categories", new com.google.gson.JsonArray());
        View root = openTile(new EventsCategoriesFragment());
        // The empty-list label becomes visible only after the load, so its text is read after this
        // wait.
        waitFor(() -> root.findViewById(R.id.textView_label).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.no_items_available), text(root, R.id.textView_label));
    }
}
