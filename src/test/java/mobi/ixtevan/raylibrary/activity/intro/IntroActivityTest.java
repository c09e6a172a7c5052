/*
 * Checks the intro tutorial under Robolectric. Showing it clears the show-intro preference, and
 * the config then stops asking for tutorial screens. A recreated screen still titles its first
 * page. The toolbar's right button reads Skip until the last page and Continue there. Clicking it
 * starts MainActivity and finishes the intro.
 */
package mobi.ixtevan.raylibrary.activity.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.ixtevan.raylibrary.MainActivity;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.utils.S;

/** The tutorial the launcher opens: one page per configured screen, Skip / Continue opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest extends ServerTest {

    @Test
    public void swipingToLastPageOffersContinueWhichOpensMainAndIntroIsSeen() {
        // The preference is set first so that the config reports tutorial screens to show. The
        // assertions after setup can then prove that showing the screen is what turned it off.
        S.prefs.setShouldShowIntro(RuntimeEnvironment.getApplication(), true);
        assertTrue(AppConfig.INSTANCE.getShouldShowTutorialScreens());

        // setup drives the activity through create, start and resume, which is enough for it to
        // mark the intro as seen.
        org.robolectric.android.controller.ActivityController<IntroActivity> intro = Robolectric.buildActivity(IntroActivity.class).setup();
        // marked seen as soon as it shows, so the launcher won't show it again
        assertFalse(S.prefs.isShouldShowIntro());
        assertFalse(AppConfig.INSTANCE.getShouldShowTutorialScreens());

        // recreated (a rotation), the first page still shows its title
        IntroActivity activity = intro.recreate().get();
        // Idling the main looper runs the work the recreate posted, so the pager's first page is
        // laid out before its title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((android.widget.TextView) activity.findViewById(R.id.underImageText)).getText().toString().equals("Welcome"));

        ViewPager pager = activity.findViewById(R.id.pager);
        // The adapter holds one page for each configured tutorial screen.
        assertEquals(AppConfig.tutorialScreens.size(), pager.getAdapter().getCount());
        Button right = activity.getToolbar().getRightText();
        assertEquals(activity.getString(R.string.skip), right.getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        // The looper is idled before and after the jump. The false argument skips the scroll
        // animation, and the second idle lets the page-change handling relabel the button before
        // it is read.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.verb__continue), right.getText().toString());

        right.performClick();
        // The click only records the intent it starts, so the target class is read from it without
        // launching MainActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
