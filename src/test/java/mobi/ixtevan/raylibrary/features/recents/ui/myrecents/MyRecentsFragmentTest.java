/*
 * A Robolectric test for MyRecentsFragment. It waits until the sorted adapter holds its month
 * headers and recents, then finds the recent for item 301 among them. It clicks that recent's row
 * and checks that the NewsDetailsFragment it opens loads the right news title.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.myrecents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.FeedServerTest;
import mobi.ixtevan.raylibrary.features.news.ui.details.NewsDetailsFragment;
import mobi.ixtevan.raylibrary.features.recents.model.Recent;

/** My recent activity, as the feed's "see all" opens it; a news recent opens its news. */
@RunWith(RobolectricTestRunner.class)
public class MyRecentsFragmentTest extends FeedServerTest {

    @Test
    public void recentsAreGroupedByMonthAndOpenTheirItem() {
        MyRecentsFragment f = open(new MyRecentsFragment());
        RecyclerView list = ((mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView) f.requireView().findViewById(R.id.recycler)).getRecyclerView();
        mobi.ixtevan.raylibrary.features.recents.ui.SortedRecentsAdapter adapter =
                (mobi.ixtevan.raylibrary.features.recents.ui.SortedRecentsAdapter) list.getAdapter();
        // 4 rows: two month header rows plus one recent under each.
        assertTrue(waitFor(() -> adapter.getItemCount() == 4)); // two months, one recent each
        // The position is searched for rather than fixed because header rows sit between the
        // recents; if no recent has item 301, position stays -1.
        int position = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getDataSet().get(i) instanceof Recent && ((Recent) adapter.getDataSet().get(i)).getItemId() == 301) position = i;
        }
        row(list, position).findViewById(R.id.recent_item_view).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        FragmentContainerActivity a = shown(FragmentContainerActivity.class, opened);
        NewsDetailsFragment details = fragment(a, NewsDetailsFragment.class);
        // The title is filled in asynchronously after the details screen opens.
        assertTrue(waitFor(() -> text(details.requireView(), R.id.news_title_text).equals("Lift maintenance on Monday")));
    }
}
