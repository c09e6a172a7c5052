/*
 * A paged bookings result whose items feed the pagination base; getItemsList throws if items were
 * never set.
 */
package mobi.ixtevan.raylibrary.features.coworking.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking

class MyBookingsResponse : PaginationResponse() {
    lateinit var items: List<MyBooking>
    override fun getItemsList(): List<MyBooking> {
        return items
    }
}
