/*
 * Binds invoice, line-item and payment models to TextViews and Chips through Data Binding. Each
 * adapter reads model fields and turns them into resource strings, a ColorState color, or
 * visibility through setVisible and setGone. Several adapters check the same conditions in a fixed
 * order: CANCELLED, needsApproval, isRejectedFlag. The isOverdue and isSettled flags come in as
 * layout attributes rather than being computed here. So the due-date text, the amount color and
 * the badge can disagree only where those flags and the status checks differ.
 */
package mobi.ixtevan.raylibrary.features.invoices.utils

import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.google.android.material.chip.Chip

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.coworking.utils.getDayDifferenceAbsCeil
import mobi.ixtevan.raylibrary.features.coworking.utils.getDayDifferenceDecimal
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew
import mobi.ixtevan.raylibrary.features.invoices.model.InvoicePayment
import mobi.ixtevan.raylibrary.features.invoices.model.InvoicePaymentMethod
import mobi.ixtevan.raylibrary.features.invoices.model.InvoicePaymentStatus
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceSource
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceStatus
import mobi.ixtevan.raylibrary.features.invoices.model.LineItem
import mobi.ixtevan.raylibrary.features.leasemanagement.model.InvoiceType
import mobi.ixtevan.raylibrary.utils.date_time.DateManipulationHelper
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter
import mobi.ixtevan.raylibrary.utils.kotlin.ColorState
import mobi.ixtevan.raylibrary.utils.kotlin.setColorState
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setTextColorFromState
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

/**
 * Picks one status line by checking in order: cancelled, then awaiting approval, then unpaid or
 * partly paid with a due-date message. Anything else is treated as settled. Because CANCELLED is
 * tested first, a voided invoice that still needs approval reads as voided rather than draft.
 */
@BindingAdapter("invoiceDueInfo")
fun bindInvoiceDueDate(textView: TextView, invoice: InvoiceNew) {
    val appContext = textView.context
    if (invoice.invoiceStatus == InvoiceStatus.CANCELLED) {
        textView.text = appContext.getString(
            R.string.voided_on_v1, DateManipulationHelper.strDateFromUtcToDomainTimezone(
                invoice.canceledOn, StringDateConverter.DISPLAY_DATE_FORMAT_2
            )
        )
        textView.setTextColorFromState(ColorState.OTHER)

    } else if (invoice.needsApproval()) {
        textView.text = appContext.getString(R.string.draft)
        textView.setTextColorFromState(ColorState.OTHER)

    } else if (invoice.invoiceStatus == InvoiceStatus.PARTIALLY_PAID || invoice.invoiceStatus == InvoiceStatus.UNPAID) {

        // This is the current time minus the due timestamp, so it turns positive once the due
        // moment has passed and stays negative while it is still ahead.
        val timeDifference = DateManipulationHelper.currentTimeUtcAsLong() -
                StringDateConverter.dateToTimestampNoZone(invoice.dueOn)

        val dayDifferenceCeil = getDayDifferenceAbsCeil(timeDifference)
        val dayDifference = getDayDifferenceDecimal(timeDifference)

        // Traced branches: a decimal of 0.4 gives "due today", and 1.0 or 2.7 gives the overdue
        // text with the count from getDayDifferenceAbsCeil. Exactly 0.0 or any negative value
        // falls to the "due in" branch.
        if (dayDifference > 0.0 && dayDifference < 1.0) {
            textView.text = appContext.getString(R.string.due_today)
            textView.setTextColorFromState(ColorState.WARNING)
        } else if (dayDifference >= 1.0) { // due date has passed
            textView.text = appContext.getString(R.string.v1_day_overdue, dayDifferenceCeil)
            textView.setTextColorFromState(ColorState.ERROR)
        } else {
            textView.text = appContext.getString(R.string.due_in_v1_days, dayDifferenceCeil)
            textView.setTextColorFromState(ColorState.WARNING)
        }
    } else {
        // Every status not matched above reaches this branch, so settledOn is formatted for all
        // such invoices.
        textView.text = appContext.getString(
            R.string.paid_fully_on_v1, DateManipulationHelper.strDateFromUtcToDomainTimezone(
                invoice.settledOn, StringDateConverter.DISPLAY_DATE_FORMAT_2
            )
        )
        textView.setTextColorFromState(ColorState.OTHER)
    }
}


