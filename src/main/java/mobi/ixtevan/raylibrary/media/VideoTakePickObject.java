/*
 * Records a new video with a camera app into a file it creates in the library's video directory,
 * then tells the listener the capture completed. processClickEvent checks the camera permission,
 * plus write storage below Android 10, and either records at once or requests permissions under
 * code 501. Recording creates the output file, exposes it through a FileProvider URI, grants that
 * URI to every activity that can handle the capture, and starts it under request code 114. The
 * output field carries the file from that start to handleResult, which returns its path.
 */
package mobi.ixtevan.raylibrary.media;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.constant.PathConstants;

public class VideoTakePickObject extends PickObject {

    /**
     * Fixed version id for Java serialization of this object.
     */
    private static final long serialVersionUID = -7605517697294566370L;
    /**
     * Set by openCameraToTakeAVideo before the camera starts; handleResult reads it, so it is
     * meaningful only after a capture was started.
     */
    private File output;

    public VideoTakePickObject(@NonNull RayBaseActivity rayBaseActivity, @NonNull PickObject.OnCallbackListener onCallbackListener, RayMediaPickerActivity.MediaAction mediaAction) {
        super(rayBaseActivity, onCallbackListener, mediaAction);
    }

    @Override
    public Intent handleResult() {
        Intent intent = new Intent();
        // Returns the file the camera was told to write to, under the extra key "path".
        intent.putExtra("path", output.getPath());
        return intent;
    }

    @Override
    public void doAction() {
        openCameraToTakeAVideo();
    }

    @Override
    public void doSomething(int requestCode, int resultCode, Intent data, boolean isMutli) {
        // Only a successful result for code 114 counts; no URI is passed because the video is
        // already written to output.
        if (requestCode == 114 && resultCode == Activity.RESULT_OK) {
            onMediaChosenSuccess(null);

        }
    }

    @Override
    public void processClickEvent() {
        openVideoCamera();
    }


    @Override
    public void onMediaChosenSuccess(Uri uri) {
        // Ignores uri and reports completion; the listener is the one passed as @NonNull to the
        // constructor.
        getListener().onCompleted();
    }

    private void openCameraToTakeAVideo() {
        // A null base context skips recording without telling the listener.
        Context context = requireActivity().getBaseContext();
        if (context != null) {
            try {
                Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                File path = new File(PathConstants.getVideoPath());
                if (!path.exists()) path.mkdirs();
                // createTempFile inserts unique characters between the "upload-<millis>" prefix
                // and ".mp4", so every capture gets its own file.
                output = File.createTempFile("upload-" + System.currentTimeMillis(), ".mp4", path);
                // The authority is the app's package name plus ".provider", which has to match a
                // FileProvider the host app declares, or getUriForFile cannot map the file.
                final Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", output);
                videoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                videoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                List<ResolveInfo> resInfoList = requireActivity().getPackageManager().queryIntentActivities(videoIntent, PackageManager.MATCH_DEFAULT_ONLY);
                // Grants read and write on the URI to every activity that matches the capture
                // intent, so whichever camera app handles it can write the video into the file.
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    requireActivity().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                requireActivity().startActivityForResult(videoIntent, 114);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(context, R.string.no_camera_found, Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void openVideoCamera() {
        String[] permissions;

        // From Android 10, only CAMERA is needed; below that, WRITE_EXTERNAL_STORAGE is also
        // requested along with it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{Manifest.permission.CAMERA};
        } else {
            permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };
        }

        RayBaseActivity rayBaseActivity = requireActivity();
        // Same flow as the gallery picker, but with request code 501: record at once when the
        // permissions are held, otherwise request them; with no activity, report failure to the
        // listener if one is set.
        if (rayBaseActivity != null) {
            if (rayBaseActivity.checkPermissions(permissions)) {
                doAction();
            } else {
                rayBaseActivity.requestPermissions(501, permissions);
            }
        } else {
            PickObject.OnCallbackListener onCallbackListener = getListener();
            if (onCallbackListener != null) {
                onCallbackListener.onFailed();
            }
        }


    }

}
