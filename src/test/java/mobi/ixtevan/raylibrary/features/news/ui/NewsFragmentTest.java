/*
 * Opens NewsFragment as the news tile does, through FeedServerTest's open, and checks the news
 * list, the banner list and the details screen that a news row opens. A second test swaps the
 * server's news data for an empty array to reach the empty state.
 */
package mobi.ixtevan.raylibrary.features.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.FeedServerTest;
import mobi.ixtevan.raylibrary.features.news.ui.details.NewsDetailsFragment;

/** News as the news tile opens it (FeatureActionHelper: new NewsFragment()), and a news item's details. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest extends FeedServerTest {

    @Test
    public void listsNewsWithTheFeaturedBannerAndOpensDetails() {
        NewsFragment f = open(new NewsFragment());
        RecyclerView news = f.requireView().findViewById(R.id.news_recycler);
        RecyclerView banners = f.requireView().findViewById(R.id.banners_recycler);
        // The adapter may be attached only after loading, so the null check comes first and
        // exactly three news items are expected.
        assertTrue(waitFor(() -> news.getAdapter() != null && news.getAdapter().getItemCount() == 3));
        // One of the news items appears as the single featured banner.
        assertEquals(1, banners.getAdapter().getItemCount());
        // The item at index 1 is expected to be "New bike racks", and that same row is tapped
        // below.
        assertEquals("New bike racks", text(row(news, 1), R.id.news_title_text));
        row(news, 1).performClick();
        // The details screen opens in a new FragmentContainerActivity started from the
        // application, so its intent is taken from the application's shadow.
        FragmentContainerActivity a = shown(FragmentContainerActivity.class, shadowOf(app).getNextStartedActivity());
        NewsDetailsFragment details = fragment(a, NewsDetailsFragment.class);
        assertTrue(waitFor(() -> text(details.requireView(), R.id.news_title_text).equals("New bike racks")));
        // The body is checked once the title shows, since both come from the same load.
        assertEquals("Twenty new racks are in place.", text(details.requireView(), R.id.news_body_text));
    }

    @Test
    public void noNewsShowsTheEmptyState() {
        // The empty array is put in before the fragment opens, so the first load finds no news.
        server.data.put("news", new com.google.gson.JsonArray());
        NewsFragment f = open(new NewsFragment());
        assertTrue(waitFor(() -> f.requireView().findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE));
    }
}
