/*
 * Opens the video player on a path under the app's video folder and follows its VideoView through
 * play and stop. The path goes in as the VIDEO_PATH extra. After setup, the view must hold exactly
 * that path and be started. Back must then stop it and finish the player.
 */
package mobi.ixtevan.raylibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.VideoView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.constant.PathConstants;

/** The video player on a video the media picker keeps in the app's video folder (its VIDEO_PATH extra). */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void playsTheVideoFromTheAppsVideoFolderAndBackStopsIt() {
        // Nothing is written at this path, since the shadowed view never opens it.
        String picked = new File(PathConstants.getVideoPath(), "VID_1765600000.mp4").getPath(); // as the picker names it
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, new Intent(app, VideoPlayer.class)
                .putExtra("VIDEO_PATH", picked)).setup().get();
        // Robolectric's VideoView decodes nothing: it records what it was asked to play
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.videoView));
        // The path must reach the view exactly as given.
        assertEquals(picked, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Back must stop playback as well as finish the activity.
        player.onBackPressed();
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
        assertTrue(player.isFinishing());
    }
}
