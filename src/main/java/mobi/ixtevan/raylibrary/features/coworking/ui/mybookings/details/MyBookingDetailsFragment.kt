/*
 * Shows one of the user's bookings. It reads the booking id from its arguments, asks
 * MyBookingsViewModel for the booking unless the view model already holds it, and renders each
 * update of the booking LiveData in showBooking. The cancel button appears only while viewMode is
 * not CANCELLED and the view model's canCancel agrees. Tapping it opens a confirmation dialog
 * whose positive button calls cancelBooking, and the cancelled event then moves viewMode to
 * CANCELLED. Invoice rows open InvoiceDetailsFragment in a container activity.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentMyBookingDetailsBinding
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldInvoiceBinding
import mobi.ixtevan.raylibrary.features.coworking.model.BookingField
import mobi.ixtevan.raylibrary.features.coworking.model.FieldType
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.features.coworking.model.SubResourceField
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookingFieldsAdapter
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel
import mobi.ixtevan.raylibrary.features.coworking.utils.bindBookingPastDayTime
import mobi.ixtevan.raylibrary.features.coworking.utils.bindStatus
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsFragment
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Bundle key shared by newInstance and onCreate.
 */
private const val ARG_BOOKING_ID = "arg_booking_id"

/**
 * One of the user's bookings: the space, status, dates, designated spot, note, invitees,
 * payment and linked invoices. A booking that is still pending or confirmed and has not started
 * can be cancelled.
 */
@AndroidEntryPoint
class MyBookingDetailsFragment : Hilt_MyBookingDetailsFragment<MyBookingsViewModel>() {

    /**
     * Scoped to this fragment, so the loaded booking and its cancel state belong to this screen
     * alone.
     */
    override val viewModel: MyBookingsViewModel by viewModels()

    private lateinit var binding: FragmentMyBookingDetailsBinding
    private val fieldsAdapter = BookingFieldsAdapter()
    /**
     * -1 when there is no argument.
     */
    private var bookingId: Int = -1
    /**
     * NORMAL, then CANCEL while the confirmation dialog is open, and CANCELLED for good once the
     * booking is found or made cancelled.
     */
    private var viewMode = ViewMode.NORMAL

    companion object {
        @JvmStatic
        fun newInstance(bookingId: Int) = MyBookingDetailsFragment().apply {
            arguments = Bundle().apply { putInt(ARG_BOOKING_ID, bookingId) }
        }

        /**
         * Opens the booking in its own screen.
         */
        @JvmStatic
        fun openBooking(context: Context?, bookingId: Int) {
            FragmentContainerActivity.openFragment(context, newInstance(bookingId))
        }
    }

    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(getString(R.string.a6_booking_details), RayToolbar.Type.MAIN, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Falls back to -1 when the arguments or the key are missing.
        bookingId = arguments?.getInt(ARG_BOOKING_ID, -1) ?: -1
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyBookingDetailsBinding.inflate(inflater, container, false)
        // Gives the layout's data binding expressions the view model, with the view lifecycle as
        // owner so LiveData bindings update.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bookingFieldsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.bookingFieldsRecycler.adapter = fieldsAdapter

        // A null booking is ignored, so the screen keeps what it shows.
        viewModel.booking.observe(viewLifecycleOwner) { booking -> booking?.let { showBooking(it) } }
        viewModel.bookingCancelled.observe(viewLifecycleOwner) { cancelled ->
            if (cancelled == true) {
                viewMode = ViewMode.CANCELLED
                viewModel.showSnackBarInt.value = R.string.a6_booking_cancelled
            }
        }
        // Skips the request when the view model already holds this booking. Example: the view is
        // recreated with the same id, so the held booking is re-rendered by the observer and
        // nothing is fetched.
        if (viewModel.booking.value?.id != bookingId) viewModel.getBooking(bookingId)
    }

