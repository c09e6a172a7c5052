/*
 * Holds the coordinates of a picked place as two plain doubles that are set after construction;
 * both read 0 until setLat and setLng run. The package-private constructor only passes the
 * activity, listener and media action on to PickObject, so subclasses must live in this package.
 */
package mobi.ixtevan.raylibrary.media;

import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;

/**
 * A picked place: the latitude and longitude chosen on the map.
 */
public abstract class LocationObject extends PickObject {
    private static final long serialVersionUID = 1L;

    private double lat;
    private double lng;

    LocationObject(RayBaseActivity activity, OnCallbackListener listener, RayMediaPickerActivity.MediaAction mediaAction) {
        super(activity, listener, mediaAction);
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
