/*
 * Implements RecentsDao over a RoomDatabase. Writes bind a Recent to one INSERT OR REPLACE
 * statement, and both reads share queryRecents, whose Flowable re-runs a cursor-to-list mapping
 * whenever Room reports a change to Recents. Each write runs in a transaction that commits only
 * once setTransactionSuccessful is reached, so a failing statement rolls back.
 */
package mobi.ixtevan.raylibrary.features.recents.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import mobi.ixtevan.raylibrary.features.recents.model.Recent;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentsDao_Impl extends RecentsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Recent> __insertionAdapterOfRecent;

  public RecentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE swaps out a row whose id already exists instead of failing, matching the REPLACE
    // strategy declared in RecentsDao.
    this.__insertionAdapterOfRecent = new EntityInsertionAdapter<Recent>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Recents` (`id`,`type`,`itemId`,`featureId`,`title`,`description`,`time`,`status`,`statusColor`,`hasNotification`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Recent value) {
        // Indexes 1 to 10 follow the column list in createQuery; a column added there needs a bind
        // at the matching index.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getItemId());
        // A null featureId is stored as SQL NULL, not 0, so queryRecents can read it back as null.
        if (value.getFeatureId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getFeatureId());
        }
        bindNullableString(stmt, 5, value.getTitle());
        bindNullableString(stmt, 6, value.getDescription());
        bindNullableString(stmt, 7, value.getTime());
        bindNullableString(stmt, 8, value.getStatus());
        bindNullableString(stmt, 9, value.getStatusColor());
        // The boolean is stored as 1 or 0; queryRecents turns any non-zero value back into true.
        stmt.bindLong(10, value.getHasNotification() ? 1 : 0);
      }
    };
  }

  private static void bindNullableString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void updateRecent(final Recent recent) {
    // Throws if the calling thread is inside a coroutine-based transaction, where this blocking
    // write is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecent.insert(recent);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction always runs here; if setTransactionSuccessful was not reached, the insert
      // is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecents(final List<Recent> recents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in within one transaction, so a failure partway leaves none of it
      // stored.
      __insertionAdapterOfRecent.insert(recents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRecents() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM Recents");
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAndDeleteOldRecentsInDb(final List<Recent> recents) {
    __db.beginTransaction();
    try {
      // The deleteAllRecents and updateRecents calls open their own transactions, which nest
      // inside this one, so the delete and the inserts commit together or not at all.
      super.insertAndDeleteOldRecentsInDb(recents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<Recent>> getLatestRecents(final int count) {
    final String _sql = "SELECT * FROM Recents ORDER BY (time IS NULL) DESC, time DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, count);
    return queryRecents(_statement);
  }

  @Override
  public Flowable<List<Recent>> getAllRecents() {
    final String _sql = "SELECT * FROM Recents ORDER BY (time IS NULL) DESC, time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryRecents(_statement);
  }

  private Flowable<List<Recent>> queryRecents(final RoomSQLiteQuery _statement) {
    // The false flag runs the callable outside a transaction; the table list tells Room which
    // changes trigger a re-run.
    return RxRoom.createFlowable(__db, false, new String[]{"Recents"}, new Callable<List<Recent>>() {
      @Override
      public List<Recent> call() throws Exception {
        // The callable runs again on each change through the same bound statement, so a fresh
        // cursor is opened every time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfFeatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "featureId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusColor = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColor");
          final int _cursorIndexOfHasNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNotification");
          final List<Recent> _result = new ArrayList<Recent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Arguments follow Recent's constructor order; isNull is checked before reading so
            // NULL columns become null rather than 0.
            final Recent _item = new Recent(
                _cursor.getInt(_cursorIndexOfId),
                _cursor.getInt(_cursorIndexOfType),
                _cursor.getInt(_cursorIndexOfItemId),
                _cursor.isNull(_cursorIndexOfFeatureId) ? null : _cursor.getInt(_cursorIndexOfFeatureId),
                _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle),
                _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription),
                _cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getString(_cursorIndexOfTime),
                _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus),
                _cursor.isNull(_cursorIndexOfStatusColor) ? null : _cursor.getString(_cursorIndexOfStatusColor),
                _cursor.getInt(_cursorIndexOfHasNotification) != 0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement cannot be released after one run because every re-query binds through it;
        // it goes back to the pool only when the callable is collected.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Recent's columns are all numbers, text or booleans, so no type converters are needed.
    return Collections.emptyList();
  }
}
