/*
 * Room DAO over the MissRange table: rows are inserted whole, the stopId of every row of one
 * conversation is moved at once, rows whose stopId has fallen below startId are deleted, and all
 * rows of a conversation are read back. Each write runs in its own transaction and returns its
 * shared statement after use; the read is a plain blocking query.
 */
package com.quamelin.cdm.im.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the MissRange table, written in the form of MessageDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MissRangeDao_Impl implements MissRangeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MissRange> __insertionAdapterOfMissRange;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMissRange;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEmptyRange;

  public MissRangeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMissRange = new EntityInsertionAdapter<MissRange>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite generates the key.
        return "INSERT OR ABORT INTO `MissRange` (`id`,`convId`,`stopId`,`startId`,`msgCount`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final MissRange value) {
        // With id 0 SQLite assigns the next key; any other id is stored as given, and an id
        // already present aborts the insert with a constraint error.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getConvId());
        stmt.bindLong(3, value.getStopId());
        stmt.bindLong(4, value.getStartId());
        stmt.bindLong(5, value.getMsgCount());
      }
    };
    this.__preparedStmtOfUpdateMissRange = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every range of the conversation gets a stopId one below the given value: passing 100
        // stores 99.
        return "UPDATE MissRange SET stopId=(?-1) WHERE convId=?";
      }
    };
    this.__preparedStmtOfDeleteEmptyRange = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes ranges left empty: a range with startId 100 whose stopId was set to 99 by
        // updateMissRange is deleted, while one with stopId equal to startId stays.
        return "DELETE FROM MissRange WHERE convId=? AND stopId < startId";
      }
    };
  }

  @Override
  public void insertMissRange(final MissRange lostRange) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflict fails the insert, and the transaction ends without a commit.
      __insertionAdapterOfMissRange.insert(lostRange);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMissRange(final int convId, final long stopId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMissRange.acquire();
    // Bound in the order the parameters appear in the SQL: stopId, then convId.
    _stmt.bindLong(1, stopId);
    _stmt.bindLong(2, convId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMissRange.release(_stmt);
    }
  }

  @Override
  public void deleteEmptyRange(final int convId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEmptyRange.acquire();
    _stmt.bindLong(1, convId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteEmptyRange.release(_stmt);
    }
  }

  @Override
  public List<MissRange> queryMissRange(final int convId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MissRange WHERE convId=?", 1);
    _statement.bindLong(1, convId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once before the loop and reused for every row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConvId = CursorUtil.getColumnIndexOrThrow(_cursor, "convId");
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
      final int _cursorIndexOfStartId = CursorUtil.getColumnIndexOrThrow(_cursor, "startId");
      final int _cursorIndexOfMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "msgCount");
      // A convId with no ranges gives an empty list, never null.
      final List<MissRange> _result = new ArrayList<MissRange>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new MissRange(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfConvId),
            _cursor.getLong(_cursorIndexOfStopId), _cursor.getLong(_cursorIndexOfStartId),
            _cursor.getLong(_cursorIndexOfMsgCount)));
      }
      return _result;
    } finally {
      _cursor.close();
      // Both cursor and query are released here since this read is not observed.
      _statement.release();
    }
  }
}
