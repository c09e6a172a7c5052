/*
 * Declares the Retrofit endpoints for invoices: listing a page, fetching one, approving, paying,
 * uploading proof of payment and exporting. Each call is a suspend function that returns Response,
 * so HTTP error statuses reach the caller as a Response to check rather than as a thrown
 * exception.
 */
package mobi.ixtevan.raylibrary.features.invoices.api

import com.google.gson.JsonObject
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew
import mobi.ixtevan.raylibrary.features.leasemanagement.model.InvoiceDocument
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface InvoiceService {

    @POST("v1/Invoices/PayInvoice")
    suspend fun payInvoice(@Body payInvoicePost: PayInvoicePost): Response<MetaBaseResponse<Any>>

    @POST("v1/Invoices/UpdateApproval")
    suspend fun updateApproval(@Body updateBody: InvoiceApprovalPost): Response<Any>

    /**
     * When companyId is null, Retrofit leaves company_id out of the query string.
     */
    @GET("v1/Invoices/GetInvoices")
    suspend fun getInvoices(
        @Query("page") page: Int,
        @Query("filter_criteria") filterCriteria:Int,
        @Query("company_id") companyId: Int? = null
    ): Response<InvoicesResponse>

    @GET("v1/Invoices/GetInvoice")
    suspend fun getInvoiceById(@Query("id") id: Int): Response<InvoiceNew>

    /**
     * domain_id and invoice_id go as named parts, while the unnamed file part carries its own part
     * headers.
     */
    @Multipart
    @POST("v1/Invoices/AddProofOfPayment")
    suspend fun uploadFile(
        @Part("domain_id") domainId: RequestBody,
        @Part("invoice_id") invoiceId: RequestBody,
        @Part fileToUpload: MultipartBody.Part
    ): Response<InvoiceDocument>

    @GET("v1/Invoices/ExportInvoice")
    suspend fun exportInvoice(@Query("id") invoiceId: Int): Response<JsonObject>

}