/**
 * Builds the type label followed by " #" and externalId, using the internal id when externalId is
 * null. An invoice type without its own case, including values fromInt does not recognise, reads
 * as misc. For example, a rent invoice with no externalId and id 42 gets the rent label and "#42".
 */
@BindingAdapter("invoiceTitleAndType")
fun bindInvoiceTitle(textView: TextView, invoice: InvoiceNew) {
    val appContext = textView.context

    val type = InvoiceType.fromInt(invoice.invoiceType)

    val typeString = when (type) {
        InvoiceType.RENT -> appContext.getString(R.string.rent)
        InvoiceType.DOWN_PAYMENT -> appContext.getString(R.string.down_payment)
        InvoiceType.SECURITY_DEPOSIT -> appContext.getString(R.string.security_deposit)
        InvoiceType.BILL -> appContext.getString(R.string.bill)
        else -> appContext.getString(R.string.misc)
    }

   textView.text = "$typeString #${invoice.externalId ?: invoice.id}"

}

/**
 * Shows remainingAmount, with the currency passed first to price_v1_v2. A null invoice leaves the
 * view's current text untouched.
 */
@BindingAdapter("invoiceTotalAmount")
fun bindInvoiceAmount(textView: TextView, invoice: InvoiceNew?) {
    if (invoice != null)
        textView.text = textView.context.getString(
            R.string.price_v1_v2,
            invoice.currency,
            invoice.remainingAmount.toString()
        )
}


/**
 * With requireAll set, the layout must bind all three attributes for this adapter to run.
 */
@BindingAdapter(requireAll = true, value = ["invoiceAmountDue", "isOverdue", "isSettled"])
fun bindInvoiceAmountDue(
    textView: TextView, invoice: InvoiceNew?, isOverdue: Boolean, isSettled: Boolean
) {
    if (invoice != null) {
        textView.text = textView.context.getString(
            R.string.price_v1_v2,
            invoice.currency,
            invoice.remainingAmount.toString()
        )

        // The amount is set before this return, so drafts and cancelled invoices still show it but
        // keep whatever text color the view already had.
        if (invoice.needsApproval() || invoice.invoiceStatus == InvoiceStatus.CANCELLED) return

        // Settled takes precedence, so an invoice that is settled and also rejected or overdue
        // still gets the success color.
        if (isSettled) {
            textView.setTextColorFromState(ColorState.SUCCESS)
        } else if (invoice.isRejectedFlag() || isOverdue) {
            textView.setTextColorFromState(ColorState.ERROR)
        } else {
            textView.setTextColorFromState(ColorState.WARNING)
        }
    }
}


@BindingAdapter("invoiceDueDateFormatted")
fun bindInvoiceDueDateFormatted(textView: TextView, invoice: InvoiceNew?) {
    if (invoice != null)
        textView.text = DateManipulationHelper.strDateFromUtcToDomainTimezone(
            invoice.dueOn, StringDateConverter.DISPLAY_DATE_FORMAT_2
        )
}


@BindingAdapter("invoiceIssueDateFormatted")
fun bindInvoiceIssueDateFormatted(textView: TextView, invoice: InvoiceNew?) {
    if (invoice != null)
        textView.text = DateManipulationHelper.strDateFromUtcToDomainTimezone(
            invoice.issuedOn, StringDateConverter.DISPLAY_DATE_FORMAT_2
        )
}


/**
 * The chip appears only for PARTIALLY_PAID invoices, and every other status hides it with setGone.
 */
@BindingAdapter("paymentStatus")
fun bindPaymentStatus(chip: Chip, invoice: InvoiceNew) {
    if (invoice.invoiceStatus == InvoiceStatus.PARTIALLY_PAID) {
        chip.setVisible()
    } else {
        chip.setGone()
    }
}

/**
 * Visible only while the invoice needsApproval, the same condition that yields the draft text in
 * bindInvoiceDueDate.
 */
@BindingAdapter("paymentReview")
fun bindPaymentReview(view: View, invoice: InvoiceNew) {
    if (invoice.needsApproval()) {
        view.setVisible()
    } else {
        view.setGone()
    }
}


/**
 * Badge precedence runs: cancelled, approval pending and not rejected, settled, rejected or
 * overdue, then open. An invoice that needs approval but is rejected skips the second branch.
 * Unless it is settled, it then shows rejected in the error color.
 */
