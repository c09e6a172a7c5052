/*
 * Captures a photo with the system camera. processClickEvent checks the camera permission (and,
 * before Android Q, storage write permission) and then calls doAction. doAction creates a uniquely
 * named .jpeg file and launches the capture intent with a FileProvider URI, so the camera writes
 * into that file. photoFile holds the file from launch until the result comes back. When request
 * 113 returns OK, doSomething compresses the photo and passes the path to onMediaChosenSuccess for
 * preview; any other result goes to checkIfImageIsAccepted, which handles the preview's reply.
 */
package mobi.ixtevan.raylibrary.media;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.constant.PathConstants;
import mobi.ixtevan.raylibrary.utils.media.ImagesManager;

public class CameraTakeImage extends PickImageObject {

    private static final long serialVersionUID = 1929881686748996613L;

    /**
     * The file the camera writes into. doAction sets it and doSomething reads it when request 113
     * returns, so it must keep its value between those two calls.
     */
    private File photoFile;

    public File getPhotoFile() {
        return photoFile;
    }

    public void setPhotoFile(File photoFile) {
        this.photoFile = photoFile;
    }

    public CameraTakeImage(RayBaseActivity activity, OnCallbackListener listener, RayMediaPickerActivity.MediaAction mediaAction) {
        super(activity, listener, mediaAction);
    }

    public void processClickEvent() {
        String[] permissionsToCheck;
        // From Q on, the photo goes to app-specific storage, which needs no storage permission, so
        // only CAMERA is checked. Earlier versions write to the shared image folder and also need
        // WRITE_EXTERNAL_STORAGE.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionsToCheck = new String[]{Manifest.permission.CAMERA};
        } else {
            permissionsToCheck = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        }
        RayBaseActivity activity = requireActivity();
        if(activity != null) {
            if (activity.checkPermissions(permissionsToCheck)) {
                this.doAction();
            } else {
                // When a permission is missing, only the request with code 500 is sent; no photo
                // is taken until doAction is called again.
                activity.requestPermissions(500, permissionsToCheck);
            }
        }else {
            OnCallbackListener listener = this.getListener();
            if(listener != null) {
                listener.onFailed();
            }
        }
    }

    @Override
    public void doSomething(int requestCode, int resultCode, Intent data, boolean shouldUpload) {
        // 113 is the request code doAction passes to startActivityForResult.
        if (requestCode == 113 && resultCode == Activity.RESULT_OK) {
            String resultPath = ImagesManager.compressImageFromCamera(photoFile.getPath());
            Uri uri = Uri.parse(resultPath);
            this.onMediaChosenSuccess(uri);
        } else {
            this.checkIfImageIsAccepted(requestCode, resultCode, data, shouldUpload);
        }
    }

    public void doAction() {
        Context context = requireActivity().getBaseContext();
        if(context == null) return;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Returns without any feedback when no installed app can handle image capture.
        if (takePictureIntent.resolveActivity(context.getPackageManager()) == null){
            return;
        }
        // Reset first, so a failed file creation leaves null here rather than an earlier photo's
        // file.
        photoFile = null;
        try {
            photoFile = this.createImageFile();
        } catch (IOException ex) {
            Log.d("CameraTakeImage", ex.getMessage());
        }
        if (photoFile == null) {
            return;
        }
        String packageName = context.getApplicationContext().getPackageName();
        // The authority is the app package name plus ".provider", for example
        // com.example.app.provider. A FileProvider with that exact authority must be declared for
        // this call to succeed.
        Uri image = FileProvider.getUriForFile(context, packageName + ".provider", photoFile);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, image);
        requireActivity().startActivityForResult(takePictureIntent, 113);
    }

    public void uploadImage(String path) {
        uploadMediaImage(path);
    }

    private File createImageFile() throws IOException {
        File folder;
        // Before Q the shared PathConstants image folder is used; from Q on, the app's own
        // external DCIM folder.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
            folder = new File(PathConstants.getImagePath());
        }else {
            folder = requireActivity().getBaseContext().getExternalFilesDir(Environment.DIRECTORY_DCIM);
        }
        // The millisecond timestamp is only a prefix, because createTempFile adds random digits.
        // Two calls in the same millisecond therefore still get distinct file names.
        String imageFileName = "IMG_" + System.currentTimeMillis();
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpeg", /* suffix */
                folder   /* directory */
        );
    }
}
