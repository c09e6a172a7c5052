/*
 * Ends the hosting picker activity on click, returning RESULT_OK with a boolean "delete" extra set
 * to true so the caller can tell a delete request from a picked item. Its other callbacks are
 * empty and handleResult returns null, so no activity results are handled here.
 */
package mobi.ixtevan.raylibrary.media;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;

public class CameraDeletePickObject extends PickObject{

    public CameraDeletePickObject(RayBaseActivity activity, OnCallbackListener listener, RayMediaPickerActivity.MediaAction mediaAction) {
        super(activity, listener, mediaAction);
    }

    @Override
    public void doAction() {

    }

    @Override
    public void doSomething(int requestCode, int resultCode, Intent data, boolean shouldUpload) {

    }

    @Override
    public void processClickEvent() {
        deleteMedia();
    }

    @Override
    public Intent handleResult() {
        return null;
    }

    @Override
    public void onMediaChosenSuccess(Uri uri) {

    }

    private void deleteMedia() {
        Intent newIntent = new Intent();
        newIntent.putExtra("delete", true);
        // The result is set before finish() so the caller receives it; finishing first would
        // deliver the default cancelled result.
        requireActivity().setResult(Activity.RESULT_OK, newIntent);
        requireActivity().finish();
    }
}
