/*
 * Base for video pickers that clips a chosen video and returns it to the caller.
 * onMediaChosenSuccess hands a non-null URI to trimVideo. trimVideo uses the Media3 Transformer to
 * export the span from 1 s to 60 s into trimmed_video.mp4 in the cache folder. On completion,
 * setVideo finishes the activity with that file's path; on error, the activity finishes as
 * cancelled.
 */
package mobi.ixtevan.raylibrary.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.media3.common.MediaItem;
import androidx.media3.transformer.Composition;
import androidx.media3.transformer.EditedMediaItem;
import androidx.media3.transformer.ExportException;
import androidx.media3.transformer.ExportResult;
import androidx.media3.transformer.Transformer;

import java.io.File;

import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;

public abstract class PickVideoObject extends PickObject {

    PickVideoObject(RayBaseActivity activity, OnCallbackListener listener, RayMediaPickerActivity.MediaAction mediaAction) {
        super(activity, listener, mediaAction);
    }

    @Override
    public Intent handleResult() {
        Intent intent = new Intent();
        // Only the type is returned here; the video path travels in the result that setVideo sets.
        intent.putExtra("type", RayMediaPickerActivity.MediaAction.VIDEO_GALLERY.getValue());
        return intent;
    }
    void setVideo(Uri uri) {
        String uriString = uri.getPath();
        Intent intent = new Intent();
        intent.putExtra("type", RayMediaPickerActivity.MediaAction.VIDEO_GALLERY.getValue());
        intent.putExtra("path", uriString);
        requireActivity().setResult(Activity.RESULT_OK, intent);
        requireActivity().finish();
    }
    public void onMediaChosenSuccess(Uri mediaUri) {
        if(mediaUri != null) {
            trimVideo(mediaUri);
        }
    }
    private void trimVideo(Uri uri){
        Context context = requireActivity();
        File tempdir = context.getCacheDir();
        // The output name is fixed, so every trim targets the same file in the cache folder.
        File myoutputfile = new File(tempdir, "trimmed_video.mp4");
        String outputPath = myoutputfile.getAbsolutePath();

        // Keeps 1,000 ms to 60,000 ms, so the first second is dropped and at most 59 seconds
        // remain.
        MediaItem.ClippingConfiguration clippingConfiguration = new MediaItem.ClippingConfiguration.Builder()
                .setStartPositionMs(1_000)
                .setEndPositionMs(60_000)
                .build();
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(uri)
                .setClippingConfiguration(clippingConfiguration)
                .build();

        EditedMediaItem editedMediaItem = new EditedMediaItem.Builder(mediaItem)
                .setRemoveAudio(false)
                .build();

        Transformer transformer = new Transformer.Builder(context)
                .addListener(new Transformer.Listener() {
                    @Override
                    public void onCompleted(Composition composition, ExportResult exportResult) {
                        Uri trimmedUri = Uri.fromFile(myoutputfile);
                        Log.d("PickVideoObject", "Trimmed video saved at: " + trimmedUri);
                        setVideo(trimmedUri);
                    }

                    // On failure the error is logged, a cancelled result is set and the picker closes.
                    @Override
                    public void onError(Composition composition, ExportResult exportResult, ExportException exportException) {
                        Log.e("PickVideoObject", "Trimming failed: " + exportException.getMessage());
                        requireActivity().setResult(Activity.RESULT_CANCELED);
                        requireActivity().finish();
                    }
                })
                .build();

        // The export runs asynchronously. Its outcome arrives through the listener above, which
        // then calls setVideo or finishes the activity.
        transformer.start(editedMediaItem, outputPath);

    }
}