@BindingAdapter(
    requireAll = true,
    value = ["isOverdue", "isSettled", "invoice"]
)
fun bindInvoiceBadgeStatus(chip: Chip, isOverdue: Boolean, isSettled: Boolean, invoice: InvoiceNew) {

    val appContext = chip.context
    if (invoice.invoiceStatus == InvoiceStatus.CANCELLED) {
        chip.text = appContext.getString(R.string.void_keyword)
        chip.setColorState(ColorState.CANCEL)

    } else if (invoice.needsApproval() && !invoice.isRejectedFlag()) {
        chip.text = appContext.getString(R.string.waiting_approval)
        chip.setColorState(ColorState.WARNING)
    } else if (isSettled) {
        chip.text = appContext.getString(R.string.paid)
        chip.setColorState(ColorState.SUCCESS)

    } else if (invoice.isRejectedFlag() || isOverdue) {
        // When the invoice is both rejected and overdue, the rejected label wins and overdue is
        // not shown.
        chip.text = if (invoice.isRejectedFlag()) appContext.getString(R.string.rejected) else appContext.getString(
            R.string.overdue
        )
        chip.setColorState(ColorState.ERROR)
    } else {
        chip.text = appContext.getString(R.string.open)
        chip.setColorState(ColorState.WARNING)
    }
}


/**
 * Formats quantity, currency and unitPrice into one three-argument string. The currency comes from
 * the layout, not from the line item.
 */
@BindingAdapter(
    requireAll = true,
    value = ["lineItemPrice", "currency"]
)
fun bindLineItemPrice(textView: TextView, lineItem: LineItem, currency: String) {
    textView.text = textView.context.getString(
        R.string.line_item_quantity_price_v1_v2_v3,
        lineItem.quantity.toString(),
        currency,
        lineItem.unitPrice.toString()
    )
}

@BindingAdapter(
    requireAll = true,
    value = ["lineItemTotalPrice", "currency"]
)
/**
 * The total is shown as stored in lineItem.total; nothing is multiplied here.
 */
fun bindLineItemTotalPrice(textView: TextView, lineItem: LineItem, currency: String) {
    textView.text = textView.context.getString(
        R.string.price_v1_v2,
        currency,
        lineItem.total.toString()
    )
}


/**
 * Only PENDING and SUCCESSFUL have their own badge. Any other payment status shows as failed in
 * the error color.
 */
@BindingAdapter("invoicePaymentBadge")
fun bindPaymentBadgeStatus(chip: Chip, payment: InvoicePayment) {
    val appContext = chip.context
    if (payment.invoicePaymentStatus == InvoicePaymentStatus.PENDING) {
        chip.text = appContext.getString(R.string.processing)
        chip.setColorState(ColorState.WARNING)
    } else if (payment.invoicePaymentStatus == InvoicePaymentStatus.SUCCESSFUL) {
        chip.text = appContext.getString(R.string.collected)
        chip.setColorState(ColorState.SUCCESS)
    } else {
        chip.text = appContext.getString(R.string.failed)
        chip.setColorState(ColorState.ERROR)
    }
}


@BindingAdapter("invoicePaymentTitle")
fun bindInvoicePaymentTitle(textView: TextView, paymentMethod: Int) {
    val appContext = textView.context
    val method = InvoicePaymentMethod.fromInt(paymentMethod)
    // The when is used as a value with no else branch, so every InvoicePaymentMethod constant
    // needs a case here or the file stops compiling.
    textView.text = when (method) {
        InvoicePaymentMethod.CASH -> appContext.getString(R.string.cash)
        InvoicePaymentMethod.CHECK -> appContext.getString(R.string.check)
        InvoicePaymentMethod.CREDIT_NOTE -> appContext.getString(R.string.credit_note)
        InvoicePaymentMethod.WIRE_TRANSFER -> appContext.getString(R.string.wire_transfer)
        InvoicePaymentMethod.REFUND -> appContext.getString(R.string.refund)
        InvoicePaymentMethod.ONLINE_CARD -> appContext.getString(R.string.card)
    }
}


/**
 * Uses the payment's own currency field rather than one passed from the layout.
 */
@BindingAdapter("invoicePaymentAmount")
fun bindInvoicePaymentAmount(textView: TextView, invoicePayment: InvoicePayment) {

    textView.text = textView.context.getString(
        R.string.price_v1_v2,
        invoicePayment.currency,
        invoicePayment.amount.toString()
    )
}


