/*
 * Models one beacon as its id, display name, region, distance, click counter, pin type and lock
 * state. Instances are built directly or from a JSON object. Equality and hashing use only the
 * display name and region. Ordering compares distances truncated to whole numbers, so a sorted
 * list runs from nearest to farthest.
 */
package mobi.ixtevan.raylibrary.`object`

import mobi.ixtevan.http.json.JSONObject
import mobi.ixtevan.raylibrary.base.RayBaseObject
import mobi.ixtevan.raylibrary.features.control_center.ui.BeaconState
import mobi.ixtevan.raylibrary.utils.S

import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.Region

class RayBeacon : Comparable<RayBeacon>, RayBaseObject {
    var id = 0
    var distance = 0.0
    lateinit var displayName: String
    lateinit var region: Region
    var clickCount = 0

    var state: BeaconState = BeaconState.BEACON_LOCKED

    var type: BeaconUserPin = BeaconUserPin.AVAILABLE


    constructor(
        id: Int,
        displayName: String,
        region: Region,
        distance: Double,
        count: Int = 0,
        type: BeaconUserPin = BeaconUserPin.AVAILABLE,
        state: BeaconState = BeaconState.BEACON_LOCKED,
    ) {
        this.id = id
        this.distance = distance
        this.displayName = displayName
        this.region = region
        this.clickCount = count
        this.type = type
        this.state = state
    }

    /**
     * distance, clickCount and state keep their defaults here. With an "id" key the region ID
     * comes from prefs, and without one it is "Region" plus the index i, e.g. "Region3".
     */
    constructor(o: JSONObject, i: Int) {
        type = BeaconUserPin.AVAILABLE
        if (o.has("id")) {
            id = o.optInt("id")
            region = Region(
                S.prefs.getRegionID(),
                Identifier.parse(o.optString("uuid")),
                Identifier.fromInt(o.optInt("major")),
                Identifier.fromInt(o.optInt("minor"))
            )
        } else {
            region = Region(
                "Region$i",
                Identifier.parse(o.optString("uuid")),
                Identifier.fromInt(o.optInt("major")),
                Identifier.fromInt(o.optInt("minor"))
            )
        }
        displayName = o.optString("display_name")
    }

    override fun equals(other: Any?): Boolean {
        if (other is RayBeacon) {
            // id, distance, click count, type and state are ignored, which matches hashCode.
            return displayName == other.displayName && region == other.region
        }
        return false
    }

    fun incrementClicksCount() {
        clickCount++
    }

    fun resetClicksCount() {
        clickCount = 0
    }

    /**
     * The new instance shares the same Region object, because only references are passed.
     */
    fun copy(): RayBeacon {
        return RayBeacon(
            id, displayName, region, distance,
            clickCount,
            type, state
        )

    }

    override fun compareTo(other: RayBeacon): Int {
        // Both distances are truncated before subtracting, so 2.9 and 2.1 compare equal (2 - 2 =
        // 0), while 3.5 against 1.2 gives 3 - 1 = 2 and sorts this beacon after the other.
        return other?.let { this.distance.toInt() - it.distance.toInt() } ?: 0
    }

    override fun hashCode(): Int {
        var result = displayName.hashCode()
        result = 31 * result + region.hashCode()
        return result
    }
}
