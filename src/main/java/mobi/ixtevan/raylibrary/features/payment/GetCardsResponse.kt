/*
 * Holds the card list Gson parses from the getCardsV2 reply.
 */
package mobi.ixtevan.raylibrary.features.payment

import mobi.ixtevan.raylibrary.`object`.CreditCard

data class GetCardsResponse(
    val cards: List<CreditCard>
)
