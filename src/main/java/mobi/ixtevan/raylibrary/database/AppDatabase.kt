/*
 * Declares the Room database: its three entity classes, the schema version, the type converters
 * for nested fields and the two DAO accessors. AppDatabase_Impl implements it and reads VERSION
 * for its open helper. The entity list, the version and the table definitions there must therefore
 * stay in step.
 */
package mobi.ixtevan.raylibrary.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import mobi.ixtevan.raylibrary.database.converter.DataConverter
import mobi.ixtevan.raylibrary.features.leasemanagement.database.converter.LeaseManagementDataConverter
import mobi.ixtevan.raylibrary.features.leasemanagement.database.dao.LeaseDao
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseInvoices
import mobi.ixtevan.raylibrary.features.recents.database.dao.RecentsDao
import mobi.ixtevan.raylibrary.features.recents.model.Recent

/**
 * The app's local cache: leases and their invoices, and the user's recents. Everything here can be
 * fetched again from the server, so a schema change simply recreates the tables, and logging out
 * clears them all (clearAllTables).
 */
@Database(
    entities = [Lease::class, LeaseInvoices::class, Recent::class],
    version = AppDatabase.VERSION,
    exportSchema = false
)
/**
 * Both converter classes are registered for the whole database, so every entity and DAO in it can
 * use them.
 */
@TypeConverters(DataConverter::class, LeaseManagementDataConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun leaseDao(): LeaseDao

    abstract fun recentsDao(): RecentsDao

    companion object {
        const val NAME = "ray_database"
        const val VERSION = 1
    }
}
