/*
 * Runs PhoneLoginActivity against the test server. Entering an email and continuing makes the
 * server issue a code and the screen show its OtpView. The view's main_otp field takes the typed
 * text, while the boxes show one character each. validations counts the logged code-check
 * requests, so the test can show that five characters send nothing and six send exactly one.
 */
package mobi.ixtevan.raylibrary.customviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.authentication.ui.phone_authentication.PhoneLoginActivity;

/**
 * The six-box code entry of the sign-in code screen: each box mirrors one character of the typed
 * code, six characters send it at once, and a wrong code empties the boxes.
 */
@RunWith(RobolectricTestRunner.class)
public class OtpViewTest extends ServerTest {


    /**
     * Counts requests on either code-check path, so the assertion holds whichever one the screen
     * uses.
     */
    private static long validations() {
        return server.requests().stream().filter(r -> r.contains("auth/ValidateCode") || r.contains("auth/login")).count();
    }

    @Test
    public void sixCharactersSendTheCodeAndWrongCodeEmptiesTheBoxes() {
        PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        // A unique email each run keeps codes stored by earlier tests from matching this one.
        String email = "otp" + System.nanoTime() + "@example.com";
        ((EditText) activity.findViewById(R.id.email_edit_text)).setText(email);
        activity.findViewById(R.id.continue_button).performClick();
        waitUntil(() -> activity.findViewById(R.id.otp_view) != null);
        // Also waits for the server to have stored a code for this email, since the wrong code is
        // chosen against it.
        waitUntil(() -> server.codes.containsKey(email));

        OtpView otp = activity.findViewById(R.id.otp_view);
        EditText main = otp.findViewById(R.id.main_otp);
        TextView box3 = otp.findViewById(R.id.otp3);
        TextView box6 = otp.findViewById(R.id.otp6);
        // Baseline count, because the request log may already hold checks from other tests.
        long before = validations();

        // five characters fill five boxes and send nothing
        main.setText("12345");
        // Box 3 shows the third character, "3", and box 6 stays empty with only five characters
        // typed.
        assertEquals("3", box3.getText().toString());
        assertEquals("", box6.getText().toString());
        // Idling the main looper runs anything queued, so a send triggered by five characters
        // would already be counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, validations());

        // the sixth sends the code; a wrong one is refused and the boxes are emptied
        String wrong = server.codes.get(email).equals("000000") ? "111111" : "000000";
        main.setText(wrong);
        // substring(5) is the sixth character, which box 6 shows as soon as it is typed.
        assertEquals(wrong.substring(5), box6.getText().toString());
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The boxes stay filled while the error dialog is up. They are emptied only after it is
        // dismissed.
        assertEquals(wrong.substring(5), box6.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        waitUntil(() -> otp.getOtp().isEmpty());
        // Exactly one check was sent for the six characters.
        assertEquals(before + 1, validations());
        assertEquals("", box3.getText().toString());
        assertEquals(activity.getString(R.string.a8_wrong_code), ShadowToast.getTextOfLatestToast());
    }

    private static void waitUntil(BooleanSupplier done) {
        assertTrue("timed out", waitFor(done));
    }
}
