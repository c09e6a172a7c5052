/*
 * Drives the change-password, request-my-data and delete-my-account screens through their views,
 * then checks what reached the server: its request log, its stored lists and its session map.
 * Screens are shown through FeedServerTest's shown. A row on the account data screen starts the
 * next screen, which fromAccountData takes from the application's started-activity queue and
 * shows.
 */
package mobi.ixtevan.raylibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.Session;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.common.ui.SuccessFragment;
import mobi.ixtevan.raylibrary.features.FeedServerTest;

/** Change password, and account data's two screens: request my data, delete my account. */
@RunWith(RobolectricTestRunner.class)
public class AccountDataActivityTest extends FeedServerTest {

    /**
     * Opens a fresh change-password screen each time, fills all three fields and taps submit. The
     * screen is returned so the caller can check the toast or wait on the server.
     */
    private ChangePasswordActivity typed(String old, String newPassword, String confirm) {
        ChangePasswordActivity a = shown(ChangePasswordActivity.class, new Intent(app, ChangePasswordActivity.class));
        ((EditText) a.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) a.findViewById(R.id.et_new_password)).setText(newPassword);
        ((EditText) a.findViewById(R.id.et_confirm_password)).setText(confirm);
        a.findViewById(R.id.btn_submit).performClick();
        return a;
    }

    @Test
    public void changesThePassword() {
        typed("harbour1", "harbour22", "harbour22");
        // The request goes out in the background, so the test polls the server's request log for
        // the endpoint path.
        assertTrue(waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("auth/ChangePassword"))));
        // Runs what the answer posted to the main looper before the test ends.
        waitFor(() -> true);
    }

    @Test
    public void aMismatchOrAShortPasswordIsNotSent() {
        // Each typed call opens a new screen. Both cases are refused on the device with a toast,
        // and the last check confirms that neither reached the server.
        typed("harbour1", "harbour22", "harbour23");
        assertEquals(app.getString(R.string.new_password_and_the_reentered_new_password_do_not_matched), ShadowToast.getTextOfLatestToast());
        typed("harbour1", "abc", "abc");
        assertEquals(app.getString(R.string.password_should_be_at_least_6_characters), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().stream().noneMatch(r -> r.contains("auth/ChangePassword")));
    }

    /**
     * row is a view id on the account data screen. Its click starts the target, which
     * getNextStartedActivity takes off the queue before it is shown as type.
     */
    private <A extends android.app.Activity> A fromAccountData(Class<A> type, int row) {
        AccountDataActivity data = shown(AccountDataActivity.class, new Intent(app, AccountDataActivity.class));
        data.findViewById(row).performClick();
        return shown(type, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void requestsMyData() {
        RequestAccountInfoActivity a = fromAccountData(RequestAccountInfoActivity.class, R.id.textView_request_account_info);
        a.findViewById(R.id.button_request_report).performClick();
        // Done once the server has stored at least one data request.
        assertTrue(waitFor(() -> server.list("data_requests").size() > 0));
        waitFor(() -> true);
    }

    @Test
    public void deletingMyAccountEndsTheSession() {
        // Signs in through the launcher so a real server session exists, then reads its id from
        // Session to follow it through the deletion.
        StartApp.signInFromLauncher(StartApp.SEEDED_EMAIL);
        String session = Session.getSession();
        assertTrue(server.sessions.containsKey(session));
        DeleteMyAccountActivity a = fromAccountData(DeleteMyAccountActivity.class, R.id.textView_delete_my_account);

        // The first tap, with the password field empty, is refused with a toast.
        a.findViewById(R.id.button_delete_account).performClick();
        assertEquals(app.getString(R.string.please_enter_a_password), ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.editText_password)).setText("harbour1");
        a.findViewById(R.id.button_delete_account).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.textView_delete).performClick();
        // peek leaves the started screen queued, so it can be taken and shown below after the
        // server checks.
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedActivity() != null)); // the answer has come
        // Exactly one deletion is recorded, and the next check shows the server dropped the
        // session that sign-in made.
        assertEquals(1, server.list("delete_requests").size());
        assertFalse(server.sessions.containsKey(session));
        FragmentContainerActivity success = shown(FragmentContainerActivity.class, shadowOf(app).getNextStartedActivity());
        assertTrue(success.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SuccessFragment);
    }
}
