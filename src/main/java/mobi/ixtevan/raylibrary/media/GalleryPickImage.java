/*
 * Picks an image from the gallery, copies it into the app's image folder, compresses it, and sends
 * it to the preview step shared through PickImageObject. processClickEvent chooses the read
 * permission by Android version and then either calls doAction or requests the permission.
 * doAction launches request 760, using ACTION_PICK up to API 28 and a chooser over
 * ACTION_GET_CONTENT after that. When 760 returns OK, doSomething copies the content to a new
 * .jpeg file, compresses it with ImagesManager and passes the resulting path to
 * onMediaChosenSuccess. All other results go to checkIfImageIsAccepted.
 */
package mobi.ixtevan.raylibrary.media;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.constant.PathConstants;
import mobi.ixtevan.raylibrary.utils.media.ImagesManager;

public class GalleryPickImage extends PickImageObject {


    public GalleryPickImage(RayBaseActivity activity, OnCallbackListener listener, RayMediaPickerActivity.MediaAction mediaAction) {
        super(activity, listener, mediaAction);
    }

    public void processClickEvent() {
        RayBaseActivity activity = requireActivity();
        String[] permissionsToCheck;
        // API 33 and up check READ_MEDIA_IMAGES, Q through 32 check READ_EXTERNAL_STORAGE, and
        // older versions check WRITE_EXTERNAL_STORAGE, which on those versions also grants
        // reading.
        if ((Build.VERSION.SDK_INT >= 33)) {
            permissionsToCheck = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionsToCheck = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            permissionsToCheck = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        if(activity != null) {
            if (activity.checkPermissions(permissionsToCheck)) {
                this.doAction();
            } else {
                // Uses the same request code, 502, as FilePickObject's permission request.
                activity.requestPermissions(502, permissionsToCheck);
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
        if(requestCode == 760 && resultCode == Activity.RESULT_OK){
            File file = saveSelectedImage(data.getData());
            // If the copy failed, nothing further happens and the picker stays open without a
            // result.
            if(file != null) {
                String resultPath = ImagesManager.compressImageFromGallery(file.getAbsolutePath());
                this.onMediaChosenSuccess(Uri.parse(resultPath));
            }
        } else {
            this.checkIfImageIsAccepted(requestCode, resultCode, data, shouldUpload);
        }
    }


    /**
     * Streams the picked content into a new file from createImageFile in 1 KB chunks and returns
     * that file. Returns null when the stream cannot be opened or an IOException occurs.
     */
    private File saveSelectedImage(Uri uri) {
        InputStream inputStream;
        try {
            inputStream = requireActivity().getContentResolver().openInputStream(uri);
            if(inputStream != null) {
                File output = createImageFile();
                OutputStream outputStream = new FileOutputStream(output);
                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, bytesRead);
                }
                outputStream.close();
                inputStream.close();
                return output;
            }
        } catch (IOException e) {
            System.out.println("error in creating a file");
            e.printStackTrace();
        }
        return null;
    }

    private File createImageFile() throws IOException {
        // Unlike CameraTakeImage, this always uses the shared PathConstants image folder, whatever
        // the Android version.
        File folder = new File(PathConstants.getImagePath());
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
    public void doAction() {
        Intent intent = new Intent();
        intent.setType("image/*");
        // Up to API 28 the intent is ACTION_PICK; later it is ACTION_GET_CONTENT wrapped in a
        // chooser titled "Select Picture". Both use request 760, which doSomething checks for.
        if(Build.VERSION.SDK_INT <= 28) {
            intent.setAction(Intent.ACTION_PICK);
            requireActivity().startActivityForResult(
                    intent,
                    760
            );
        }else{
            intent.setAction(Intent.ACTION_GET_CONTENT);
            requireActivity().startActivityForResult(
                    Intent.createChooser(intent, "Select Picture"),
                    760
            );
        }
    }

    /**
     * Called from checkIfImageIsAccepted when the previewed image is accepted and an upload is
     * requested.
     */
    public void uploadImage(String path) {
        uploadMediaImage(path);
    }
}
