/*
 * Forwards each invoice request unchanged to the injected InvoiceService and returns the raw
 * Retrofit Response without inspecting status or body. The only logic is in the company filter,
 * where a sentinel becomes null. Callers such as InvoicesRepository wrap these responses into
 * results themselves.
 */
package mobi.ixtevan.raylibrary.features.invoices.data

import com.google.gson.JsonObject
import javax.inject.Inject
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.invoices.api.InvoiceApprovalPost
import mobi.ixtevan.raylibrary.features.invoices.api.InvoiceService
import mobi.ixtevan.raylibrary.features.invoices.api.InvoicesResponse
import mobi.ixtevan.raylibrary.features.invoices.api.PayInvoicePost
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew
import mobi.ixtevan.raylibrary.features.leasemanagement.model.InvoiceDocument
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

class InvoicesDataSource @Inject constructor(
    private val service: InvoiceService
) {
    /**
     * The default companyId of -1 means "no company".
     */
    suspend fun getInvoicesWithFilter(
        pageNumber: Int,
        filter: Int,
        companyId: Int = -1
    ): Response<InvoicesResponse> {
        // A companyId of -1 is sent as null, and any other value is sent as is. For example,
        // getInvoicesWithFilter(1, 2) passes company null, while companyId 7 passes 7.
        return service.getInvoices(
            pageNumber,
            filter,
            if (companyId == -1) null else companyId
        )
    }

    suspend fun getInvoiceById(id: Int): Response<InvoiceNew> {
        return service.getInvoiceById(id)
    }

    suspend fun updateApproval(invoiceApprovalPost: InvoiceApprovalPost): Response<Any> {
        return service.updateApproval(invoiceApprovalPost)
    }

    suspend fun payInvoice(payInvoicePost: PayInvoicePost): Response<MetaBaseResponse<Any>> {
        return service.payInvoice(payInvoicePost)
    }

    /**
     * Takes parts already encoded as multipart form data. InvoicesRepository.uploadPaymentProof
     * builds them from a domain id, an invoice id and a file path.
     */
    suspend fun uploadFile(
        domainId: RequestBody,
        invoiceId: RequestBody,
        requestFile: MultipartBody.Part
    ): Response<InvoiceDocument> {
        return service.uploadFile(domainId, invoiceId, requestFile)
    }

    suspend fun exportInvoice(invoiceId: Int): Response<com.google.gson.JsonObject> {
        return service.exportInvoice(invoiceId)
    }
}
