/*
 * Walks through app start with the StartApp helpers. launch starts the manifest's launcher, next
 * builds whichever activity was started last, and the sign-in helpers create a session on the stub
 * server. The tests cover a first sign-in that leads through the intro to main, a kept session
 * that goes straight to main, a session cleared on the server that sends the user back to sign-in,
 * and a minimum version above the app's that shows a blocking dialog.
 */
package mobi.ixtevan.raylibrary.features.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.StartApp;
import mobi.ixtevan.raylibrary.MainActivity;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.activity.intro.IntroActivity;
import mobi.ixtevan.raylibrary.authentication.ui.phone_authentication.PhoneLoginActivity;

/** The start as a user meets it: the manifest's launcher, sign-in, the launcher's sync and where it goes on to. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest extends ServerTest {

    @After
    public void servesEveryVersion() {
        // Resets the version floor after each test, so a raised minimum cannot block later tests
        // behind the update dialog.
        server.minimumUniversalVersion = 0;
    }

    @Test
    public void signedOutItOpensSignInAndTheIssuedCodeLeadsThroughTheIntroToMain() {
        assertTrue(StartApp.launch() instanceof LauncherActivity);
        Activity login = StartApp.next();
        assertTrue(String.valueOf(login), login instanceof PhoneLoginActivity);

        // After sign-in the launcher runs again and syncs. The features request must already have
        // been made by the time the intro opens.
        assertTrue(StartApp.signIn(login, StartApp.SEEDED_EMAIL, null) instanceof LauncherActivity);
        Activity intro = StartApp.next();
        assertTrue(intro instanceof IntroActivity);
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /api/v1/Features/Get")));

        ((IntroActivity) intro).getToolbar().getRightText().performClick();
        Activity main = StartApp.next();
        assertTrue(main instanceof MainActivity);
        // The home screen fills asynchronously after main starts, so the test waits for the
        // welcome text before checking the rest.
        waitFor(() -> StartApp.visibleTexts(main.getWindow().getDecorView()).contains("Welcome Dana"));
        assertTrue(StartApp.visibleTexts(main.getWindow().getDecorView()).contains("Harbour Point"));
    }

    @Test
    public void withASessionItSyncsStraightToMainOnceTheIntroWasSeen() {
        StartApp.signInFromLauncher(StartApp.SEEDED_EMAIL);
        StartApp.launch();
        assertTrue(StartApp.next() instanceof MainActivity);
    }

    @Test
    public void aSessionTheServerDroppedGoesBackToSignIn() {
        StartApp.signInFromLauncher(StartApp.SEEDED_EMAIL);
        // Clearing the server's sessions makes the stored session invalid. The launcher then
        // restarts itself with ARG_IS_LOG_OUT set, and that second launcher moves on to sign-in.
        server.sessions.clear();
        StartApp.launch();
        Activity loggedOut = StartApp.next();
        assertTrue(loggedOut instanceof LauncherActivity);
        assertTrue(loggedOut.getIntent().getBooleanExtra(LauncherActivity.ARG_IS_LOG_OUT, false));
        assertTrue(StartApp.next() instanceof PhoneLoginActivity);
    }

    @Test
    public void anAppOlderThanTheServerServesShowsTheUpdateDialog() {
        StartApp.signInFromLauncher(StartApp.SEEDED_EMAIL);
        server.minimumUniversalVersion = 1000;
        Activity launcher = StartApp.launch();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(StartApp.visibleTexts(dialog.getWindow().getDecorView()).contains("Update required"));
        assertTrue(StartApp.visibleTexts(dialog.getWindow().getDecorView()).contains("Please install the new version to go on"));
        // The launcher stays open behind the dialog and does not move on to another screen.
        assertEquals(false, launcher.isFinishing());
    }
}
