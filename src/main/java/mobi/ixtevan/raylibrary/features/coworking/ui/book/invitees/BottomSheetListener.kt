/*
 * Wraps two lambdas so callers can build the listener inline; each click method only runs its
 * matching lambda.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees

/**
 * The two ways of adding invitees offered by [AddInviteesBottomFragment]: pick from contacts, or
 * type an external e-mail.
 */
open class BottomSheetListener(
    val contactsClickListener: () -> Unit,
    val externalClickListener: () -> Unit
) {
    fun onContactsClicked() = contactsClickListener()
    fun onExternalClicked() = externalClickListener()
}
