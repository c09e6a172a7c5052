/*
 * Wraps two callbacks so the adapter can report item clicks and loader-row binds without knowing
 * the fragment.
 */
package mobi.ixtevan.raylibrary.features.billing_address.ui

import mobi.ixtevan.raylibrary.features.billing_address.model.BillingAddress

open class BillingAddressListener(val clickListener: (billingItem: BillingAddress) -> Unit, val scrollToBottomListener: () -> Unit)
{
    fun onItemClicked(billingItem: BillingAddress) = clickListener(billingItem)

    fun onScrolledToBottom() = scrollToBottomListener()
}
