/*
 * Lets the user pick a place on a map and returns its coordinates. processClickEvent calls
 * sendLocation, which checks both location permissions and then calls doAction. doAction leads to
 * putLocation, which opens MapActivity with request 1333 if GPS is on, or otherwise offers to open
 * location settings with request 74. Coming back from settings rechecks GPS and retries. A map
 * result stores lat and lng through the inherited setters and notifies the listener. handleResult
 * packs the stored coordinates into "extralat" and "extralng", the same keys the map reply is read
 * with.
 */
package mobi.ixtevan.raylibrary.media;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.MapActivity;
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;

public class LocationPickObject extends LocationObject {

    public LocationPickObject(RayBaseActivity activity, OnCallbackListener listener, RayMediaPickerActivity.MediaAction mediaAction) {
        super(activity, listener, mediaAction);
    }

    @Override
    public void doAction() {
        putLocation();
    }

    @Override
    public void processClickEvent() {
        this.sendLocation();
    }

    @Override
    public void doSomething(int requestCode, int resultCode, Intent data, boolean shouldUpload) {
        if (requestCode == 74) {
            // Settings usually returns without RESULT_OK, so the GPS state is rechecked whatever
            // the result code is.
            LocationManager manager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                doAction();
            } else {
                String msg = requireActivity().getString(R.string.allow_v1_access_to_your_gps_location, AppConfig.appName);
                Toast.makeText(requireActivity(), msg, Toast.LENGTH_LONG).show();
            }
        }
        if( requestCode == 1333 && resultCode == Activity.RESULT_OK){
            // Missing extras default to 0.0, so a reply without coordinates stores the point 0,0.
            double lat = data.getDoubleExtra("extralat", 0.0);
            double lng = data.getDoubleExtra("extralng", 0.0);
            this.setLat(lat);
            this.setLng(lng);
            // A location has no URI, so null is passed; onMediaChosenSuccess here only tells the
            // listener that the pick completed.
            this.onMediaChosenSuccess(null);
        }
    }

    @Override
    public Intent handleResult() {
        Intent intent = new Intent();
        intent.putExtra("extralat", this.getLat());
        intent.putExtra("extralng", this.getLng());
        return intent;
    }

    private void putLocation() {
        Context context = requireActivity().getBaseContext();
        if(context == null) return;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            openMapActivity();
        } else {
            RayBaseActivity activity = requireActivity();
            if(activity != null) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);

                alertDialog.setTitle(activity.getString(R.string.gps_is_disabled));

                alertDialog.setMessage(activity.getString(R.string.show_location_settings));

                alertDialog.setPositiveButton(activity.getString(R.string.allow),
                        (dialog, which) -> {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Started from the activity, so the return from settings arrives as
                            // request 74 in doSomething, which checks GPS again.
                            activity.startActivityForResult(intent, 74);
                        });

                alertDialog.setNegativeButton(activity.getString(R.string.deny),
                        (dialog, which) -> {
                            String msg = activity.getString(R.string.allow_v1_access_to_your_gps_location, AppConfig.appName);
                            // Denying only shows a toast; the listener is not notified.
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        });

                alertDialog.show();
            }else {
                OnCallbackListener listener = this.getListener();
                if(listener != null) {
                    listener.onFailed();
                }
            }
        }
    }

    @Override
    public void onMediaChosenSuccess(Uri mediaUri) {
        OnCallbackListener listener = this.getListener();
        if(listener != null) {
            listener.onCompleted();
        }
    }

    private void sendLocation() {
        String[] permissionsToCheck;
        // Both coarse and fine location must already be granted for the flow to go on. Otherwise
        // only request 503 is sent.
        permissionsToCheck = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        RayBaseActivity activity = requireActivity();
        if(activity != null) {
            if (activity.checkPermissions(permissionsToCheck)) {
                this.doAction();
            } else {
                activity.requestPermissions(503, permissionsToCheck);
            }
        }else {
            OnCallbackListener listener = this.getListener();
            if(listener != null) {
                listener.onFailed();
            }
        }
    }

    private void openMapActivity() {
        Intent mapIntent = new Intent(requireActivity().getBaseContext(), MapActivity.class);
        mapIntent.putExtra("isEdit",true);
        // 1333 is the request code doSomething reads the picked coordinates from.
        requireActivity().startActivityForResult(mapIntent , 1333);
    }
}
