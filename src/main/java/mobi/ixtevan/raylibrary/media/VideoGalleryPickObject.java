/*
 * Lets the user pick a video from the gallery or a file chooser, copies the chosen content into a
 * new file in the library's video directory, then reports the picked URI through the base class.
 * processClickEvent picks the storage or media permission for the running SDK level, and either
 * calls doAction or asks the activity for permissions under request code 502. doAction starts the
 * picker under request code 761, and doSomething handles a result only when it carries that same
 * code. The copy must succeed before the success callback is made.
 */
package mobi.ixtevan.raylibrary.media;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.constant.PathConstants;

public class VideoGalleryPickObject extends PickVideoObject{

    public VideoGalleryPickObject(@NonNull RayBaseActivity rayBaseActivity, @NonNull PickObject.OnCallbackListener onCallbackListener, RayMediaPickerActivity.MediaAction mediaAction) {
        super(rayBaseActivity, onCallbackListener, mediaAction);
    }

    @Override
    public void doAction() {
        Intent intent = new Intent();
        intent.setType("video/*");
        // From Android 10 (Q), the content picker is wrapped in a chooser titled "Select Video",
        // and earlier versions use ACTION_PICK directly; both branches use request code 761, which
        // doSomething checks for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
            requireActivity().startActivityForResult(Intent.createChooser(intent, "Select Video"), 761);
        } else {
            intent.setAction(Intent.ACTION_PICK);
            requireActivity().startActivityForResult(intent, 761);
        }
    }

    @Override
    public void doSomething(int requestCode, int resultCode, Intent data, boolean isMutli) {
        // Only a successful result for 761 is handled; a cancelled pick or any other request code
        // ends here with no callback.
        if (requestCode == 761 && resultCode == Activity.RESULT_OK) {
            // The success callback fires only when the copy produced a file; a null return, from a
            // missing stream or an IOException, skips it with no notice to the listener.
            if (createVideo(data.getData()) != null)
                onMediaChosenSuccess(data.getData());
        }
    }

    /**
     * Copies the content behind uri into a fresh file from createVideo(), 1024 bytes at a time,
     * and returns that file, or null when the resolver gives no stream or any I/O step throws.
     */
    private File createVideo(Uri uri) {
        try {
            InputStream fStream = requireActivity().getContentResolver().openInputStream(uri);
            if (fStream != null) {
                File file = createVideo();
                OutputStream fOStream = new FileOutputStream(file);
                byte[] data = new byte[1024];
                int length;

                while ((length = fStream.read(data)) > 0) fOStream.write(data, 0, length);
                fOStream.close();

                fStream.close();
                return file;
            }
        } catch (IOException ex) {
            System.out.println("error in creating a video file");
            ex.printStackTrace();
        }
        return null;
    }

    // creating video file in a specific directory
    private File createVideo() throws IOException {
        // The directory and its parents are created when absent, so createTempFile has a place to
        // write; createTempFile adds its own unique characters between the "VID_<millis>" prefix
        // and ".mp4".
        File path = new File(PathConstants.getVideoPath());
        if (!path.exists()) path.mkdirs();
        return File.createTempFile("VID_" + System.currentTimeMillis(), ".mp4", path);
    }

    @Override
    public void processClickEvent() {
        String[] permissions;
        // Permission by SDK level: READ_MEDIA_VIDEO on Android 13 and later, READ_EXTERNAL_STORAGE
        // on 10 through 12, and WRITE_EXTERNAL_STORAGE below 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {// android 13+
            permissions = new String[]{Manifest.permission.READ_MEDIA_VIDEO};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        } else
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

        RayBaseActivity rayBaseActivity = requireActivity();
        // With permission granted, the picker opens at once. Without an activity, the listener, if
        // one is set, is told the pick failed, and nothing is started.
        if (rayBaseActivity != null) {
            if (rayBaseActivity.checkPermissions(permissions)) {
                doAction();
            } else {
                rayBaseActivity.requestPermissions(502, permissions);
            }
        } else {
            PickObject.OnCallbackListener onCallbackListener = getListener();
            if (onCallbackListener != null) {
                onCallbackListener.onFailed();
            }
        }

    }
}
