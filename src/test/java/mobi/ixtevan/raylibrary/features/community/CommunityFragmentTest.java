/*
 * Opens CommunityFragment and checks its features recycler. The recycler must hold exactly as many
 * items as getCommunityFeatures returns, and there must be at least one. Its first laid-out row
 * must show the active domain's events feature display name, and the no-data text must stay
 * hidden.
 */
package mobi.ixtevan.raylibrary.features.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.FeedServerTest;

/** The community tab lists the synced domain's community features (news, events, directory...). */
@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest extends FeedServerTest {

    @Test
    public void listsTheDomainsCommunityFeatures() {
        CommunityFragment f = open(new CommunityFragment());
        RecyclerView list = f.requireView().findViewById(R.id.features_recycler);
        int expected = mobi.ixtevan.raylibrary.features.community.utils.CommunityUtilsKt.getCommunityFeatures().size();
        assertTrue(expected > 0);
        assertEquals(expected, list.getAdapter().getItemCount());
        // Measuring and laying out the recycler at a fixed 1080 by 2000 makes it create child
        // views; without this, getChildAt(0) would have no row to read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        assertEquals(DomainManager.getActiveDomain().getFeatureByName("events").getDisplayName(),
                text(list.getChildAt(0), R.id.feature_name_text));
        assertEquals(View.GONE, f.requireView().findViewById(R.id.no_data_text).getVisibility());
    }
}
