/*
 * Turns a booking policy into the ordered label/value lines that the rules box shows. Each
 * duration rule goes through countWithUnit, which picks a plural resource by unit and formats the
 * count into it. A rule is added only when that yields text, and the list order follows the order
 * of the add calls.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.utils

import android.content.Context
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.coworking.model.BookingPolicy
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingDurationUnit
import mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.model.BookingRule
import mobi.ixtevan.raylibrary.features.coworking.utils.toUiText

/**
 * "2 hours", "1 day"...; null when there is no count or the unit is unknown.
 */
private fun countWithUnit(context: Context, count: Int?, unit: CoworkingDurationUnit): String? {
    if (count == null) return null
    // The when is used as an expression, so it must cover every unit; a new unit won't compile
    // until it is mapped here.
    val res = when (unit) {
        CoworkingDurationUnit.MINUTES -> R.plurals.a6_minutes_count
        CoworkingDurationUnit.HOURS -> R.plurals.a6_hours_count
        CoworkingDurationUnit.DAYS -> R.plurals.a6_days_count
        CoworkingDurationUnit.WEEKS -> R.plurals.a6_weeks_count
        CoworkingDurationUnit.MONTHS -> R.plurals.a6_months_count
        CoworkingDurationUnit.QUARTERS -> R.plurals.a6_quarters_count
        CoworkingDurationUnit.YEARS -> R.plurals.a6_years_count
        CoworkingDurationUnit.INVALID -> return null
    }
    // The count both picks the plural form and fills the placeholder: 1 with DAYS selects the days
    // form for one and prints 1.
    return context.resources.getQuantityString(res, count, count)
}

/**
 * The rules of a booking policy as shown above the booking form: booking type, minimum and
 * maximum duration, how long in advance a booking can or must be made, until when it can be
 * cancelled, whether an admin approves it, and whether it is free. Rules the policy leaves unset
 * are left out; no policy gives an empty list.
 */
fun getBookingPolicies(context: Context, bookingPolicy: BookingPolicy?, isFree: Boolean): List<BookingRule> {
    val policy = bookingPolicy ?: return emptyList()
    val rules = mutableListOf<BookingRule>()
    // The booking type line is always first whenever a policy exists.
    rules.add(BookingRule(context.getString(R.string.a6_booking_type), policy.getBookingType().toUiText().asString(context)))
    countWithUnit(context, policy.minDurationCount, policy.getMinDurationUnit())?.let {
        rules.add(BookingRule(context.getString(R.string.a6_min_duration), it))
    }
    countWithUnit(context, policy.maxDurationCount, policy.getMaxDurationUnit())?.let {
        rules.add(BookingRule(context.getString(R.string.a6_max_duration), it))
    }
    countWithUnit(context, policy.minLeadCount, policy.getMinLeadUnit())?.let {
        rules.add(BookingRule(context.getString(R.string.a6_min_lead), it))
    }
    countWithUnit(context, policy.maxLeadCount, policy.getMaxLeadUnit())?.let {
        rules.add(BookingRule(context.getString(R.string.a6_max_lead), it))
    }
    // Unlike the other counts, cancellation is shown only above zero, so a zero count adds no
    // line.
    if (policy.cancellationBeforeCount > 0) {
        countWithUnit(context, policy.cancellationBeforeCount, policy.getMaxCancellationBeforeUnit())?.let {
            rules.add(BookingRule(context.getString(R.string.a6_cancellation_before), it))
        }
    }
    if (policy.requiresAdminApproval()) {
        rules.add(BookingRule(context.getString(R.string.a6_approval), context.getString(R.string.a6_approval_required)))
    }
    // The price line comes from the caller's flag, not from the policy.
    if (isFree) {
        rules.add(BookingRule(context.getString(R.string.a6_price), context.getString(R.string.free)))
    }
    return rules
}
