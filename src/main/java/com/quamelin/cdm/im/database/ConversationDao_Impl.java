/*
 * Room DAO over the Conversation table: writes go through entity adapters or shared prepared
 * statements, each inside its own transaction, and reads map rows by column name into Conversation
 * objects. Blocking reads release their query right away, while the LiveData and Flow reads keep
 * their query for every rerun the invalidation tracker triggers after a Conversation change and
 * release it only on finalize. The three newMsg and sendTime updates differ only in what they do
 * to unreadNum.
 */
package com.quamelin.cdm.im.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the Conversation table, written in the form of MessageDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationDao_Impl implements ConversationDao {
  private final RoomDatabase __db;

  // Shared by insertItem and insertList.
  private final EntityInsertionAdapter<Conversation> __insertionAdapterOfConversation;

  private final EntityDeletionOrUpdateAdapter<Conversation> __updateAdapterOfConversation;

  // Each SharedSQLiteStatement compiles its SQL once and lends the compiled statement through
  // acquire and release, so every caller must release it even when the update throws.
  private final SharedSQLiteStatement __preparedStmtOfUpdateConvIncreaseNum;

  private final SharedSQLiteStatement __preparedStmtOfUpdateConvResetNum;

  private final SharedSQLiteStatement __preparedStmtOfUpdateConvKeepNum;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUnreadNum;

  private final SharedSQLiteStatement __preparedStmtOfDeleteItem;

  public ConversationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Both adapters bind through bindConversation, so the column order in their SQL must match its
    // positions 1 to 7.
    this.__insertionAdapterOfConversation = new EntityInsertionAdapter<Conversation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means inserting a Conversation whose convId already exists overwrites that
        // row instead of failing.
        return "INSERT OR REPLACE INTO `Conversation` (`convId`,`priority`,`unreadNum`,`sendTime`,`newMsg`,`convName`,`convAvatar`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Conversation value) {
        bindConversation(stmt, value);
      }
    };
    this.__updateAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint conflict, such as setting convId to one another row already
        // holds, abort the statement.
        return "UPDATE OR ABORT `Conversation` SET `convId` = ?,`priority` = ?,`unreadNum` = ?,`sendTime` = ?,`newMsg` = ?,`convName` = ?,`convAvatar` = ? WHERE `convId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Conversation value) {
        bindConversation(stmt, value);
        // Parameter 8 is the WHERE key, so the row is found by the entity's own convId.
        stmt.bindLong(8, value.getConvId());
      }
    };
    this.__preparedStmtOfUpdateConvIncreaseNum = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The increment runs in SQL, so no prior read is needed: a row with unreadNum 3 holds 4
        // afterwards.
        return "UPDATE Conversation SET newMsg=?, unreadNum=unreadNum+1, sendTime=? WHERE convId=?";
      }
    };
    this.__preparedStmtOfUpdateConvResetNum = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets unreadNum to 0 together with the new message and time.
        return "UPDATE Conversation SET newMsg=?, sendTime=?, unreadNum=0 WHERE convId=?";
      }
    };
    this.__preparedStmtOfUpdateConvKeepNum = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Leaves unreadNum as it is.
        return "UPDATE Conversation SET newMsg=?, sendTime=? WHERE convId=?";
      }
    };
    this.__preparedStmtOfUpdateUnreadNum = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE Conversation SET unreadNum=? WHERE convId=?";
      }
    };
    this.__preparedStmtOfDeleteItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM Conversation WHERE convId=?";
      }
    };
  }

  // Binds the seven columns at 1..7 in the order of the insert and update statements.
  private static void bindConversation(final SupportSQLiteStatement stmt, final Conversation value) {
    stmt.bindLong(1, value.getConvId());
    stmt.bindLong(2, value.getPriority());
    stmt.bindLong(3, value.getUnreadNum());
    stmt.bindLong(4, value.getSendTime());
    stmt.bindString(5, value.getNewMsg());
    stmt.bindString(6, value.getConvName());
    stmt.bindString(7, value.getConvAvatar());
  }

  @Override
  public void insertItem(final Conversation conversation) {
    // Room's guard against blocking calls made from inside a suspending transaction; every
    // blocking method here starts with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversation.insert(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<Conversation> conversationList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failing row rolls back the rows written
      // before it.
      __insertionAdapterOfConversation.insert(conversationList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItem(final Conversation conversation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches the row by convId; with no such row nothing changes and no error is raised.
      __updateAdapterOfConversation.handle(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateConvIncreaseNum(final String newMsg, final long sendTime, final int convId) {
    executeUpdate(__preparedStmtOfUpdateConvIncreaseNum, newMsg, sendTime, convId);
  }

  @Override
  public void updateConvResetNum(final String newMsg, final long sendTime, final int convId) {
    executeUpdate(__preparedStmtOfUpdateConvResetNum, newMsg, sendTime, convId);
  }

  @Override
  public void updateConvKeepNum(final String newMsg, final long sendTime, final int convId) {
    executeUpdate(__preparedStmtOfUpdateConvKeepNum, newMsg, sendTime, convId);
  }

  // The three newMsg/sendTime/convId updates share one binding order.
  private void executeUpdate(final SharedSQLiteStatement statement, final String newMsg,
      final long sendTime, final int convId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins; the outer finally hands
    // it back to the shared statement even when the update or the transaction throws.
    final SupportSQLiteStatement _stmt = statement.acquire();
    _stmt.bindString(1, newMsg);
    _stmt.bindLong(2, sendTime);
    _stmt.bindLong(3, convId);
    try {
      __db.beginTransaction();
      try {
        // Without setTransactionSuccessful, endTransaction rolls the update back.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      statement.release(_stmt);
    }
  }

  @Override
  public void updateUnreadNum(final int unreadNum, final int convId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnreadNum.acquire();
    // Overwrites the count outright, unlike the increment in updateConvIncreaseNum.
    _stmt.bindLong(1, unreadNum);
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
      __preparedStmtOfUpdateUnreadNum.release(_stmt);
    }
  }

  @Override
  public void deleteItem(final int convId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItem.acquire();
    _stmt.bindLong(1, convId);
    try {
      __db.beginTransaction();
      try {
        // Deleting a convId that has no row is not an error; nothing changes.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteItem.release(_stmt);
    }
  }

  @Override
  public void deleteList(final List<Integer> convIdList) {
    __db.assertNotSuspendingTransaction();
    // Compiled per call because the placeholder count follows the list size: three ids give
    // in(?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Conversation WHERE convId in(");
    // An empty list gives in(), which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, convIdList.size());
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (Integer _item : convIdList) {
      // A null id is bound as NULL, which no convId equals inside IN, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Conversation queryConvSync(final int convId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Conversation WHERE convId=?", 1);
    _statement.bindLong(1, convId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Gives null when no row has this convId.
      return _cursor.moveToFirst() ? readConversation(_cursor) : null;
    } finally {
      _cursor.close();
      // The query is released right after its single read, unlike the observed queries below.
      _statement.release();
    }
  }

  @Override
  public LiveData<Conversation> queryConvAsync(final int convId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Conversation WHERE convId=?", 1);
    _statement.bindLong(1, convId);
    // The callable reruns whenever the Conversation table is invalidated, so observers get each
    // new state of the row, or null once it is deleted.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Conversation"}, false, new Callable<Conversation>() {
      @Override
      public Conversation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? readConversation(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is reused by every rerun, so it is released only when the callable is
        // collected, not after each read.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Conversation>> queryConvList() {
    // Higher priority first, then newer sendTime: a priority 1 row sent at 100 comes before a
    // priority 0 row sent at 200.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Conversation ORDER BY priority DESC, sendTime DESC", 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Conversation"}, new Callable<List<Conversation>>() {
      @Override
      public List<Conversation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the cursor's row count; an empty table gives an empty list, not
          // null.
          final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readConversation(_cursor));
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

  @Override
  public Flow<Integer> queryUnreadNum() {
    // Sums unread counts only over conversations whose priority is 0: rows (priority 0, unread 2),
    // (0, 3) and (1, 5) give 5.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT sum(unreadNum) from Conversation where convId in (select convId from Conversation where CAST(priority AS bool) = 0 )", 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Conversation"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // sum over no rows is NULL, which Room hands on as null.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            return _cursor.getInt(0);
          }
          return null;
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

  // Maps the current row by column name into the entity's constructor.
  private static Conversation readConversation(final Cursor _cursor) {
    // Each column index is looked up by name for every row, and priority is read as a short and
    // narrowed to byte for the entity's constructor.
    return new Conversation(
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "convId")),
        (byte) _cursor.getShort(CursorUtil.getColumnIndexOrThrow(_cursor, "priority")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "unreadNum")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "newMsg")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "convName")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "convAvatar")));
  }
}
