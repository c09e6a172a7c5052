/*
 * Builds the tutorial overlay twice, once for each way out. The glow button must finish it with
 * RESULT_OK. A tap on the main layout must finish it with RESULT_CANCELED, so a caller can tell an
 * accepted tutorial from a dismissed one.
 */
package mobi.ixtevan.raylibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;

/** The tutorial overlay: its glow button answers OK, a tap on the background just closes it. */
@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest extends ServerTest {

    @Test
    public void theGlowButtonAnswersOkAndTheBackgroundClosesWithoutAResult() {
        TutorialActivity overlay = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        overlay.findViewById(R.id.ray_btn_glow).performClick();
        assertTrue(overlay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(overlay).getResultCode());

        // A fresh overlay, since the first one is already finishing.
        TutorialActivity dismissed = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        dismissed.findViewById(R.id.layout_main).performClick();
        assertTrue(dismissed.isFinishing());
        // This also holds if the overlay sets no result at all, as RESULT_CANCELED is an
        // activity's default result code.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dismissed).getResultCode());
    }
}
