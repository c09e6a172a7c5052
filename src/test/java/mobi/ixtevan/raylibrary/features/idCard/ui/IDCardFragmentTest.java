/*
 * Opens the ID card the way its home tile does, builds the fragment screen that was started, and
 * waits for either the card or the error text to become visible. What appears depends on the user
 * id in preferences and on the stub server's failWith. User "7" gets a card, user "8" gets the
 * not-available text, and a 500 response gets the generic error.
 */
package mobi.ixtevan.raylibrary.features.idCard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.MainActivity;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.home.ui.SignedInTest;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.features.FeatureActionHelper;

/** The ID card as its home tile opens it (FeatureActionHelper's "id_card"): the user's card and its QR code. */
@RunWith(RobolectricTestRunner.class)
public class IDCardFragmentTest extends SignedInTest {

    private View open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears whatever MainActivity started during setup, so that started() builds the screen
        // opened by openFeature.
        shadowOf(app).clearNextStartedActivities();
        // openFeature chooses the screen from the feature's name and family, so only the id, name
        // and family are given.
        FeatureActionHelper.openFeature(main, new Feature(new JSONObject("{\"id\": \"20\", \"feature_name\": \"id_card\", \"family\": \"id_card\"}")));
        return started().getSupportFragmentManager().findFragmentById(R.id.container).requireView();
    }

    @Test
    public void showsTheUsersCardWithItsQrCode() throws Exception {
        View root = open();
        waitFor(() -> root.findViewById(R.id.cardLayout).getVisibility() == View.VISIBLE);
        assertEquals("HP-000742", text(root, R.id.cardIdText));
        assertEquals("Dana Reyes", text(root, R.id.holderNameText));
        assertEquals("Harbour Point", text(root, R.id.companyNameText));
        BitmapDrawable qr = (BitmapDrawable) ((ImageView) root.findViewById(R.id.qrCodeImage)).getDrawable();
        assertNotNull(qr);
        // Checks the pixel width of the QR bitmap the screen drew.
        assertEquals(500, qr.getBitmap().getWidth());
    }

    @Test
    public void noCardSaysNotAvailableAndAServerErrorSaysError() throws Exception {
        // The seeded server has no card for this user id, which gives the not-available message
        // rather than the error message.
        S.prefs.setUserID(app, "8");
        View root = open();
        waitFor(() -> root.findViewById(R.id.errorText).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.id_card_is_not_available), text(root, R.id.errorText));

        S.prefs.setUserID(app, "7");
        // Every request now fails. The screen shows the generic error text and hides the card
        // layout.
        server.failWith = 500;
        View failed = open();
        waitFor(() -> failed.findViewById(R.id.errorText).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.error), text(failed, R.id.errorText));
        assertEquals(View.GONE, failed.findViewById(R.id.cardLayout).getVisibility());
    }
}