    private fun showBooking(booking: MyBooking) {
        val resource = booking.resource
        // The placeholder is shown both while the image loads and when loading fails.
        Glide.with(requireContext()).load(resource.imageUrl).placeholder(R.drawable.place_holder)
            .error(R.drawable.place_holder).into(binding.bookingImage)
        // A blank custom title falls back to the space name.
        binding.titleText.text = if (booking.title.isNullOrBlank()) resource.name else booking.title
        // The space name goes into the location line only when a custom title is shown; otherwise
        // it is already the title. Nulls are dropped before joining, so a blank title with a
        // location description shows only the description.
        binding.locationText.text = listOfNotNull(resource.name.takeIf { !booking.title.isNullOrBlank() }, resource.locationDescription)
            .joinToString(" - ")
        bindStatus(binding.statusChip, booking.bookingStatus)
        bindBookingPastDayTime(binding.dateTimeText, booking)
        // Always hidden here; the designated spot appears in the fields list instead.
        binding.subResourceText.visibility = View.GONE

        fieldsAdapter.submitFields(bookingFields(booking))
        showInvoices(booking)

        // Never set back, so once cancelled, later updates keep the cancel button hidden.
        if (booking.isCancelled()) viewMode = ViewMode.CANCELLED
        val canCancel = viewMode != ViewMode.CANCELLED && viewModel.canCancel(booking)
        binding.cancelBtn.visibility = if (canCancel) View.VISIBLE else View.GONE
        // Set again on every render; setOnClickListener replaces the previous listener.
        binding.cancelBtn.setOnClickListener { confirmCancel() }
    }

    /**
     * Fields come in a fixed order: spot, note, cancellation reason, invitees, payment. Each kind
     * has its own fixed id from 10 to 14.
     */
    private fun bookingFields(booking: MyBooking): List<BookingField> {
        val fields = mutableListOf<BookingField>()
        booking.subResource?.let { spot ->
            fields.add(
                BookingField(
                    id = 10, title = getString(R.string.designated_spot), fieldType = FieldType.DESIGNATED_SPOT,
                    subResource = SubResourceField(spot.name, spot.tags)
                )
            )
        }
        // A blank note adds no field.
        booking.note?.takeIf { it.isNotBlank() }?.let { note ->
            fields.add(BookingField(id = 11, title = getString(R.string.a6_notes), info = SpannableString(note), fieldType = FieldType.MESSAGE))
        }
        // The reason shows only if it is non-blank and the booking is cancelled.
        booking.cancellationReason?.takeIf { it.isNotBlank() && booking.isCancelled() }?.let { reason ->
            fields.add(BookingField(id = 12, title = getString(R.string.a6_cancellation_reason), info = SpannableString(reason), fieldType = FieldType.MESSAGE))
        }
        if (!booking.invitees.isNullOrEmpty()) {
            fields.add(
                BookingField(
                    id = 13, title = getString(R.string.coworking__invitees_add_invitees), fieldType = FieldType.INVITEES,
                    invitees = booking.invitees
                )
            )
        }
        // Added for every booking, even when payments holds nothing.
        fields.add(
            BookingField(
                id = 14, title = getString(R.string.a6_payment_method), fieldType = FieldType.PAYMENT,
                payments = booking.payments
            )
        )
        return fields
    }

    private fun showInvoices(booking: MyBooking) {
        // Cleared first so that a repeated render does not duplicate the invoice rows.
        binding.invoicesLayout.removeAllViews()
        val invoices = booking.invoices.orEmpty()
        // The title hides when there are no invoices; a null list counts as empty.
        binding.invoicesTitle.visibility = if (invoices.isEmpty()) View.GONE else View.VISIBLE
        val inflater = LayoutInflater.from(requireContext())
        invoices.forEach { invoice ->
            val row = ItemBookingFieldInvoiceBinding.inflate(inflater, binding.invoicesLayout, true)
            row.invoiceTitleText.text = getString(R.string.a6_invoice_number, invoice.id.toString())
            // Only the invoice number is shown; amount and status are hidden on this screen.
            row.amountText.visibility = View.GONE
            row.statusText.visibility = View.GONE
            row.root.setOnClickListener {
                FragmentContainerActivity.openFragment(context, InvoiceDetailsFragment.newInstance(invoice.id))
            }
        }
    }

    private fun confirmCancel() {
        // Marks the dialog as open. The negative button returns to NORMAL, and the positive button
        // cancels the booking the view model currently holds.
        viewMode = ViewMode.CANCEL
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.a6_cancel_booking)
            .setMessage(R.string.a6_cancel_booking_question)
            .setPositiveButton(R.string.a6_cancel_booking) { _, _ -> viewModel.cancelBooking() }
            .setNegativeButton(R.string.cancel) { _, _ -> viewMode = ViewMode.NORMAL }
            .show()
    }
}
