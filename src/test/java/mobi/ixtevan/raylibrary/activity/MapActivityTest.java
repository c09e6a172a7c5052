/*
 * Follows the media picker's location action into the map pin picker and back. The test grants
 * location permissions and enables the GPS provider. It then starts the picker with LOCATION as
 * its only dialog item and reads the request the picker starts for result. The map is built from
 * that exact intent, and its send button finishes it. Its result is delivered back to the picker,
 * which must then finish with RESULT_OK and the same latitude and longitude the map returned.
 */
package mobi.ixtevan.raylibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;

/** The pin picker as the media picker's location action opens it (request 1333, isEdit). */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theLocationActionOpensThePinPickerAndHandsItsPointBack() {
        StartApp.signInFromLauncher(StartApp.SEEDED_EMAIL);
        // Both location permissions are granted and GPS is enabled before the picker starts, so
        // the flow meets neither a denial nor a disabled provider.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // With LOCATION as the only item, setup alone starts the map request; no chooser row is
        // tapped before the started intent is read.
        ArrayList<Integer> items = new ArrayList<>(List.of(RayMediaPickerActivity.MediaAction.LOCATION.getValue()));
        RayMediaPickerActivity picker = Robolectric.buildActivity(RayMediaPickerActivity.class,
                new Intent(app, RayMediaPickerActivity.class).putIntegerArrayListExtra("dialog_items", items)).setup().get();
        ShadowActivity.IntentForResult started = shadowOf(picker).getNextStartedActivityForResult();
        // 1333 is the code the picker's map request carries; receiveResult later pairs the map's
        // answer with this same intent.
        assertEquals(1333, started.requestCode);
        // Building the map from the intent the picker started keeps every extra the picker put in
        // it.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, started.intent).setup().get();
        // the map itself can't draw here (no Google Play services): no pin is tapped, the point stays as given
        View send = map.findViewById(R.id.sendButton);
        // isShown holds only when the button and all its ancestors are visible.
        assertTrue(send.isShown());
        send.performClick();
        assertTrue(map.isFinishing());
        // Delivers the map's result code and intent to the picker under the intent the picker
        // started, as Android does when the map finishes.
        shadowOf(picker).receiveResult(started.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent point = shadowOf(map).getResultIntent();
        // The defaults differ (-1 for the map, -2 for the picker), so a missing extralat on either
        // side makes the values unequal; a delta of 0 demands an exact match.
        assertEquals(point.getDoubleExtra("extralat", -1), shadowOf(picker).getResultIntent().getDoubleExtra("extralat", -2), 0);
        // The same check for extralng.
        assertEquals(point.getDoubleExtra("extralng", -1), shadowOf(picker).getResultIntent().getDoubleExtra("extralng", -2), 0);
    }
}
