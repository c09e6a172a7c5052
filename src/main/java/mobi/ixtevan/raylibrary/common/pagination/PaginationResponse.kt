/*
 * Base for paged API results: more-available flag, current page, total.
 */
package mobi.ixtevan.raylibrary.common.pagination

abstract class PaginationResponse {
    var hasMore = false
    var currentPage = 1
    var total = 1
    
    abstract fun getItemsList(): List<Any>
}
