package mobi.ixtevan.raylibrary.common.zoomablecarousel;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Callback;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.customviews.imageslider.MediaSliderItem;
import mobi.ixtevan.raylibrary.data.api.model.feed.MediaType;
import mobi.ixtevan.raylibrary.databinding.ItemZoomableCarouselViewBinding;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;

/**
 * Carousel implementation, which it can show and handle both types: Videos and Images, using TouchImageView
 * a custom implementation of ImageView, which handles zoom of images. Whereas, handle video playback
 * with ExoPlayer, showing the right UI elements depending on the state of the playback.
 * <p>
 * WARNING: This should be used inside a view pager.
 */
public class ZoomableCarouselAdapter extends PagerAdapter {

    private final List<MediaSliderItem> mediaSliderItems = new ArrayList<>();
    /**
     * One lazily created player per page position, so the constructor size must be at least the
     * number of items or instantiateItem will go out of bounds.
     */
    private final ExoPlayer[] players;
    private final Player.Listener[] listeners;

    public ZoomableCarouselAdapter(int size) {

        players = new ExoPlayer[size];
        listeners = new Player.Listener[size];
    }

    @Override
    public int getCount() {
        return mediaSliderItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page object is its own root view, which instantiateItem returns.
        return view == object;
    }

    /**
     * Only the view is removed; the page's player is kept, so it is reused when the page is
     * recreated.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        ItemZoomableCarouselViewBinding binding = ItemZoomableCarouselViewBinding.inflate(LayoutInflater.from(container.getContext()), container, false);

        MediaSliderItem mediaSliderItem = mediaSliderItems.get(position);

        // Check how we should display the media item
        if (mediaSliderItems.get(position).getMediaType() == MediaType.VIDEO) {
            // VIDEO
            // Hide progress and the image and play elements until the player reports its state
            binding.progressBar.hide();
            binding.touchImageView.setVisibility(View.GONE);
            binding.videoViewPlay.setVisibility(View.GONE);

            // The player is reused when the page comes back; its listener is replaced and its
            // media item is kept.
            ExoPlayer player = players[position];
            if (player == null) {
                // Initialize the player if not exist at this position
                player = new ExoPlayer.Builder(container.getContext()).build();
                players[position] = player;
            }
            binding.videoView.setControllerAutoShow(false);

            ExoPlayer finalPlayer = player;
            // finalPlayer exists because lambdas and inner classes can only capture effectively
            // final locals.
            binding.videoViewPlay.setOnClickListener((view) -> finalPlayer.play());
            if (listeners[position] != null) {
                player.removeListener(listeners[position]);
            }
            listeners[position] = new Player.Listener() {

                private boolean rewound;

                @Override
                public void onPlaybackStateChanged(@Player.State int state) {
                    switch (state) {
                        case Player.STATE_IDLE:
                            //Nothing to do here at the moment
                            break;
                        case Player.STATE_BUFFERING:
                            // Show progress while buffering
                            binding.progressBar.show();
                            break;
                        // STATE_READY turns on playWhenReady, so playback starts automatically
                        // once the video has first buffered.
                        case Player.STATE_READY:
                            // Enable Playback
                            if (!rewound) {
                                finalPlayer.setPlayWhenReady(true);
                            }
                            // Show play button
                            binding.videoViewPlay.setVisibility(View.VISIBLE);
                            // Hide progress bar
                            binding.progressBar.hide();
                            break;
                        // Seeking to 0 after the end rewinds the video so that the play button
                        // restarts it from the beginning.
                        case Player.STATE_ENDED:
                            // Show play button, when the video is completed
                            binding.videoViewPlay.setVisibility(View.VISIBLE);
                            // Rewind video playback and wait for the play button
                            rewound = true;
                            finalPlayer.setPlayWhenReady(false);
                            finalPlayer.seekTo(0);
                            break;
                    }
                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    // If the video is playing, hide the play icon and the progress bar
                    if (isPlaying) {
                        binding.progressBar.hide();
                        binding.videoViewPlay.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPlayerError(@NonNull PlaybackException error) {
                    // Show error message, when video playback fails, also hide the progress bar
                    binding.mediaErrorText.setVisibility(View.VISIBLE);
                    binding.videoViewPlay.setVisibility(View.GONE);
                    binding.progressBar.hide();
                }
            };
            player.addListener(listeners[position]);

            // Set play back source, by creating the MediaItem of the video with its url
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(mediaSliderItem.getMediaUrl()));
            binding.videoView.setPlayer(player);
            if (player.getMediaItemCount() == 0) {
                player.addMediaItem(mediaItem);
            }
            player.prepare();
            // Show the video view, when this is a video
            binding.videoView.setVisibility(View.VISIBLE);

        } else {
            // IMAGE
            // Indicates that we should hide the video elements, when this is a image
            binding.videoView.setVisibility(View.GONE);
            binding.videoViewPlay.setVisibility(View.GONE);

            // A supplied bitmap takes priority over the URL. If the item has neither, the image
            // view stays hidden.
            if (mediaSliderItem != null && mediaSliderItem.getMediaBitmap() != null) {
                binding.touchImageView.setImageBitmap(mediaSliderItem.getMediaBitmap());
                binding.touchImageView.setVisibility(View.VISIBLE);
                binding.progressBar.hide();
            } else if (mediaSliderItem != null && !TextUtils.isEmpty(mediaSliderItem.getMediaUrl())) {
                ImageHandler.loadImage(mediaSliderItems.get(position).getMediaUrl(),
                        binding.touchImageView,
                        new Callback() {
                            @Override
                            public void onSuccess() {
                                binding.touchImageView.setVisibility(View.VISIBLE);
                                binding.progressBar.hide();
                            }

                            @Override
                            public void onError(Exception e) {
                                // On load failure the image view stays hidden and no error text is
                                // shown.
                                binding.progressBar.hide();
                            }
                        });
            }
            // Allows zooming up to 4 times the fitted size.
            binding.touchImageView.setMaxZoom(4f);
        }
        // The root view is both attached and returned, matching the identity check in
        // isViewFromObject.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    /**
     * A null or empty list is ignored and the current items are kept. Otherwise the items are
     * replaced and the pager refreshes.
     */
    void setMediaSliderItems(List<MediaSliderItem> mediaSliderItems) {

        if (mediaSliderItems != null && !mediaSliderItems.isEmpty()) {
            this.mediaSliderItems.clear();
            this.mediaSliderItems.addAll(mediaSliderItems);
            notifyDataSetChanged();
        }
    }

    /*
     * Release video players to avoid memory leaks
     */
    public void releasePlayers() {
        // Entries are cleared after release, so pages created later build new players.
        for (int i = 0; i < players.length; i++) {
            if (players[i] != null) {
                players[i].release();
                players[i] = null;
            }
        }
    }

    /*
     * Pause all video players that are not on the current selected position
     */
    public void pausePlayersNotInPosition(int index) {
        // Pause any playing players other than the one at this position
        for (int i = 0; i < players.length; i++) {
            if (players[i] != null) {
                if (i != index && players[i].isPlaying()) {
                    players[i].pause();
                    // Clearing playWhenReady stops a later STATE_READY from resuming playback,
                    // although the listener sets it to true again when READY is reached.
                    players[i].setPlayWhenReady(false);
                }
            }
        }
    }

}
