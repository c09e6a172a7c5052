/*
 * Shared base for image pickers that runs the preview, accept and upload steps after a capture or
 * pick. onMediaChosenSuccess opens GalleryPreview with request 752. checkIfImageIsAccepted handles
 * the OK reply from that preview: it either uploads the accepted path through the subclass's
 * uploadImage, or finishes the activity with the path at once. uploadMediaImage sends the file
 * through Petition and stores the server path and thumbnail link from the response. handleResult
 * later returns those values together with the local path.
 */
package mobi.ixtevan.raylibrary.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.GalleryPreview;
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;

public abstract class PickImageObject extends PickObject {
    /**
     * All three are filled by uploadMediaImage: the local path when the upload starts, and the
     * server and thumbnail paths only on success. Until then handleResult puts null for them.
     */
    private String thumbPath;
    private String imageServerPath;
    private String imageLocalPath;

    PickImageObject(RayBaseActivity activity, OnCallbackListener listener, RayMediaPickerActivity.MediaAction mediaAction) {
        super(activity, listener, mediaAction);
    }

    @Override
    public Intent handleResult() {
        Intent intent = new Intent();
        // The type is CAMERA_TAKE for every subclass, while the no-upload result in
        // checkIfImageIsAccepted uses CAMERA_GALLERY.
        intent.putExtra("type", RayMediaPickerActivity.MediaAction.CAMERA_TAKE.getValue());
        intent.putExtra("path_server", imageServerPath);
        intent.putExtra("path_local", imageLocalPath);
        intent.putExtra("thumb_path", thumbPath);
        return intent;
    }

    public abstract void uploadImage(String localUri);

    public void onMediaChosenSuccess(Uri uri) {
        // A null uri does nothing, so no preview opens.
        if(uri != null) {
            Intent intent = new Intent(requireActivity(), GalleryPreview.class);
            intent.putExtra("path", uri.toString());
            intent.putExtra("type", "GALLERY_IMAGE");
            requireActivity().startActivityForResult(intent, 752);
        }
    }

    void checkIfImageIsAccepted(int requestCode, int resultCode, Intent data, boolean shouldUpload){
        if (requestCode == 752 && resultCode == Activity.RESULT_OK) {
            String outputUri = data.getStringExtra("path");
            String path = Uri.parse(outputUri).getPath();
            // With upload, the activity stays open until the listener reports the outcome. Without
            // it, the path is returned at once and the picker finishes.
            if(shouldUpload) {
                uploadImage(path);
            }else {
                Intent intent = new Intent();
                intent.putExtra("type", RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.getValue());
                intent.putExtra("path", path);
                requireActivity().setResult(Activity.RESULT_OK, intent);
                requireActivity().finish();
            }
        }
    }

    void uploadMediaImage(String path) {
        imageLocalPath = path;
        final Context context = requireActivity().getBaseContext();
        if(context == null) return;
        Petition.mediaImageUpload(context, path)
                .setPetitionListener(new PetitionListener(requireActivity()){

                    @Override
                    public void onSuccessful(Object object, boolean fromCache) {
                        MockBaseHandler response = (MockBaseHandler) object;
                        // The server path and thumbnail link are stored before the listener is
                        // told, so a handleResult call made from onCompleted already sees them.
                        imageServerPath = response.response.optString("path");
                        thumbPath = response.response.optString("thumblink");
                        OnCallbackListener listener = PickImageObject.this.getListener();
                        if(listener != null) {
                            listener.onCompleted();
                        }
                    }

                    @Override
                    public void onFailed() {
                        // The toast uses the base context captured before the request was sent.
                        Toast.makeText(context, R.string.please_check_your_connection_and_try_again, Toast.LENGTH_LONG).show();
                        OnCallbackListener listener = PickImageObject.this.getListener();
                        if(listener != null) {
                            listener.onFailed();
                        }
                    }

                    @Override
                    public void onError(Object object) {
                        // The base error handling runs first; the listener then gets onFailed,
                        // just as in the failed case.
                        super.onError(object);
                        OnCallbackListener listener = PickImageObject.this.getListener();
                        if(listener != null) {
                            listener.onFailed();
                        }
                    }
                })
                .run();
    }
}
