/*
 * The view only displays, while the presenter owns playback, download and deletion and drives the
 * view through these calls. The presenter receives the Callback in setupView. The view's
 * onAudioDownloaded leads back into setupView once the file is stored locally.
 */
package mobi.ixtevan.raylibrary.customviews.recordedaudioview;

import android.content.Context;

import mobi.ixtevan.raylibrary.features.comments.model.PostAudio;

/**
 * Pairs the recorded-audio player view with its presenter.
 */
public interface RecordedAudioContract {

    interface View {
        Context getContext();

        void showLoader();

        void hideLoader();

        /**
         * seconds of the clip (or of the position while playing).
         */
        void setDurationText(int seconds);

        void setMainActionIcon(int iconResId);

        void setSeekBarEnabled(boolean enabled);

        /**
         * Progress and max are in milliseconds, while setDurationText takes seconds.
         */
        void setSeekBarProgress(int progressMs);

        void setSeekBarMaxDuration(int durationMs);

        /**
         * The clip has been saved locally; the view sets itself up again to play it.
         */
        void onAudioDownloaded();
    }

    interface Presenter {
        void setupView(PostAudio audio, RecordedAudioView.Callback callback);

        void pausePlayer();

        void onMainActionClicked();

        void onDeleteClicked();

        void onSeekBarChanged(int progress);

        String getLocalFilePath();

        Integer getAudioDurationInSeconds();

        void onDestroy();
    }
}
