package mobi.ixtevan.raylibrary.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

/**
 * An activity that displays a Google map with a marker (pin) to indicate a particular location.
 */
public class MapActivity extends RayBaseActivity
        implements
        GoogleMap.OnMyLocationButtonClickListener,
        GoogleMap.OnMyLocationClickListener,
        OnMapReadyCallback,
        ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Request code for location permission request.
     *
     * @see #onRequestPermissionsResult(int, String[], int[])
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;

    /**
     * The GoogleMap object. This is only ever non-null if the GoogleMap instance has been
     * successfully initialised by calling
     * {@link OnMapReadyCallback#onMapReady(GoogleMap)}.
     *
     * @see #onMapReady(GoogleMap)
     */
    private GoogleMap mMap;
    /**
     * True until preGUI finds an "extralat" extra; while true the pin follows the device's last
     * known location, otherwise it stays on the passed coordinates.
     */
    private boolean currentLocation = true;
    private double latitude;
    private double longitude;
    private Button sendButton;
    private boolean isEditable;

    @Override
    public void preGUI(Bundle bundle) {
        super.preGUI(bundle);
        // Only the presence of "extralat" is checked; "extralng" is then parsed too, and
        // parseDouble throws if either is missing, null or not a number.
        if (getIntent().hasExtra("extralat")) {
            currentLocation = false;
            latitude = Double.parseDouble(getIntent().getStringExtra("extralat"));
            longitude = Double.parseDouble(getIntent().getStringExtra("extralng"));
        }
        if (getIntent().hasExtra("values")) {

        }
        // Defaults to false, so without "isEdit" the map is view-only and the send button is
        // hidden.
        isEditable = getIntent().getBooleanExtra("isEdit", false);
    }

    @Override
    public void GUI(Bundle bundle) {
        super.GUI(bundle);
        sendButton = (Button) findViewById(R.id.sendButton);

        // GUI runs after preGUI, so isEditable is already read from the intent here.
        if (!isEditable) {
            sendButton.setVisibility(View.GONE);
        }
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapview);
        if (mapFragment != null) {
            // onMapReady is called later, asynchronously; mMap stays null until then.
            mapFragment.getMapAsync(this);
        }

    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        // Returns the picked point under both key pairs, "extralat"/"extralng" and
        // "latitude"/"longitude", as doubles, whereas this activity reads "extralat" as a String.
        sendButton.setOnClickListener(v -> {
            Intent getValues = new Intent();
            getValues.putExtra("extralat", latitude);
            getValues.putExtra("extralng", longitude);
            getValues.putExtra("longitude", longitude);
            getValues.putExtra("latitude", latitude);

            setResult(RESULT_OK, getValues);
            finish();

        });

    }


    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_mymap;
    }

    /**
     * Called when the map is ready to be used.
     *
     * @param googleMap the map instance that is ready.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {


        mMap = googleMap;
        mMap.setOnMyLocationButtonClickListener(this);
        mMap.setOnMyLocationClickListener(this);
        if (!currentLocation) {
            LatLng passed = new LatLng(latitude, longitude);
            mMap.addMarker(new MarkerOptions().position(passed));
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(passed, 19));
        }
        // Called only once the map exists; if permission is missing it asks for it and
        // onRequestPermissionsResult calls back here.
        enableMyLocation();

        if (isEditable) {
            // Tapping the map replaces every marker with one at the tapped point and makes that
            // point the value returned by the send button.
            mMap.setOnMapClickListener(latLng -> {
                latitude = latLng.latitude;
                longitude = latLng.longitude;
                mMap.clear();
                mMap.addMarker(new MarkerOptions().position(latLng));
            });
        }
    }

    /**
     * Enables the My Location layer if the fine location permission has been granted.
     */
    private void enableMyLocation() {
        // 1. Check if permissions are granted, if so, enable the my location layer
        if (ContextCompat.checkSelfPermission(MapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Returns at once; the location layer is enabled later from onRequestPermissionsResult
            // if the user grants access.
            ActivityCompat.requestPermissions(MapActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
            return;
        }

        if (mMap != null) {
            mMap.setMyLocationEnabled(true);

            FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(MapActivity.this, (Location task) -> {
                        // Got last known location. In some rare situations this can be null.
                        MarkerOptions markerOptions = new MarkerOptions();
                        LatLng current = null;
                        // With passed coordinates the last known location is ignored; their pin
                        // is placed in onMapReady.
                        if (currentLocation) {
                            if (task != null) {
                                latitude = task.getLatitude();
                                longitude = task.getLongitude();
                                current = new LatLng(latitude, longitude);
                            }
                        }
                        if (current != null) {
                            markerOptions.position(current);
                            mMap.addMarker(markerOptions);

                            // Zoom 19 is close to street level, so the pin fills the view.
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(current, 19);
                            mMap.animateCamera(cameraUpdate);
                        }
                    });
        }
    }

    @Override
    public boolean onMyLocationButtonClick() {
        // False keeps the map's default behaviour of moving the camera to the device location.
        return false;
    }

    @Override
    public void onMyLocationClick(@NonNull Location location) {
        // Tapping the blue dot also overwrites the coordinates the send button returns.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 19);
        mMap.animateCamera(cameraUpdate);
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The permission is checked again instead of reading grantResults, so an empty result
        // array from a cancelled request cannot cause an out-of-bounds read.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // 2. Check if request code is the Location permission request
            //    If so check if the permission has been granted.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // 3. If permission granted, show the my location layer by calling #enableMyLocation()
                enableMyLocation();
            } else {
                Toast.makeText(mContext, R.string.you_should_allow_location_access, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // Null toolbar config; how the base class handles it is left to RayBaseActivity.
        return null;
    }
}
