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

    private JsonObject savedProfile;

    @Before
    public void keepProfile() {
        savedProfile = server.seed.getAsJsonObject("profile").deepCopy();
    }

    @After
    public void restoreProfile() {
        server.seed.add("profile", savedProfile);
        server.data.put("profile_field_values", server.seedFile("stub-seed-profile.json").getAsJsonArray("profile_field_values"));
    }

    private EditProfileActivity form() {
        EditProfileActivity a = shown(EditProfileActivity.class, new Intent(app, EditProfileActivity.class));
        assertTrue(waitFor(() -> a.findViewById(R.id.btn_save).getVisibility() == View.VISIBLE));
        return a;
    }

    /** The first input showing a value, or, for null, every text of the screen joined. */
    private static EditText input(View v, String value) {
        if (v instanceof EditText && value.equals(String.valueOf(((EditText) v).getText()))) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = input(((ViewGroup) v).getChildAt(i), value);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static EditText edit(View root, String value) {
        EditText e = input(root, value);
        assertTrue(value + " not in " + backend.StartApp.visibleTexts(root), e != null);
        return e;
    }

    @Test
    public void aServerErrorKeepsTheFormOpen() {
        EditProfileActivity a = form();
        server.failWith = 500;
        a.findViewById(R.id.btn_save).performClick();
        assertTrue(waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("UpdateProfile"))));
        waitFor(() -> false);
        assertFalse(a.isFinishing());
        assertEquals("Dana", server.seed.getAsJsonObject("profile").get("fname").getAsString());
    }

    @Test
    public void anotherUsersProfileShowsTheirDetails() throws Exception {
        User sam = new User(new JSONObject(server.list("profile_users").get(0).toString()));
        EditProfileActivity from = form();
        RayProfileActivity.openUserProfile(from, sam);
        RayProfileActivity a = shown(RayProfileActivity.class, org.robolectric.Shadows.shadowOf(from).getNextStartedActivity());
        assertTrue(waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("GetProfileFields") && r.contains("user_id=12"))));
        waitFor(() -> true);
        java.util.List<String> texts = backend.StartApp.visibleTexts(a.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Sam") && texts.contains("Okafor"));
    }
}
