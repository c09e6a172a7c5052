/*
 * Holds a lease's numeric id, optional domain id and display title.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.model

data class LeaseMinimal(
    val id: Int, val domainId: Int?, val title: String
)
