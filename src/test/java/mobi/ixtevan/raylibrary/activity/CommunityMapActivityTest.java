/*
 * Opens the group profiles list as an EntityFragment, taps a row to reach its profile, then
 * follows the location row to the map screen and on to its image screen. What the map link does
 * depends on the package manager. With nothing resolving the maps intent, the screen shows a
 * toast; once a browser is registered for that exact intent, the screen starts it. The image
 * screen loads its picture from the server's media path, so the test waits for a bitmap of the
 * served width.
 */
package mobi.ixtevan.raylibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.StartApp;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.FeedServerTest;
import mobi.ixtevan.raylibrary.fragment.entity.ui.EntityFragment;

/** A group profile's location (CommunityProfileActivity's location row), its Google Maps link and its location image. */
@RunWith(RobolectricTestRunner.class)
public class CommunityMapActivityTest extends FeedServerTest {

    /**
     * Waits for exactly two entities before picking one by position. A row's clickable view may be
     * either its layout or its cardContainer, so the click goes to whichever one exists.
     */
    private CommunityProfileActivity profile(int row) {
        EntityFragment list = open(EntityFragment.newInstance(DomainManager.getActiveDomain().getFeatureByName("group_profiles")));
        RecyclerView rows = list.requireView().findViewById(R.id.recyclerView_entities);
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2));
        View entity = row(rows, row);
        (entity.findViewById(R.id.layout) != null ? entity.findViewById(R.id.layout) : entity.findViewById(R.id.cardContainer)).performClick();
        return (CommunityProfileActivity) StartApp.next();
    }

    @Test
    public void theProfilesLocationShowsThePlaceItsMapsLinkAndItsImage() {
        // Row 0 has a location, so its location row opens the map screen.
        profile(0).findViewById(R.id.textView_location).performClick();

        CommunityMapActivity map = (CommunityMapActivity) StartApp.next();
        // the map itself can't draw here (no Google Play services), so no pin is placed
        List<String> texts = StartApp.visibleTexts(map.getWindow().getDecorView());
        // The map screen shows the label, the place name, its address line and the maps link.
        assertTrue(texts.containsAll(List.of(app.getString(R.string.location), "Harbour Cafe",
                "Harbour Point Ground floor, by the east entrance", app.getString(R.string.a5_open_in_google_maps))));

        map.findViewById(R.id.textView_open_in_google_map).performClick(); // no app here opens the link
        assertEquals(app.getString(R.string.could_not_open_google_maps), ShadowToast.getTextOfLatestToast());
        // Built to equal the intent the screen sends, because the shadow package manager resolves
        // only the exact intent it was given.
        Intent maps = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/search/?api=1&query=51.5072,-0.1276"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // From here on, the maps intent resolves to this browser entry, so the second tap starts
        // an activity instead of showing the toast.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(maps, browser);
        map.findViewById(R.id.textView_open_in_google_map).performClick();
        // The started intent is matched by its data URI.
        assertEquals(maps.getData(), shadowOf(map).getNextStartedActivity().getData());

        map.findViewById(R.id.imageView_company_location).performClick();
        CommunityLocationImageActivity image = (CommunityLocationImageActivity) StartApp.next();
        assertTrue(StartApp.visibleTexts(image.getWindow().getDecorView()).contains(app.getString(R.string.location)));
        ImageView shown = image.findViewById(R.id.imageView_location);
        // the place's picture, as the stand-in's media host serves it (200 x 120)
        assertTrue(waitFor(() -> shown.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == 200));
        // Confirms the bitmap came from the server's media path.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /media/harbour-cafe-location-200x120.png")));
        // The close control finishes the image screen.
        image.findViewById(R.id.imageView_ex).performClick();
        assertTrue(image.isFinishing());
    }

    @Test
    public void aProfileWithoutALocationOffersNoMap() {
        CommunityProfileActivity gym = profile(1); // Pier Fitness: no entity_location
        // With no location, the location row is gone, so there is nothing to tap through to a map.
        assertEquals(View.GONE, gym.findViewById(R.id.textView_location).getVisibility());
    }
}
