package mobi.ixtevan.raylibrary.features.visitor_management.model

/**
 * A visit as the add-visit form sends it: vehicle or pedestrian visit, category, purpose, time window
 * (yyyy-MM-dd HH:mm:ss), its visitors and vehicles.
 */
data class NewVisit(
    val type: String,
    val category: String?,
    val purpose: String?,
    val startTime: String,
    val endTime: String,
    val visitors: List<NewVisitor>,
    val vehicles: List<NewVehicle>
)

/** A visitor as the add-visitor form fills it. */
data class NewVisitor(
    val firstName: String,
    val lastName: String?,
    val countryCode: String?,
    val phone: String,
    val email: String?,
    val nationality: String?,
    val idNumber: String?
)

/** A vehicle as the add-vehicle form fills it. */
data class NewVehicle(
    val make: String?,
    val model: String?,
    val color: String?,
    val year: String?,
    val licensePlate: String,
    val nickname: String?
)
