/*
 * Wraps a BookingField in one of eight subclasses, so the same field data can be shown in a
 * different style depending on the wrapper chosen. A when over the sealed type can cover every
 * case without an else branch.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book

import mobi.ixtevan.raylibrary.features.coworking.model.BookingField

/**
 * Helper class to create separate styles of the content.
 */
sealed class DataItem {
    /**
     * Copied from the wrapped BookingField, so wrappers of different subclasses around fields with
     * the same id report the same id.
     */
    abstract val id: Long

    /**
     * Two instances of the same subclass are equal when their bookingField values are equal.
     */
    data class BookingFieldDesignatedSpot(val bookingField: BookingField) : DataItem() {
        override val id = bookingField.id
    }

    data class BookingFieldInvitees(val bookingField: BookingField) : DataItem() {
        override val id = bookingField.id
    }

    data class BookingFieldAmenities(val bookingField: BookingField) : DataItem() {
        override val id = bookingField.id
    }

    data class BookingFieldMapLocation(val bookingField: BookingField) : DataItem() {
        override val id = bookingField.id
    }

    data class BookingFieldInstruction(val bookingField: BookingField) : DataItem() {
        override val id = bookingField.id
    }

    data class BookingFieldTextExpand(val bookingField: BookingField) : DataItem() {
        override val id = bookingField.id
    }

    data class BookingFieldTextMessage(val bookingField: BookingField) : DataItem() {
        override val id = bookingField.id
    }

    data class BookingFieldPayment(val bookingField: BookingField) : DataItem() {
        override val id = bookingField.id
    }
}
