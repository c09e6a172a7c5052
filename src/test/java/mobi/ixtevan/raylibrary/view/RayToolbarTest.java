/*
 * Opens two screens and reads their RayToolbar to check what each configured: a fragment in
 * FragmentContainerActivity gets the large title, back and search, while IntroActivity gets the
 * small title with no back and a right-hand text.
 */
package mobi.ixtevan.raylibrary.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.activity.intro.IntroActivity;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace.MarketplaceFragment;

/** The header each screen asks for through toolbarConfig(): title style, back, right-hand controls. */
@RunWith(RobolectricTestRunner.class)
public class RayToolbarTest extends ServerTest {

    @Test
    public void mainHeaderWithBackAndSearchOnAFragmentScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // openFragment starts the container from the application context; the intent is taken from
        // the application's queue and built into the activity.
        FragmentContainerActivity.openFragment(app, new MarketplaceFragment());
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The toolbar is the fragment's own field, not a view looked up in the activity.
        RayToolbar toolbar = ((MarketplaceFragment) activity.getCurrentFragment()).toolbar;

        // MAIN and SUB are the two title views; each screen here shows one and hides the other.
        TextView big = (TextView) toolbar.getTitle(RayToolbar.Type.MAIN);
        assertEquals(View.VISIBLE, big.getVisibility());
        assertEquals(activity.getString(R.string.a7_marketplace), big.getText().toString());
        assertEquals(View.GONE, toolbar.getTitle(RayToolbar.Type.SUB).getVisibility());
        // search takes the right-hand slot in place of the domain logo
        assertEquals(View.VISIBLE, toolbar.getRightButton().getVisibility());
        assertEquals(View.GONE, toolbar.findViewById(R.id.button_right_domain).getVisibility());

        // back closes the screen
        assertEquals(View.VISIBLE, toolbar.getBackButton().getVisibility());
        toolbar.getBackButton().performClick();
        // Idling the main looper lets the back click's handling run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void subHeaderWithoutBackOnAnActivityScreen() {
        // IntroActivity is built directly, with no intent, unlike the fragment screen.
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        RayToolbar toolbar = activity.getToolbar();
        assertEquals(View.VISIBLE, toolbar.getTitle(RayToolbar.Type.SUB).getVisibility());
        assertEquals(View.GONE, toolbar.getTitle(RayToolbar.Type.MAIN).getVisibility());
        assertEquals(View.GONE, toolbar.getBackButton().getVisibility());
        // the right text is enabled only while it has an action
        assertTrue(toolbar.getRightText().isEnabled());
        // The second argument false leaves the text set but disables it.
        toolbar.setRightText("Done", false);
        assertFalse(toolbar.getRightText().isEnabled());
        assertEquals("Done", toolbar.getRightText().getText().toString());
    }
}
