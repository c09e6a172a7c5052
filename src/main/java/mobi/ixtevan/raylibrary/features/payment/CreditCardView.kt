/*
 * Callbacks CreditCardPresenter drives: loader visibility, the loaded cards, and a deleted card
 * with its position.
 */
package mobi.ixtevan.raylibrary.features.payment

import mobi.ixtevan.raylibrary.`object`.CreditCard

interface CreditCardView {
    fun showLoader()
    fun hideLoader()
    fun onCardsLoaded(cards: List<CreditCard>)

    fun onCardDeleted(creditCard: CreditCard, index: Int)
}
