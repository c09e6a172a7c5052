/*
 * Robolectric tests that drive the add-visit screens by clicks and typed text, then check the
 * results on screen and in the server's stored "visits" list. The visit form and its visitor and
 * vehicle subforms are hosted in one FragmentContainerActivity, and each submit returns to the
 * visit form. The first test starts from the visit list, submits, and follows the new visit to the
 * pending tab and its details. The second covers refused input, a server error and a cancelled
 * date pick before a pedestrian visit goes through.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit;

import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.shown;
import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.started;
import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.VisitManagementFragment;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle.AddVehicleFragment;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_visitor.AddVisitorFragment;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.visit_details.VisitDetailsFragment;

@RunWith(RobolectricTestRunner.class)
public class AddVisitFragmentTest extends ServerTest {

    /**
     * The Application Robolectric built for the test, used here to open fragments and read string
     * resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The text is set directly, with no key events, so the id must name a TextView or a subclass
     * such as an EditText.
     */
    private static void type(View screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static RecyclerView rows(View screen, int id) {
        // The id must name a RecyclerWithLoaderView; the rows are read from the RecyclerView
        // inside it, not from the wrapper.
        return ((RecyclerWithLoaderView) screen.findViewById(id)).getRecyclerView();
    }

    /** Adds a visitor through the visitor form and returns the visit form shown again. */
    private static View addVisitor(FragmentContainerActivity form, String phone) {
        // The visit form must be the fragment shown when this is called, since the visitor button
        // is looked up on it.
        shown(form, AddVisitFragment.class).requireView().findViewById(R.id.addVisitorIconButton).performClick();
        View visitor = shown(form, AddVisitorFragment.class).requireView();
        type(visitor, R.id.firstNameEditText, "Lee");
        type(visitor, R.id.lastNameEditText, "Wong");
        type(visitor, R.id.phoneNumberEditText, phone);
        visitor.findViewById(R.id.submitButton).performClick();
        // When the visitor form refuses the input, no visit form is shown, and this returns null
        // rather than throwing; the validation test asserts exactly that null.
        AddVisitFragment visit = shown(form, AddVisitFragment.class);
        return visit == null ? null : visit.requireView();
    }

    /** The list's add button opens the visit form; a visit with a visitor and a vehicle shows pending and in its details. */
    @Test
    public void aVisitAddedWithItsVisitorAndVehicleShowsInTheListAndItsDetails() throws Exception {
        syncSeededDomain();
        FragmentContainerActivity.openFragment(app, new VisitManagementFragment());
        // The list activity is kept because the pending tab and the row click below act on it
        // after the form activity has finished.
        FragmentContainerActivity listActivity = started(null, FragmentContainerActivity.class);
        View list = shown(listActivity, VisitManagementFragment.class).requireView();
        list.findViewById(R.id.floatingActionButton).performClick();
        // The floating button starts a second FragmentContainerActivity, launched from the list
        // one, that hosts the visit form.
        FragmentContainerActivity form = started(listActivity, FragmentContainerActivity.class);
        type(shown(form, AddVisitFragment.class).requireView(), R.id.visitPurposeInputText, "Family dinner");

        // The vehicle button is clicked on the view that addVisitor returns, the visit form as
        // shown again after the visitor was added.
        addVisitor(form, "5550101").findViewById(R.id.addVehicleIconButton).performClick();
        View vehicle = shown(form, AddVehicleFragment.class).requireView();
        type(vehicle, R.id.carMakeEditText, "Volvo");
        type(vehicle, R.id.licensePlateEditText, "ABC-123");
        vehicle.findViewById(R.id.submitButton).performClick();
        View visit = shown(form, AddVisitFragment.class).requireView();
        // The form shows the visitor as first name, last name and phone, and the vehicle as make
        // and plate, joined by spaces from the values typed above.
        assertTrue(texts(visit).contains("Lee Wong 5550101"));
        assertTrue(texts(visit).contains("Volvo ABC-123"));
        visit.findViewById(R.id.submitButton).performClick();
        // A successful submit finishes the form activity, so the stored visit is read only after
        // this wait succeeds.
        assertTrue(waitFor(form::isFinishing));

        // The new visit is taken as the last stored entry, which holds only while nothing else
        // adds visits during the test.
        JsonObject stored = server.list("visits").get(server.list("visits").size() - 1).getAsJsonObject();
        assertEquals("Family dinner", stored.get("purpose").getAsString());
        String code = stored.get("code").getAsString();
        ((MaterialButtonToggleGroup) list.findViewById(R.id.toggleButton)).check(R.id.pendingButton);
        RecyclerView visits = rows(list, R.id.visitsRecycler);
        assertTrue(waitFor(() -> texts(visits).contains(code)));
        View row = null;
        // Only laid-out rows are child views, so the visit must be among them; if several rows
        // match, the last one wins.
        for (int i = 0; i < visits.getChildCount(); i++) {
            if (texts(visits.getChildAt(i)).contains(code)) row = visits.getChildAt(i);
        }
        assertNotNull(row);
        row.performClick();
        // The row opens a third activity, launched from the list one, whose details load later,
        // hence the wait before the name check.
        View details = shown(started(listActivity, FragmentContainerActivity.class), VisitDetailsFragment.class).requireView();
        assertTrue(waitFor(() -> texts(details).toString().contains("Lee Wong")));
        assertTrue(texts(details).toString().contains("ABC-123"));
    }

    /**
     * A visitor without a phone or a vehicle without a plate stays on its form with the required-fields message; a
     * visit without a visitor, or a vehicle visit without a vehicle, is not sent; a pedestrian visit needs no vehicle,
     * and a failing server keeps the form open with nothing stored.
     */
    @Test
    public void requiredFieldsVisitorsAndVehiclesAreCheckedAndAServerErrorKeepsTheForm() throws Exception {
        syncSeededDomain();
        FragmentContainerActivity.openFragment(app, new AddVisitFragment());
        FragmentContainerActivity form = started(null, FragmentContainerActivity.class);
        String required = app.getString(R.string.please_fill_all_the_required_fields);
        // Rejected or failed submits must leave this count unchanged, and the visit that finally
        // succeeds is then found at this index.
        int before = server.list("visits").size();

        // An empty form is refused with a toast rather than with field errors.
        shown(form, AddVisitFragment.class).requireView().findViewById(R.id.submitButton).performClick();
        assertEquals(required, ShadowToast.getTextOfLatestToast());

        assertEquals(null, addVisitor(form, ""));
        View visitor = shown(form, AddVisitorFragment.class).requireView();
        // The visitor form keeps the names typed by addVisitor and marks only the phone, so the
        // phone is the only field filled in before submitting again.
        assertEquals(required, ((TextInputLayout) visitor.findViewById(R.id.phoneNumberInput)).getError().toString());
        type(visitor, R.id.phoneNumberEditText, "5550102");
        visitor.findViewById(R.id.submitButton).performClick();
        View visit = shown(form, AddVisitFragment.class).requireView();

        visit.findViewById(R.id.addVehicleIconButton).performClick();
        View vehicle = shown(form, AddVehicleFragment.class).requireView();
        vehicle.findViewById(R.id.submitButton).performClick();
        assertEquals(required, ((TextInputLayout) vehicle.findViewById(R.id.licensePlateInput)).getError().toString());
        // Leaves the vehicle form as the back key would, returning to the visit form with a
        // visitor and no vehicle.
        form.getSupportFragmentManager().popBackStack();
        visit = shown(form, AddVisitFragment.class).requireView();

        // Clearing the earlier toast means the next assertion can pass only on a new toast.
        ShadowToast.reset();
        visit.findViewById(R.id.submitButton).performClick();
        assertEquals(required, ShadowToast.getTextOfLatestToast());

        ((MaterialButtonToggleGroup) visit.findViewById(R.id.toggleButton)).check(R.id.pedestrianButton);
        // Choosing pedestrian lifts the vehicle requirement, and failWith makes the server answer
        // 500, so this submit fails.
        server.failWith = 500;
        visit.findViewById(R.id.submitButton).performClick();
        // The condition can never succeed, so this call only lets the failed request and its
        // callbacks run before the form is checked.
        waitFor(() -> false);
        assertFalse(form.isFinishing());
        assertEquals(before, server.list("visits").size());

        // a new date whose time is then cancelled changes neither the row nor the visit
        java.util.Calendar start = new androidx.lifecycle.ViewModelProvider(form).get(AddVisitViewModel.class).getStart();
        long startMillis = start.getTimeInMillis();
        // The row is found by position, so changing the order of datesLayout's children would make
        // this pick another view.
        TextView startRow = (TextView) ((android.view.ViewGroup) visit.findViewById(R.id.datesLayout)).getChildAt(1); // under the "Date" label
        String shownStart = startRow.getText().toString();
        startRow.performClick();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Month 0 is January, and adding one year guarantees a date that differs from the current
        // start.
        date.updateDate(start.get(java.util.Calendar.YEAR) + 1, 0, 15);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper handles the date click and opens the time dialog, which
        // getLatestDialog then returns.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // the date is set and the time dialog shows
        // Cancelling the time step must drop the date chosen before it, so neither the Calendar
        // nor the row's text may change.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
        assertEquals(startMillis, start.getTimeInMillis());
        assertEquals(shownStart, startRow.getText().toString());

        server.failWith = 0;
        visit.findViewById(R.id.submitButton).performClick();
        assertTrue(waitFor(form::isFinishing));
        // The visit stored at index before is the pedestrian one just sent, and its vehicles array
        // is empty.
        assertEquals(0, server.list("visits").get(before).getAsJsonObject().getAsJsonArray("vehicles").size());
    }
}
