/*
 * Keeps the paging state and publishes results through two LiveData streams. refresh cancels any
 * running request and resets to page one. fetchInvoices loads the current page in viewModelScope,
 * adds it to the loaded list and advances the page. The overview is recomputed from everything
 * loaded, but only while the filter is FILTER_ALL. Loading, empty and error signals go out through
 * the base class's LiveData.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.invoices.api.InvoicesResponse
import mobi.ixtevan.raylibrary.features.invoices.data.InvoicesRepository
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceStatus

/**
 * The user's (or a company's) invoices, filtered by state and loaded page by page, with an
 * overview of what is open and what is paid among the loaded invoices.
 */
class InvoicesViewModel @Inject constructor(
    private val invoicesRepository: InvoicesRepository
) : BaseViewModel() {

    companion object {
        /**
         * Filter codes passed as is to the repository; InvoicesFragment maps its chips onto them.
         */
        const val FILTER_ALL = 0
        const val FILTER_OPEN = 1
        const val FILTER_PAID = 2
        const val FILTER_OVERDUE = 3
    }

    /**
     * One page, whether more follow, and whether it starts the list.
     */
    data class Page(val items: List<InvoiceNew>, val hasMore: Boolean, val isFirstPage: Boolean)

    /**
     * Count and amount per group of the overview; currency is the first invoice's.
     */
    data class Overview(
        val openCount: Int,
        val openAmount: Double,
        val paidCount: Int,
        val paidAmount: Double,
        val overdueAmount: Double,
        val currency: String
    )

    /**
     * -1 when no company was given; passed straight to the repository.
     */
    var companyId: Int = -1
    var filter: Int = FILTER_ALL
        private set

    /**
     * Next page to request. It starts at 1 and advances only after a successful page.
     */
    private var pageNumber = 1
    /**
     * Cleared by the server's hasMore flag or by any failure, which stops paging until refresh.
     */
    private var hasMore = true
    /**
     * Blocks overlapping fetches; refresh clears it together with cancelling the running job.
     */
    private var loading = false
    private var fetchJob: Job? = null
    /**
     * Every item loaded since the last refresh, across all pages; the overview is computed from
     * it.
     */
    private val loaded = mutableListOf<InvoiceNew>()

    private val _invoices = MutableLiveData<Page?>()
    val invoices: LiveData<Page?> get() = _invoices

    private val _overview = MutableLiveData<Overview?>()
    val overview: LiveData<Overview?> get() = _overview

    fun setFilter(filter: Int) {
        this.filter = filter
        refresh()
    }

    fun refresh() {
        // Cancelling first keeps an older request from publishing pages after the reset. loading
        // is cleared here because the cancelled coroutine may never reach its own reset.
        fetchJob?.cancel()
        pageNumber = 1
        hasMore = true
        loading = false
        loaded.clear()
        fetchInvoices()
    }

    fun fetchInvoices() {
        // A call while a page is loading, or after the last page, does nothing, so repeated calls
        // from the list are harmless.
        if (loading || !hasMore) return
        loading = true
        // Captured so the coroutine works with the page it requested, even if pageNumber changes
        // before the response returns.
        val page = pageNumber
        // The full-screen loader shows only for the first page; later pages show no such
        // indicator.
        if (page == 1) showLoading.value = true
        fetchJob = viewModelScope.launch {
            when (val result = invoicesRepository.fetchInvoices(page, filter, companyId)) {
                is Result.Success -> {
                    val response = result.data as InvoicesResponse
                    // A failure reading items counts as an empty page rather than an error.
                    val items = runCatching { response.items }.getOrDefault(emptyList())
                    hasMore = response.hasMore
                    // Uses page + 1 rather than pageNumber + 1, so a response for page 2 always
                    // moves paging to 3.
                    pageNumber = page + 1
                    loaded.addAll(items)
                    _invoices.value = Page(items, response.hasMore, page == 1)
                    if (page == 1) showNoData.value = items.isEmpty()
                    // Computed only under FILTER_ALL, since a filtered list would undercount the
                    // other groups. Under other filters the last published overview stays.
                    if (filter == FILTER_ALL) updateOverview()
                }
                is Result.Error -> {
                    hasMore = false
                    if (page == 1) {
                        // A failed first page still publishes an empty first page, so the adapter
                        // drops the old rows.
                        _invoices.value = Page(emptyList(), false, true)
                        showNoData.value = true
                    }
                    showSnackBar.value = result.message
                }
                else -> hasMore = false
            }
            // Reached on success, error and any other Result, which also stops paging without a
            // message. It re-enables fetching and hides the loader.
            loading = false
            showLoading.value = false
        }
    }

    /**
     * Unpaid and partially paid both count as open.
     */
    private fun isOpen(invoice: InvoiceNew) =
        invoice.invoiceStatus == InvoiceStatus.UNPAID || invoice.invoiceStatus == InvoiceStatus.PARTIALLY_PAID

    /**
     * Open invoices add remainingAmount and paid ones add totalAmount; for example, open invoices
     * with 60 and 50 remaining give openAmount 110. The currency is empty when nothing is loaded.
     */
    private fun updateOverview() {
        val open = loaded.filter { isOpen(it) }
        val paid = loaded.filter { it.invoiceStatus == InvoiceStatus.PAID }
        _overview.value = Overview(
            openCount = open.size,
            openAmount = open.sumOf { it.remainingAmount },
            paidCount = paid.size,
            paidAmount = paid.sumOf { it.totalAmount },
            overdueAmount = 0.0,
            currency = loaded.firstOrNull()?.currency ?: ""
        )
    }
}
