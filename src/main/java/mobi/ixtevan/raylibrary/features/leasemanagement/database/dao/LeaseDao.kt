/*
 * Reads and writes the Leases and LeaseInvoices tables through RxJava types. The raw queries are
 * protected, so callers only reach the distinct wrappers, which compare rows using the data
 * classes' equals. Lease refreshes go through insertAndDeleteOldLeases, which must delete before
 * it inserts.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Completable
import io.reactivex.Flowable
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseInvoices
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMinimal

/**
 * The cached leases of the user and the invoices of each lease per status. Readers get the
 * *Distinct streams, which emit again only when the stored value really changed (Room re-runs a
 * query on every write to its table).
 */
@Dao
abstract class LeaseDao {

    /** Writes one lease, replacing the stored copy with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateLease(lease: Lease): Completable

    /**
     * IGNORE keeps the first of two leases that share an id in one batch. insertAndDeleteOldLeases
     * removes the stale rows beforehand, so they are not what gets skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertLeases(leases: Iterable<Lease>)

    /**
     * There is one row per lease and status pair; a new fetch for the same pair replaces its whole
     * invoice list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrUpdateLeaseInvoices(leaseInvoices: LeaseInvoices): Completable

    /**
     * Drops the stored leases with the given ids and writes the given leases, in one transaction,
     * so the fetched copies take the place of the cached ones.
     */
    @Transaction
    open fun insertAndDeleteOldLeases(leases: Iterable<Lease>, leasesIds: List<Int>) {
        // Deleting first matters: with the IGNORE insert, a row whose id was still stored would
        // keep its old content. Cached leases whose ids are not in the list stay in the table.
        deleteLeases(leasesIds)
        insertLeases(leases)
    }

    /**
     * Like any single-row Room Flowable, it emits nothing while no lease has this id, and it emits
     * once one is written.
     */
    @Query("SELECT * FROM Leases where id =? LIMIT 1")
    protected abstract fun getLease(leaseId: Int): Flowable<Lease>

    /**
     * Only the three columns that LeaseMinimal holds are read.
     */
    @Query("SELECT id, domainId, title FROM Leases where domainId =?")
    protected abstract fun getLeases(domainId: Int): Flowable<List<LeaseMinimal>>

    @Query("SELECT id, domainId, title FROM Leases where domainId =? AND companyId=?")
    protected abstract fun getCompanyLeases(domainId: Int, companyId: Int): Flowable<List<LeaseMinimal>>

    @Query("SELECT * FROM LeaseInvoices where leaseId =? AND invoiceStatus =? LIMIT 1")
    protected abstract fun getLeaseInvoices(leaseId: Int, invoiceStatus: Int): Flowable<LeaseInvoices>

    @Query("DELETE from Leases WHERE id IN(:leasesIds)")
    protected abstract fun deleteLeases(leasesIds: List<Int>)

    fun getLeaseDistinct(leaseId: Int): Flowable<Lease> = getLease(leaseId).distinctUntilChanged()

    fun getLeasesDistinct(domainId: Int): Flowable<List<LeaseMinimal>> =
        getLeases(domainId).distinctUntilChanged()

    fun getCompanyLeasesDistinct(domainId: Int, companyId: Int): Flowable<List<LeaseMinimal>> =
        getCompanyLeases(domainId, companyId).distinctUntilChanged()

    fun getLeaseInvoicesDistinct(leaseId: Int, invoiceStatus: Int): Flowable<LeaseInvoices> =
        getLeaseInvoices(leaseId, invoiceStatus).distinctUntilChanged()
}
