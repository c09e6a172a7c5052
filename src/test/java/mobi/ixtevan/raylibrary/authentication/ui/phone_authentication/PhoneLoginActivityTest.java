/*
 * Runs the sign-in screen from the app's launch and checks it against the requests and codes the
 * test server records. An empty email must fail on the device, with a field error and no request
 * sent. A resent code must go through the ResendCode call, replace the first code, and sign in
 * once typed. A new address must land on the registration form, which refuses to send while
 * required fields are empty. Once the fields are filled and the policy accepted, it passes through
 * the launcher and, if shown, the intro to the main screen with the new name.
 */
package mobi.ixtevan.raylibrary.authentication.ui.phone_authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.StartApp;
import mobi.ixtevan.raylibrary.MainActivity;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.activity.EditProfileActivity;
import mobi.ixtevan.raylibrary.activity.intro.IntroActivity;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;

/** Sign-in errors as the code checks them, a code sent again, and a new account's registration. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest extends ServerTest {

    /**
     * Launching the app makes the sign-in screen the next screen started.
     */
    private static Activity signInScreen() {
        StartApp.launch();
        return StartApp.next();
    }

    @Test
    public void anEmptyEmailIsRefusedWithoutAskingForACode() {
        Activity login = signInScreen();
        // The request count before the click, to show later that the click sent nothing.
        int before = server.requests().size();
        login.findViewById(R.id.continue_button).performClick();
        waitFor(() -> false);
        TextInputLayout input = login.findViewById(R.id.email_input_layout);
        assertEquals(login.getString(R.string.a8_invalid_email), String.valueOf(input.getError()));
        assertEquals(before, server.requests().size());
        // The code entry view stays absent, so the screen never moved on to asking for a code.
        assertTrue(login.findViewById(R.id.otp_view) == null);
    }

    @Test
    public void aCodeSentAgainToAnEmailGoesThroughResendCodeAndTheNewCodeSignsIn() {
        Activity login = signInScreen();
        String email = StartApp.SEEDED_EMAIL;
        ((EditText) login.findViewById(R.id.email_edit_text)).setText(email);
        login.findViewById(R.id.continue_button).performClick();
        // The resend link and a code stored on the server together show that the first code went
        // out.
        waitFor(() -> login.findViewById(R.id.resend_code_text) != null && server.codes.containsKey(email));
        // Dropping the first code means any code found later can only have come from the resend.
        server.codes.remove(email);

        login.findViewById(R.id.resend_code_text).performClick();
        waitFor(() -> server.codes.containsKey(email));
        // Matches the recorded request by the start of its method and path, and looks for the
        // email anywhere in it.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /api/v1/auth/ResendCode") && r.contains(email)));
        waitFor(() -> login.getString(R.string.a8_code_resent).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(login.getString(R.string.a8_code_resent), ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.main_otp)).setText(server.codes.get(email));
        assertTrue(StartApp.next() instanceof LauncherActivity);
        // After sign-in, the launcher hands on to the intro.
        assertTrue(StartApp.next() instanceof IntroActivity);
    }

    /**
     * Collects edit texts depth-first, so the list follows layout order, which the indexes 0 and 1
     * below rely on.
     */
    private static List<EditText> editTexts(View view) {
        List<EditText> found = new ArrayList<>();
        if (view instanceof EditText && view.isShown()) found.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(editTexts(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    @Test
    public void aNewUserCompletesTheRegistrationFormAndReachesMain() {
        Activity login = signInScreen();
        // A new address gets the registration form instead of the main screen.
        Activity form = StartApp.signIn(login, "new.tenant@example.com", null);
        assertTrue(form instanceof EditProfileActivity);
        TextView register = form.findViewById(R.id.btn_save);
        // The profile screen's save button reads Register when it serves as the sign-up form.
        assertEquals(form.getString(R.string.register), register.getText().toString());

        // required fields first: nothing is sent
        register.performClick();
        waitFor(() -> StartApp.visibleTexts(form.getWindow().getDecorView())
                .contains(form.getString(R.string.please_fill_all_the_required_fields)));
        // The request log holds no completion call, so the required-fields check ran before
        // anything was sent.
        assertTrue(server.requests().stream().noneMatch(r -> r.contains("CompleteRegistration")));

        List<EditText> fields = editTexts(form.findViewById(R.id.main_layout));
        // The first two shown fields take the first and last name; their order in the layout
        // decides which is which.
        fields.get(0).setText("Noor");
        fields.get(1).setText("Haddad");
        ((CheckBox) form.findViewById(R.id.policy_checkbox)).setChecked(true);
        register.performClick();
        Activity launcher = StartApp.next();
        assertTrue(launcher instanceof LauncherActivity);
        Activity next = StartApp.next();
        // The intro may or may not show here, so both paths are handled; its Skip button moves on
        // to the main screen.
        if (next instanceof IntroActivity) {
            ((IntroActivity) next).getToolbar().getRightText().performClick();
            next = StartApp.next();
        }
        Activity main = next;
        assertTrue(main instanceof MainActivity);
        // the launcher's sync brought the registered profile
        waitFor(() -> StartApp.visibleTexts(main.getWindow().getDecorView()).contains("Welcome Noor"));
        assertTrue(StartApp.visibleTexts(main.getWindow().getDecorView()).contains("Welcome Noor"));
    }
}
