/*
 * Hands MyFirebaseMessagingService a raw push intent, checks the tray notification and the unread
 * count, then follows the notification's tap from LauncherActivity through MainActivity to the
 * invoice details screen. The second test shows a push is dropped, with no notification and no
 * count, when its id is empty or notifications are turned off. Setup marks the user signed in,
 * both in prefs and in Session, skips the intro and grants the notification permission before each
 * test.
 */
package mobi.ixtevan.raylibrary.utils.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mobi.ixtevan.raylibrary.MainActivity;
import mobi.ixtevan.raylibrary.Session;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.home.ui.SignedInTest;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper;

/** A push as Firebase delivers it: posted in the tray, and its tap opens the screen the notification names. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest extends SignedInTest {

    private NotificationManager manager;

    @Before
    public void signedIn() throws Exception {
        S.prefs.setLoggedIn(app, true);
        Session.get().setLoggedIn(true);
        S.prefs.setShouldShowIntro(app, false);
        S.prefs.setNotificationsEnabled(true);
        // Granted so a POST_NOTIFICATIONS check made before posting passes.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        manager = app.getSystemService(NotificationManager.class);
    }

    /** The intent Firebase hands the service: the message's data as extras. */
    private static Intent push(String id) {
        // The extras are the message's data map; params carries model_id 8001, which later becomes
        // the invoice id of the screen the tap opens.
        return new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("id", id)
                .putExtra("feature_key", "invoice")
                .putExtra("resource_type", "tenant")
                .putExtra("notification_type", "1")
                .putExtra("state", "default")
                .putExtra("title", "New invoice")
                .putExtra("body", "Invoice R-8001 was issued")
                .putExtra("params", "{\"model_id\": 8001}");
    }

    @Test
    public void aPushIsPostedAndItsTapOpensTheInvoiceItNames() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Calling handleIntent directly runs the message handling on the test thread, so the
        // notification is there for the next line.
        service.handleIntent(push("9002"));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        android.app.Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New invoice", posted.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("Invoice R-8001 was issued", posted.extras.getString(NotificationCompat.EXTRA_TEXT));
        // The stored unread counter rises from 0 to 1 with the one push.
        assertEquals(1, SharedPreferencesHelper.getInt("UNREAD_NOTIFICATIONS_COUNT"));

        // the tap: the launcher syncs and hands the notification to the main screen's notifications tab,
        // which opens it once its list holds it
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(LauncherActivity.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(LauncherActivity.class, tap).setup();
        Intent[] next = new Intent[1];
        // Polls the started activities until one appears; once next[0] is set the first test
        // short-circuits, so the found intent is not replaced.
        waitFor(() -> next[0] != null || (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        Intent[] opened = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            // Other activities started on the way are skipped until the container activity shows
            // up.
            if (i != null && i.getComponent().getClassName().equals(FragmentContainerActivity.class.getName())) opened[0] = i;
            return opened[0] != null;
        });
        assertNotNull(opened[0]);
        assertTrue(opened[0].getStringExtra("fragment_container_class").endsWith("InvoiceDetailsFragment"));
        // model_id 8001 from params arrives as the int argument arg_invoice_id.
        assertEquals(8001, opened[0].getBundleExtra("fragment_container_args").getInt("arg_invoice_id"));
    }

    @Test
    public void aPushWithoutAnIdOrWithNotificationsOffIsDropped() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // An empty id drops the push before anything is posted.
        service.handleIntent(push(""));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        S.prefs.setNotificationsEnabled(false);
        try {
            service.handleIntent(push("9002"));
            assertEquals(0, shadowOf(manager).getAllNotifications().size());
            // With notifications off the counter is not touched either.
            assertEquals(0, SharedPreferencesHelper.getInt("UNREAD_NOTIFICATIONS_COUNT"));
        } finally {
            // Restored in finally so an assertion failure does not leave notifications off.
            S.prefs.setNotificationsEnabled(true);
        }
    }
}