@BindingAdapter("invoicePaymentDate")
fun bindInvoicePayDate(textView: TextView, date: String) {
    // The input is a raw API string; it is shown in the same display format used by the other
    // date adapters.
    textView.text = DateManipulationHelper.strDateFromUtcToDomainTimezone(
        date, StringDateConverter.DISPLAY_DATE_FORMAT_2
    )
}


/**
 * Sets only the label and its visibility; the matching name or id is set by bindIssuingEntityText.
 * UNLINKED always hides the view. The other sources hide it when their backing data is missing: no
 * first submission, a null or empty lease title, or a null sourceId.
 */
@BindingAdapter("invoiceIssuingEntity")
fun bindIssuingEntityLabel(textView: TextView, invoice: InvoiceNew) {
    val source = InvoiceSource.fromInt(invoice.source)
    when (source) {
        InvoiceSource.UNLINKED -> textView.setGone()

        InvoiceSource.FORM_SUBMISSION -> {
            if (invoice.submission?.firstOrNull() == null)
                textView.setGone()
            else
                textView.text = textView.context.getString(R.string.form)
        }

        InvoiceSource.LEASE -> {
            if (invoice.lease?.title.isNullOrEmpty()) {
                textView.setGone()
            } else {
                textView.text = textView.context.getString(R.string.lease)
            }
        }

        InvoiceSource.FOOD -> {
            if (invoice.sourceId == null)
                textView.setGone()
            else
                textView.text = textView.context.getString(R.string.food)
        }

        InvoiceSource.COWORKING_BOOKING -> {
            if (invoice.sourceId == null)
                textView.setGone()
            else
                textView.text = textView.context.getString(R.string.coworking_booking)
        }

        InvoiceSource.SUBSCRIPTION -> {
            if (invoice.sourceId == null)
                textView.setGone()
            else
                textView.text = textView.context.getString(R.string.subscription)
        }
    }
}

/**
 * Resolves the issuer text. Form sources use the first submission's task title and leases use the
 * lease title. Food, booking and subscription sources use a label followed by a space and
 * sourceId.
 */
@BindingAdapter("invoiceIssuingEntitySource")
fun bindIssuingEntityText(textView: TextView, invoice: InvoiceNew) {

    val source = InvoiceSource.fromInt(invoice.source)
    val issuerSource: String? = when (source) {
        InvoiceSource.UNLINKED -> null

        InvoiceSource.FORM_SUBMISSION -> {
            invoice.submission?.firstOrNull()?.taskTitle
        }

        InvoiceSource.LEASE -> {
            invoice.lease?.title
        }

        InvoiceSource.FOOD -> {
            "${textView.context.getString(R.string.food)} ${invoice.sourceId}"
        }

        InvoiceSource.COWORKING_BOOKING -> {
            "${textView.context.getString(R.string.booking)} ${invoice.sourceId}"
        }

        InvoiceSource.SUBSCRIPTION -> {
            "${textView.context.getString(R.string.subscription)} ${invoice.sourceId}"
        }
    }

    // A null or empty result hides the view instead of leaving blank text, for example UNLINKED or
    // a lease without a title.
    if (issuerSource.isNullOrEmpty()) {
        textView.setGone()
    } else {
        textView.text = issuerSource
    }
}


/**
 * Fills the view first from the lease's lessee name, then from the first submission. Because the
 * submission block runs second, it overwrites the lessee name when both exist.
 */
@BindingAdapter("invoiceLesseeInfo")
fun bindInvoiceLesseeInfo(textView: TextView, invoice: InvoiceNew) {
    invoice.lease?.lessee?.let { lessee ->
        textView.text = "${lessee.fname} ${lessee.lname}"
        textView.setVisible()
    }

    // The submission reference uses displayId and falls back to id when displayId is null.
    invoice.submission?.firstOrNull()?.let { firstSubmission ->
        textView.text =
            "${firstSubmission.userProfile.fullname} " + textView.context.getString(
                R.string.submission_v1,
                firstSubmission.displayId ?: firstSubmission.id
            )
        textView.setVisible()
    }

    // When neither block set any text, the blank view is hidden.
    if (textView.text.isNullOrBlank()) textView.setGone()
}
