/*
 * Retrofit declarations of the lease endpoints. Each returns an RxJava Single, or a Completable
 * where no body is read, so nothing is sent until a caller subscribes. Paging calls take a page
 * number and return page responses. Multipart uploads send the domain and record ids as
 * RequestBody parts beside the file part.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.api

import io.reactivex.Completable
import io.reactivex.Single
import mobi.ixtevan.raylibrary.features.invoices.api.InvoicesResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Invoice
import mobi.ixtevan.raylibrary.features.leasemanagement.model.InvoiceDocument
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseDocument
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMember
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Lease, landlord and marketplace endpoints of the main API (relative to its api/ base, like the
 * other shared Retrofit services). Query values of null are left out by Retrofit.
 */
interface LeaseManagementService {

    // ---- tenant leases

    @GET("v1/Leases/GetLeases")
    fun getLeases(@Query("company_id") companyId: Int?): Single<GetLeaseResponse>

    @GET("v1/Leases/GetLease")
    fun getLease(@Query("id") leaseId: Int, @Query("company_id") companyId: Int?): Single<Lease>

    @POST("v1/Leases/SignLease")
    fun signLease(@Body body: SignLeasePost): Single<Lease>

    @GET("v1/Leases/GetLeaseMembers")
    fun getLeaseMembers(@Query("lease_id") leaseId: Int): Single<List<LeaseMember>>

    @POST("v1/Leases/AddLeaseMember")
    fun addLeaseMember(@Body body: AddLeaseMemberPost): Single<LeaseMember>

    /**
     * The ids go as query parameters on a POST with no body, and success is signalled only by
     * completion.
     */
    @POST("v1/Leases/DeleteLeaseMember")
    fun deleteLeaseMember(@Query("id") memberId: Int, @Query("lease_id") leaseId: Int): Completable

    /**
     * Uploads the file for a requested document; without a file part the uploaded file is removed.
     */
    @Multipart
    @POST("v1/Leases/UpdateDocument")
    fun updateDocument(
        @Part("domain_id") domainId: RequestBody,
        @Part("document_id") documentId: RequestBody,
        @Part file: MultipartBody.Part?
    ): Single<LeaseDocument>

    @Streaming
    @GET
    fun downloadFile(@Url url: String): Single<ResponseBody>

    /**
     * A null search_value leaves the filter out, so the page holds the lease's invoices
     * unfiltered.
     */
    @GET("v1/Leases/GetInvoices")
    fun getLeaseInvoices(
        @Query("lease_id") leaseId: Int,
        @Query("page") page: Int,
        @Query("search_value") searchValue: String?
    ): Single<LeaseInvoicesResponse>

    @GET("v1/Leases/GetInvoice")
    fun getInvoice(@Query("id") invoiceId: Int): Single<Invoice>

    /**
     * Unlike updateDocument, the file part is required here.
     */
    @Multipart
    @POST("v1/Leases/AddInvoiceDocument")
    fun uploadInvoiceDocument(
        @Part("domain_id") domainId: RequestBody,
        @Part("lease_id") leaseId: RequestBody,
        @Part("invoice_id") invoiceId: RequestBody,
        @Part file: MultipartBody.Part
    ): Single<InvoiceDocument>

    // ---- landlord

    @GET("v1/Landlord/GetMetaData")
    fun getLandlordMetadata(): Single<GetLandlordMetaDataResponse>

    /**
     * The dates are sent as plain strings in whatever format the caller builds; this interface
     * does no formatting.
     */
    @GET("v1/Landlord/GetRevenue")
    fun getLandlordRevenue(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String
    ): Single<GetLandlordMetaRevenueResponse>

    /**
     * has_active_lease is an Int rather than a Boolean, so callers pass the numeric flag directly.
     */
    @GET("v1/Landlord/GetUnits")
    fun getLandlordUnits(
        @Query("has_active_lease") hasActiveLease: Int,
        @Query("page") page: Int
    ): Single<GetLandlordUnitsResponse>

    @GET("v1/Landlord/GetInvoices")
    fun getLandlordInvoices(
        @Query("status") status: Int,
        @Query("page") page: Int,
        @Query("search_value") searchValue: String?
    ): Single<InvoicesResponse>

    @GET("v1/Landlord/GetInvoice")
    fun getLandlordInvoice(@Query("id") invoiceId: Int): Single<Invoice>

    /**
     * Dues come back as Recent activity items inside GetLandlordDuesResponse.
     */
    @GET("v1/Landlord/GetDues")
    fun getLandlordDues(
        @Query("status") status: Int,
        @Query("page") page: Int
    ): Single<GetLandlordDuesResponse>

    @GET("v1/Landlord/GetPayments")
    fun getLandlordPayments(
        @Query("status") status: Int,
        @Query("page") page: Int
    ): Single<GetLandlordPaymentsResponse>

    /**
     * Shares GetLandlordPaymentsResponse with getLandlordPayments, so both lists page in the same
     * way.
     */
    @GET("v1/Landlord/GetCheckPayments")
    fun getLandlordCheckPayments(
        @Query("status") status: Int,
        @Query("page") page: Int
    ): Single<GetLandlordPaymentsResponse>

    // ---- marketplace

    @GET("v1/Marketplace/GetUnits")
    fun getMarketplaceUnits(
        @Query("page") page: Int,
        @Query("search_value") searchValue: String?
    ): Single<GetLandlordUnitsResponse>
}
