/*
 * Each row kind needs its own value; the numbers only have to differ.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.payment

/**
 * Row kinds of the payment method list: the "add a card" header and a payment method.
 */
internal const val ITEM_VIEW_TYPE_HEADER = 0
internal const val ITEM_VIEW_TYPE_ITEM = 1
