/*
 * Checks the three ways FragmentContainerActivity can start. It may get the very fragment instance
 * openFragment was given. If that instance is no longer held, it gets a new instance of the same
 * class with the same arguments. If there is nothing to show, it finishes at once. The intent
 * openFragment sends is captured from the application and replayed into activities built by hand.
 */
package mobi.ixtevan.raylibrary.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.features.recents.ui.feedlikes.FeedLikesFragment;

/** The generic host that routers open a fragment screen in. */
@RunWith(RobolectricTestRunner.class)
public class FragmentContainerActivityTest extends ServerTest {

    @Test
    public void opensTheGivenFragmentAndRebuildsItFromClassAndArgumentsWhenItIsGone() {
        Application app = RuntimeEnvironment.getApplication();
        // 42 is the argument the rebuilt fragment must carry again.
        FeedLikesFragment likes = FeedLikesFragment.Companion.newInstance(42);
        FragmentContainerActivity.openFragment(app, likes);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // from outside an activity it starts a new task
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        FragmentContainerActivity first = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        // The first host built from the intent receives the exact instance that was passed in.
        assertSame(likes, first.getCurrentFragment());

        // the same intent again (the instance was taken, as after a new process): same class and arguments
        FragmentContainerActivity again = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        FeedLikesFragment rebuilt = (FeedLikesFragment) again.getCurrentFragment();
        // A different object with the same argument means the fragment was rebuilt from its class
        // and arguments.
        assertNotSame(likes, rebuilt);
        assertEquals(42, rebuilt.getFeedId());

        // nothing to show: the host closes
        FragmentContainerActivity empty = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent(app, FragmentContainerActivity.class)).setup().get();
        assertTrue(empty.isFinishing());
    }
}
