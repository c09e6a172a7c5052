/*
 * Room supplies the abstract queries; reads return Flowables that emit again whenever the Recents
 * table changes, and writes replace any row that shares an id. insertAndDeleteOldRecentsInDb swaps
 * the whole table in one transaction.
 */
package mobi.ixtevan.raylibrary.features.recents.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable
import mobi.ixtevan.raylibrary.features.recents.model.Recent

/**
 * Recents kept on the device: ongoing items (no time) first, then the newest first.
 */
@Dao
abstract class RecentsDao {

    /**
     * (time IS NULL) is 1 for ongoing rows, so DESC lists them first; times then compare as text,
     * greatest first. With four ongoing rows and count 4, no dated row appears.
     */
    @Query("SELECT * FROM Recents ORDER BY (time IS NULL) DESC, time DESC LIMIT :count")
    abstract fun getLatestRecents(count: Int): Flowable<List<Recent>>

    @Query("SELECT * FROM Recents ORDER BY (time IS NULL) DESC, time DESC")
    abstract fun getAllRecents(): Flowable<List<Recent>>

    /** The four latest recents, emitted again only when they change. */
    fun getLatestRecentsDistinct(): Flowable<List<Recent>> =
        getLatestRecents(LATEST_RECENTS_COUNT).distinctUntilChanged()

    fun getAllRecentsDistinct(): Flowable<List<Recent>> = getAllRecents().distinctUntilChanged()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateRecent(recent: Recent)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateRecents(recents: List<Recent>)

    @Query("DELETE FROM Recents")
    abstract fun deleteAllRecents()

    /** Replaces every stored recent with the given ones, in one transaction. */
    @Transaction
    open fun insertAndDeleteOldRecentsInDb(recents: List<Recent>) {
        // Clearing must come first; the reverse order would delete the rows just inserted.
        deleteAllRecents()
        updateRecents(recents)
    }

    companion object {
        const val LATEST_RECENTS_COUNT = 4
    }
}
