/*
 * Shows a YouTube video inside Compose, cued but not playing, with rounded corners and the
 * fullscreen, YouTube and menu buttons hidden. key and remember build a new view whenever the
 * lifecycle owner or video id changes. The view observes the owner's lifecycle from creation, and
 * onRelease removes that observer and releases the player, so an old view doesn't outlive its
 * composition.
 */
package mobi.ixtevan.raylibrary.features.community.utils.components

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

@Composable
fun YouTubePlayer(youtubeVideoId: String, lifecycleOwner: LifecycleOwner, modifier: Modifier = Modifier) {
    val initializedModifier = modifier.fillMaxWidth()
        .clip(RoundedCornerShape(16.dp))
    key(lifecycleOwner, youtubeVideoId) { AndroidView(factory = remember(lifecycleOwner, youtubeVideoId) {
        { context: Context ->
            val youTubePlayerView = YouTubePlayerView(context)
            // Must be off because the view is initialised by hand below with custom options.
            youTubePlayerView.enableAutomaticInitialization = false

            val listener = object : AbstractYouTubePlayerListener() {
                // The custom controls can only be attached once the player is ready, so all UI
                // setup and cueing happen here.
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    val playerUiController = DefaultPlayerUiController(youTubePlayerView, youTubePlayer)
                    playerUiController.showFullscreenButton(false)
                    playerUiController.showYouTubeButton(false)
                    playerUiController.showMenuButton(false)

                    youTubePlayerView.setCustomPlayerUi(playerUiController.rootView)
                    // cueVideo loads the video at 0 seconds without starting playback.
                    youTubePlayer.cueVideo(youtubeVideoId, 0f)
                }
            }

            val iFramePlayerOptions = IFramePlayerOptions.Builder().apply {
                // Hides the IFrame's own controls, leaving only the custom controller's UI.
                controls(0)
                ccLoadPolicy(0)
                ivLoadPolicy(0)
                rel(0)
            }.build()
            // The false argument leaves the library's network event handling off.
            youTubePlayerView.initialize(listener, false, iFramePlayerOptions)

            // Lets the player view react to the owner's lifecycle events; onRelease removes this
            // observer again.
            lifecycleOwner.lifecycle.addObserver(youTubePlayerView)

            youTubePlayerView
        }
    }, modifier = initializedModifier, onRelease = { view ->
        lifecycleOwner.lifecycle.removeObserver(view)
        view.release()
    }) }

}
