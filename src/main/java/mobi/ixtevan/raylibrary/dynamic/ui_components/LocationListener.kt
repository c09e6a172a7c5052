/*
 * Holds the one callback that receives a picked place.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components

import com.google.android.gms.maps.model.LatLng

/**
 * Receives the place picked on a location map: its coordinates (null when none was picked) and
 * its address line when one is known.
 */
class LocationListener(val onLocationSelected: (LatLng?, String?) -> Unit) {

    fun onLocationSelected(latLng: LatLng?) {
        // With two arguments this calls the stored callback, not this method, and passes no
        // address.
        onLocationSelected(latLng, null)
    }
}
