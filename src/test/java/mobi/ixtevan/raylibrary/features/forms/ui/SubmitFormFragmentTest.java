/*
 * Robolectric tests follow the forms feature from a single-form tile through sending, the success
 * screen, my submissions and the submission's details. They also cover required-field checking and
 * a failing server. openReportIssue builds SubmitFormFragment with the same arguments the tile
 * passes, and fields and field reach the input rows built into fields_container. shown, started
 * and texts come from LeaseScreens: started is given the launching activity, or null, and the
 * class expected next.
 */
package mobi.ixtevan.raylibrary.features.forms.ui;

import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.shown;
import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.started;
import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StartApp;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.forms.FormSuccessfullySubmittedActivity;
import mobi.ixtevan.raylibrary.features.forms.ui.details.FormDetailsFragment;
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.AllSubmissionsFragment;
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.MySubmissionsActivity;

@RunWith(RobolectricTestRunner.class)
public class SubmitFormFragmentTest extends ServerTest {

    /**
     * Serves both as the context that fragments are opened from and as the source of expected
     * strings.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the single-form tile as FeatureActionHelper does and waits for its form. */
    private FragmentContainerActivity openReportIssue() {
        SubmitFormFragment fragment = new SubmitFormFragment();
        Bundle args = new Bundle();
        // The feature comes from the active domain, so a domain must be set up before this runs:
        // by signing in or by syncSeededDomain.
        args.putSerializable("arg_feature", DomainManager.getActiveDomain().getFeatureByName("quick_report_issue"));
        args.putBoolean("arg_is_one_form", true);
        args.putBoolean("arg_is_input", true);
        fragment.setArguments(args);
        FragmentContainerActivity.openFragment(app, fragment);
        // Passes null as the launcher because openFragment was called on the application, not on
        // an activity.
        return started(null, FragmentContainerActivity.class);
    }

    private static ViewGroup fields(View screen) {
        return screen.findViewById(R.id.fields_container);
    }

    private static EditText field(View screen, int i) {
        // i counts rows of fields_container, and each row holds its own field_edit_text.
        return fields(screen).getChildAt(i).findViewById(R.id.field_edit_text);
    }

    /** The one form is filled and sent; the success screen leads to my submissions, which show it, and to its details. */
    @Test
    public void aSubmittedFormShowsInMySubmissionsAndItsDetails() {
        // Signing in from the launcher starts other activities. Clearing them lets started find
        // the form's host next.
        StartApp.signInFromLauncher(StartApp.SEEDED_EMAIL);
        shadowOf(app).clearNextStartedActivities();
        FragmentContainerActivity host = openReportIssue();
        View screen = shown(host, SubmitFormFragment.class).requireView();
        // Two rows mean the form definition has loaded. Only the first field is filled; the second
        // is left empty.
        assertTrue(waitFor(() -> fields(screen).getChildCount() == 2));
        assertTrue(texts(screen).contains("Report an issue"));
        field(screen, 0).setText("Broken window");
        screen.findViewById(R.id.submit_button).performClick();

        // The host finishing is the sign that the form was sent.
        assertTrue(waitFor(() -> host.isFinishing()));
        FormSuccessfullySubmittedActivity success = started(host, FormSuccessfullySubmittedActivity.class);
        success.findViewById(R.id.imageView_ex).performClick();
        MySubmissionsActivity mine = started(success, MySubmissionsActivity.class);
        RecyclerView rows = shown(mine, AllSubmissionsFragment.class).requireView().findViewById(R.id.submissions_recycler);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 1));
        // The single row must show the form's title, its category, the status "pending" and the
        // submitter's name.
        assertTrue(texts(rows).toString(), texts(rows).containsAll(java.util.Arrays.asList("Report an issue", "Issues", "pending", "Dana Reyes")));

        rows.getChildAt(0).performClick();
        FragmentContainerActivity details = started(mine, FragmentContainerActivity.class);
        View page = shown(details, FormDetailsFragment.class).requireView();
        assertTrue(waitFor(() -> texts(page).contains("Broken window")));
        assertTrue(texts(page).contains("Subject"));
        // The status actions stay hidden on the details of one's own submission.
        assertEquals(View.GONE, page.findViewById(R.id.status_actions_layout).getVisibility());
    }

    /** A required field left empty is marked and nothing is sent; a failing server shows no form. */
    @Test
    public void anEmptyRequiredFieldIsMarkedAndAFailingServerShowsNoForm() throws Exception {
        syncSeededDomain();
        View screen = shown(openReportIssue(), SubmitFormFragment.class).requireView();
        assertTrue(waitFor(() -> fields(screen).getChildCount() == 2));
        int asked = server.requests().size();
        screen.findViewById(R.id.submit_button).performClick();
        // A condition that never holds makes waitFor run out its full wait, giving the click's
        // work time to finish before the checks.
        waitFor(() -> false);
        TextInputLayout subject = fields(screen).getChildAt(0).findViewById(R.id.field_input_layout);
        assertEquals(app.getString(R.string.a8_required_field), String.valueOf(subject.getError()));
        // An unchanged request count shows that the failed check stopped the form from being sent.
        assertEquals(asked, server.requests().size());

        // With the server failing, the form cannot load: no_data_text shows and the submit button
        // stays hidden.
        server.failWith = 500;
        View failed = shown(openReportIssue(), SubmitFormFragment.class).requireView();
        assertTrue(waitFor(() -> failed.findViewById(R.id.no_data_text).getVisibility() == View.VISIBLE));
        assertFalse(failed.findViewById(R.id.submit_button).isShown());
    }
}
