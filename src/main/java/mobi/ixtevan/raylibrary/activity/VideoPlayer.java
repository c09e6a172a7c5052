/*
 * Plays a video named by the "VIDEO_PATH" extra from the app's video base path. Playback starts as
 * soon as the views are ready and the screen closes when the video ends. Playback is stopped on
 * Back and again on destroy.
 */
package mobi.ixtevan.raylibrary.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.constant.PathConstants;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

public class VideoPlayer extends RayBaseActivity {
    private VideoView videoView;
    private String path;
    private MediaController mediaController;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // A missing extra leaves path null, and postGUI then throws at contains.
        path = getIntent().getStringExtra("VIDEO_PATH");
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        videoView =  findViewById(R.id.videoView);
        mediaController = new MediaController(this);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        // Only the last path segment is kept. Example: "a/b/clip.mp4" becomes "clip.mp4", giving
        // base + "/clip.mp4". split drops trailing empty strings, so "a/b/" resolves to "b".
        if (path.contains("/")) {
            String segments[] = path.split("/");
            path = segments[segments.length - 1];
        }

        Uri url = Uri.parse(PathConstants.getVideoPath()+"/" + path);
        videoView.setVideoURI(url);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.start();
        // The listener closes the screen when playback reaches the end.
        videoView.setOnCompletionListener(mp -> finish());
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.video_layout;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pausing and stopping here, and again in onDestroy, halts playback even if the activity
        // stays alive for a while after finishing.
        videoView.pause(); //to pause video on back press
        videoView.stopPlayback();//to stop playing video on back press
        finish();
    }

    @Override
    protected void onDestroy() {
        // Playback is released before the superclass tears the activity down.
        videoView.pause(); //to pause video on destroy
        videoView.stopPlayback();//to stop playing video on destroy
        super.onDestroy();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }
}
