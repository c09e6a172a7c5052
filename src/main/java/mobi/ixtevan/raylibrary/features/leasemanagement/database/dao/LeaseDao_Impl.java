/*
 * Stores and reads lease records and per-lease invoice lists in a Room-backed SQLite database,
 * implementing the abstract LeaseDao. Writes go through three insertion adapters. Each adapter
 * pairs an SQL insert with a bind routine that maps entity getters to numbered placeholders,
 * turning nested objects into strings with two converter instances. Reads run SQL queries and
 * rebuild entities from cursor columns, using the same converters in reverse. The Completable and
 * Flowable methods do no database work until subscribed, while insertLeases, deleteLeases and
 * insertAndDeleteOldLeases run on the calling thread. Each write runs inside a transaction that
 * commits only if setTransactionSuccessful is reached before endTransaction, and the Flowable
 * readers re-run their query whenever Room reports a change to the table they watch.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import mobi.ixtevan.raylibrary.database.converter.DataConverter;
import mobi.ixtevan.raylibrary.features.cards.objects.Attachment;
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew;
import mobi.ixtevan.raylibrary.features.leasemanagement.database.converter.LeaseManagementDataConverter;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Invoice;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseDocument;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseInvoices;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMember;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMinimal;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lessee;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.UserUnit;

/**
 * Concrete DAO: each abstract query and insert of LeaseDao is backed here by SQL run against the
 * single RoomDatabase passed to the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LeaseDao_Impl extends LeaseDao {
  // Database handle shared by all adapters and queries; transactions, statement compilation and
  // table-change tracking all go through it.
  private final RoomDatabase __db;

  // Upserting adapter for Leases: INSERT OR REPLACE deletes any row that collides on a key or
  // unique constraint and writes the new one, so updateLease overwrites a stored lease wholesale.
  private final EntityInsertionAdapter<Lease> __insertionAdapterOfLease;

  // Second Leases adapter with identical bindings but INSERT OR IGNORE: a conflicting stored row
  // is kept as is and the incoming lease is skipped without an error, which is what insertLeases
  // uses.
  private final EntityInsertionAdapter<Lease> __insertionAdapterOfLease_1;

  // Upserting adapter for LeaseInvoices rows, keyed in practice by the lease and invoice status
  // pair that getLeaseInvoices filters on.
  private final EntityInsertionAdapter<LeaseInvoices> __insertionAdapterOfLeaseInvoices;

  // Converts nested lease objects (unit, lessee, documents, invoices, membership) to and from the
  // strings stored in their columns; one instance serves both directions so written values read
  // back the same way.
  private final LeaseManagementDataConverter __leaseManagementDataConverter = new LeaseManagementDataConverter();

  // Used only for the attachments column, both in the insert bindings and in the getLease read.
  private final DataConverter __dataConverter = new DataConverter();

  // Builds the adapters once; later inserts only bind new values into the statements they prepare.
  public LeaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLease = new EntityInsertionAdapter<Lease>(__db) {
      @Override
      protected String createQuery() {
        // The 27 column names must stay in the same order as the bind indexes below: placeholder n
        // receives whatever bind(n, ...) sets, so reordering either side silently shifts values
        // into wrong columns.
        return "INSERT OR REPLACE INTO `Leases` (`id`,`domainId`,`companyId`,`title`,`startTime`,`endTime`,`unitId`,`status`,`termsConditions`,`lesseeId`,`lesseeCanInvite`,`lesseeInviteLimit`,`signedOn`,`lesseeSignature`,`annualValue`,`totalValue`,`currency`,`invoicesCount`,`unit`,`lessee`,`leaseDocuments`,`attachments`,`downPayment`,`securityDeposit`,`isSignable`,`membership`,`companyName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Lease value) {
        // Primitive int fields are bound directly as longs, so they are never NULL in the table;
        // text fields below check for null first because bindString rejects a null value.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDomainId());
        stmt.bindLong(3, value.getCompanyId());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndTime());
        }
        stmt.bindLong(7, value.getUnitId());
        stmt.bindLong(8, value.getStatus());
        if (value.getTermsConditions() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTermsConditions());
        }
        stmt.bindLong(10, value.getLesseeId());
        stmt.bindLong(11, value.getLesseeCanInvite());
        stmt.bindLong(12, value.getLesseeInviteLimit());
        if (value.getSignedOn() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSignedOn());
        }
        if (value.getLesseeSignature() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLesseeSignature());
        }
        if (value.getAnnualValue() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAnnualValue());
        }
        if (value.getTotalValue() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTotalValue());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCurrency());
        }
        stmt.bindLong(18, value.getInvoicesCount());
        // A null result from the converter is stored as SQL NULL rather than an empty string, and
        // getLease hands that NULL back to toLeaseUnit as null.
        final String _tmp_2 = __leaseManagementDataConverter.fromLeaseUnit(value.getUnit());
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
        final String _tmp_3 = __leaseManagementDataConverter.fromLessee(value.getLessee());
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_3);
        }
        final String _tmp_4 = __leaseManagementDataConverter.fromLeaseDocumentList(value.getLeaseDocuments());
        if (_tmp_4 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_4);
        }
        // Attachments go through the shared DataConverter rather than the lease converter,
        // matching toAttachmentList in getLease.
        final String _tmp_5 = __dataConverter.fromAttachmentList(value.getAttachments());
        if (_tmp_5 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_5);
        }
        // Down payment and security deposit share one invoice converter; only the bind index (23
        // versus 24) ties each invoice to its column, and getLease reads them back by the same
        // column names.
        final String _tmp_6 = __leaseManagementDataConverter.fromInvoice(value.getDownPayment());
        if (_tmp_6 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_6);
        }
        final String _tmp_7 = __leaseManagementDataConverter.fromInvoice(value.getSecurityDeposit());
        if (_tmp_7 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_7);
        }
        // SQLite has no boolean type, so isSignable is stored as 1 or 0; getLease treats any
        // non-zero value as true.
        final int _tmp_8 = value.isSignable() ? 1 : 0;
        stmt.bindLong(25, _tmp_8);
        // Membership is stored in column 26 as a converted string, read back through
        // toLeaseMember.
        final String _tmp_9 = __leaseManagementDataConverter.fromLeaseMember(value.getMembership());
        if (_tmp_9 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_9);
        }
        // companyName is the last column; getLease restores it through a setter rather than the
        // constructor.
        if (value.getCompanyName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCompanyName());
        }
      }
    };
    // Same 27-column binding as the replace adapter; only the conflict clause differs, so a change
    // to one bind routine must be mirrored in the other.
    this.__insertionAdapterOfLease_1 = new EntityInsertionAdapter<Lease>(__db) {
      @Override
      protected String createQuery() {
        // With OR IGNORE, a batch can include leases that already exist: the conflicting ones
        // change nothing and the rest are still inserted.
        return "INSERT OR IGNORE INTO `Leases` (`id`,`domainId`,`companyId`,`title`,`startTime`,`endTime`,`unitId`,`status`,`termsConditions`,`lesseeId`,`lesseeCanInvite`,`lesseeInviteLimit`,`signedOn`,`lesseeSignature`,`annualValue`,`totalValue`,`currency`,`invoicesCount`,`unit`,`lessee`,`leaseDocuments`,`attachments`,`downPayment`,`securityDeposit`,`isSignable`,`membership`,`companyName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Lease value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDomainId());
        stmt.bindLong(3, value.getCompanyId());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndTime());
        }
        stmt.bindLong(7, value.getUnitId());
        stmt.bindLong(8, value.getStatus());
        if (value.getTermsConditions() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTermsConditions());
        }
        stmt.bindLong(10, value.getLesseeId());
        stmt.bindLong(11, value.getLesseeCanInvite());
        stmt.bindLong(12, value.getLesseeInviteLimit());
        if (value.getSignedOn() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSignedOn());
        }
        if (value.getLesseeSignature() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLesseeSignature());
        }
        if (value.getAnnualValue() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAnnualValue());
        }
        if (value.getTotalValue() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTotalValue());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCurrency());
        }
        stmt.bindLong(18, value.getInvoicesCount());
        final String _tmp_2 = __leaseManagementDataConverter.fromLeaseUnit(value.getUnit());
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
        final String _tmp_3 = __leaseManagementDataConverter.fromLessee(value.getLessee());
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_3);
        }
        final String _tmp_4 = __leaseManagementDataConverter.fromLeaseDocumentList(value.getLeaseDocuments());
        if (_tmp_4 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_4);
        }
        final String _tmp_5 = __dataConverter.fromAttachmentList(value.getAttachments());
        if (_tmp_5 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_5);
        }
        final String _tmp_6 = __leaseManagementDataConverter.fromInvoice(value.getDownPayment());
        if (_tmp_6 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_6);
        }
        final String _tmp_7 = __leaseManagementDataConverter.fromInvoice(value.getSecurityDeposit());
        if (_tmp_7 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_7);
        }
        final int _tmp_8 = value.isSignable() ? 1 : 0;
        stmt.bindLong(25, _tmp_8);
        final String _tmp_9 = __leaseManagementDataConverter.fromLeaseMember(value.getMembership());
        if (_tmp_9 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_9);
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCompanyName());
        }
      }
    };
    this.__insertionAdapterOfLeaseInvoices = new EntityInsertionAdapter<LeaseInvoices>(__db) {
      @Override
      protected String createQuery() {
        // Three columns only; the invoice list is held as one converted string, so replacing the
        // row replaces the whole list for that lease and status.
        return "INSERT OR REPLACE INTO `LeaseInvoices` (`leaseId`,`invoiceStatus`,`invoices`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LeaseInvoices value) {
        // leaseId and invoiceStatus are the two values getLeaseInvoices filters on.
        stmt.bindLong(1, value.getLeaseId());
        stmt.bindLong(2, value.getInvoiceStatus());
        // An invoice list the converter turns into null is stored as NULL and reaches
        // toInvoiceList as null on read.
        final String _tmp = __leaseManagementDataConverter.fromInvoicesList(value.getInvoices());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
  }

  // Defers the upsert until subscription, and each subscribe runs it again in its own transaction.
  // If insert throws, setTransactionSuccessful is skipped, endTransaction rolls back, and the
  // exception reaches the subscriber through onError.
  @Override
  public Completable updateLease(final Lease lease) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLease.insert(lease);
          __db.setTransactionSuccessful();
          // Completable.fromCallable ignores the returned value; null is just the required Void
          // result.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Runs synchronously on the caller's thread with the ignore adapter, inserting all leases of the
  // iterable in one transaction, so if any insert throws none of the batch is kept.
  @Override
  protected void insertLeases(final Iterable<Lease> leases) {
    // Throws if called from inside a suspending Room transaction, before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLease_1.insert(leases);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred like updateLease: the LeaseInvoices row is written only on subscription, replacing
  // any conflicting row, and a failure rolls back and surfaces through onError.
  @Override
  public Completable insertOrUpdateLeaseInvoices(final LeaseInvoices leaseInvoices) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLeaseInvoices.insert(leaseInvoices);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Wraps the inherited implementation in one transaction, so the database calls it makes on this
  // thread commit together or, if it throws, roll back together. Unlike the Completable methods
  // this blocks the caller until it finishes.
  @Override
  public void insertAndDeleteOldLeases(final Iterable<Lease> leases, final List<Integer> leasesIds) {
    __db.beginTransaction();
    try {
      // setTransactionSuccessful runs only after super returns normally; an exception skips it and
      // endTransaction discards the work.
      super.insertAndDeleteOldLeases(leases, leasesIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Emits the lease with the given id, rebuilt from all 27 columns, and re-queries whenever Room
  // marks the Leases table changed, so subscribers see later upserts and deletes. The false
  // argument means the read does not run inside a transaction.
  @Override
  protected Flowable<Lease> getLease(final int leaseId) {
    final String _sql = "SELECT * FROM Leases where id =? LIMIT 1";
    // acquire takes a pooled statement sized for one argument; it is returned to the pool in
    // finalize below, not after each run, because the callable reruns it on every table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, leaseId);
    // When no row matches, call returns null; RxRoom turns a null result into no emission rather
    // than an error, so subscribers wait until a matching row appears.
    return RxRoom.createFlowable(__db, false, new String[]{"Leases"}, new Callable<Lease>() {
      @Override
      public Lease call() throws Exception {
        // The cursor is closed in finally on every path, including a column lookup or converter
        // that throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The query selects every column, so positions are looked up by name; a missing column
          // throws IllegalArgumentException instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTermsConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "termsConditions");
          final int _cursorIndexOfLesseeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesseeId");
          final int _cursorIndexOfLesseeCanInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "lesseeCanInvite");
          final int _cursorIndexOfLesseeInviteLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "lesseeInviteLimit");
          final int _cursorIndexOfSignedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "signedOn");
          final int _cursorIndexOfLesseeSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "lesseeSignature");
          final int _cursorIndexOfAnnualValue = CursorUtil.getColumnIndexOrThrow(_cursor, "annualValue");
          final int _cursorIndexOfTotalValue = CursorUtil.getColumnIndexOrThrow(_cursor, "totalValue");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfInvoicesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicesCount");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfLessee = CursorUtil.getColumnIndexOrThrow(_cursor, "lessee");
          final int _cursorIndexOfLeaseDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "leaseDocuments");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfDownPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "downPayment");
          final int _cursorIndexOfSecurityDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "securityDeposit");
          final int _cursorIndexOfIsSignable = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignable");
          final int _cursorIndexOfMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "membership");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final Lease _result;
          // LIMIT 1 leaves at most one row; moveToFirst is false for an empty result and the
          // method yields null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            // Integer columns are read with getInt, so a NULL stored in one of them would come
            // back as 0.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpDomainId;
            _tmpDomainId = _cursor.getInt(_cursorIndexOfDomainId);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            final int _tmpUnitId;
            _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpTermsConditions;
            if (_cursor.isNull(_cursorIndexOfTermsConditions)) {
              _tmpTermsConditions = null;
            } else {
              _tmpTermsConditions = _cursor.getString(_cursorIndexOfTermsConditions);
            }
            final int _tmpLesseeId;
            _tmpLesseeId = _cursor.getInt(_cursorIndexOfLesseeId);
            final int _tmpLesseeCanInvite;
            _tmpLesseeCanInvite = _cursor.getInt(_cursorIndexOfLesseeCanInvite);
            final int _tmpLesseeInviteLimit;
            _tmpLesseeInviteLimit = _cursor.getInt(_cursorIndexOfLesseeInviteLimit);
            final String _tmpSignedOn;
            if (_cursor.isNull(_cursorIndexOfSignedOn)) {
              _tmpSignedOn = null;
            } else {
              _tmpSignedOn = _cursor.getString(_cursorIndexOfSignedOn);
            }
            final String _tmpLesseeSignature;
            if (_cursor.isNull(_cursorIndexOfLesseeSignature)) {
              _tmpLesseeSignature = null;
            } else {
              _tmpLesseeSignature = _cursor.getString(_cursorIndexOfLesseeSignature);
            }
            final String _tmpAnnualValue;
            if (_cursor.isNull(_cursorIndexOfAnnualValue)) {
              _tmpAnnualValue = null;
            } else {
              _tmpAnnualValue = _cursor.getString(_cursorIndexOfAnnualValue);
            }
            final String _tmpTotalValue;
            if (_cursor.isNull(_cursorIndexOfTotalValue)) {
              _tmpTotalValue = null;
            } else {
              _tmpTotalValue = _cursor.getString(_cursorIndexOfTotalValue);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final int _tmpInvoicesCount;
            _tmpInvoicesCount = _cursor.getInt(_cursorIndexOfInvoicesCount);
            final UserUnit _tmpUnit;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUnit);
            }
            // Nested objects are read as raw strings first and converted afterwards; a NULL column
            // reaches the converter as null, and the converter's handling of null decides the
            // field value.
            _tmpUnit = __leaseManagementDataConverter.toLeaseUnit(_tmp);
            final Lessee _tmpLessee;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLessee)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLessee);
            }
            _tmpLessee = __leaseManagementDataConverter.toLessee(_tmp_1);
            final List<LeaseDocument> _tmpLeaseDocuments;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLeaseDocuments)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLeaseDocuments);
            }
            _tmpLeaseDocuments = __leaseManagementDataConverter.toLeaseDocumentList(_tmp_2);
            final List<Attachment> _tmpAttachments;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAttachments);
            }
            _tmpAttachments = __dataConverter.toAttachmentList(_tmp_3);
            final InvoiceNew _tmpDownPayment;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDownPayment)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDownPayment);
            }
            _tmpDownPayment = __leaseManagementDataConverter.toInvoice(_tmp_4);
            final InvoiceNew _tmpSecurityDeposit;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSecurityDeposit)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSecurityDeposit);
            }
            _tmpSecurityDeposit = __leaseManagementDataConverter.toInvoice(_tmp_5);
            final boolean _tmpIsSignable;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSignable);
            // Any non-zero integer counts as true, so a stored value other than the 1 or 0 written
            // by the adapters still maps to a boolean.
            _tmpIsSignable = _tmp_6 != 0;
            final LeaseMember _tmpMembership;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfMembership)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfMembership);
            }
            _tmpMembership = __leaseManagementDataConverter.toLeaseMember(_tmp_7);
            // Arguments follow the constructor's own order, not column order: companyId is passed
            // last although it is the third column, so edits here must track the constructor
            // signature.
            _result = new Lease(_tmpId,_tmpDomainId,_tmpTitle,_tmpStartTime,_tmpEndTime,_tmpUnitId,_tmpStatus,_tmpTermsConditions,_tmpLesseeId,_tmpLesseeCanInvite,_tmpLesseeInviteLimit,_tmpSignedOn,_tmpLesseeSignature,_tmpAnnualValue,_tmpTotalValue,_tmpCurrency,_tmpInvoicesCount,_tmpUnit,_tmpLessee,_tmpLeaseDocuments,_tmpAttachments,_tmpDownPayment,_tmpSecurityDeposit,_tmpIsSignable,_tmpMembership,_tmpCompanyId);
            // companyName is not a constructor parameter, so it is set after construction, with
            // NULL kept as null.
            _result.setCompanyName(_cursor.isNull(_cursorIndexOfCompanyName) ? null : _cursor.getString(_cursorIndexOfCompanyName));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement only when this callable is garbage collected, after the
      // Flowable holding it is gone; until then every re-query reuses the same bound argument.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits id, domainId and title for every lease in a domain, re-querying on any Leases change; a
  // domain with no leases emits an empty list rather than nothing, since the result is never null.
  @Override
  protected Flowable<List<LeaseMinimal>> getLeases(final int domainId) {
    final String _sql = "SELECT id, domainId, title FROM Leases where domainId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, domainId);
    return RxRoom.createFlowable(__db, false, new String[]{"Leases"}, new Callable<List<LeaseMinimal>>() {
      @Override
      public List<LeaseMinimal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount pre-sizes the list to the number of matching rows.
          final List<LeaseMinimal> _result = new ArrayList<LeaseMinimal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LeaseMinimal _item;
            final int _tmpId;
            // The column list is explicit, so fixed positions 0, 1 and 2 match id, domainId and
            // title without a lookup by name.
            _tmpId = _cursor.getInt(0);
            final Integer _tmpDomainId;
            // domainId is boxed here and may be null, unlike the primitive read in getLease.
            if (_cursor.isNull(1)) {
              _tmpDomainId = null;
            } else {
              _tmpDomainId = _cursor.getInt(1);
            }
            final String _tmpTitle;
            if (_cursor.isNull(2)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(2);
            }
            _item = new LeaseMinimal(_tmpId,_tmpDomainId,_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same projection as getLeases, narrowed to one company: a row must match both ids. Example:
  // with leases in domain 5 for companies 7 and 8, arguments 5 and 7 return only company 7's
  // leases.
  @Override
  protected Flowable<List<LeaseMinimal>> getCompanyLeases(final int domainId, final int companyId) {
    final String _sql = "SELECT id, domainId, title FROM Leases where domainId =? AND companyId=?";
    // Two placeholders, bound in textual order: index 1 is domainId, index 2 is companyId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, domainId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, companyId);
    return RxRoom.createFlowable(__db, false, new String[]{"Leases"}, new Callable<List<LeaseMinimal>>() {
      @Override
      public List<LeaseMinimal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LeaseMinimal> _result = new ArrayList<LeaseMinimal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LeaseMinimal _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            final Integer _tmpDomainId;
            if (_cursor.isNull(1)) {
              _tmpDomainId = null;
            } else {
              _tmpDomainId = _cursor.getInt(1);
            }
            final String _tmpTitle;
            if (_cursor.isNull(2)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(2);
            }
            _item = new LeaseMinimal(_tmpId,_tmpDomainId,_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the stored invoice list for one lease and invoice status, watching only the
  // LeaseInvoices table, so Leases writes never trigger a re-query here. With no matching row the
  // call returns null and nothing is emitted.
  @Override
  protected Flowable<LeaseInvoices> getLeaseInvoices(final int leaseId, final int invoiceStatus) {
    final String _sql = "SELECT * FROM LeaseInvoices where leaseId =? AND invoiceStatus =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, leaseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, invoiceStatus);
    return RxRoom.createFlowable(__db, false, new String[]{"LeaseInvoices"}, new Callable<LeaseInvoices>() {
      @Override
      public LeaseInvoices call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looked up by name because the query selects every column.
          final int _cursorIndexOfLeaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "leaseId");
          final int _cursorIndexOfInvoiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceStatus");
          final int _cursorIndexOfInvoices = CursorUtil.getColumnIndexOrThrow(_cursor, "invoices");
          final LeaseInvoices _result;
          if(_cursor.moveToFirst()) {
            final int _tmpLeaseId;
            _tmpLeaseId = _cursor.getInt(_cursorIndexOfLeaseId);
            final int _tmpInvoiceStatus;
            _tmpInvoiceStatus = _cursor.getInt(_cursorIndexOfInvoiceStatus);
            final List<Invoice> _tmpInvoices;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfInvoices)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfInvoices);
            }
            // The whole list comes from the single invoices string; a NULL column yields whatever
            // toInvoiceList returns for null.
            _tmpInvoices = __leaseManagementDataConverter.toInvoiceList(_tmp);
            _result = new LeaseInvoices(_tmpLeaseId,_tmpInvoiceStatus,_tmpInvoices);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes each lease whose id is in the list, building the IN clause with one placeholder per
  // element at call time, so every call compiles a fresh statement. Runs synchronously in its own
  // transaction.
  @Override
  protected void deleteLeases(final List<Integer> leasesIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE from Leases WHERE id IN(");
    // A null list still gets one placeholder, bound to NULL below; id IN(NULL) matches no row, so
    // the call deletes nothing. Example: ids [3, 9] give IN(?,?) with 3 bound at index 1 and 9 at
    // index 2.
    final int _inputSize = leasesIds == null ? 1 : leasesIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (leasesIds == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (Integer _item : leasesIds) {
        // A null element is bound as NULL, which equals no id, so it removes nothing while the
        // other ids still apply.
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // The transaction starts only after all binding is done, so a failure while binding never
    // leaves a transaction open.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reports no converter instances that must be supplied from outside; both converters used here
  // are created as fields of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
