/*
 * Implements AppDatabase on Room's runtime. createOpenHelper gives SQLite a RoomOpenHelper whose
 * delegate creates, drops and validates the three tables. The remaining overrides give Room the
 * table names to watch and clear, the converters each DAO needs and the lazily built DAOs. Each
 * table's columns are defined twice, once as CREATE TABLE text and once as the intColumn and
 * textColumn checks in onValidateSchema. Any column change must therefore be made in both places
 * and in the matching entity class.
 */
package mobi.ixtevan.raylibrary.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mobi.ixtevan.raylibrary.features.leasemanagement.database.dao.LeaseDao;
import mobi.ixtevan.raylibrary.features.leasemanagement.database.dao.LeaseDao_Impl;
import mobi.ixtevan.raylibrary.features.recents.database.dao.RecentsDao;
import mobi.ixtevan.raylibrary.features.recents.database.dao.RecentsDao_Impl;

/**
 * Room implementation of AppDatabase: the schema of the Leases, LeaseInvoices and Recents tables
 * (one column per entity field; nested values are TEXT written by the type converters) and the
 * DAO implementations, created on first use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // This schema fingerprint is stored in room_master_table and given to RoomOpenHelper as both the
  // current and the legacy hash. On open, a stored value that matches neither makes RoomOpenHelper
  // reject the database, so the value must change whenever the tables do.
  private static final String IDENTITY_HASH = "5aa03d8fe5e40b20164a9f9e4b0c068c";

  // Every column is either INTEGER NOT NULL or nullable TEXT. Each one must match the intColumn or
  // textColumn call with the same name in onValidateSchema.
  private static final String CREATE_LEASES = "CREATE TABLE IF NOT EXISTS `Leases` (`id` INTEGER NOT NULL, `domainId` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `title` TEXT, `startTime` TEXT, `endTime` TEXT, `unitId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `termsConditions` TEXT, `lesseeId` INTEGER NOT NULL, `lesseeCanInvite` INTEGER NOT NULL, `lesseeInviteLimit` INTEGER NOT NULL, `signedOn` TEXT, `lesseeSignature` TEXT, `annualValue` TEXT, `totalValue` TEXT, `currency` TEXT, `invoicesCount` INTEGER NOT NULL, `unit` TEXT, `lessee` TEXT, `leaseDocuments` TEXT, `attachments` TEXT, `downPayment` TEXT, `securityDeposit` TEXT, `isSignable` INTEGER NOT NULL, `membership` TEXT, `companyName` TEXT, PRIMARY KEY(`id`))";

  // The composite key makes each pair of leaseId and invoiceStatus unique. Its column order is why
  // those two columns get key positions 1 and 2 in onValidateSchema.
  private static final String CREATE_LEASE_INVOICES = "CREATE TABLE IF NOT EXISTS `LeaseInvoices` (`leaseId` INTEGER NOT NULL, `invoiceStatus` INTEGER NOT NULL, `invoices` TEXT, PRIMARY KEY(`leaseId`, `invoiceStatus`))";

  // featureId is the only INTEGER column without NOT NULL, which is why its check in
  // onValidateSchema is written out instead of going through intColumn.
  private static final String CREATE_RECENTS = "CREATE TABLE IF NOT EXISTS `Recents` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `featureId` INTEGER, `title` TEXT, `description` TEXT, `time` TEXT, `status` TEXT, `statusColor` TEXT, `hasNotification` INTEGER NOT NULL, PRIMARY KEY(`id`))";

  // The field is volatile so that a DAO built under the lock in leaseDao() is seen fully
  // constructed by threads that read it without the lock; recentsDao() relies on the same
  // arrangement.
  private volatile LeaseDao _leaseDao;

  private volatile RecentsDao _recentsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // AppDatabase.VERSION is the delegate's version, and both hash arguments at the end of the
    // call are IDENTITY_HASH.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(AppDatabase.VERSION) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // This runs only for a new database file; IF NOT EXISTS keeps a repeated run from failing.
        db.execSQL(CREATE_LEASES);
        db.execSQL(CREATE_LEASE_INVOICES);
        db.execSQL(CREATE_RECENTS);
        // room_master_table holds the identity hash that later opens compare with IDENTITY_HASH.
        // INSERT OR REPLACE keeps a single row for it.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // During a destructive migration all three tables are dropped first, and then the
        // registered callbacks are told through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `Leases`");
        db.execSQL("DROP TABLE IF EXISTS `LeaseInvoices`");
        db.execSQL("DROP TABLE IF EXISTS `Recents`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // First creation is forwarded to any callbacks registered on the builder; the list may be
        // null when none were added.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker initialised before the user callbacks run,
        // so a callback that queries or observes tables already has a working database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // This removes full-text-search sync triggers before a migration. None of the tables here
        // is a full-text-search table, so there is normally nothing to drop.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after a migration, since no views or triggers are declared.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each map's initial capacity equals its table's column count: 27 here, and 3 and 10 for
        // the tables below.
        final Map<String, TableInfo.Column> _columnsLeases = new HashMap<String, TableInfo.Column>(27);
        // The third argument is the column's place in the primary key: id is 1, and every other
        // Leases column is 0.
        intColumn(_columnsLeases, "id", 1);
        intColumn(_columnsLeases, "domainId", 0);
        intColumn(_columnsLeases, "companyId", 0);
        textColumn(_columnsLeases, "title");
        textColumn(_columnsLeases, "startTime");
        textColumn(_columnsLeases, "endTime");
        intColumn(_columnsLeases, "unitId", 0);
        intColumn(_columnsLeases, "status", 0);
        textColumn(_columnsLeases, "termsConditions");
        intColumn(_columnsLeases, "lesseeId", 0);
        intColumn(_columnsLeases, "lesseeCanInvite", 0);
        intColumn(_columnsLeases, "lesseeInviteLimit", 0);
        textColumn(_columnsLeases, "signedOn");
        textColumn(_columnsLeases, "lesseeSignature");
        textColumn(_columnsLeases, "annualValue");
        textColumn(_columnsLeases, "totalValue");
        textColumn(_columnsLeases, "currency");
        intColumn(_columnsLeases, "invoicesCount", 0);
        textColumn(_columnsLeases, "unit");
        textColumn(_columnsLeases, "lessee");
        textColumn(_columnsLeases, "leaseDocuments");
        textColumn(_columnsLeases, "attachments");
        textColumn(_columnsLeases, "downPayment");
        textColumn(_columnsLeases, "securityDeposit");
        intColumn(_columnsLeases, "isSignable", 0);
        textColumn(_columnsLeases, "membership");
        textColumn(_columnsLeases, "companyName");
        // The tables are checked one at a time and the first mismatch is returned, so a broken
        // Leases table hides any problems in the tables checked after it.
        final RoomOpenHelper.ValidationResult _leases = check(db, "Leases", _columnsLeases);
        if (!_leases.isValid) {
          return _leases;
        }

        final Map<String, TableInfo.Column> _columnsLeaseInvoices = new HashMap<String, TableInfo.Column>(3);
        // Positions 1 and 2 repeat the PRIMARY KEY(leaseId, invoiceStatus) order; checking them in
        // a different order would fail validation against the created table.
        intColumn(_columnsLeaseInvoices, "leaseId", 1);
        intColumn(_columnsLeaseInvoices, "invoiceStatus", 2);
        textColumn(_columnsLeaseInvoices, "invoices");
        final RoomOpenHelper.ValidationResult _leaseInvoices = check(db, "LeaseInvoices", _columnsLeaseInvoices);
        if (!_leaseInvoices.isValid) {
          return _leaseInvoices;
        }

        final Map<String, TableInfo.Column> _columnsRecents = new HashMap<String, TableInfo.Column>(10);
        intColumn(_columnsRecents, "id", 1);
        intColumn(_columnsRecents, "type", 0);
        intColumn(_columnsRecents, "itemId", 0);
        _columnsRecents.put("featureId", new TableInfo.Column("featureId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        textColumn(_columnsRecents, "title");
        textColumn(_columnsRecents, "description");
        textColumn(_columnsRecents, "time");
        textColumn(_columnsRecents, "status");
        textColumn(_columnsRecents, "statusColor");
        intColumn(_columnsRecents, "hasNotification", 0);
        // The last table's result is returned as it is, valid or not.
        return check(db, "Recents", _columnsRecents);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The context, file name and opening factory all come from the DatabaseConfiguration, so this
    // method makes no decision about where or how the file is stored.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /** A NOT NULL INTEGER column; pk is its position in the primary key, 0 when not part of it. */
  private static void intColumn(Map<String, TableInfo.Column> columns, String name, int pk) {
    // notNull is true and there is no default value. Because TableInfo compares these attributes,
    // a real column that differs in type, nullability or key position fails validation.
    columns.put(name, new TableInfo.Column(name, "INTEGER", true, pk, null, TableInfo.CREATED_FROM_ENTITY));
  }

  /** A nullable TEXT column. */
  private static void textColumn(Map<String, TableInfo.Column> columns, String name) {
    columns.put(name, new TableInfo.Column(name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
  }

  private static RoomOpenHelper.ValidationResult check(SupportSQLiteDatabase db, String table,
      Map<String, TableInfo.Column> columns) {
    // No foreign keys or indices are expected, so an index added to the real table would also make
    // the comparison fail.
    final TableInfo _expected = new TableInfo(table, columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    // This reads the table as it actually exists in the database file.
    final TableInfo _existing = TableInfo.read(db, table);
    if (!_expected.equals(_existing)) {
      // The message lists the expected and the found definitions side by side, so the differing
      // column can be found by comparing them.
      return new RoomOpenHelper.ValidationResult(false, table + "(" + table + ").\n"
          + " Expected:\n" + _expected + "\n"
          + " Found:\n" + _existing);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text-search shadow tables and no views, so both maps are empty and the
    // tracker watches only the three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Leases", "LeaseInvoices", "Recents");
  }

  @Override
  public void clearAllTables() {
    // false matches the empty foreign-key sets used in check: none of the cleared tables has
    // foreign keys.
    performClear(false, "Leases", "LeaseInvoices", "Recents");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO is mapped to the converter classes its implementation needs, so Room can confirm,
    // when the database is built, that each required converter is available.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LeaseDao.class, LeaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentsDao.class, RecentsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs and no auto-migrations. Moving to a new VERSION therefore
    // relies on the migrations or fallback set when the database is built.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public LeaseDao leaseDao() {
    // This is double-checked locking. Once the DAO exists, the fast path returns it without taking
    // the lock. The second check inside the lock stops two threads that both saw null from each
    // creating a DAO.
    if (_leaseDao != null) {
      return _leaseDao;
    } else {
      synchronized (this) {
        if (_leaseDao == null) {
          _leaseDao = new LeaseDao_Impl(this);
        }
        return _leaseDao;
      }
    }
  }

  @Override
  public RecentsDao recentsDao() {
    // The same scheme as leaseDao(), locking on this same database object.
    if (_recentsDao != null) {
      return _recentsDao;
    } else {
      synchronized (this) {
        if (_recentsDao == null) {
          _recentsDao = new RecentsDao_Impl(this);
        }
        return _recentsDao;
      }
    }
  }
}
