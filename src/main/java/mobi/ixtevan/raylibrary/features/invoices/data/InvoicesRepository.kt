/*
 * Turns plain arguments into request objects and runs each InvoicesDataSource call through
 * BaseRepository's safeApiCall, which produces a Result instead of a raw Response. Every method
 * follows the same order: build the post or multipart parts, then call the data source inside
 * safeApiCall. No state is kept between calls beyond the injected context and data source.
 */
package mobi.ixtevan.raylibrary.features.invoices.data

import android.content.Context
import com.google.gson.JsonObject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentModel
import mobi.ixtevan.raylibrary.features.invoices.api.InvoiceApprovalPost
import mobi.ixtevan.raylibrary.features.invoices.api.InvoicesResponse
import mobi.ixtevan.raylibrary.features.invoices.api.PayInvoicePost
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew
import mobi.ixtevan.raylibrary.features.leasemanagement.model.InvoiceDocument
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class InvoicesRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val invoicesDataSource: InvoicesDataSource
) : BaseRepository(context) {

    suspend fun fetchInvoices(
        pageNumber: Int,
        filter: Int,
        companyId: Int = -1
    ): Result<InvoicesResponse> {
        // companyId is forwarded unchanged, including its default of -1. The data source turns -1
        // into a null company filter.
        return safeApiCall {
            invoicesDataSource.getInvoicesWithFilter(pageNumber, filter, companyId)
        }
    }

    suspend fun fetchInvoiceDetails(invoiceId: Int): Result<InvoiceNew> {
        return safeApiCall {
            invoicesDataSource.getInvoiceById(invoiceId)
        }
    }

    suspend fun updateApproval(
        invoiceId: Int,
        userApproval: Boolean,
        reason: String? = null
    ): Result<Any> {
        // reason becomes userComment and stays null when the caller gives none.
        val invoiceApprovalPost = InvoiceApprovalPost(userApproval, invoiceId, userComment = reason)
        return safeApiCall {
            invoicesDataSource.updateApproval(invoiceApprovalPost)
        }
    }

    suspend fun payInvoice(
        invoiceId: Int,
        amount: Double,
        paymentModel: PaymentModel,
        googlePayToken: String? = null,
        orderId: String? = null,
        threedsId: String? = null,
        csc: String? = null
    ): Result<MetaBaseResponse<Any>> {
        // invoiceId is passed for both of the first two positional parameters. The payment method
        // is always CARD's value whatever paymentModel holds, since only paymentInfo is taken from
        // the model. Unused optional tokens are sent as null.
        val payInvoicePost = PayInvoicePost(
            invoiceId,
            invoiceId,
            amount,
            PaymentMethod.CARD.value,
            paymentModel.paymentInfo,
            googlePayToken,
            orderId = orderId,
            threedsId = threedsId,
            csc = csc
        )
        return safeApiCall {
            invoicesDataSource.payInvoice(payInvoicePost)
        }
    }

    suspend fun uploadPaymentProof(
        invoiceId: Int,
        filePath: String
    ): Result<InvoiceDocument> {
        // The domain id is read from DomainManager at call time, so the upload carries whichever
        // domain is active at that moment.
        val domainId = DomainManager.getActiveDomainId()
        val domainRequest = domainId.toRequestBody(MultipartBody.FORM)
        // The invoice id travels as decimal text; for example, 42 becomes "42".
        val invoiceIdRequest = invoiceId.toString().toRequestBody(MultipartBody.FORM)
        val file = File(filePath)
        // The file is not opened or checked here. OkHttp reads its bytes only when the request
        // body is written during the call.
        val requestFile = file.asRequestBody(MultipartBody.FORM)
        // The form field is named "file" and carries the file's own name as its filename.
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        
        return safeApiCall {
            invoicesDataSource.uploadFile(domainRequest, invoiceIdRequest, body)
        }
    }

    suspend fun exportInvoice(invoiceId: Int): Result<com.google.gson.JsonObject> {
        // The export comes back as an unparsed JsonObject inside the Result.
        return safeApiCall {
            invoicesDataSource.exportInvoice(invoiceId)
        }
    }
}
