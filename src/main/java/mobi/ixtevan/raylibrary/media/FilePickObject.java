/*
 * Lets the user pick any file through a get-content picker and copies it into the app's file
 * folder, returning the copy's absolute path. processClickEvent asks for storage write permission
 * only below Android Q, then openFilePicker launches request 762. When that request returns OK,
 * doSomething streams the chosen content into a new temp file and finishes the activity with a
 * "path" extra. If the copy fails, the activity still finishes but without setting a result. There
 * is no preview step, so handleResult returns null and onMediaChosenSuccess does nothing.
 */
package mobi.ixtevan.raylibrary.media;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.constant.PathConstants;
import mobi.ixtevan.raylibrary.utils.FileUtils;

public class FilePickObject extends PickObject {

    private static final long serialVersionUID = 7723577159316863962L;

    public FilePickObject(RayBaseActivity activity, OnCallbackListener listener, RayMediaPickerActivity.MediaAction mediaAction) {
        super(activity, listener, mediaAction);
    }

    @Override
    public void doAction() {
        openFilePicker();
    }

    @Override
    public void doSomething(int requestCode, int resultCode, Intent data, boolean shouldUpload) {
        // Other request codes and cancelled picks are ignored, and the activity stays open.
        if (requestCode == 762 && resultCode == Activity.RESULT_OK) {
            Intent returnIntent = new Intent();
            Uri uri = data.getData();
            File file = saveSelectedFileToAppStorage(uri);
            if(file != null) {
                returnIntent.putExtra("path", file.getAbsolutePath());
                requireActivity().setResult(Activity.RESULT_OK, returnIntent);
            }
            requireActivity().finish();
        }
    }

    @Override
    public Intent handleResult() {
        return null;
    }

    @Override
    public void onMediaChosenSuccess(Uri mediaUri) {

    }

    @Override
    public void processClickEvent() {
        checkForPermissions();
    }

    private void checkForPermissions(){
        String[] permissionsToCheck = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        RayBaseActivity activity = requireActivity();
        if(activity != null) {
            // From Q on, the permission check is skipped entirely and the picker opens directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !activity.checkPermissions(permissionsToCheck)) {
                // Request code 502 is also the one GalleryPickImage uses for its permission
                // request.
                activity.requestPermissions(502, permissionsToCheck);
            } else {
                doAction();
            }
        }else {
            OnCallbackListener listener = this.getListener();
            if(listener != null) {
                listener.onFailed();
            }
        }
    }

    private File saveSelectedFileToAppStorage(Uri uri) {
        InputStream inputStream;
        try {
            inputStream = requireActivity().getContentResolver().openInputStream(uri);
            if(inputStream != null) {
                String[] split = uri.toString().split("\\.");
                String extension = "";
                if (split.length > 0) {
                    extension = split[split.length - 1];
                }
                File output = createOutputFile(extension);
                OutputStream outputStream = new FileOutputStream(output);
                // Copies in 1 KB chunks; read returns -1 at the end of the stream, which ends the
                // loop.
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
            // Any I/O failure falls through to return null, and doSomething then finishes without
            // a path.
            System.out.println("error in creating a file");
            e.printStackTrace();
        }
        return null;
    }

    private File createOutputFile(String extension) throws IOException {
        File folder = new File(PathConstants.getFilePath());
        // The timestamp is only the prefix; createTempFile appends random digits to keep names
        // unique.
        String fileName = "file_" + System.currentTimeMillis();
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return File.createTempFile(
                fileName,  /* prefix */
                ".file", /* suffix */
                folder   /* directory */
        );
    }

    private void openFilePicker() {
        try {
            // FileUtils builds the get-content intent; 762 is the request code doSomething checks
            // for.
            requireActivity().startActivityForResult(FileUtils.createGetContentIntent(), 762);
        } catch (ActivityNotFoundException ex) {
            // If no app can handle the intent, a toast is shown and the activity stays open with
            // no result.
            Toast.makeText(requireActivity(), "No suitable File Manager was found.", Toast.LENGTH_LONG).show();
        }
    }
}
