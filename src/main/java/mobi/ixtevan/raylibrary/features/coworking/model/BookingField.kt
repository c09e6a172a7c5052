/*
 * Models one field of a coworking booking: a required id and FieldType, plus optional text, lists,
 * location, sub-resource and invoice data.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.text.Spannable
import android.text.Spanned
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew

/**
 * Only id and fieldType must be passed; the other ten properties default to null. The data-class
 * equals, hashCode and copy cover all twelve properties.
 */
data class BookingField (
    val id: Long,
    val title: String? = null,
    val info: Spannable? = null,
    val mainInfo: Spanned? = null,
    val fieldType: FieldType,
    val amenities: List<Amenity>? = null,
    val payments: List<CoworkingPayment>? = null,
    val instructions: List<Instruction>? = null,
    val location: CoworkingLocation? = null,
    val subResource: SubResourceField? = null,
    val invitees: List<MyCoworkingInvitee>? = null,
    val invoices: List<InvoiceNew>? = null,
) {

}
