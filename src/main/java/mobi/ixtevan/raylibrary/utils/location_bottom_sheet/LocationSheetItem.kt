/*
 * Contract for places in the location sheet; isEqualTo compares ids only, so names and coordinates
 * may differ.
 */
package mobi.ixtevan.raylibrary.utils.location_bottom_sheet

/**
 * A place that can be picked in the location bottom sheet; two items are the same place when
 * their ids match.
 */
interface LocationSheetItem {
    val id: Int
    val name: String
    val latitude: String?
    val longitude: String?

    fun isEqualTo(item: LocationSheetItem): Boolean = id == item.id
}
