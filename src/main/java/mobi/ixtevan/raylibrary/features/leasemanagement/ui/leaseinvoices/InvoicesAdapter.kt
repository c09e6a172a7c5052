/*
 * Shows a paged list of lease invoices and a loading row in a RecyclerView, with the data list and
 * paging supplied by PaginationAdapter. Each Invoice item gets a row of the invoice layout, and
 * any other element gets a loader row. Binding a loader row asks the callback for the next page.
 * The unpaid-mode flag decides the amount shown, the due or settlement text, the badge and the
 * status line on every row bound after it is set.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import java.util.concurrent.TimeUnit
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemLeaseInvoiceBinding
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Invoice
import mobi.ixtevan.raylibrary.utils.StatusUtils
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter

/**
 * Views are recycled, so every branch that binds a row sets each optional view's visibility itself
 * and does not rely on the layout default.
 */
class InvoicesAdapter(private val callback: Callback) : PaginationAdapter() {
    private val typeLoader = 1
    private val typeInvoice = 2
    private var isUnpaidMode = true

    /**
     * Any element that is not an Invoice, such as the trailing loader marker, is treated as a
     * loader row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataSet[position] is Invoice) {
            return typeInvoice
        } else {
            typeLoader
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeLoader) {
            ListLoaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loader, parent, false)
            )
        } else {
            InvoiceItemViewHolder(
                ItemLeaseInvoiceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A loader row is bound only when it comes on screen at the end of the list, so binding it
        // is the signal to fetch the next page.
        if (viewHolder is ListLoaderViewHolder) {
            callback.onScrolledToBottom()
        } else if (viewHolder is InvoiceItemViewHolder) {
            val lease = dataSet[position] as Invoice
            val binding = viewHolder.binding

            binding.invoiceTitle.text = lease.getInvoiceTypeAsText(binding.root.context)
            // Unpaid mode shows what is still owed. Otherwise the full invoice total is shown.
            if(isUnpaidMode) {
                binding.invoiceAmount.text ="${lease.currency} ${lease.remainingAmount}"
            }else{
                binding.invoiceAmount.text ="${lease.currency} ${lease.totalAmount}"
            }


            var text = ""
            // This holds a color resource id that ContextCompat.getColor resolves later. It stays
            // neutral unless the invoice is overdue.
            var textColorId = R.color.color_neutral
            if(isUnpaidMode){
                // An unpaid invoice with no due date gets the signature-required text and no
                // badge.
                if (lease.dueOn.isNullOrEmpty()) {
                    text = binding.root.context.getString(R.string.required_for_signature)
                    binding.statusBadge.visibility = View.GONE

                } else {
                    val timeDiff = StringDateConverter.dateToTimestampNoZone(lease.dueOn) - System.currentTimeMillis()
                    // toDays truncates toward zero. A due time 36 hours ago gives -1 ("1 day
                    // overdue"), 12 hours ago gives 0 ("due today"), and 5.5 days ahead gives 5.
                    val daysDiff = TimeUnit.MILLISECONDS.toDays(timeDiff).toInt()
                    if (daysDiff == -1) {
                        text = binding.root.context.getString(R.string.v1_day_overdue,1)
                        textColorId = StatusUtils.getColor(StatusUtils.Color.DANGER)
                    }else if (daysDiff < -1) {
                        text = binding.root.context.getString(R.string.v1_days_overdue, daysDiff * -1)
                        textColorId = StatusUtils.getColor(StatusUtils.Color.DANGER)
                    } else if (daysDiff == 0) {
                        text = binding.root.context.getString(R.string.due_today)
                    } else if (daysDiff == 1) {
                        text = binding.root.context.getString(R.string.due_in_v1_day,"1")
                    } else if (daysDiff <= 10) {
                        text = binding.root.context.getString(R.string.due_in_v1_days, daysDiff)
                    } else {
                        text = binding.root.context.getString(R.string.due_on_v1, StringDateConverter.formatDateFromApi(lease.dueOn))
                    }

                    // The badge follows the same day count. A negative count shows "late", 0 to 10
                    // shows "soon", and more than 10 hides it.
                    if(daysDiff < 0) {
                        binding.statusBadge.visibility = View.VISIBLE
                        binding.statusText.text = binding.root.context.getString(R.string.late)
                        binding.statusText.setBackgroundColor(StatusUtils.getColorFromContext(StatusUtils.Color.DANGER))
                    }else if (daysDiff <= 10){
                        binding.statusBadge.visibility = View.VISIBLE
                        binding.statusText.text = binding.root.context.getString(R.string.soon)
                        binding.statusText.setBackgroundColor(StatusUtils.getColorFromContext(StatusUtils.Color.PENDING))
                    } else {
                        binding.statusBadge.visibility = View.GONE
                    }
                }
            } else {

                // In paid mode only the due date is shown, with the neutral color. With no due
                // date the text stays empty and the date line is hidden below.
                if (!lease.dueOn.isNullOrEmpty()) {
                    text = binding.root.context.getString(R.string.due_on_v1, StringDateConverter.formatDateFromApi(lease.dueOn))
                }
                binding.statusBadge.visibility = View.GONE
            }


            //Set invoice Date
            if(text.isEmpty()){
                binding.invoiceDate.visibility = View.GONE
            }else{
                binding.invoiceDate.visibility = View.VISIBLE
                binding.invoiceDate.text = text
                binding.invoiceDate.setTextColor(ContextCompat.getColor(binding.root.context, textColorId))
            }

            //Set invoice status
            var statusString = ""
            var statusColor = ContextCompat.getColor(binding.root.context, R.color.color_success)
            if(isUnpaidMode){
                // A null payments list counts as zero pending payments.
                val pendingCount = lease.payments?.filter { it.isPending }?.count() ?: 0
                if(pendingCount > 0){
                    statusString = if(pendingCount == 1) {
                        binding.root.context.getString(R.string.v1_payment_pending, 1)
                    }else{
                        binding.root.context.getString(R.string.v1_payments_pending, pendingCount)
                    }
                    statusColor = MaterialColors.getColor(binding.root,R.attr.colorPrimaryContainer)
                }

            } else {
                // A canceled invoice takes precedence over a paid one. Either status needs its
                // date before a status line is shown.
                if (lease.isCanceled && !lease.canceledOn.isNullOrEmpty()) {
                    statusString = binding.root.context.getString(R.string.canceled_on_v1,
                        StringDateConverter.formatDateFromApi(lease.canceledOn))
                    statusColor = MaterialColors.getColor(binding.invoiceStatus,R.attr.colorError)
                } else if (lease.isPaid && !lease.settledOn.isNullOrEmpty()) {
                    statusString = binding.root.context.getString(R.string.paid_on_v1,
                        StringDateConverter.formatDateFromApi(lease.settledOn))
                    statusColor = ContextCompat.getColor(binding.root.context, R.color.color_success)
                }

            }

            // An empty status string hides the line, for example an unpaid invoice with no pending
            // payments.
            if (statusString.isEmpty()) {
                binding.invoiceStatus.visibility = View.GONE
            } else {
                binding.invoiceStatus.text = statusString
                binding.invoiceStatus.visibility = View.VISIBLE
                // statusColor already holds a resolved color value
                binding.invoiceStatus.setTextColor(statusColor)
            }

            binding.root.setOnClickListener {
                callback.onInvoiceClicked(lease)
            }

        }
    }

    class InvoiceItemViewHolder(val binding: ItemLeaseInvoiceBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * This does not refresh the list. Rows already on screen keep their old content until they are
     * bound again.
     */
    fun setUnpaidMode(isUnpaidMode: Boolean){
        this.isUnpaidMode = isUnpaidMode
    }

    /**
     * The host implements this to open an invoice and to load the next page.
     */
    interface Callback {
        fun onInvoiceClicked(invoice: Invoice)
        fun onScrolledToBottom()
    }
}
