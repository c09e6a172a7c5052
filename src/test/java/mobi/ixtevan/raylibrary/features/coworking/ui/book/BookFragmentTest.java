/*
 * Tests the coworking booking flow under Robolectric, with data seeded from the coworking seed
 * file. bookingScreen walks from the coworking home through a space's details to BookFragment. The
 * other helpers find list rows by their text, read the floor plan from the web view and set dates
 * through the calendar's view model. Every step of the flow replaces the fragment in one
 * container, so tests poll the container until the expected fragment shows. One test books a desk
 * over two days by subscription and checks the desk is then taken; another books two room hours
 * postpaid through a server failure; the third checks validation order.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker.CalendarFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.model.TimePeriod;
import mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingFragmentTest;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsFragment;
import mobi.ixtevan.raylibrary.fragment.FeatureTileTest;

/** Booking a space from its details: date, desk, payment method, terms, the subscription answer, success. */
@RunWith(RobolectricTestRunner.class)
public class BookFragmentTest extends FeatureTileTest {

    @Override
    protected String[] seeds() {
        // The coworking seed supplies the three spaces the home list waits for and the two
        // bookings the counts and indexes below assume.
        return new String[]{"stub-seed-coworking.json"};
    }

    /** From the coworking home, the space's details and "Book now": the booking screen. */
    private static FragmentActivity bookingScreen(String space) {
        FragmentActivity home = CoworkingFragmentTest.open(new CoworkingFragment());
        RecyclerView list = home.findViewById(R.id.coworking_list_recycler);
        // Waits for all three spaces' rows, then clicks each row whose texts include the space
        // name. That starts the details activity, which StartApp.next returns.
        waitFor(() -> list.getChildCount() == 3);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (CoworkingFragmentTest.rowTexts(list.getChildAt(i)).contains(space)) list.getChildAt(i).performClick();
        }
        FragmentActivity screen = (FragmentActivity) StartApp.next();
        // Book now is clicked only once it is enabled and the details show the space.
        waitFor(() -> screen.findViewById(R.id.go_to_book_btn).isEnabled() && CoworkingFragmentTest.texts(screen).contains(space));
        screen.findViewById(R.id.go_to_book_btn).performClick();
        // Waits until the container holds BookFragment and its pay button exists, so callers start
        // on a laid-out form.
        waitFor(() -> shown(screen) instanceof BookFragment && screen.findViewById(R.id.pay_btn) != null);
        return screen;
    }

    private static Fragment shown(FragmentActivity screen) {
        // The container holds the current step. The calendar, time picker and selection lists
        // replace BookFragment there and are replaced by it again.
        return screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void clickRow(FragmentActivity screen, String text) {
        assertTrue("clicked " + text, shownRow(screen, text).performClick());
    }

    /** The list row of the screen that shows the text, once shown. */
    private static View shownRow(FragmentActivity screen, String text) {
        // Waits until the current fragment's rows include the text. On a miss, the assertion
        // message names the fragment and the row texts it did find.
        waitFor(() -> shown(screen).getView() != null && CoworkingFragmentTest.rowTexts(shown(screen).getView()).contains(text));
        View row = row(shown(screen).requireView(), text);
        assertTrue(text + " on " + shown(screen) + CoworkingFragmentTest.rowTexts(shown(screen).requireView()), row != null);
        return row;
    }

    /** The list row holding a text view that shows the text, or null. */
    private static View row(View view, String text) {
        // A matching TextView climbs its parents until the parent is a RecyclerView and returns
        // that item view. A match outside any RecyclerView gives null, and the search goes on with
        // the siblings.
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            View row = view;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        // Searches the children depth first and returns the first match.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View row = row(((android.view.ViewGroup) view).getChildAt(i), text);
                if (row != null) return row;
            }
        }
        return null;
    }

    /** The floor plan the sub-resources screen shows in its web view, once loaded. */
    private static String floorPlan(FragmentActivity screen) {
        android.webkit.WebView web = screen.findViewById(R.id.webView);
        // Null until the web view has loaded data with a base URL, so it can be polled with
        // waitFor.
        if (web == null || org.robolectric.Shadows.shadowOf(web).getLastLoadDataWithBaseURL() == null) return null;
        return org.robolectric.Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static Date inDays(int days) {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls over months and years. For example, 3 days after the 30th of a 31-day
        // month gives the 2nd of the next month.
        c.add(Calendar.DATE, days);
        return c.getTime();
    }

    /** The calendar picker: the days from first to last, saved; then the desks free over them. */
    private static void chooseDaysAndOpenDesks(FragmentActivity screen, Date first, Date last) {
        screen.findViewById(R.id.select_date_text).performClick();
        waitFor(() -> shown(screen) instanceof CalendarFragment);
        ((CalendarFragment) shown(screen)).getViewModel().setRange(first, last);
        screen.findViewById(R.id.save_button).performClick();
        waitFor(() -> shown(screen) instanceof BookFragment);
        // Back on BookFragment after saving, the workspaces row opens the desk list for the saved
        // range.
        screen.findViewById(R.id.workspaces_layout).performClick();
    }

    /** Whether the desk's row can be picked, once the desks are listed. */
    private static boolean deskEnabled(FragmentActivity screen, String desk) {
        // The desk row's radio button is disabled when the desk cannot be booked for the chosen
        // days.
        return shownRow(screen, desk).findViewById(R.id.subresource_radio).isEnabled();
    }

    @Test
    public void booksADeskForTwoDaysWithASubscriptionAndItsLastDayIsTaken() {
        FragmentActivity screen = bookingScreen("Hot Desk Zone");

        // the dates: the calendar picker, two days, saved; the desk: the sub-resources of the space free over them
        // (the floor plan shows beside them)
        chooseDaysAndOpenDesks(screen, inDays(3), inDays(4));
        waitFor(() -> floorPlan(screen) != null);
        // The floor plan is SVG markup that names Desk 3.
        assertTrue(floorPlan(screen), floorPlan(screen).startsWith("<svg") && floorPlan(screen).contains("Desk 3"));
        clickRow(screen, "Desk 2");
        waitFor(() -> shown(screen) instanceof BookFragment);
        assertTrue(shown(screen) instanceof BookFragment);
        // The desk list comes from the availability request for resource 502 with type=2.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /gw/resources/502/availability") && r.contains("type=2")));
        waitFor(() -> CoworkingFragmentTest.texts(screen).contains("Desk 2"));

        // the payment method: subscription
        screen.findViewById(R.id.payment_layout).performClick();
        // The subscription row is found by the same string resource the list displays.
        clickRow(screen, screen.getString(R.string.subscription_credits));
        waitFor(() -> shown(screen) instanceof BookFragment);

        // terms, then book: the server asks which subscription, the dialog lists them, the choice books
        ((CheckBox) screen.findViewById(R.id.terms_conditions_check_view)).setChecked(true);
        screen.findViewById(R.id.pay_btn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(StartApp.visibleTexts(dialog.getWindow().getDecorView()).contains("Flex desk plan (4 days left)"));
        // Picks the first listed plan, and the positive button then confirms it, which books.
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(0), 0, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> CoworkingFragmentTest.texts(screen).contains(screen.getString(R.string.booking_successful)));

        // Index 2 is the new booking, after the two seeded ones.
        JsonObject booked = server.list("coworking_bookings").get(2).getAsJsonObject();
        assertEquals(502, booked.get("resource_id").getAsInt());
        // Desk 2 is stored as sub-resource 602 of space 502.
        assertEquals(602, booked.get("sub_resource_id").getAsInt());

        // success leads to my bookings, where the new booking shows
        screen.findViewById(R.id.btn_view_bookings).performClick();
        FragmentActivity mine = (FragmentActivity) StartApp.next();
        assertTrue(mine.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MyBookingsFragment);
        waitFor(() -> CoworkingFragmentTest.rowTexts(mine.findViewById(R.id.view_pager)).contains("Desk 2"));
        List<String> rows = CoworkingFragmentTest.rowTexts(mine.findViewById(R.id.view_pager));
        assertTrue(rows.toString(), rows.contains("Hot Desk Zone") && rows.contains("Desk 2"));

        // booked again for the second day alone, Desk 2 can't be picked; Desk 1 can
        FragmentActivity again = bookingScreen("Hot Desk Zone");
        // A one-day range on day 4, the second day of the booking just made, overlaps it and so
        // takes Desk 2.
        chooseDaysAndOpenDesks(again, inDays(4), inDays(4));
        assertFalse(deskEnabled(again, "Desk 2"));
        assertTrue(deskEnabled(again, "Desk 1"));
    }

    @Test
    public void booksAnHourOfARoomPostpaidFromTheTimePicker() {
        FragmentActivity screen = bookingScreen("Meeting Room A");
        screen.findViewById(R.id.select_date_text).performClick();
        waitFor(() -> shown(screen) instanceof CalendarFragment);
        Date day = inDays(4);
        ((CalendarFragment) shown(screen)).getViewModel().setRange(day, day);
        screen.findViewById(R.id.save_button).performClick();
        waitFor(() -> shown(screen) instanceof BookFragment);

        // the time picker loads the day's slots; a slot from 10:00 to 12:00 is confirmed
        screen.findViewById(R.id.select_time_text).performClick();
        // Waits for the time picker and for resource 501's availability request with a day
        // parameter, then for the slots to arrive in the view model.
        waitFor(() -> shown(screen) instanceof TimePickerFragment
                && server.requests().stream().anyMatch(r -> r.startsWith("GET /gw/resources/501/availability") && r.contains("day=")));
        waitFor(() -> ((TimePickerFragment) shown(screen)).getViewModel().getAvailabilitySlots().getValue() != null);
        Calendar from = Calendar.getInstance();
        from.setTime(day);
        // from is 10:00:00 on the chosen day. The clone plus two hours gives 12:00:00 without
        // changing from.
        from.set(Calendar.HOUR_OF_DAY, 10);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.HOUR_OF_DAY, 2);
        ((TimePickerFragment) shown(screen)).getViewModel().setEvent(new TimePeriod(from.getTime(), to.getTime()));
        screen.findViewById(R.id.confirm_button).performClick();
        waitFor(() -> shown(screen) instanceof BookFragment);

        screen.findViewById(R.id.payment_layout).performClick();
        clickRow(screen, screen.getString(R.string.postpaid));
        waitFor(() -> shown(screen) instanceof BookFragment);
        // priced by the server for two hours
        waitFor(() -> ((android.widget.TextView) screen.findViewById(R.id.pay_btn)).getText().toString().contains("40"));
        // Pricing is requested for resource 501 with payment_method=5, the same method the stored
        // booking carries below.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /gw/resources/501/pricing") && r.contains("payment_method=5")));

        ((CheckBox) screen.findViewById(R.id.terms_conditions_check_view)).setChecked(true);
        // a server that fails keeps the form, with the server's message, and books nothing
        server.failWith = 500;
        // While failWith is 500 the booking fails. The form stays, shows the server's message, and
        // the seeded count of 2 bookings is unchanged.
        screen.findViewById(R.id.pay_btn).performClick();
        waitFor(() -> CoworkingFragmentTest.texts(screen).contains("Something went wrong"));
        assertTrue(CoworkingFragmentTest.texts(screen).toString(), CoworkingFragmentTest.texts(screen).contains("Something went wrong"));
        assertEquals(2, server.list("coworking_bookings").size());
        server.failWith = 0;
        // After failures are switched off, waits until the loading overlay is no longer set to
        // true, then pays again.
        waitFor(() -> !Boolean.TRUE.equals(((BookFragment) shown(screen)).getViewModel().getShowLoadingOverlay().getValue()));

        screen.findViewById(R.id.pay_btn).performClick();
        waitFor(() -> CoworkingFragmentTest.texts(screen).contains(screen.getString(R.string.booking_successful)));
        JsonObject booked = server.list("coworking_bookings").get(2).getAsJsonObject();
        assertEquals(501, booked.get("resource_id").getAsInt());
        assertEquals(5, booked.getAsJsonArray("payments").get(0).getAsJsonObject().get("payment_method").getAsInt());
        // The end time is on a whole hour, matching the 12:00 end chosen in the picker.
        assertTrue(booked.toString(), booked.get("end_time").getAsString().endsWith(":00:00"));

        // recreated (a rotation), the success screen shows its texts again
        FragmentActivity rotated = recreated(screen);
        assertTrue(CoworkingFragmentTest.texts(rotated).contains(rotated.getString(R.string.booking_successful)));
    }

    @Test
    public void bookingChecksTheDateFirstThenTheTerms() {
        FragmentActivity screen = bookingScreen("Meeting Room A");
        // With no date chosen, both pay and the time picker refuse with the enter-date toast and
        // the screen stays on BookFragment. The date check therefore comes before the terms check.
        screen.findViewById(R.id.pay_btn).performClick();
        assertEquals(screen.getString(R.string.coworking__err_enter_date), ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.select_time_text).performClick();
        assertEquals(screen.getString(R.string.coworking__err_enter_date), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(screen) instanceof BookFragment);
    }
}
