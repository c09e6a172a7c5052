/*
 * Base for the picker actions, holding the hosting activity, the callback listener and the media
 * action, all fixed at construction. Subclasses split their work into steps. processClickEvent
 * usually runs a permission check, and doAction starts an activity. doSomething handles activity
 * results by request code. onMediaChosenSuccess and handleResult deal with the chosen item.
 */
package mobi.ixtevan.raylibrary.media;

import android.content.Intent;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

public abstract class PickObject extends RayBaseObject {

    private final mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity.MediaAction mediaAction;

    PickObject(RayBaseActivity activity, OnCallbackListener listener, RayMediaPickerActivity.MediaAction mediaAction) {
        this.activity = activity;
        this.listener = listener;
        this.mediaAction = mediaAction;
    }

    private final RayBaseActivity activity;

    private final OnCallbackListener listener;

    /**
     * Returns the activity passed at construction, without any check.
     */
    public RayBaseActivity requireActivity() {
        return activity;
    }

    public OnCallbackListener getListener() {
        return listener;
    }

    public RayMediaPickerActivity.MediaAction getMediaAction() {
        return mediaAction;
    }

    public abstract void doAction();

    public abstract void doSomething(int requestCode, int resultCode, Intent data, boolean shouldUpload);

    public abstract void processClickEvent() ;

    public abstract Intent handleResult();

    public abstract void onMediaChosenSuccess(Uri mediaUri);

    protected String getTimestampString() {
        Calendar instance = Calendar.getInstance();
        // Locale.US keeps day and month names in English whatever the device locale is. The later
        // replace removes only spaces, so commas and colons stay in the result.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM, yyyy HH:mm:ss", Locale.US);
        String dateString = dateFormat.format(instance.getTime());
        return dateString.replace(" ", "");
    }

    /**
     * Reports how a picker flow ended; the pickers also call onFailed when they have no activity
     * to work with.
     */
    public interface OnCallbackListener {
        void onCompleted();
        void onFailed();
    }
}
