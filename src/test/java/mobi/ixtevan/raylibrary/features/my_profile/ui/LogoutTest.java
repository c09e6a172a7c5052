/*
 * Signs the seeded user in through StartApp, reaches MainActivity and logs out from the account
 * tab's logout row, confirming the dialog. It checks that the app's session token is known to the
 * stub server before logout and gone after it, and that the logout endpoint was called. Each
 * StartApp.next call is expected to return the next activity in the sequence MainActivity,
 * LauncherActivity, PhoneLoginActivity, so the calls must follow that order.
 */
package mobi.ixtevan.raylibrary.features.my_profile.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.StartApp;
import mobi.ixtevan.raylibrary.MainActivity;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.authentication.ui.phone_authentication.PhoneLoginActivity;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;

/** Log out from the account tab: the server is told, and the app is back at the launcher and sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends ServerTest {

    @Test
    public void loggingOutFromTheAccountTabEndsTheSessionAndGoesBackToSignIn() {
        StartApp.signInFromLauncher(StartApp.SEEDED_EMAIL);
        StartApp.launch();
        Activity main = StartApp.next();
        assertTrue(main instanceof MainActivity);
        assertFalse(server.sessions.isEmpty());
        // The token is read before logout so that its removal from server.sessions can be checked
        // afterwards.
        String session = mobi.ixtevan.raylibrary.Session.getSession();
        assertTrue(server.sessions.containsKey(session));

        // If no MyProfileFragment is attached, account stays null and the click below throws a
        // NullPointerException.
        Fragment account = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MyProfileFragment) account = f;
        }
        account.requireView().findViewById(R.id.logout_row).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the logout; the test never checks the cancel path.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Activity launcher = StartApp.next();
        assertTrue(launcher instanceof LauncherActivity);
        // The request must begin with the GET method and the logout path.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /api/v1/auth/logout")));
        assertFalse(server.sessions.containsKey(session));
        // The main screen must be finishing, not just covered by the launcher.
        assertTrue(main.isFinishing());
        assertTrue(StartApp.next() instanceof PhoneLoginActivity);
    }
}
