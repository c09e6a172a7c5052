/*
 * Turns the nested objects of cached leases, and the invoice lists of cached invoice rows, into
 * JSON text for Room columns and back. Room calls the "from" function of a type when it writes a
 * row and the matching "to" function when it reads one, so each pair must map the same type both
 * ways. A value written by one pair can only be read back by the same pair.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Invoice
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseDocument
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMember
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lessee
import mobi.ixtevan.raylibrary.features.leasemanagement.model.UserUnit

/**
 * Room converters for the nested parts of a cached lease (its unit, lessee, documents, down
 * payment, deposit and membership) and for the invoice lists of LeaseInvoices. Each is kept as its
 * JSON text in one TEXT column; null stays null both ways.
 */
class LeaseManagementDataConverter {

    /**
     * Shared by every converter in this class.
     */
    private val gson = Gson()

    @TypeConverter
    fun fromLeaseUnit(unit: UserUnit?): String? = unit?.let { gson.toJson(it) }

    @TypeConverter
    fun toLeaseUnit(json: String?): UserUnit? = json?.let { gson.fromJson(it, UserUnit::class.java) }

    @TypeConverter
    fun fromLessee(lessee: Lessee?): String? = lessee?.let { gson.toJson(it) }

    @TypeConverter
    fun toLessee(json: String?): Lessee? = json?.let { gson.fromJson(it, Lessee::class.java) }

    @TypeConverter
    fun fromLeaseDocumentList(documents: List<LeaseDocument>?): String? =
        documents?.let { gson.toJson(it) }

    /**
     * The TypeToken keeps the element type that erasure drops; with only the List class, Gson
     * would build generic maps instead of LeaseDocument objects. A mutable list is returned to
     * match Lease.leaseDocuments.
     */
    @TypeConverter
    fun toLeaseDocumentList(json: String?): MutableList<LeaseDocument>? =
        json?.let { gson.fromJson<MutableList<LeaseDocument>>(it, object : TypeToken<MutableList<LeaseDocument>>() {}.type) }

    @TypeConverter
    fun fromInvoice(invoice: InvoiceNew?): String? = invoice?.let { gson.toJson(it) }

    @TypeConverter
    fun toInvoice(json: String?): InvoiceNew? = json?.let { gson.fromJson(it, InvoiceNew::class.java) }

    @TypeConverter
    fun fromLeaseMember(member: LeaseMember?): String? = member?.let { gson.toJson(it) }

    @TypeConverter
    fun toLeaseMember(json: String?): LeaseMember? = json?.let { gson.fromJson(it, LeaseMember::class.java) }

    @TypeConverter
    fun fromInvoicesList(invoices: List<Invoice>?): String? = invoices?.let { gson.toJson(it) }

    /**
     * Needs a TypeToken for the same reason as the document list; the result backs
     * LeaseInvoices.invoices.
     */
    @TypeConverter
    fun toInvoiceList(json: String?): List<Invoice>? =
        json?.let { gson.fromJson<List<Invoice>>(it, object : TypeToken<List<Invoice>>() {}.type) }
}
