package mobi.ixtevan.raylibrary.features.coworking.model

/**
 * The designated spot row of a booking's details: the spot's name and its comma-separated tags.
 */
data class SubResourceField(
    val name: String,
    val tags: String?
)
