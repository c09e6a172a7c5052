/*
 * Shows one company location on a Google map, along with the company's name, icon, address text
 * and location photo, all taken from intent extras. preGUI reads the extras and GUI looks up the
 * views and requests the map. postGUI relies on those views: it connects a location-services
 * client, fills the views and sets the tap handlers. When the map arrives, onMapReady parses the
 * stored latitude and longitude into companyLocationLatLng, adds a marker under the key "company"
 * in markers, gives it a pin icon and moves the camera there. Tapping the link text opens the
 * coordinates in an external maps app, and tapping the photo opens a full-image screen.
 */
package mobi.ixtevan.raylibrary.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.Location;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

public class CommunityMapActivity extends RayBaseActivity implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code attached to the location permission prompt in checkMapPermissionAndSetLocation.
     */
    private static final int REQUEST_CODE_MAP_ASK_PERMISSIONS = 101;
    private String companyName;
    private String companyImage;
    private Location locationObject;
    /**
     * Static, so it is shared by every instance of this activity, and each onMapReady call
     * replaces it with the newest map.
     */
    static GoogleMap map;
    private LatLng companyLocationLatLng;
    /**
     * Markers by name. Only the "company" key is used, and it is present only when the coordinates
     * parsed.
     */
    private HashMap<String, Marker> markers;
    /**
     * Built lazily in postGUI and kept, so a later postGUI call reuses the same client.
     */
    GoogleApiClient mGoogleApiClient;

    private RoundedImageView companyIconImageView;
    private FFTextView companyNameTextView;
    private FFTextView locationTextView;
    private FFTextView openGoogleMapTextView;
    private RoundedImageView companyLocationImageView;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // These keys match the extras that CommunityProfileActivity.checkLocationAndAddListener
        // puts before starting this screen.
        companyName = getIntent().getStringExtra("company_name");
        companyImage = getIntent().getStringExtra("company_icon");
        locationObject = (Location) getIntent().getSerializableExtra("location_object");
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        // If the layout has no map fragment, getMapAsync is never called, so no marker, icon or
        // camera move ever happens.
        SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapview);
        if (fragment != null) fragment.getMapAsync(this);

        markers = new HashMap<>();
        companyIconImageView = findViewById(R.id.imageView_company_icon);
        companyNameTextView = findViewById(R.id.textView_company_name);
        locationTextView = findViewById(R.id.textView_company_location);
        openGoogleMapTextView = findViewById(R.id.textView_open_in_google_map);
        companyLocationImageView = findViewById(R.id.imageView_company_location);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        if (mGoogleApiClient == null) {
            buildGoogleApiClient();
        }

        // Connects only when not already connected, so repeated postGUI calls do not issue a
        // second connect.
        if (!mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        }

        companyNameTextView.setText(companyName);

        if (locationObject != null) {
            // Name and directions are joined by one space. For example, "Main Hall" and "2nd
            // floor" become "Main Hall 2nd floor".
            locationTextView.setText(String.format("%s %s", locationObject.getLocationName(), locationObject.getDirections()));
        }

        companyIconImageView.setImageUrl(companyImage);
        companyLocationImageView.setImageUrl(locationObject.getLocationImage());
        setListener();
    }

    // Adding listener to some items.
    private void setListener() {
        // Open Google maps field click.
        openGoogleMapTextView.setOnClickListener(v -> {
            // Open google maps with selected location.
            Uri gmmIntentUri = Uri.parse("https://www.google.com/maps/search/?api=1&query=" + locationObject.getLatitude() + "," + locationObject.getLongitude());
            // The query is the raw latitude and longitude strings joined by a comma, such as
            // "41.0,29.0", used as a maps search URL.
            Intent openGoogleMaps = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // resolveActivity returns null when no installed app handles this VIEW intent. In that
            // case a toast is shown instead of starting an activity that would throw
            // ActivityNotFoundException.
            if (openGoogleMaps.resolveActivity(getPackageManager()) != null) {
                startActivity(openGoogleMaps);
            } else {
                Toast.makeText(this, getString(R.string.could_not_open_google_maps), Toast.LENGTH_SHORT).show();
            }
        });

        companyLocationImageView.setOnClickListener(v -> {
            // Only the image URL is passed, under "location_image".
            Intent imageIntent = new Intent(mContext, CommunityLocationImageActivity.class);
            imageIntent.putExtra("location_image", locationObject.getLocationImage());
            startActivity(imageIntent);
        });
    }

    /* build the toolbar */
    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.location), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle bundle) {
        return R.layout.activity_community_map;
    }

    private void buildGoogleApiClient() {
        // This activity is registered for both the connection callbacks and the failure callback.
        // Of these, only the failure callback does anything, which is logging.
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The stored map must be set first, because every helper below reads the static field
        // rather than the parameter.
        map = googleMap;
        checkMapPermissionAndSetLocation();
        map.getUiSettings().setAllGesturesEnabled(true);
        // Bottom padding of 270 pixels moves the map's effective center and its controls up by
        // that amount.
        map.setPadding(0, 0, 0, 270);
        setLocations();
        addMarkers();
        // The marker is missing when the coordinates failed to parse. Skipping here keeps addIcons
        // and animateCamera from calling get("company") and getting null.
        if (markers.containsKey("company")) {
            addIcons();
            animateCamera();
        }
        setMarkerListener();
    }

    private void checkMapPermissionAndSetLocation() {

        // The prompt appears only when both fine and coarse location are denied, so either grant
        // is enough. The early return matters because setMyLocationEnabled requires one of these
        // permissions.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            requestPermissions(new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_CODE_MAP_ASK_PERMISSIONS);
            return;
        }
        // Permission has already been granted
        map.setMyLocationEnabled(true);
    }

    private void setLocations() {
        try {
            // Both strings must parse as doubles, for example "41.0" and "29.0". If either fails,
            // companyLocationLatLng stays null and a long toast reports the problem.
            this.companyLocationLatLng = new LatLng(
                    Double.parseDouble(locationObject.getLatitude()),
                    Double.parseDouble(locationObject.getLongitude()));
        } catch (NumberFormatException e) {
            Toast.makeText(mContext, R.string.the_location_is_misconfigured, Toast.LENGTH_LONG).show();
        }
    }

    private void addMarkers() {
        // The outer check passes only when both values are set, so a null LatLng never reaches
        // addMarker.
        if (map != null && companyLocationLatLng != null) {
            if (map != null) {
                markers.put("company", map.addMarker(new MarkerOptions().position(this.companyLocationLatLng)));
            }
        }
    }

    private void addIcons() {
        // Replaces the default marker image with the pin_location drawable.
        BitmapDescriptor iconCompany = BitmapDescriptorFactory.fromResource(R.drawable.pin_location);
        markers.get("company").setIcon(iconCompany);
    }

    private void animateCamera() {
        // A zoom of 100 is above the map's maximum, so the map clamps it and the camera ends at
        // the closest zoom allowed.
        CameraUpdate location = CameraUpdateFactory.newLatLngZoom(this.markers.get("company").getPosition(), 100);
        map.animateCamera(location);
    }

    private void setMarkerListener() {
        map.setOnMarkerClickListener(marker -> {
            CameraUpdate location1 = CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 100);
            map.animateCamera(location1);
            // Returning true consumes the tap, so the map's default marker behavior does not run;
            // only this animation does.
            return true;
        });
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Only the numeric error code is logged, under the tag "Map Activity Err: ".
        Log.d("Map Activity Err: ", String.valueOf(connectionResult.getErrorCode()));
    }
}
