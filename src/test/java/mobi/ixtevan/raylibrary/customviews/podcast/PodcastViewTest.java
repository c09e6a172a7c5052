/*
 * Opens the feed in RecentsFragment and checks two rows. The first row's PodcastView switches its
 * tune button between tune in and tune out while its ExoPlayer, read by reflection, plays the
 * server's stream. Scrolling the feed's scroll view to the bottom then loads more posts until post
 * 521 appears, and its row holds a YouTubePlayerView.
 */
package mobi.ixtevan.raylibrary.customviews.podcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed;
import mobi.ixtevan.raylibrary.features.FeedServerTest;
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment;

/** A live podcast post tunes in from its feed row; a recorded YouTube live post shows its player. */
@RunWith(RobolectricTestRunner.class)
public class PodcastViewTest extends FeedServerTest {

    @Test
    public void theLivePodcastTunesInAndTheYouTubePostShowsItsPlayer() {
        RecentsFragment f = open(RecentsFragment.openFeedMode(true));
        // The result of waitFor is ignored, so if loading stalls the failure shows up at the row
        // lookup below.
        waitFor(() -> f.getFeedAdapter().getItemCount() > 10);
        PodcastView podcast = (PodcastView) row(f.getBinding().feedRecycler, 0);
        assertEquals("Podcast: this week's building news", String.valueOf(((TextView) podcast.findViewById(R.id.podcast_title)).getText()));
        TextView tune = podcast.findViewById(R.id.btn_tune);
        assertEquals(app.getString(R.string.tune_in), String.valueOf(tune.getText()));
        tune.performClick();
        assertEquals(app.getString(R.string.tune_out), String.valueOf(tune.getText()));
        // player is a private field of PodcastView, read by reflection to inspect playback
        // directly.
        ExoPlayer player = ReflectionHelpers.getField(podcast, "player");
        // Tuning in sets playWhenReady at once, before the stream has buffered.
        assertTrue(player.getPlayWhenReady());
        // the stream (the stand-in's 20 s clip) plays: ready, its length known, its position moving on
        assertTrue(waitFor(() -> player.isPlaying() && player.getCurrentPosition() > 0));
        assertNull(player.getPlayerError());
        // The duration in milliseconds matches the 20-second clip.
        assertEquals(20000, player.getDuration());
        // A second tap tunes out and puts the button's text back to tune in.
        tune.performClick();
        assertEquals(app.getString(R.string.tune_in), String.valueOf(tune.getText()));

        f.getBinding().scrollview.scrollTo(0, f.getBinding().scrollview.getChildAt(0).getHeight());
        // The scroll-changed callback is dispatched by hand on the view tree observer, so
        // listeners on it see the scroll and the next page is requested.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(f.getBinding().scrollview.getViewTreeObserver(), "dispatchOnScrollChanged");
        assertTrue(waitFor(() -> f.getFeedAdapter().getDataSet().stream()
                .anyMatch(o -> o instanceof Feed && ((Feed) o).getId() == 521)));
        // Linear search for post 521's position, skipping dataset items that are not Feed objects.
        // It cannot run past the end because the wait above proved 521 is present.
        int position = 0;
        while (!(f.getFeedAdapter().getDataSet().get(position) instanceof Feed)
                || ((Feed) f.getFeedAdapter().getDataSet().get(position)).getId() != 521) position++;
        ViewGroup youtube = row(f.getBinding().feedRecycler, position).findViewById(R.id.youtube_container);
        assertEquals(View.VISIBLE, youtube.getVisibility());
        // The YouTube container is visible and holds a YouTubePlayerView as its first child.
        assertTrue(youtube.getChildAt(0) instanceof YouTubePlayerView);
    }
}
