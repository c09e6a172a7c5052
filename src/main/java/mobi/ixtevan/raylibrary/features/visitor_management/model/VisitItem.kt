package mobi.ixtevan.raylibrary.features.visitor_management.model

/**
 * A visit as the visits list shows it: its code, host, time window, status, visitor names and vehicles.
 */
data class VisitItem(
    val id: Int,
    val code: String?,
    val hostName: String?,
    val startTime: String?,
    val endTime: String?,
    val status: Int,
    val visitors: List<String> = emptyList(),
    val vehicles: List<String> = emptyList()
)
