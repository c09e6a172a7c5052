/*
 * Robolectric tests open the home screen inside MainActivity, find the highlights strip, and check
 * the two ways a highlight leads on. One highlight opens HighLightsActivity for a result, and that
 * viewer's "view" button hands a feature back to the main screen. Another highlight opens its
 * feature directly. The setup method builds the home screen and clears recorded activity starts,
 * so each test sees only the intents its own click produces.
 */
package mobi.ixtevan.raylibrary.features.highlights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import mobi.ixtevan.raylibrary.MainActivity;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.home.ui.HomeFragmentTest;
import mobi.ixtevan.raylibrary.features.home.ui.SignedInTest;

/** The highlights viewer, opened from a highlight on home, and the card's feature it hands back. */
@RunWith(RobolectricTestRunner.class)
public class HighLightsActivityTest extends SignedInTest {

    private MainActivity main;
    private RecyclerView highlights;

    @Before
    public void homeWithHighlights() throws Exception {
        // A fully set-up MainActivity is needed, because the viewer's result is delivered back to
        // it.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup sections = HomeFragmentTest.openHome(main).requireView().findViewById(R.id.relative_layout_home_activity_screen);
        waitFor(() -> sections.getChildCount() > 0);
        // The highlights list is the first section of the home layout.
        highlights = sections.getChildAt(0).findViewById(R.id.recyclerView_category);
        waitFor(() -> highlights.getChildCount() > 0);
        // Clears earlier starts so that getNextStartedActivity returns the click's intent.
        shadowOf(app).clearNextStartedActivities();
    }

    private static RecyclerView.ViewHolder page(ViewPager2 pager, int position) {
        // ViewPager2 keeps an inner RecyclerView as its first child. Jumping without smooth
        // scrolling and then waiting lets the holder for that position be bound before it is
        // returned.
        pager.setCurrentItem(position, false);
        RecyclerView inner = (RecyclerView) pager.getChildAt(0);
        waitFor(() -> inner.findViewHolderForAdapterPosition(position) != null);
        return inner.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aHighlightOpensTheViewerAtItsCardAndViewOpensTheOtherCardsFeature() {
        highlights.getChildAt(0).performClick();
        // The viewer is started for a result, so the request code must match HighlightRequestCode.
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(HighLightsActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(HighLightsActivity.HighlightRequestCode, forResult.requestCode);

        // The viewer is built from the captured intent, and it opens at position 0 of two cards.
        HighLightsActivity viewer = Robolectric.buildActivity(HighLightsActivity.class, forResult.intent).setup().get();
        ViewPager2 pager = viewer.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());
        View first = page(pager, 0).itemView;
        assertEquals("Rooftop garden opens", ((TextView) first.findViewById(R.id.textView_title)).getText().toString());
        // The first card names no feature, so its view button is GONE.
        assertEquals(View.GONE, first.findViewById(R.id.view_button).getVisibility());

        // the second card names a feature: "view" hands it back, and the main screen opens that feature
        page(pager, 1).itemView.findViewById(R.id.view_button).performClick();
        assertTrue(viewer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        // Passing the viewer's result to main stands for returning to the main screen. Main then
        // starts a container whose fragment_container_class names CoworkingFragment.
        shadowOf(main).receiveResult(forResult.intent, Activity.RESULT_OK, shadowOf(viewer).getResultIntent());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertTrue(opened.getStringExtra("fragment_container_class").endsWith("CoworkingFragment"));
    }

    @Test
    public void aHighlightNamingAFeatureOpensItDirectly() {
        // Scrolls so that the second highlight's holder is bound before it is clicked. That
        // highlight names a feature, so no viewer opens in between.
        highlights.scrollToPosition(1);
        waitFor(() -> highlights.findViewHolderForAdapterPosition(1) != null);
        highlights.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertTrue(opened.getStringExtra("fragment_container_class").endsWith("CoworkingFragment"));
    }
}
