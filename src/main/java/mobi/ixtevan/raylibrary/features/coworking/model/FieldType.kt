/*
 * Maps integer codes to field kinds, and fromInt returns MESSAGE for any unmatched code, such as
 * 9.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

enum class FieldType(val value: Int) {
    MESSAGE(0), EXPANDABLE(1), AMENITIES(2), DESIGNATED_SPOT(3), PAYMENT(4), INSTRUCTION(5), MAP_LOCATION(6), INVITEES(7);

    companion object {
        fun fromInt(value: Int) = values().firstOrNull { it.value == value } ?: MESSAGE
    }
}
