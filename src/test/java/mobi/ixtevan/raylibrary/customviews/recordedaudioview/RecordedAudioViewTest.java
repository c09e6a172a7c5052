/*
 * Opens the feed, waits for more than ten items and selects the second one, which starts the
 * comments screen, then lays out the comments list until a voice comment view appears. The local
 * recording is deleted first, so the view's main action button does different jobs on its two
 * presses. The first press must download the file, and the test checks that a GetAudioFile request
 * for it reached the server. Only after the view's presenter holds a player is the button pressed
 * again, which must start playback with the recording's duration shown on the seek bar.
 */
package mobi.ixtevan.raylibrary.customviews.recordedaudioview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed;
import mobi.ixtevan.raylibrary.features.FeedServerTest;
import mobi.ixtevan.raylibrary.features.comments.ui.CommentsActivity;
import mobi.ixtevan.raylibrary.features.comments.ui.comments.CommentsFragment;
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment;

/** A voice comment in a post's thread: downloaded from the server, then played (Robolectric's media player). */
@RunWith(RobolectricTestRunner.class)
public class RecordedAudioViewTest extends FeedServerTest {

    /**
     * Depth-first search that returns the first visible RecordedAudioView in child order, or null
     * if there is none. A hidden RecordedAudioView is not returned, but because it is also a
     * ViewGroup its children are still searched.
     */
    private static RecordedAudioView find(View v) {
        if (v instanceof RecordedAudioView && v.getVisibility() == View.VISIBLE) return (RecordedAudioView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecordedAudioView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aVoiceCommentIsDownloadedThenPlays() {
        RecentsFragment feed = open(RecentsFragment.openFeedMode(true));
        waitFor(() -> feed.getFeedAdapter().getItemCount() > 10);
        feed.onFeedSelected((Feed) feed.getFeedAdapter().getDataSet().get(1));
        CommentsActivity a = shown(CommentsActivity.class, shadowOf(app).getNextStartedActivity());
        CommentsFragment f = fragment(a, CommentsFragment.class);
        RecyclerView list = ((mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView) f.requireView().findViewById(R.id.recycler)).getRecyclerView();
        assertTrue(waitFor(() -> {
            // RecyclerView only has child views after a layout pass, so each poll measures and
            // lays the list out on a 5000-pixel-tall area before searching it.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 5000);
            return find(list) != null;
        }));
        RecordedAudioView voice = find(list);
        File file = new File(RecordedAudioUtils.INSTANCE.getVoiceRecordsDirectory(app) + "voice-803.wav");
        // Without this delete, a recording left by an earlier run would make the first press play
        // instead of download.
        file.delete();

        voice.findViewById(R.id.main_action_icon).performClick(); // download
        assertTrue(waitFor(file::exists));
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("GetAudioFile") && r.contains("voice-803.wav")));
        // The play press waits until the presenter's private player field, read by reflection, is
        // set.
        waitFor(() -> ReflectionHelpers.getField(ReflectionHelpers.getField(voice, "presenter"), "player") != null);
        voice.findViewById(R.id.main_action_icon).performClick(); // play
        MediaPlayer player = ReflectionHelpers.getField(ReflectionHelpers.getField(voice, "presenter"), "player");
        assertTrue(player.isPlaying());
        // Both values are in milliseconds, so 4000 is four seconds, and the seek bar's maximum has
        // to match the player's duration.
        assertEquals(4000, player.getDuration()); // the 4 s the comment says
        assertEquals(4000, ((SeekBar) voice.findViewById(R.id.seek_bar)).getMax());
        assertEquals(ShadowMediaPlayer.State.STARTED, ((ShadowMediaPlayer) Shadow.extract(player)).getState());
    }
}
