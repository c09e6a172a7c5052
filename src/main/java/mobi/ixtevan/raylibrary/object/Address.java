/*
 * Models an address that is either parsed from server JSON or built from coordinates, where a
 * geocoder callback fills in the place. For JSON, the id and coordinates come from the outer
 * object and every other field comes from the first element of its "location" array.
 * getAddressDetails joins the non-empty text fields into one comma-separated line, and when all of
 * them are empty it falls back to the coordinates cut to three decimals. isSelected holds
 * selection state set by callers and is never read from JSON.
 */
package mobi.ixtevan.raylibrary.object;

import android.content.Context;
import android.location.Geocoder;
import android.util.Pair;

import java.util.Locale;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseObject;
import mobi.ixtevan.raylibrary.utils.kotlin.ExtensionFunctionsKt;

import org.json.JSONException;

public class Address extends RayBaseObject {

    private static final long serialVersionUID = 4127110531931795657L;
    /**
     * Id of the outer object; locationID is the separate id of the nested location entry.
     */
    private int id;
    private double longitude, latitude;
    private String country, city, region, street, building, floor, moreInstructions;
    private String type, name;
    private boolean isMapAvailable, isEditable;
    private int locationID;
    private boolean isSelected;

    public Address(JSONObject jsonObject) {
        try {
            // A JSONException from reading the first "location" entry is caught and logged;
            // because it comes before any assignment, every field then stays at its default (null
            // strings, zero numbers, false).
            JSONArray locationJson = jsonObject.getJSONArray("location");
            JSONObject j = locationJson.getJSONObject(0);
            this.id = jsonObject.optInt("id");
            this.longitude = jsonObject.optDouble("longitude");
            this.latitude = jsonObject.optDouble("latitude");
            this.type = j.optString("address_type");
            this.name = j.optString("address_name");
            this.country = j.optString("country");
            this.city = j.optString("city");
            this.region = j.optString("region");
            this.street = j.optString("street");
            this.building = j.optString("building");
            this.floor = j.optString("floor");
            this.moreInstructions = j.optString("more_information");
            locationID = j.optInt("id");
            // Any non-zero integer counts as true.
            isMapAvailable = j.optInt("map_available") != 0;
            // Without an "is_editable" key the address is editable; with the key, only a non-zero
            // value keeps it editable.
            if (j.has("is_editable"))
                isEditable = j.optInt("is_editable") != 0;
            else isEditable = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //address for any location and can be edited
    public Address(Double lat, Double lng, Context ctx) {

        // Country and city are filled by the geocoder callback, so the country may still be null
        // and the city still empty when this constructor returns. The city is taken from the feature name.
        this.city = "";
        ExtensionFunctionsKt.getAddress(new Geocoder(ctx, Locale.getDefault()), lat, lng, address -> {
            this.country = address.getCountryName();
            this.city = address.getFeatureName();
            return null;
        });
        // Coordinates and the empty text fields are set right after the geocoder request is made,
        // without waiting for its callback.
        this.latitude = lat;
        this.longitude = lng;
        this.region = "";
        this.street = "";
        this.building = "";
        this.floor = "";
        this.moreInstructions = "";
        this.isEditable = true;
        // The name starts as the localized enter_title_here string.
        this.name = ctx.getResources().getString(R.string.enter_title_here);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getStreet() {
        return street;
    }

    public String getBuilding() {
        return building;
    }

    public String getFloor() {
        return floor;
    }

    public String getMoreInstructions() {
        return moreInstructions;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isMapAvailable() {
        return isMapAvailable;
    }

    public int getLocationID() {
        return locationID;
    }

    public String getAddressDetails() {
        // Each part is added only when non-empty, and every part after city gets a ", " prefix;
        // e.g. city "" and region "North", with the rest empty, gives ", North".
        String data = (getCity().equals("") ? "" : getCity()) +
                (getRegion().equals("") ? "" : ", " + getRegion()) +
                (getStreet().equals("") ? "" : ", " + getStreet()) +
                (getBuilding().equals("") ? "" : ", " + getBuilding()) +
                (getFloor().equals("") ? "" : ", " + getFloor()) +
                (getMoreInstructions().equals("") ? "" : ", " + getMoreInstructions());
        // When every text part is empty, it returns latitude and longitude separated by a space,
        // each cut to three decimals; e.g. 33.89412 and 35.50179 give "33.894 35.501".
        if (data.equals(""))
            data = trimAndTransformLocation(new Pair<Double, Double>(latitude, longitude)).first + " " +
                    trimAndTransformLocation(new Pair<Double, Double>(latitude, longitude)).second;
        return data;
    }

    public int getId() {
        return id;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getCountry() {
        return country;
    }

    public boolean isEditable() {
        return isEditable;
    }

    // cuts latitude and longitude to three decimal places as text
    private Pair<String, String> trimAndTransformLocation(Pair<Double, Double> loc) {
        if (loc != null) {
            String latDoubleNum = Double.toString(loc.first);
            // Splits on a literal dot (escaped because split takes a regex), giving the integer
            // digits and then the fraction digits.
            String[] latString = latDoubleNum.split("\\.");//2 parts
            latString[1] = latString[1].substring(0, Math.min(3, latString[1].length()));
            latString[0] += "." + latString[1];

            String longDoubleNum = Double.toString(loc.second);
            String[] longString = longDoubleNum.split("\\.");//2 parts
            longString[1] = longString[1].substring(0, Math.min(3, longString[1].length()));
            longString[0] += "." + longString[1];
            return new Pair<>(latString[0], longString[0]);
        } else return new Pair<>("", "");
    }

}
