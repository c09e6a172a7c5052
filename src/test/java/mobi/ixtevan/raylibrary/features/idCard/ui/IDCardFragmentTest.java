package mobi.ixtevan.raylibrary.features.idCard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.MainActivity;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.home.ui.HomeFragmentTest;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.features.FeatureActionHelper;

/** The ID card as its home tile opens it (FeatureActionHelper's "id_card"): the user's card and its QR code. */
@RunWith(RobolectricTestRunner.class)
public class IDCardFragmentTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        HomeFragmentTest.signedInAndSynced(app);
    }

    private View open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        FeatureActionHelper.openFeature(main, new Feature(new JSONObject("{\"id\": \"20\", \"feature_name\": \"id_card\", \"family\": \"id_card\"}")));
        Intent started = shadowOf(app).getNextStartedActivity();
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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
        assertEquals(500, qr.getBitmap().getWidth());
    }

    @Test
    public void noCardSaysNotAvailableAndAServerErrorSaysError() throws Exception {
        S.prefs.setUserID(app, "8");
        View root = open();
        waitFor(() -> root.findViewById(R.id.errorText).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.id_card_is_not_available), text(root, R.id.errorText));

        S.prefs.setUserID(app, "7");
        server.failWith = 500;
        View failed = open();
        waitFor(() -> failed.findViewById(R.id.errorText).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.error), text(failed, R.id.errorText));
        assertEquals(View.GONE, failed.findViewById(R.id.cardLayout).getVisibility());
    }
}
