/*
 * Writes a unit balance's amount and due date into TextViews, leaving the text empty when the
 * balance or its value is missing.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui

import android.widget.TextView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.leasemanagement.model.UnitBalance
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter

/**
 * "Price <currency> <amount>" of a balance; empty for no balance.
 */
fun bindBalanceAmount(textView: TextView, balance: UnitBalance?) {
    textView.text = balance?.let {
        // A null currency becomes an empty string; the amount goes in through its toString.
        textView.context.getString(R.string.price_v1_v2, it.currency.orEmpty(), it.amount.toString())
    } ?: ""
}

/**
 * Due date of a balance in display form, or nothing when it has none.
 */
fun bindBalanceDueDate(textView: TextView, balance: UnitBalance?) {
    val dueOn = balance?.dueOn
    // A date the converter cannot reformat is shown as received.
    textView.text = if (dueOn.isNullOrBlank()) "" else textView.context.getString(
        R.string.a6_due_on,
        StringDateConverter.changeFormat(dueOn, StringDateConverter.API_DATE_FORMAT, "dd MMM yyyy") ?: dueOn
    )
}
