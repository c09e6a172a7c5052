/*
 * Holds one location record parsed from a flat JSON object: id, coordinates, address parts, domain
 * id, location name and directions, all exposed through getters only. Unlike Address, it reads
 * every field from the object itself rather than from a nested "location" array, and it has no
 * setters.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

import org.json.JSONException;

public class AddressLocation extends RayBaseObject {

    /** response data for location id on some objects**/
    private int id;
    private double latitude, longitude;
    private String country, city, region, street, building, floor, moreInformation, locationName, directions, addressType,addressName;
    private int domainId;

    public AddressLocation(JSONObject jsonObject) {
        try {

            // The id is read with getInt, so a missing or non-integer id throws JSONException; it
            // is caught and logged, and since it is the first read, every other field then keeps
            // its default (null strings, zero numbers).
            this.id = jsonObject.getInt("id");
            // The remaining fields use opt accessors, so an absent key leaves that field at the
            // accessor's default instead of ending the parse.
            this.longitude = jsonObject.optDouble("longitude");
            this.latitude = jsonObject.optDouble("latitude");
            this.addressType = jsonObject.optString("address_type");
            this.addressName = jsonObject.optString("address_name");
            this.country = jsonObject.optString("country");
            this.city = jsonObject.optString("city");
            this.region = jsonObject.optString("region");
            this.street = jsonObject.optString("street");
            this.building = jsonObject.optString("building");
            this.floor = jsonObject.optString("floor");
            this.moreInformation = jsonObject.optString("more_information");
            this.domainId = jsonObject.optInt("domain_id");
            this.locationName = jsonObject.optString("location_name");
            this.directions = jsonObject.optString("directions");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getCountry() {
        return country;
    }

    public String getAddressType() {
        return addressType;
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

    public String getMoreInformation() {
        return moreInformation;
    }

    public int getDomainId() {
        return domainId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getDirections() {
        return directions;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getId() {
        return id;
    }
}
