/*
 * Empty ImageViews stacked in one FrameLayout: play only ever calls play() and the other buttons
 * do nothing when tapped, while the library's controller toggles play and pause.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Stand-in for the YouTube player's DefaultPlayerUiController (absent from the served core artifact): a UI
 * root holding play, full-screen, YouTube and menu buttons, the last three of which can be hidden.
 */
public class DefaultPlayerUiController {

    private final FrameLayout rootView;
    private final View fullscreenButton;
    private final View youTubeButton;
    private final View menuButton;

    public DefaultPlayerUiController(YouTubePlayerView youTubePlayerView, YouTubePlayer youTubePlayer) {
        rootView = new FrameLayout(youTubePlayerView.getContext());
        View play = new ImageView(rootView.getContext());
        play.setOnClickListener(v -> youTubePlayer.play());
        fullscreenButton = new ImageView(rootView.getContext());
        youTubeButton = new ImageView(rootView.getContext());
        menuButton = new ImageView(rootView.getContext());
        rootView.addView(play);
        rootView.addView(fullscreenButton);
        rootView.addView(youTubeButton);
        rootView.addView(menuButton);
    }

    public View getRootView() {
        return rootView;
    }

    public DefaultPlayerUiController showFullscreenButton(boolean show) {
        fullscreenButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public DefaultPlayerUiController showYouTubeButton(boolean show) {
        youTubeButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public DefaultPlayerUiController showMenuButton(boolean show) {
        menuButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }
}
