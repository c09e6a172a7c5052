/*
 * Controls one recorded-audio view: setupView resets state, looks for a local copy of the file,
 * and either prepares a MediaPlayer or shows a download icon. A click on the main action toggles
 * play and pause, or starts a download through the recents repository. While audio plays, an Rx
 * interval pushes the position to the seek bar and to the seconds text.
 * RecordedAudioUtils.currentPlayingPresenter holds the one presenter that is playing: starting
 * playback pauses the previous one. onDestroy releases the player, clears subscriptions and
 * unregisters the presenter.
 */
package mobi.ixtevan.raylibrary.customviews.recordedaudioview

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.comments.model.PostAudio

class RecordedAudioPresenterImpl(
    val view: RecordedAudioContract.View,
) : RecordedAudioContract.Presenter {
    private var audio: PostAudio? = null
    private var callback: RecordedAudioView.Callback? = null

    /**
     * The entry point is resolved from the application context when the presenter is built;
     * downloadAudio uses it to reach the repository.
     */
    val entryPoint = EntryPointAccessors.fromApplication(App.mContext, RecentsRepositoryEntryPoint::class.java)

    /**
     * Decides in onMainActionClicked whether a click plays or pauses, or downloads.
     */
    private var isAudioFileDownloaded = false
    private var player: MediaPlayer? = null
    private var isAudioPlaying = false
    /**
     * Holds both the timer ticks and the download subscription; clear() in stopTimer or onDestroy
     * disposes whatever it holds at that moment.
     */
    private val disposable = CompositeDisposable()

    override fun setupView(
        audio: PostAudio,
        callback: RecordedAudioView.Callback?,
    ) {
        this.audio = audio
        this.callback = callback

        // A presenter can be bound again to new audio, so the old player and the flags are reset
        // before the new state is set up.
        player?.release()
        player = null
        isAudioPlaying = false
        isAudioFileDownloaded = false
        view.hideLoader()

        // initial setup: duration
        audio.duration?.let {
            view.setDurationText(it)
        }

        // check if audio file downloaded
        RecordedAudioUtils.validateVoiceRecordsDir(view.context)
        if (checkAndValidateAudioFileDownloaded()) {
            isAudioFileDownloaded = true
            setupPlayer()
            return
        } else {
            view.setMainActionIcon(R.drawable.ic_download)
            view.setSeekBarEnabled(false)
        }
    }

    private fun checkAndValidateAudioFileDownloaded(): Boolean {
        // final file path
        // check if the file exists
        audio?.localFilePath?.let { finalFilePath ->
            val finalFile = File(finalFilePath)
            if (finalFile.exists()) {
                return true
            }
        }

        // the file was named as audio.fileName
        audio?.fileName?.let {
            val finalFilePath =
                RecordedAudioUtils.getVoiceRecordsDirectory(view.context) + audio?.fileName
            val oldFilePath =
                RecordedAudioUtils.getVoiceRecordsDirectory(view.context) + audio?.fileName
            val oldFile = File(oldFilePath)
            if (oldFile.exists()) {
                // Stores the found path so that playback, delete and getLocalFilePath use it from
                // now on.
                audio?.localFilePath = finalFilePath
                return true
            }
        }

        return false
    }

    private fun setupPlayer() {
        view.setSeekBarEnabled(true)
        view.setSeekBarProgress(0)
        view.setMainActionIcon(R.drawable.ic_play_filled)

        val mainHandler = Handler(Looper.getMainLooper())
        // The player is built in a later main-thread message, so player stays null until this
        // runs, after setupView has returned.
        mainHandler.post {
            val newPlayer = MediaPlayer()
            try {
                newPlayer.setDataSource(audio?.localFilePath)
                newPlayer.prepare()
                view.hideLoader()
            } catch (e: Exception) {
                // A failed prepare only shows a toast; newPlayer is still assigned below.
                showGeneralError()
                view.hideLoader()
            }

            player = newPlayer

            // Duration is in milliseconds: for 65400 ms the seek bar max is 65400 and the text
            // gets 65.
            view.setSeekBarMaxDuration(player?.duration ?: 0)
            view.setDurationText((player?.duration ?: 0) / 1000)

            // At the end of playback the view goes back to its start state and the ticks stop.
            player?.setOnCompletionListener {
                isAudioPlaying = false
                view.setSeekBarProgress(0)
                view.setMainActionIcon(R.drawable.ic_play_filled)
                stopTimer()
            }
        }
    }

    private fun startPlayer() {
        try {
            player?.start()
            isAudioPlaying = true
            view.setMainActionIcon(R.drawable.ic_pause)
            startTimer()

            // Pauses a different presenter that is playing, then registers this one, so only one
            // plays at a time.
            RecordedAudioUtils.currentPlayingPresenter?.let {
                if (it != this) {
                    it.pausePlayer()
                }
            }
            RecordedAudioUtils.currentPlayingPresenter = this
        } catch (e: Exception) {
            isAudioPlaying = false
            Toast.makeText(
                view.context,
                view.context.getString(R.string.error_playing_audio),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun pausePlayer() {
        player?.pause()
        stopTimer()
        isAudioPlaying = false
        view.setMainActionIcon(R.drawable.ic_play_filled)
    }

    /**
     * Ticks every 15 ms, about 66 times a second; a position of 12750 ms sets the bar to 12750 and
     * the text to 12.
     */
    private fun startTimer() =
        disposable.add(
            Observable.interval(15, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    player?.let {
                        view.setSeekBarProgress(it.currentPosition)
                        view.setDurationText(player!!.currentPosition / 1000)
                    }
                }
        )

    private fun stopTimer() {
        disposable.clear()
    }

    private fun downloadAudio() {
        val fileName = audio?.fileName ?: ""
        // A missing file name becomes empty and is reported as an error with no request.
        if (fileName.isEmpty()) {
            showGeneralError()
        } else {
            view.showLoader()
            val audioObservable =
                entryPoint.recentsRepository()
                    .getFeedAudioFile(fileName, audio?.itemId, audio?.threadCommentId)
            val downloadingPath = RecordedAudioUtils.getVoiceRecordsDirectory(view.context)
            disposable.add(
                audioObservable.subscribeWith(
                    downloadAudioObserver(
                        fileName,
                        this,
                        downloadingPath
                    )
                )
            )
        }
    }

    private fun showGeneralError() {
        Toast.makeText(view.context, view.context.getString(R.string.error_again), Toast.LENGTH_LONG).show()
    }

    override fun onMainActionClicked() {
        if (isAudioFileDownloaded) {
            if (isAudioPlaying) {
                pausePlayer()
            } else {
                startPlayer()
            }
        } else {
            downloadAudio()
        }
    }

    /**
     * Removes the file, tells the callback, then releases everything through onDestroy; if no file
     * exists at the path, only an error toast appears.
     */
    override fun onDeleteClicked() {
        val localFilePath = audio?.localFilePath ?: ""
        val file = File(localFilePath)
        if (file.exists()) {
            file.delete()
            callback?.onAudioDeleted()
            onDestroy()
        } else {
            Toast.makeText(view.context, view.context.getString(R.string.error_again), Toast.LENGTH_LONG).show()
        }
    }

    override fun onSeekBarChanged(progress: Int) {
        // Progress is in milliseconds, because the seek bar max was set to the player duration.
        player?.seekTo(progress)
    }

    override fun getLocalFilePath(): String? = audio?.localFilePath

    override fun getAudioDurationInSeconds(): Int? {
        // Null until the posted setup in setupPlayer has made a player, and again after onDestroy.
        return player?.run { duration / 1000 }
    }

    override fun onDestroy() {
        player?.release()
        player = null
        disposable.clear()
        // After this, getLocalFilePath returns null.
        audio = null

        // Clears the shared slot only when it still points at this presenter, so a newer player
        // stays registered.
        if (RecordedAudioUtils.currentPlayingPresenter == this) {
            RecordedAudioUtils.currentPlayingPresenter = null
        }
    }
}
