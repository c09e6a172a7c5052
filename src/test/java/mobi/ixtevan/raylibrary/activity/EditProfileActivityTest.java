/*
 * Opens the edit-profile form as an input form and finds its fields by their current values among
 * the visible EditTexts of the dynamic layout. Saving is checked against the server's stored
 * profile field values and its request log. Tests change the server's seeded profile and field
 * values, so a copy of the profile is kept before each test and both are put back after. The last
 * test opens another user's profile from the form and waits for the request for that user's
 * fields.
 */
package mobi.ixtevan.raylibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.FeedServerTest;
import mobi.ixtevan.raylibrary.object.User;
import mobi.ixtevan.raylibrary.utils.S;

/** Edit profile (opened as the account tab's row opens it) and another user's profile. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest extends FeedServerTest {

    /**
     * Copied deeply, so changes a test makes to the server's profile leave the kept copy as
     * seeded.
     */
    private JsonObject savedProfile;

    @Before
    public void keepProfile() {
        savedProfile = server.seed.getAsJsonObject("profile").deepCopy();
    }

    @After
    public void restoreProfile() {
        server.seed.add("profile", savedProfile);
        // The field values are reread from the profile seed file and put back in the server's
        // data, undoing any change a save made to them.
        server.data.put("profile_field_values", server.seedFile("stub-seed-profile.json").getAsJsonArray("profile_field_values"));
    }

    /** The form as the account tab's row opens it (MyProfileFragment: an input form). */
    private EditProfileActivity form() {
        // The save button becoming visible marks the form as built from the server's fields.
        EditProfileActivity a = shown(EditProfileActivity.class, new Intent(app, EditProfileActivity.class).putExtra("arg_is_input", true));
        assertTrue(waitFor(() -> a.findViewById(R.id.btn_save).getVisibility() == View.VISIBLE));
        return a;
    }

    /** The inputs a user sees, in layout order (the toolbar's search box is hidden). */
    public static List<EditText> editTexts(View view) {
        List<EditText> found = new ArrayList<>();
        if (view instanceof EditText && view.isShown()) found.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(editTexts(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    private static EditText edit(EditProfileActivity a, String value) {
        // Returns the first visible field whose text equals value. If none does, it fails and
        // lists the screen's visible texts.
        for (EditText e : editTexts(a.findViewById(R.id.dynamic_layout))) {
            if (value.equals(String.valueOf(e.getText()))) return e;
        }
        throw new AssertionError(value + " not in " + backend.StartApp.visibleTexts(a.getWindow().getDecorView()));
    }

    @Test
    public void theAddedCompanyFieldShowsItsValueAndSavesAChange() {
        EditProfileActivity a = form();
        // The company field is found by its seeded value.
        edit(a, "Harbour Point Ltd").setText("Quayside Labs");
        a.findViewById(R.id.btn_save).performClick();
        assertTrue(waitFor(a::isFinishing));
        // The server stores the change as the first profile field value.
        assertEquals("Quayside Labs", server.list("profile_field_values").get(0).getAsJsonObject().get("value").getAsString());
        // A reopened form shows the saved value; edit fails if it is missing.
        edit(form(), "Quayside Labs");
    }

    @Test
    public void anEmptiedRequiredFieldShowsTheMessageAndSendsNothing() {
        EditProfileActivity a = form();
        // The required field holding the seeded first name is blanked.
        edit(a, "Dana").setText("");
        // Update requests are counted before the tap, so ones sent earlier do not count.
        long sent = server.requests().stream().filter(r -> r.contains("UpdateProfile")).count();
        a.findViewById(R.id.btn_save).performClick();
        String message = a.getString(R.string.please_fill_all_the_required_fields);
        // The message is looked for among the screen's visible texts.
        assertTrue(waitFor(() -> backend.StartApp.visibleTexts(a.getWindow().getDecorView()).contains(message)));
        assertEquals(sent, server.requests().stream().filter(r -> r.contains("UpdateProfile")).count());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aServerErrorKeepsTheFormOpen() {
        EditProfileActivity a = form();
        // From here on, the server answers with status 500 until resetServer clears it.
        server.failWith = 500;
        a.findViewById(R.id.btn_save).performClick();
        assertTrue(waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("UpdateProfile"))));
        // Runs all 500 steps, 10 s of looper clock, so any delayed handling of the error answer
        // has run before the checks.
        waitFor(() -> false);
        assertFalse(a.isFinishing());
        // The seeded first name is unchanged, so the failed update stored nothing.
        assertEquals("Dana", server.seed.getAsJsonObject("profile").get("fname").getAsString());
    }

    @Test
    public void anotherUsersProfileShowsTheirDetails() throws Exception {
        // The first of the server's profile users, whose fields are requested with user_id=12
        // below.
        User sam = new User(new JSONObject(server.list("profile_users").get(0).toString()));
        EditProfileActivity from = form();
        RayProfileActivity.openUserProfile(from, sam);
        // openUserProfile starts the profile from the form, and the started intent is shown here.
        RayProfileActivity a = shown(RayProfileActivity.class, org.robolectric.Shadows.shadowOf(from).getNextStartedActivity());
        assertTrue(waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("GetProfileFields") && r.contains("user_id=12"))));
        // Runs what the answer posted, so the user's names are on screen before they are read.
        waitFor(() -> true);
        java.util.List<String> texts = backend.StartApp.visibleTexts(a.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Sam") && texts.contains("Okafor"));
    }
}
