/*
 * A single-method interface, so a Kotlin lambda can be passed wherever it is expected.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees

import mobi.ixtevan.raylibrary.features.coworking.api.Contact

/**
 * Tap on an invitee row of the booking form.
 */
fun interface MainInviteeListener {
    fun onContactClicked(contact: Contact)
}
