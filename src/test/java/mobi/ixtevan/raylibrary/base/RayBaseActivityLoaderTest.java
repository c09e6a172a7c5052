/*
 * Shows and hides the overlay loader on a real screen and counts, by walking the view tree, how
 * many loader overlays are visible. Two shows still produce only one overlay. It stays up until
 * there have been as many hides as shows.
 */
package mobi.ixtevan.raylibrary.base;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.activity.ChangePasswordActivity;

@RunWith(RobolectricTestRunner.class)
public class RayBaseActivityLoaderTest extends ServerTest {

    /** The overlay loader the app registers shows over a screen and counts nested shows before hiding. */
    @Test
    public void theOverlayLoaderShowsAndHidesOverAScreen() {
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        assertEquals(0, visibleLoaders(decor));
        activity.showLoader();
        activity.showLoader();
        // Two shows, one overlay: the second show raises a count instead of adding a view.
        assertEquals(1, visibleLoaders(decor));
        activity.hideLoader();
        // One hide out of two leaves the count at one, so the overlay stays up.
        assertEquals(1, visibleLoaders(decor));
        activity.hideLoader();
        assertEquals(0, visibleLoaders(decor));
    }

    /** Loader overlays (layout_loader) that are shown. */
    private static int visibleLoaders(View view) {
        // The progress bar marks an overlay, and it is the parent's visibility that gets counted.
        if (view.getId() == R.id.progressbar) {
            // The search stops at the progress bar, so each overlay is counted once.
            return ((View) view.getParent()).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        int n = 0;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) n += visibleLoaders(group.getChildAt(i));
        }
        return n;
    }
}
