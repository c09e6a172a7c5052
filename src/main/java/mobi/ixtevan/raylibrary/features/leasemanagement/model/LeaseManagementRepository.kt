/*
 * Joins the lease REST service with the lease DAO. Lease lists and single leases are read from the
 * cache, and the update and sign calls write server results into it, so open screens refresh
 * through their DAO streams. Every other call wraps one service request. All work runs on the IO
 * scheduler, and the domain id is read from DomainManager each time a call is made.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.model

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.features.invoices.api.InvoicesResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.api.AddLeaseMemberPost
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLandlordDuesResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLandlordMetaDataResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLandlordMetaRevenueResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLandlordPaymentsResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLandlordUnitsResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLeaseResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.api.LeaseInvoicesResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.api.LeaseManagementService
import mobi.ixtevan.raylibrary.features.leasemanagement.api.SignLeasePost
import mobi.ixtevan.raylibrary.features.leasemanagement.database.dao.LeaseDao
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * Lease management data: leases are cached in the Leases table and screens observe that table,
 * while the API refreshes it; everything else (members, invoices, landlord and marketplace data)
 * comes straight from the API. Every stream is delivered on the main thread.
 */
@Singleton
class LeaseManagementRepository @Inject constructor(
    private val service: LeaseManagementService,
    private val leaseDao: LeaseDao
) {

    /**
     * Gives 0 when no domain is active or its id is not numeric; for example, "12" gives 12 and
     * "abc" gives 0.
     */
    private fun currentDomainId(): Int = DomainManager.getActiveDomainId()?.toIntOrNull() ?: 0

    /**
     * -1 (no company) is sent as no company at all.
     */
    private fun companyParam(companyId: Int): Int? = if (companyId == -1) null else companyId

    /**
     * The work runs on the IO scheduler and the result arrives on the main thread, so subscribers
     * can update views; the three overloads do the same for each Rx type.
     */
    private fun <T : Any> Single<T>.onMain(): Single<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    private fun <T : Any> Flowable<T>.onMain(): Flowable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    private fun Completable.onMain(): Completable =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    // ---- leases (local cache + API)

    /**
     * The cached leases of the active domain; emits again whenever the table changes.
     */
    fun getLeases(): Flowable<List<LeaseMinimal>> =
        leaseDao.getLeasesDistinct(currentDomainId()).onMain()

    /**
     * The domain id is read once here, so a stream that is already subscribed keeps the domain
     * that was active when it was created.
     */
    fun getCompanyLeases(companyId: Int): Flowable<List<LeaseMinimal>> =
        leaseDao.getCompanyLeasesDistinct(currentDomainId(), companyId).onMain()

    /**
     * Filters by id only, not by domain.
     */
    fun getLease(leaseId: Int): Flowable<Lease> =
        leaseDao.getLeaseDistinct(leaseId).onMain()

    /**
     * Only fetches; the caller passes the response to handleUpdatedLeasesResponse to update the
     * cache.
     */
    fun getAllLeasesFromApi(companyId: Int): Single<GetLeaseResponse> =
        service.getLeases(companyParam(companyId)).onMain()

    /**
     * Stores the fetched leases in place of the cached copies with the same ids; the observers of
     * getLeases/getCompanyLeases then receive the new list.
     */
    fun handleUpdatedLeasesResponse(response: GetLeaseResponse) {
        // Each lease is stamped with the active domain so the domain-filtered queries find it.
        val domainId = currentDomainId()
        val leases = response.leases.map { it.copy(domainId = domainId) }
        // Runs fire-and-forget on IO: errors are only printed, and cached leases missing from the
        // response stay in the table.
        Completable.fromAction {
            leaseDao.insertAndDeleteOldLeases(leases, leases.map { it.id })
        }.subscribeOn(Schedulers.io())
            .subscribe({}, Throwable::printStackTrace)
    }

    /**
     * Fetches one lease and writes it to the cache; the getLease stream shows the result. Failures
     * leave the cached copy as it is.
     */
    fun updateLeaseFromApi(leaseId: Int, companyId: Int) {
        // The domain is read before the request, so the lease is stamped with the domain active at
        // call time.
        val domainId = currentDomainId()
        // The copy drops companyName, which sits outside the constructor, so it is set again on
        // the copy before the write.
        service.getLease(leaseId, companyParam(companyId))
            .flatMapCompletable { lease ->
                leaseDao.updateLease(lease.copy(domainId = domainId).also { it.companyName = lease.companyName })
            }
            .subscribeOn(Schedulers.io())
            .subscribe({}, Throwable::printStackTrace)
    }

    /**
     * Writes the given lease as it is, without stamping a domain.
     */
    fun updateLeaseInDB(lease: Lease): Completable =
        leaseDao.updateLease(lease).onMain()

    /**
     * The signed lease is emitted only after the cache write, and a failed write fails the Single.
     * Subscribers get the server's lease, while the cached copy carries the active domain id.
     */
    fun signLease(leaseId: Int, signature: String): Single<Lease> =
        service.signLease(SignLeasePost(leaseId, signature))
            .flatMap { lease ->
                leaseDao.updateLease(lease.copy(domainId = currentDomainId())).toSingleDefault(lease)
            }
            .onMain()

    // ---- members

    fun getLeaseMembers(leaseId: Int): Single<List<LeaseMember>> =
        service.getLeaseMembers(leaseId).onMain()

    /**
     * Goes only to the API; the cached lease is not updated.
     */
    fun addLeaseMember(
        leaseId: Int,
        firstName: String,
        lastName: String,
        email: String?,
        phone: String?
    ): Single<LeaseMember> =
        service.addLeaseMember(AddLeaseMemberPost(leaseId, firstName, lastName, email, phone)).onMain()

    /**
     * The service needs both the member id and its lease id.
     */
    fun deleteLeaseMember(leaseMember: LeaseMember): Completable =
        service.deleteLeaseMember(leaseMember.id, leaseMember.leaseId).onMain()

    // ---- documents

    /**
     * Uploads localFilePath as the file of the document, or removes its file when the path is
     * null.
     */
    fun updateDocument(document: LeaseDocument, localFilePath: String?): Single<LeaseDocument> {
        // The domain and document ids go as plain-text parts beside the optional file part.
        val filePart = localFilePath?.let { filePart(it) }
        return service.updateDocument(
            textPart(currentDomainId().toString()),
            textPart(document.id.toString()),
            filePart
        ).onMain()
    }

    /**
     * Downloads from the document's stored url and gives the caller the raw body.
     */
    fun getDocument(document: LeaseDocument): Single<ResponseBody> =
        service.downloadFile(document.url).onMain()

    // ---- invoices

    fun getLeasesFromApi(leaseId: Int, page: Int, query: String?): Single<LeaseInvoicesResponse> =
        service.getLeaseInvoices(leaseId, page, query).onMain()

    fun getInvoice(invoiceId: Int): Single<Invoice> =
        service.getInvoice(invoiceId).onMain()

    /**
     * All three ids travel as plain-text parts beside the file.
     */
    fun uploadInvoiceDocument(leaseId: Int, invoiceId: Int, path: String): Single<InvoiceDocument> =
        service.uploadInvoiceDocument(
            textPart(currentDomainId().toString()),
            textPart(leaseId.toString()),
            textPart(invoiceId.toString()),
            filePart(path)
        ).onMain()

    // ---- landlord

    fun getLandlordMetadata(): Single<GetLandlordMetaDataResponse> =
        service.getLandlordMetadata().onMain()

    /**
     * Dates are yyyy-MM-dd.
     */
    fun getLandlordRevenue(start: String, end: String): Single<GetLandlordMetaRevenueResponse> =
        service.getLandlordRevenue(start, end).onMain()

    /**
     * The service takes the flag as 1 or 0.
     */
    fun getLandlordUnits(hasActiveLease: Boolean, page: Int): Single<GetLandlordUnitsResponse> =
        service.getLandlordUnits(if (hasActiveLease) 1 else 0, page).onMain()

    /**
     * status is a FinancialCommitmentStatus value; for example, Collected sends 5.
     */
    fun getLandlordInvoices(status: Int, page: Int, query: String?): Single<InvoicesResponse> =
        service.getLandlordInvoices(status, page, query).onMain()

    fun getLandlordInvoice(invoiceId: Int): Single<Invoice> =
        service.getLandlordInvoice(invoiceId).onMain()

    fun getLandlordDues(status: Int, page: Int): Single<GetLandlordDuesResponse> =
        service.getLandlordDues(status, page).onMain()

    fun getLandlordPayments(status: Int, page: Int): Single<GetLandlordPaymentsResponse> =
        service.getLandlordPayments(status, page).onMain()

    fun getLandlordCheckPayments(status: Int, page: Int): Single<GetLandlordPaymentsResponse> =
        service.getLandlordCheckPayments(status, page).onMain()

    // ---- marketplace

    fun getMarketplaceUnits(page: Int, query: String?): Single<GetLandlordUnitsResponse> =
        service.getMarketplaceUnits(page, query).onMain()

    /**
     * Wraps a value as a text/plain multipart body, the form the service's id parts use.
     */
    private fun textPart(value: String): RequestBody =
        value.toRequestBody("text/plain".toMediaTypeOrNull())

    /**
     * Sends the file under the form field "file", named after the last path segment. The body is
     * read from disk when the request is written, so a missing file fails the request at that
     * point, not here.
     */
    private fun filePart(path: String): MultipartBody.Part {
        val file = File(path)
        return MultipartBody.Part.createFormData(
            "file",
            file.name,
            file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        )
    }
}
