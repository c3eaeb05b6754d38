/*
 * Maps Message objects to rows of the SQLite table message and back, through one RoomDatabase and
 * the adapters and pooled statements built in the constructor. Writes take three routes: the
 * insertion and update adapters bind all 29 columns of a Message, shared single-purpose statements
 * change send_state or media columns by unique_id or delete by conversation, and deleteList builds
 * an IN clause sized to its argument. Reads bind their arguments into a pooled RoomSQLiteQuery,
 * walk the cursor, rebuild each Message with its 28-argument constructor and then set voice_read
 * separately. Every blocking write runs in its own transaction, and the blocking reads release
 * their cursor and pooled query in finally blocks. One query is handed out as a PagingSource and
 * one as LiveData, and both keep re-reading the table after this class returns them.
 */
package com.quamelin.cdm.im.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  // Database that every method here runs against: it opens and ends transactions, compiles
  // statements, runs cursors through DBUtil and owns the invalidation tracker behind the LiveData
  // query. The adapters and shared statements below are all bound to this same instance, so they
  // share its connection handling and its transactions.
  private final RoomDatabase __db;

  // Writes whole Message rows with INSERT OR REPLACE. It compiles its statement once and reuses
  // it, so insertItem and insertList only bind values; a row that collides with a stored one on a
  // unique constraint replaces that row instead of failing.
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

  // Rewrites every column of the row whose msg_id equals the entity's msgId; updateItem(Message)
  // and updateAll both go through it, and a Message whose msgId matches no row changes nothing and
  // creates nothing.
  private final EntityDeletionOrUpdateAdapter<Message> __updateAdapterOfMessage;

  // Pooled UPDATE that touches only send_state, for rows selected by unique_id; updateItem(int,
  // String) is its only user in this class.
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemStmt;

  // Pooled UPDATE that sets msg_id, remote_media_uri, media_thumbnail and send_state together for
  // rows selected by unique_id; the five-argument updateItem drives it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemWithMediaStmt;

  // Pooled DELETE that removes all rows of one conversation, used by deleteItem(int).
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemStmt;

  // Pooled DELETE narrowed to one conversation and one msg_id, used by deleteItem(int, long).
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemByMsgStmt;

  // Builds the two entity adapters and four shared statements once per DAO. No SQL is compiled
  // here; each object compiles its createQuery text the first time it is acquired, so constructing
  // the DAO does not touch the database file.
  public MessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The column list in createQuery and the bind positions must stay in step: 29 columns are
    // named and bind fills placeholders 1 to 29 in exactly that order, so adding a field means
    // editing both at the matching position.
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE turns a second insert of an already stored message into an overwrite: SQLite
        // deletes the conflicting row and inserts the new one, so a caller writing the same
        // message twice gets the latest values and no constraint exception.
        return "INSERT OR REPLACE INTO `message` (`msg_id`,`conv_id`,`unique_id`,`msg_seq`,`msg_type`,`send_state`,`has_read`,`send_time`,`sender_id`,`sender_name`,`sender_avatar`,`text_content`,`voice_time`,`html_main_title`,`html_sub_title`,`html_logo_url`,`html_open_url`,`unknown_msg`,`notice_title`,`notice_name`,`notice_left`,`notice_right`,`notice_button`,`notice_open_url`,`notice_icon_url`,`local_media_uri`,`remote_media_uri`,`media_thumbnail`,`voice_read`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Message value) {
        // Placeholders are 1-based. Numeric fields go through bindLong, which widens int and byte
        // values without loss, so only the String fields need null handling.
        stmt.bindLong(1, value.getMsgId());
        stmt.bindLong(2, value.getConvId());
        // Each nullable String is split between bindNull and bindString because bindString refuses
        // a null argument; positions 9 to 12 and 14 to 28 repeat this pattern for every text
        // column.
        if (value.getUniqueId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUniqueId());
        }
        stmt.bindLong(4, value.getMsgSeq());
        stmt.bindLong(5, value.getMsgType());
        stmt.bindLong(6, value.getSendState());
        // has_read is a byte on the entity and is stored as an integer; readers narrow it back
        // with getShort and a byte cast, so a value such as 1 is stored as 1 and comes back as 1,
        // and the full byte range round-trips unchanged.
        stmt.bindLong(7, value.getHasRead());
        stmt.bindLong(8, value.getSendTime());
        if (value.getSenderId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSenderId());
        }
        if (value.getSenderName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSenderName());
        }
        if (value.getSenderAvatar() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSenderAvatar());
        }
        if (value.getTextContent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTextContent());
        }
        // The entity's voice duration lands in the column voice_time; the readers look up that
        // column name, so renaming either side alone would break the mapping.
        stmt.bindLong(13, value.getVoiceDuration());
        if (value.getHtmlMainTitle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHtmlMainTitle());
        }
        if (value.getHtmlSubTitle() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getHtmlSubTitle());
        }
        if (value.getHtmlLogoUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHtmlLogoUrl());
        }
        if (value.getHtmlOpenUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHtmlOpenUrl());
        }
        if (value.getUnknownMsg() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUnknownMsg());
        }
        if (value.getNoticeTitle() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNoticeTitle());
        }
        if (value.getNoticeName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNoticeName());
        }
        if (value.getNoticeLeft() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getNoticeLeft());
        }
        if (value.getNoticeRight() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getNoticeRight());
        }
        if (value.getNoticeButton() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getNoticeButton());
        }
        if (value.getNoticeOpenUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getNoticeOpenUrl());
        }
        if (value.getNoticeIconURL() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getNoticeIconURL());
        }
        if (value.getLocalMediaUri() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLocalMediaUri());
        }
        if (value.getRemoteMediaUri() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRemoteMediaUri());
        }
        if (value.getMediaThumbnail() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMediaThumbnail());
        }
        // SQLite has no boolean type, so voice_read is flattened to 1 for true and 0 for false;
        // readers treat any non-zero value as true.
        final int _tmp;
        _tmp = value.getVoiceRead() ? 1 : 0;
        stmt.bindLong(29, _tmp);
      }
    };
    // Same 29 bindings as the insert adapter in the same order, followed by the key at position 30
    // that the WHERE clause needs.
    this.__updateAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list includes msg_id itself, and position 1 and position 30 carry the same
        // value, so the key stays as it is. OR REPLACE means that if the new values clash with
        // another row under a unique constraint, that other row is removed instead of the update
        // failing.
        return "UPDATE OR REPLACE `message` SET `msg_id` = ?,`conv_id` = ?,`unique_id` = ?,`msg_seq` = ?,`msg_type` = ?,`send_state` = ?,`has_read` = ?,`send_time` = ?,`sender_id` = ?,`sender_name` = ?,`sender_avatar` = ?,`text_content` = ?,`voice_time` = ?,`html_main_title` = ?,`html_sub_title` = ?,`html_logo_url` = ?,`html_open_url` = ?,`unknown_msg` = ?,`notice_title` = ?,`notice_name` = ?,`notice_left` = ?,`notice_right` = ?,`notice_button` = ?,`notice_open_url` = ?,`notice_icon_url` = ?,`local_media_uri` = ?,`remote_media_uri` = ?,`media_thumbnail` = ?,`voice_read` = ? WHERE `msg_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Message value) {
        // Positions 1 to 29 mirror the insert adapter line for line; a shift in either copy would
        // put a value into the wrong column without any error, since most neighbouring columns
        // share a type.
        stmt.bindLong(1, value.getMsgId());
        stmt.bindLong(2, value.getConvId());
        if (value.getUniqueId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUniqueId());
        }
        stmt.bindLong(4, value.getMsgSeq());
        stmt.bindLong(5, value.getMsgType());
        stmt.bindLong(6, value.getSendState());
        stmt.bindLong(7, value.getHasRead());
        stmt.bindLong(8, value.getSendTime());
        if (value.getSenderId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSenderId());
        }
        if (value.getSenderName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSenderName());
        }
        if (value.getSenderAvatar() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSenderAvatar());
        }
        if (value.getTextContent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTextContent());
        }
        // Voice duration again goes to voice_time at position 13, matching its place in the SET
        // list.
        stmt.bindLong(13, value.getVoiceDuration());
        if (value.getHtmlMainTitle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHtmlMainTitle());
        }
        if (value.getHtmlSubTitle() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getHtmlSubTitle());
        }
        if (value.getHtmlLogoUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHtmlLogoUrl());
        }
        if (value.getHtmlOpenUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHtmlOpenUrl());
        }
        if (value.getUnknownMsg() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUnknownMsg());
        }
        if (value.getNoticeTitle() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNoticeTitle());
        }
        if (value.getNoticeName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNoticeName());
        }
        if (value.getNoticeLeft() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getNoticeLeft());
        }
        if (value.getNoticeRight() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getNoticeRight());
        }
        if (value.getNoticeButton() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getNoticeButton());
        }
        if (value.getNoticeOpenUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getNoticeOpenUrl());
        }
        if (value.getNoticeIconURL() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getNoticeIconURL());
        }
        if (value.getLocalMediaUri() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLocalMediaUri());
        }
        if (value.getRemoteMediaUri() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRemoteMediaUri());
        }
        if (value.getMediaThumbnail() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMediaThumbnail());
        }
        // The boolean is flattened to 1 or 0 exactly as in the insert adapter, so updated and
        // inserted rows read back the same way.
        final int _tmp;
        _tmp = value.getVoiceRead() ? 1 : 0;
        stmt.bindLong(29, _tmp);
        // Position 30 selects the row: a Message with msgId 42 rewrites the row whose msg_id is
        // 42, and if no such row exists the update counts 0 and nothing is inserted.
        stmt.bindLong(30, value.getMsgId());
      }
    };
    // Each shared statement hands out its cached compiled copy on acquire while it is free and
    // compiles a separate one when it is already in use, so callers on different threads each get
    // a usable statement.
    this.__preparedStmtOfUpdateItemStmt = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Equality with a bound NULL is never true in SQL, so a null uniqueId selects no row and
        // the update changes nothing.
        final String _query = "UPDATE message SET send_state=? WHERE unique_id= ?";
        return _query;
      }
    };
    // Five placeholders, bound by the caller in SQL order: msg_id, remote_media_uri,
    // media_thumbnail, send_state and finally unique_id.
    this.__preparedStmtOfUpdateItemWithMediaStmt = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The row is located through unique_id rather than msg_id, so this statement can give a
        // stored row a new msg_id while finding it by a value that stays fixed; local_media_uri
        // and all other columns keep their stored values.
        final String _query = "UPDATE message SET msg_id=? ,remote_media_uri=?, media_thumbnail=?, send_state=? WHERE unique_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItemStmt = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every message of a conversation; executeUpdateDelete reports how many rows went,
        // and deleteItem does not pass that count on.
        final String _query = "DELETE FROM message WHERE conv_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItemByMsgStmt = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both conditions must hold, so a msg_id that belongs to another conversation deletes
        // nothing here.
        final String _query = "DELETE FROM message WHERE conv_id=? AND msg_id= ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one message. The transaction commits only if insert returns normally; if
  // it throws, setTransactionSuccessful is skipped and endTransaction rolls the change back.
  @Override
  public void insertItem(final Message message) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // Opening here and ending in finally means the connection is never left inside an open
    // transaction, even when the insert throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessage.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces the whole list in one transaction, so an exception on any element rolls
  // back the elements already written; an empty list opens and commits a transaction that changes
  // nothing.
  @Override
  public void insertList(final List<Message> messageList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its reused statement once per element, in list order, so a
      // later duplicate of the same message overwrites an earlier one.
      __insertionAdapterOfMessage.insert(messageList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies the full-row update to each element in one transaction; handleMultiple sums the
  // changed-row counts, which this method drops, and elements whose msg_id is absent simply add 0.
  @Override
  public void updateAll(final List<Message> message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure on one element aborts the loop and the rollback undoes the updates already
      // applied to earlier elements.
      __updateAdapterOfMessage.handleMultiple(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites all columns of the row whose msg_id equals message.getMsgId(); if none exists nothing
  // changes and no row is created, unlike insertItem.
  @Override
  public void updateItem(final Message message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 30 positions from the entity and executes once; its row count is not
      // returned to the caller.
      __updateAdapterOfMessage.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Changes only send_state for every row that carries the given unique_id; all other columns stay
  // as stored.
  @Override
  public void updateItem(final int sendState, final String uniqueId) {
    __db.assertNotSuspendingTransaction();
    // acquire must be paired with release; the release sits in the outer finally so the shared
    // statement is handed back even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemStmt.acquire();
    // Bindings come first and follow the order of the question marks in the SQL: position 1 is
    // send_state, position 2 is unique_id.
    _stmt.bindLong(1, sendState);
    if (uniqueId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, uniqueId);
    }
    // Two nested finally blocks: the inner one ends the transaction, the outer one returns the
    // statement, and both run in that order whether or not the update throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateItemStmt.release(_stmt);
    }
  }

  // Finds rows by uniqueId and writes a new msgId, the remote media uri, the thumbnail and the
  // send state in one statement and one transaction.
  @Override
  public void updateItem(final long msgId, final String uniqueId, final String remoteUri,
      final String mediaThumbnail, final int state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemWithMediaStmt.acquire();
    // _argIndex walks the placeholders in SQL order, so uniqueId, though it is the method's second
    // parameter, is bound last at position 5.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, msgId);
    _argIndex = 2;
    // A null remoteUri is written as SQL NULL, which clears the stored value rather than leaving
    // it unchanged; mediaThumbnail behaves the same below.
    if (remoteUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, remoteUri);
    }
    _argIndex = 3;
    if (mediaThumbnail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mediaThumbnail);
    }
    _argIndex = 4;
    // The int state is widened by bindLong into position 4, matching send_state in the SET list.
    _stmt.bindLong(_argIndex, state);
    _argIndex = 5;
    // A null uniqueId binds NULL, which the WHERE clause never matches, so the whole call then
    // changes nothing.
    if (uniqueId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uniqueId);
    }
    // The transaction is nested inside the try whose finally releases the statement, so a failed
    // update still returns the statement to the pool after the rollback.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateItemWithMediaStmt.release(_stmt);
    }
  }

  // Deletes every message of one conversation in its own transaction; a convId with no messages
  // deletes zero rows and is not an error.
  @Override
  public void deleteItem(final int convId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemStmt.acquire();
    int _argIndex = 1;
    // The single placeholder takes convId; the statement is shared, so it is rebound on every call
    // before executing.
    _stmt.bindLong(_argIndex, convId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteItemStmt.release(_stmt);
    }
  }

  // Deletes the rows that match both ids, normally at most one message, in its own transaction.
  @Override
  public void deleteItem(final int convId, final long msgId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemByMsgStmt.acquire();
    int _argIndex = 1;
    // convId fills position 1 and msgId position 2, the order in which conv_id and msg_id appear
    // in the WHERE clause.
    _stmt.bindLong(_argIndex, convId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, msgId);
    // As in the other delete, the inner finally ends the transaction and the outer finally hands
    // the statement back for reuse.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteItemByMsgStmt.release(_stmt);
    }
  }

  // Looks up one message by msg_id and returns it, or null when no row matches.
  @Override
  public Message queryByMsgId(final long msgId) {
    final String _sql = "SELECT * FROM message WHERE msg_id=?";
    // Takes a query object from Room's shared pool, sized for one argument; it goes back to the
    // pool in the finally below, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, msgId);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as is rather than a copied one, and null means no cancellation
    // signal; the cursor stays open until the finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once per cursor instead of assumed from SELECT *, so
      // the mapping does not depend on table column order; a missing column throws at this point.
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfConvId = CursorUtil.getColumnIndexOrThrow(_cursor, "conv_id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfMsgSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_seq");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "send_state");
      final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "has_read");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
      final int _cursorIndexOfSenderAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_avatar");
      final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content");
      final int _cursorIndexOfVoiceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_time");
      final int _cursorIndexOfHtmlMainTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "html_main_title");
      final int _cursorIndexOfHtmlSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "html_sub_title");
      final int _cursorIndexOfHtmlLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "html_logo_url");
      final int _cursorIndexOfHtmlOpenUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "html_open_url");
      final int _cursorIndexOfUnknownMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "unknown_msg");
      final int _cursorIndexOfNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_title");
      final int _cursorIndexOfNoticeName = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_name");
      final int _cursorIndexOfNoticeLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_left");
      final int _cursorIndexOfNoticeRight = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_right");
      final int _cursorIndexOfNoticeButton = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_button");
      final int _cursorIndexOfNoticeOpenUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_open_url");
      final int _cursorIndexOfNoticeIconURL = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_icon_url");
      final int _cursorIndexOfLocalMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "local_media_uri");
      final int _cursorIndexOfRemoteMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_media_uri");
      final int _cursorIndexOfMediaThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "media_thumbnail");
      final int _cursorIndexOfVoiceRead = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_read");
      final Message _result;
      // moveToFirst is false on an empty result, which makes the method return null; if several
      // rows matched, only the first one would be read.
      if (_cursor.moveToFirst()) {
        final long _tmpMsgId;
        _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
        final int _tmpConvId;
        _tmpConvId = _cursor.getInt(_cursorIndexOfConvId);
        final String _tmpUniqueId;
        // Each nullable text column is checked with isNull first and becomes a Java null when the
        // stored value is SQL NULL; non-null columns such as msg_id are read directly.
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final long _tmpMsgSeq;
        _tmpMsgSeq = _cursor.getLong(_cursorIndexOfMsgSeq);
        final int _tmpMsgType;
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        final int _tmpSendState;
        _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
        final byte _tmpHasRead;
        // has_read is read through getShort and narrowed to byte, the inverse of the bindLong on
        // the write side.
        _tmpHasRead = (byte) _cursor.getShort(_cursorIndexOfHasRead);
        final long _tmpSendTime;
        _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
        final String _tmpSenderId;
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _tmpSenderId = null;
        } else {
          _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        }
        final String _tmpSenderName;
        if (_cursor.isNull(_cursorIndexOfSenderName)) {
          _tmpSenderName = null;
        } else {
          _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        }
        final String _tmpSenderAvatar;
        if (_cursor.isNull(_cursorIndexOfSenderAvatar)) {
          _tmpSenderAvatar = null;
        } else {
          _tmpSenderAvatar = _cursor.getString(_cursorIndexOfSenderAvatar);
        }
        final String _tmpTextContent;
        if (_cursor.isNull(_cursorIndexOfTextContent)) {
          _tmpTextContent = null;
        } else {
          _tmpTextContent = _cursor.getString(_cursorIndexOfTextContent);
        }
        final int _tmpVoiceDuration;
        // The voice duration comes from the voice_time column index resolved above.
        _tmpVoiceDuration = _cursor.getInt(_cursorIndexOfVoiceDuration);
        final String _tmpHtmlMainTitle;
        if (_cursor.isNull(_cursorIndexOfHtmlMainTitle)) {
          _tmpHtmlMainTitle = null;
        } else {
          _tmpHtmlMainTitle = _cursor.getString(_cursorIndexOfHtmlMainTitle);
        }
        final String _tmpHtmlSubTitle;
        if (_cursor.isNull(_cursorIndexOfHtmlSubTitle)) {
          _tmpHtmlSubTitle = null;
        } else {
          _tmpHtmlSubTitle = _cursor.getString(_cursorIndexOfHtmlSubTitle);
        }
        final String _tmpHtmlLogoUrl;
        if (_cursor.isNull(_cursorIndexOfHtmlLogoUrl)) {
          _tmpHtmlLogoUrl = null;
        } else {
          _tmpHtmlLogoUrl = _cursor.getString(_cursorIndexOfHtmlLogoUrl);
        }
        final String _tmpHtmlOpenUrl;
        if (_cursor.isNull(_cursorIndexOfHtmlOpenUrl)) {
          _tmpHtmlOpenUrl = null;
        } else {
          _tmpHtmlOpenUrl = _cursor.getString(_cursorIndexOfHtmlOpenUrl);
        }
        final String _tmpUnknownMsg;
        if (_cursor.isNull(_cursorIndexOfUnknownMsg)) {
          _tmpUnknownMsg = null;
        } else {
          _tmpUnknownMsg = _cursor.getString(_cursorIndexOfUnknownMsg);
        }
        final String _tmpNoticeTitle;
        if (_cursor.isNull(_cursorIndexOfNoticeTitle)) {
          _tmpNoticeTitle = null;
        } else {
          _tmpNoticeTitle = _cursor.getString(_cursorIndexOfNoticeTitle);
        }
        final String _tmpNoticeName;
        if (_cursor.isNull(_cursorIndexOfNoticeName)) {
          _tmpNoticeName = null;
        } else {
          _tmpNoticeName = _cursor.getString(_cursorIndexOfNoticeName);
        }
        final String _tmpNoticeLeft;
        if (_cursor.isNull(_cursorIndexOfNoticeLeft)) {
          _tmpNoticeLeft = null;
        } else {
          _tmpNoticeLeft = _cursor.getString(_cursorIndexOfNoticeLeft);
        }
        final String _tmpNoticeRight;
        if (_cursor.isNull(_cursorIndexOfNoticeRight)) {
          _tmpNoticeRight = null;
        } else {
          _tmpNoticeRight = _cursor.getString(_cursorIndexOfNoticeRight);
        }
        final String _tmpNoticeButton;
        if (_cursor.isNull(_cursorIndexOfNoticeButton)) {
          _tmpNoticeButton = null;
        } else {
          _tmpNoticeButton = _cursor.getString(_cursorIndexOfNoticeButton);
        }
        final String _tmpNoticeOpenUrl;
        if (_cursor.isNull(_cursorIndexOfNoticeOpenUrl)) {
          _tmpNoticeOpenUrl = null;
        } else {
          _tmpNoticeOpenUrl = _cursor.getString(_cursorIndexOfNoticeOpenUrl);
        }
        final String _tmpNoticeIconURL;
        if (_cursor.isNull(_cursorIndexOfNoticeIconURL)) {
          _tmpNoticeIconURL = null;
        } else {
          _tmpNoticeIconURL = _cursor.getString(_cursorIndexOfNoticeIconURL);
        }
        final String _tmpLocalMediaUri;
        if (_cursor.isNull(_cursorIndexOfLocalMediaUri)) {
          _tmpLocalMediaUri = null;
        } else {
          _tmpLocalMediaUri = _cursor.getString(_cursorIndexOfLocalMediaUri);
        }
        final String _tmpRemoteMediaUri;
        if (_cursor.isNull(_cursorIndexOfRemoteMediaUri)) {
          _tmpRemoteMediaUri = null;
        } else {
          _tmpRemoteMediaUri = _cursor.getString(_cursorIndexOfRemoteMediaUri);
        }
        final String _tmpMediaThumbnail;
        if (_cursor.isNull(_cursorIndexOfMediaThumbnail)) {
          _tmpMediaThumbnail = null;
        } else {
          _tmpMediaThumbnail = _cursor.getString(_cursorIndexOfMediaThumbnail);
        }
        // The constructor takes 28 values in column order; voice_read is not among them, so it is
        // read separately and applied with setVoiceRead after construction.
        _result = new Message(_tmpMsgId,_tmpConvId,_tmpUniqueId,_tmpMsgSeq,_tmpMsgType,_tmpSendState,_tmpHasRead,_tmpSendTime,_tmpSenderId,_tmpSenderName,_tmpSenderAvatar,_tmpTextContent,_tmpVoiceDuration,_tmpHtmlMainTitle,_tmpHtmlSubTitle,_tmpHtmlLogoUrl,_tmpHtmlOpenUrl,_tmpUnknownMsg,_tmpNoticeTitle,_tmpNoticeName,_tmpNoticeLeft,_tmpNoticeRight,_tmpNoticeButton,_tmpNoticeOpenUrl,_tmpNoticeIconURL,_tmpLocalMediaUri,_tmpRemoteMediaUri,_tmpMediaThumbnail);
        final boolean _tmpVoiceRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVoiceRead);
        // Any non-zero integer reads as true, so 1 and 2 both give true and only 0 gives false.
        _tmpVoiceRead = _tmp != 0;
        _result.setVoiceRead(_tmpVoiceRead);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both steps run even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every message whose msg_type equals the argument. The SQL has no ORDER BY, so rows
  // come back in whatever order SQLite yields them; no match gives an empty list, never null.
  @Override
  public List<Message> queryUnknown(final int msgType) {
    final String _sql = "SELECT * FROM message WHERE msg_type =?";
    // Pooled query for one argument, released together with the cursor in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, msgType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up once, before the loop, and then reused for each row.
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfConvId = CursorUtil.getColumnIndexOrThrow(_cursor, "conv_id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfMsgSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_seq");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "send_state");
      final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "has_read");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
      final int _cursorIndexOfSenderAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_avatar");
      final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content");
      final int _cursorIndexOfVoiceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_time");
      final int _cursorIndexOfHtmlMainTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "html_main_title");
      final int _cursorIndexOfHtmlSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "html_sub_title");
      final int _cursorIndexOfHtmlLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "html_logo_url");
      final int _cursorIndexOfHtmlOpenUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "html_open_url");
      final int _cursorIndexOfUnknownMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "unknown_msg");
      final int _cursorIndexOfNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_title");
      final int _cursorIndexOfNoticeName = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_name");
      final int _cursorIndexOfNoticeLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_left");
      final int _cursorIndexOfNoticeRight = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_right");
      final int _cursorIndexOfNoticeButton = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_button");
      final int _cursorIndexOfNoticeOpenUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_open_url");
      final int _cursorIndexOfNoticeIconURL = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_icon_url");
      final int _cursorIndexOfLocalMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "local_media_uri");
      final int _cursorIndexOfRemoteMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_media_uri");
      final int _cursorIndexOfMediaThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "media_thumbnail");
      final int _cursorIndexOfVoiceRead = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_read");
      // The list is pre-sized from getCount so that adding rows does not regrow it; 12 matching
      // rows allocate room for exactly 12.
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and the loop
      // runs zero times on an empty result.
      while (_cursor.moveToNext()) {
        final Message _item;
        final long _tmpMsgId;
        _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
        final int _tmpConvId;
        _tmpConvId = _cursor.getInt(_cursorIndexOfConvId);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final long _tmpMsgSeq;
        _tmpMsgSeq = _cursor.getLong(_cursorIndexOfMsgSeq);
        final int _tmpMsgType;
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        final int _tmpSendState;
        _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
        final byte _tmpHasRead;
        // The same getShort-then-byte narrowing as in queryByMsgId restores the stored has_read
        // value.
        _tmpHasRead = (byte) _cursor.getShort(_cursorIndexOfHasRead);
        final long _tmpSendTime;
        _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
        final String _tmpSenderId;
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _tmpSenderId = null;
        } else {
          _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        }
        final String _tmpSenderName;
        if (_cursor.isNull(_cursorIndexOfSenderName)) {
          _tmpSenderName = null;
        } else {
          _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        }
        final String _tmpSenderAvatar;
        if (_cursor.isNull(_cursorIndexOfSenderAvatar)) {
          _tmpSenderAvatar = null;
        } else {
          _tmpSenderAvatar = _cursor.getString(_cursorIndexOfSenderAvatar);
        }
        final String _tmpTextContent;
        if (_cursor.isNull(_cursorIndexOfTextContent)) {
          _tmpTextContent = null;
        } else {
          _tmpTextContent = _cursor.getString(_cursorIndexOfTextContent);
        }
        final int _tmpVoiceDuration;
        _tmpVoiceDuration = _cursor.getInt(_cursorIndexOfVoiceDuration);
        final String _tmpHtmlMainTitle;
        if (_cursor.isNull(_cursorIndexOfHtmlMainTitle)) {
          _tmpHtmlMainTitle = null;
        } else {
          _tmpHtmlMainTitle = _cursor.getString(_cursorIndexOfHtmlMainTitle);
        }
        final String _tmpHtmlSubTitle;
        if (_cursor.isNull(_cursorIndexOfHtmlSubTitle)) {
          _tmpHtmlSubTitle = null;
        } else {
          _tmpHtmlSubTitle = _cursor.getString(_cursorIndexOfHtmlSubTitle);
        }
        final String _tmpHtmlLogoUrl;
        if (_cursor.isNull(_cursorIndexOfHtmlLogoUrl)) {
          _tmpHtmlLogoUrl = null;
        } else {
          _tmpHtmlLogoUrl = _cursor.getString(_cursorIndexOfHtmlLogoUrl);
        }
        final String _tmpHtmlOpenUrl;
        if (_cursor.isNull(_cursorIndexOfHtmlOpenUrl)) {
          _tmpHtmlOpenUrl = null;
        } else {
          _tmpHtmlOpenUrl = _cursor.getString(_cursorIndexOfHtmlOpenUrl);
        }
        final String _tmpUnknownMsg;
        if (_cursor.isNull(_cursorIndexOfUnknownMsg)) {
          _tmpUnknownMsg = null;
        } else {
          _tmpUnknownMsg = _cursor.getString(_cursorIndexOfUnknownMsg);
        }
        final String _tmpNoticeTitle;
        if (_cursor.isNull(_cursorIndexOfNoticeTitle)) {
          _tmpNoticeTitle = null;
        } else {
          _tmpNoticeTitle = _cursor.getString(_cursorIndexOfNoticeTitle);
        }
        final String _tmpNoticeName;
        if (_cursor.isNull(_cursorIndexOfNoticeName)) {
          _tmpNoticeName = null;
        } else {
          _tmpNoticeName = _cursor.getString(_cursorIndexOfNoticeName);
        }
        final String _tmpNoticeLeft;
        if (_cursor.isNull(_cursorIndexOfNoticeLeft)) {
          _tmpNoticeLeft = null;
        } else {
          _tmpNoticeLeft = _cursor.getString(_cursorIndexOfNoticeLeft);
        }
        final String _tmpNoticeRight;
        if (_cursor.isNull(_cursorIndexOfNoticeRight)) {
          _tmpNoticeRight = null;
        } else {
          _tmpNoticeRight = _cursor.getString(_cursorIndexOfNoticeRight);
        }
        final String _tmpNoticeButton;
        if (_cursor.isNull(_cursorIndexOfNoticeButton)) {
          _tmpNoticeButton = null;
        } else {
          _tmpNoticeButton = _cursor.getString(_cursorIndexOfNoticeButton);
        }
        final String _tmpNoticeOpenUrl;
        if (_cursor.isNull(_cursorIndexOfNoticeOpenUrl)) {
          _tmpNoticeOpenUrl = null;
        } else {
          _tmpNoticeOpenUrl = _cursor.getString(_cursorIndexOfNoticeOpenUrl);
        }
        final String _tmpNoticeIconURL;
        if (_cursor.isNull(_cursorIndexOfNoticeIconURL)) {
          _tmpNoticeIconURL = null;
        } else {
          _tmpNoticeIconURL = _cursor.getString(_cursorIndexOfNoticeIconURL);
        }
        final String _tmpLocalMediaUri;
        if (_cursor.isNull(_cursorIndexOfLocalMediaUri)) {
          _tmpLocalMediaUri = null;
        } else {
          _tmpLocalMediaUri = _cursor.getString(_cursorIndexOfLocalMediaUri);
        }
        final String _tmpRemoteMediaUri;
        if (_cursor.isNull(_cursorIndexOfRemoteMediaUri)) {
          _tmpRemoteMediaUri = null;
        } else {
          _tmpRemoteMediaUri = _cursor.getString(_cursorIndexOfRemoteMediaUri);
        }
        final String _tmpMediaThumbnail;
        if (_cursor.isNull(_cursorIndexOfMediaThumbnail)) {
          _tmpMediaThumbnail = null;
        } else {
          _tmpMediaThumbnail = _cursor.getString(_cursorIndexOfMediaThumbnail);
        }
        // Built from the 28 constructor values; voice_read follows on the next lines because the
        // constructor does not take it.
        _item = new Message(_tmpMsgId,_tmpConvId,_tmpUniqueId,_tmpMsgSeq,_tmpMsgType,_tmpSendState,_tmpHasRead,_tmpSendTime,_tmpSenderId,_tmpSenderName,_tmpSenderAvatar,_tmpTextContent,_tmpVoiceDuration,_tmpHtmlMainTitle,_tmpHtmlSubTitle,_tmpHtmlLogoUrl,_tmpHtmlOpenUrl,_tmpUnknownMsg,_tmpNoticeTitle,_tmpNoticeName,_tmpNoticeLeft,_tmpNoticeRight,_tmpNoticeButton,_tmpNoticeOpenUrl,_tmpNoticeIconURL,_tmpLocalMediaUri,_tmpRemoteMediaUri,_tmpMediaThumbnail);
        final boolean _tmpVoiceRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVoiceRead);
        // Non-zero means true, matching the 1 or 0 that the adapters write.
        _tmpVoiceRead = _tmp != 0;
        _item.setVoiceRead(_tmpVoiceRead);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in finally keeps a failed mapping from leaking either the cursor or
      // the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every message whose send_state equals msgState, across all conversations and in no set
  // order; no match gives an empty list.
  @Override
  public List<Message> querySending(final int msgState) {
    final String _sql = "SELECT * FROM message WHERE send_state =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // msgState is widened to long for the single placeholder.
    _statement.bindLong(_argIndex, msgState);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfConvId = CursorUtil.getColumnIndexOrThrow(_cursor, "conv_id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfMsgSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_seq");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "send_state");
      final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "has_read");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
      final int _cursorIndexOfSenderAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_avatar");
      final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content");
      final int _cursorIndexOfVoiceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_time");
      final int _cursorIndexOfHtmlMainTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "html_main_title");
      final int _cursorIndexOfHtmlSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "html_sub_title");
      final int _cursorIndexOfHtmlLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "html_logo_url");
      final int _cursorIndexOfHtmlOpenUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "html_open_url");
      final int _cursorIndexOfUnknownMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "unknown_msg");
      final int _cursorIndexOfNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_title");
      final int _cursorIndexOfNoticeName = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_name");
      final int _cursorIndexOfNoticeLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_left");
      final int _cursorIndexOfNoticeRight = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_right");
      final int _cursorIndexOfNoticeButton = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_button");
      final int _cursorIndexOfNoticeOpenUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_open_url");
      final int _cursorIndexOfNoticeIconURL = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_icon_url");
      final int _cursorIndexOfLocalMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "local_media_uri");
      final int _cursorIndexOfRemoteMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_media_uri");
      final int _cursorIndexOfMediaThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "media_thumbnail");
      final int _cursorIndexOfVoiceRead = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_read");
      // Capacity equals the cursor's row count, so the list never grows while rows are added.
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Message _item;
        final long _tmpMsgId;
        _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
        final int _tmpConvId;
        _tmpConvId = _cursor.getInt(_cursorIndexOfConvId);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final long _tmpMsgSeq;
        _tmpMsgSeq = _cursor.getLong(_cursorIndexOfMsgSeq);
        final int _tmpMsgType;
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        final int _tmpSendState;
        _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
        final byte _tmpHasRead;
        // has_read is narrowed back from the stored integer to the entity's byte.
        _tmpHasRead = (byte) _cursor.getShort(_cursorIndexOfHasRead);
        final long _tmpSendTime;
        _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
        final String _tmpSenderId;
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _tmpSenderId = null;
        } else {
          _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        }
        final String _tmpSenderName;
        if (_cursor.isNull(_cursorIndexOfSenderName)) {
          _tmpSenderName = null;
        } else {
          _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        }
        final String _tmpSenderAvatar;
        if (_cursor.isNull(_cursorIndexOfSenderAvatar)) {
          _tmpSenderAvatar = null;
        } else {
          _tmpSenderAvatar = _cursor.getString(_cursorIndexOfSenderAvatar);
        }
        final String _tmpTextContent;
        if (_cursor.isNull(_cursorIndexOfTextContent)) {
          _tmpTextContent = null;
        } else {
          _tmpTextContent = _cursor.getString(_cursorIndexOfTextContent);
        }
        final int _tmpVoiceDuration;
        _tmpVoiceDuration = _cursor.getInt(_cursorIndexOfVoiceDuration);
        final String _tmpHtmlMainTitle;
        if (_cursor.isNull(_cursorIndexOfHtmlMainTitle)) {
          _tmpHtmlMainTitle = null;
        } else {
          _tmpHtmlMainTitle = _cursor.getString(_cursorIndexOfHtmlMainTitle);
        }
        final String _tmpHtmlSubTitle;
        if (_cursor.isNull(_cursorIndexOfHtmlSubTitle)) {
          _tmpHtmlSubTitle = null;
        } else {
          _tmpHtmlSubTitle = _cursor.getString(_cursorIndexOfHtmlSubTitle);
        }
        final String _tmpHtmlLogoUrl;
        if (_cursor.isNull(_cursorIndexOfHtmlLogoUrl)) {
          _tmpHtmlLogoUrl = null;
        } else {
          _tmpHtmlLogoUrl = _cursor.getString(_cursorIndexOfHtmlLogoUrl);
        }
        final String _tmpHtmlOpenUrl;
        if (_cursor.isNull(_cursorIndexOfHtmlOpenUrl)) {
          _tmpHtmlOpenUrl = null;
        } else {
          _tmpHtmlOpenUrl = _cursor.getString(_cursorIndexOfHtmlOpenUrl);
        }
        final String _tmpUnknownMsg;
        if (_cursor.isNull(_cursorIndexOfUnknownMsg)) {
          _tmpUnknownMsg = null;
        } else {
          _tmpUnknownMsg = _cursor.getString(_cursorIndexOfUnknownMsg);
        }
        final String _tmpNoticeTitle;
        if (_cursor.isNull(_cursorIndexOfNoticeTitle)) {
          _tmpNoticeTitle = null;
        } else {
          _tmpNoticeTitle = _cursor.getString(_cursorIndexOfNoticeTitle);
        }
        final String _tmpNoticeName;
        if (_cursor.isNull(_cursorIndexOfNoticeName)) {
          _tmpNoticeName = null;
        } else {
          _tmpNoticeName = _cursor.getString(_cursorIndexOfNoticeName);
        }
        final String _tmpNoticeLeft;
        if (_cursor.isNull(_cursorIndexOfNoticeLeft)) {
          _tmpNoticeLeft = null;
        } else {
          _tmpNoticeLeft = _cursor.getString(_cursorIndexOfNoticeLeft);
        }
        final String _tmpNoticeRight;
        if (_cursor.isNull(_cursorIndexOfNoticeRight)) {
          _tmpNoticeRight = null;
        } else {
          _tmpNoticeRight = _cursor.getString(_cursorIndexOfNoticeRight);
        }
        final String _tmpNoticeButton;
        if (_cursor.isNull(_cursorIndexOfNoticeButton)) {
          _tmpNoticeButton = null;
        } else {
          _tmpNoticeButton = _cursor.getString(_cursorIndexOfNoticeButton);
        }
        final String _tmpNoticeOpenUrl;
        if (_cursor.isNull(_cursorIndexOfNoticeOpenUrl)) {
          _tmpNoticeOpenUrl = null;
        } else {
          _tmpNoticeOpenUrl = _cursor.getString(_cursorIndexOfNoticeOpenUrl);
        }
        final String _tmpNoticeIconURL;
        if (_cursor.isNull(_cursorIndexOfNoticeIconURL)) {
          _tmpNoticeIconURL = null;
        } else {
          _tmpNoticeIconURL = _cursor.getString(_cursorIndexOfNoticeIconURL);
        }
        final String _tmpLocalMediaUri;
        if (_cursor.isNull(_cursorIndexOfLocalMediaUri)) {
          _tmpLocalMediaUri = null;
        } else {
          _tmpLocalMediaUri = _cursor.getString(_cursorIndexOfLocalMediaUri);
        }
        final String _tmpRemoteMediaUri;
        if (_cursor.isNull(_cursorIndexOfRemoteMediaUri)) {
          _tmpRemoteMediaUri = null;
        } else {
          _tmpRemoteMediaUri = _cursor.getString(_cursorIndexOfRemoteMediaUri);
        }
        final String _tmpMediaThumbnail;
        if (_cursor.isNull(_cursorIndexOfMediaThumbnail)) {
          _tmpMediaThumbnail = null;
        } else {
          _tmpMediaThumbnail = _cursor.getString(_cursorIndexOfMediaThumbnail);
        }
        // The constructor receives the columns in table order except voice_read, which
        // setVoiceRead fills in below.
        _item = new Message(_tmpMsgId,_tmpConvId,_tmpUniqueId,_tmpMsgSeq,_tmpMsgType,_tmpSendState,_tmpHasRead,_tmpSendTime,_tmpSenderId,_tmpSenderName,_tmpSenderAvatar,_tmpTextContent,_tmpVoiceDuration,_tmpHtmlMainTitle,_tmpHtmlSubTitle,_tmpHtmlLogoUrl,_tmpHtmlOpenUrl,_tmpUnknownMsg,_tmpNoticeTitle,_tmpNoticeName,_tmpNoticeLeft,_tmpNoticeRight,_tmpNoticeButton,_tmpNoticeOpenUrl,_tmpNoticeIconURL,_tmpLocalMediaUri,_tmpRemoteMediaUri,_tmpMediaThumbnail);
        final boolean _tmpVoiceRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVoiceRead);
        _tmpVoiceRead = _tmp != 0;
        _item.setVoiceRead(_tmpVoiceRead);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the pooled query returns to the pool, even when the loop
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Pages through one conversation's messages, newest first. LimitOffsetPagingSource runs this
  // query with a LIMIT and OFFSET for each page and invalidates itself when the message table
  // changes, after which the pager needs a new source.
  @Override
  public PagingSource<Integer, Message> queryConvMsgList(final int convId) {
    final String _sql = "SELECT * FROM message WHERE conv_id= ? ORDER BY send_time DESC";
    // The pooled query is handed to the paging source, which keeps using it for every page; this
    // method does not release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // convId is bound once here, so every page of this source comes from the same conversation.
    _statement.bindLong(_argIndex, convId);
    // "message" names the table the source watches; a write to that table invalidates the source
    // and paging restarts from a fresh one.
    return new LimitOffsetPagingSource<Message>(_statement, __db, "message") {
      @NonNull
      @Override
      protected List<Message> convertRows(@NonNull Cursor cursor) {
        // Column indexes are resolved per page because each page brings its own cursor.
        final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(cursor, "msg_id");
        final int _cursorIndexOfConvId = CursorUtil.getColumnIndexOrThrow(cursor, "conv_id");
        final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(cursor, "unique_id");
        final int _cursorIndexOfMsgSeq = CursorUtil.getColumnIndexOrThrow(cursor, "msg_seq");
        final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(cursor, "msg_type");
        final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(cursor, "send_state");
        final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(cursor, "has_read");
        final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(cursor, "send_time");
        final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(cursor, "sender_id");
        final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(cursor, "sender_name");
        final int _cursorIndexOfSenderAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "sender_avatar");
        final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(cursor, "text_content");
        final int _cursorIndexOfVoiceDuration = CursorUtil.getColumnIndexOrThrow(cursor, "voice_time");
        final int _cursorIndexOfHtmlMainTitle = CursorUtil.getColumnIndexOrThrow(cursor, "html_main_title");
        final int _cursorIndexOfHtmlSubTitle = CursorUtil.getColumnIndexOrThrow(cursor, "html_sub_title");
        final int _cursorIndexOfHtmlLogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "html_logo_url");
        final int _cursorIndexOfHtmlOpenUrl = CursorUtil.getColumnIndexOrThrow(cursor, "html_open_url");
        final int _cursorIndexOfUnknownMsg = CursorUtil.getColumnIndexOrThrow(cursor, "unknown_msg");
        final int _cursorIndexOfNoticeTitle = CursorUtil.getColumnIndexOrThrow(cursor, "notice_title");
        final int _cursorIndexOfNoticeName = CursorUtil.getColumnIndexOrThrow(cursor, "notice_name");
        final int _cursorIndexOfNoticeLeft = CursorUtil.getColumnIndexOrThrow(cursor, "notice_left");
        final int _cursorIndexOfNoticeRight = CursorUtil.getColumnIndexOrThrow(cursor, "notice_right");
        final int _cursorIndexOfNoticeButton = CursorUtil.getColumnIndexOrThrow(cursor, "notice_button");
        final int _cursorIndexOfNoticeOpenUrl = CursorUtil.getColumnIndexOrThrow(cursor, "notice_open_url");
        final int _cursorIndexOfNoticeIconURL = CursorUtil.getColumnIndexOrThrow(cursor, "notice_icon_url");
        final int _cursorIndexOfLocalMediaUri = CursorUtil.getColumnIndexOrThrow(cursor, "local_media_uri");
        final int _cursorIndexOfRemoteMediaUri = CursorUtil.getColumnIndexOrThrow(cursor, "remote_media_uri");
        final int _cursorIndexOfMediaThumbnail = CursorUtil.getColumnIndexOrThrow(cursor, "media_thumbnail");
        final int _cursorIndexOfVoiceRead = CursorUtil.getColumnIndexOrThrow(cursor, "voice_read");
        // Pre-sized to the rows of this page only, which the LIMIT keeps small.
        final List<Message> _result = new ArrayList<Message>(cursor.getCount());
        // Rows arrive already ordered by send_time descending and cut to the page, so the list
        // keeps cursor order.
        while(cursor.moveToNext()) {
          final Message _item;
          final long _tmpMsgId;
          _tmpMsgId = cursor.getLong(_cursorIndexOfMsgId);
          final int _tmpConvId;
          _tmpConvId = cursor.getInt(_cursorIndexOfConvId);
          final String _tmpUniqueId;
          if (cursor.isNull(_cursorIndexOfUniqueId)) {
            _tmpUniqueId = null;
          } else {
            _tmpUniqueId = cursor.getString(_cursorIndexOfUniqueId);
          }
          final long _tmpMsgSeq;
          _tmpMsgSeq = cursor.getLong(_cursorIndexOfMsgSeq);
          final int _tmpMsgType;
          _tmpMsgType = cursor.getInt(_cursorIndexOfMsgType);
          final int _tmpSendState;
          _tmpSendState = cursor.getInt(_cursorIndexOfSendState);
          final byte _tmpHasRead;
          // Same byte narrowing of has_read as the other readers use.
          _tmpHasRead = (byte) cursor.getShort(_cursorIndexOfHasRead);
          final long _tmpSendTime;
          _tmpSendTime = cursor.getLong(_cursorIndexOfSendTime);
          final String _tmpSenderId;
          if (cursor.isNull(_cursorIndexOfSenderId)) {
            _tmpSenderId = null;
          } else {
            _tmpSenderId = cursor.getString(_cursorIndexOfSenderId);
          }
          final String _tmpSenderName;
          if (cursor.isNull(_cursorIndexOfSenderName)) {
            _tmpSenderName = null;
          } else {
            _tmpSenderName = cursor.getString(_cursorIndexOfSenderName);
          }
          final String _tmpSenderAvatar;
          if (cursor.isNull(_cursorIndexOfSenderAvatar)) {
            _tmpSenderAvatar = null;
          } else {
            _tmpSenderAvatar = cursor.getString(_cursorIndexOfSenderAvatar);
          }
          final String _tmpTextContent;
          if (cursor.isNull(_cursorIndexOfTextContent)) {
            _tmpTextContent = null;
          } else {
            _tmpTextContent = cursor.getString(_cursorIndexOfTextContent);
          }
          final int _tmpVoiceDuration;
          _tmpVoiceDuration = cursor.getInt(_cursorIndexOfVoiceDuration);
          final String _tmpHtmlMainTitle;
          if (cursor.isNull(_cursorIndexOfHtmlMainTitle)) {
            _tmpHtmlMainTitle = null;
          } else {
            _tmpHtmlMainTitle = cursor.getString(_cursorIndexOfHtmlMainTitle);
          }
          final String _tmpHtmlSubTitle;
          if (cursor.isNull(_cursorIndexOfHtmlSubTitle)) {
            _tmpHtmlSubTitle = null;
          } else {
            _tmpHtmlSubTitle = cursor.getString(_cursorIndexOfHtmlSubTitle);
          }
          final String _tmpHtmlLogoUrl;
          if (cursor.isNull(_cursorIndexOfHtmlLogoUrl)) {
            _tmpHtmlLogoUrl = null;
          } else {
            _tmpHtmlLogoUrl = cursor.getString(_cursorIndexOfHtmlLogoUrl);
          }
          final String _tmpHtmlOpenUrl;
          if (cursor.isNull(_cursorIndexOfHtmlOpenUrl)) {
            _tmpHtmlOpenUrl = null;
          } else {
            _tmpHtmlOpenUrl = cursor.getString(_cursorIndexOfHtmlOpenUrl);
          }
          final String _tmpUnknownMsg;
          if (cursor.isNull(_cursorIndexOfUnknownMsg)) {
            _tmpUnknownMsg = null;
          } else {
            _tmpUnknownMsg = cursor.getString(_cursorIndexOfUnknownMsg);
          }
          final String _tmpNoticeTitle;
          if (cursor.isNull(_cursorIndexOfNoticeTitle)) {
            _tmpNoticeTitle = null;
          } else {
            _tmpNoticeTitle = cursor.getString(_cursorIndexOfNoticeTitle);
          }
          final String _tmpNoticeName;
          if (cursor.isNull(_cursorIndexOfNoticeName)) {
            _tmpNoticeName = null;
          } else {
            _tmpNoticeName = cursor.getString(_cursorIndexOfNoticeName);
          }
          final String _tmpNoticeLeft;
          if (cursor.isNull(_cursorIndexOfNoticeLeft)) {
            _tmpNoticeLeft = null;
          } else {
            _tmpNoticeLeft = cursor.getString(_cursorIndexOfNoticeLeft);
          }
          final String _tmpNoticeRight;
          if (cursor.isNull(_cursorIndexOfNoticeRight)) {
            _tmpNoticeRight = null;
          } else {
            _tmpNoticeRight = cursor.getString(_cursorIndexOfNoticeRight);
          }
          final String _tmpNoticeButton;
          if (cursor.isNull(_cursorIndexOfNoticeButton)) {
            _tmpNoticeButton = null;
          } else {
            _tmpNoticeButton = cursor.getString(_cursorIndexOfNoticeButton);
          }
          final String _tmpNoticeOpenUrl;
          if (cursor.isNull(_cursorIndexOfNoticeOpenUrl)) {
            _tmpNoticeOpenUrl = null;
          } else {
            _tmpNoticeOpenUrl = cursor.getString(_cursorIndexOfNoticeOpenUrl);
          }
          final String _tmpNoticeIconURL;
          if (cursor.isNull(_cursorIndexOfNoticeIconURL)) {
            _tmpNoticeIconURL = null;
          } else {
            _tmpNoticeIconURL = cursor.getString(_cursorIndexOfNoticeIconURL);
          }
          final String _tmpLocalMediaUri;
          if (cursor.isNull(_cursorIndexOfLocalMediaUri)) {
            _tmpLocalMediaUri = null;
          } else {
            _tmpLocalMediaUri = cursor.getString(_cursorIndexOfLocalMediaUri);
          }
          final String _tmpRemoteMediaUri;
          if (cursor.isNull(_cursorIndexOfRemoteMediaUri)) {
            _tmpRemoteMediaUri = null;
          } else {
            _tmpRemoteMediaUri = cursor.getString(_cursorIndexOfRemoteMediaUri);
          }
          final String _tmpMediaThumbnail;
          if (cursor.isNull(_cursorIndexOfMediaThumbnail)) {
            _tmpMediaThumbnail = null;
          } else {
            _tmpMediaThumbnail = cursor.getString(_cursorIndexOfMediaThumbnail);
          }
          // Each row becomes one Message from 28 values, with voice_read applied below.
          _item = new Message(_tmpMsgId,_tmpConvId,_tmpUniqueId,_tmpMsgSeq,_tmpMsgType,_tmpSendState,_tmpHasRead,_tmpSendTime,_tmpSenderId,_tmpSenderName,_tmpSenderAvatar,_tmpTextContent,_tmpVoiceDuration,_tmpHtmlMainTitle,_tmpHtmlSubTitle,_tmpHtmlLogoUrl,_tmpHtmlOpenUrl,_tmpUnknownMsg,_tmpNoticeTitle,_tmpNoticeName,_tmpNoticeLeft,_tmpNoticeRight,_tmpNoticeButton,_tmpNoticeOpenUrl,_tmpNoticeIconURL,_tmpLocalMediaUri,_tmpRemoteMediaUri,_tmpMediaThumbnail);
          final boolean _tmpVoiceRead;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfVoiceRead);
          // Non-zero reads as true, so a stored 1 becomes true and 0 becomes false.
          _tmpVoiceRead = _tmp != 0;
          _item.setVoiceRead(_tmpVoiceRead);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Observable list of one conversation's messages of one type, newest first. Room re-runs call()
  // whenever the message table changes while the LiveData has active observers and posts each
  // fresh list.
  @Override
  public LiveData<List<Message>> queryConvMsgList(final int convId, final int msgType) {
    final String _sql = "SELECT * FROM message WHERE conv_id= ? AND msg_type = ? ORDER BY send_time DESC";
    // Pooled query for two arguments; unlike the blocking reads it stays acquired for as long as
    // the LiveData lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both arguments are bound once here; every later run of call() reuses these bindings, so a
    // different conversation or type needs a new LiveData.
    _statement.bindLong(_argIndex, convId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, msgType);
    // The array lists the tables the invalidation tracker watches, and false means each run is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"message"}, false, new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        // A new cursor is opened per run and closed in the finally, while the bound query itself
        // is kept between runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
          final int _cursorIndexOfConvId = CursorUtil.getColumnIndexOrThrow(_cursor, "conv_id");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
          final int _cursorIndexOfMsgSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_seq");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
          final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "send_state");
          final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "has_read");
          final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
          final int _cursorIndexOfSenderAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_avatar");
          final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content");
          final int _cursorIndexOfVoiceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_time");
          final int _cursorIndexOfHtmlMainTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "html_main_title");
          final int _cursorIndexOfHtmlSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "html_sub_title");
          final int _cursorIndexOfHtmlLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "html_logo_url");
          final int _cursorIndexOfHtmlOpenUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "html_open_url");
          final int _cursorIndexOfUnknownMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "unknown_msg");
          final int _cursorIndexOfNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_title");
          final int _cursorIndexOfNoticeName = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_name");
          final int _cursorIndexOfNoticeLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_left");
          final int _cursorIndexOfNoticeRight = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_right");
          final int _cursorIndexOfNoticeButton = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_button");
          final int _cursorIndexOfNoticeOpenUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_open_url");
          final int _cursorIndexOfNoticeIconURL = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_icon_url");
          final int _cursorIndexOfLocalMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "local_media_uri");
          final int _cursorIndexOfRemoteMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_media_uri");
          final int _cursorIndexOfMediaThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "media_thumbnail");
          final int _cursorIndexOfVoiceRead = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_read");
          // Capacity matches the cursor's row count for this run.
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Message _item;
            final long _tmpMsgId;
            _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
            final int _tmpConvId;
            _tmpConvId = _cursor.getInt(_cursorIndexOfConvId);
            final String _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            }
            final long _tmpMsgSeq;
            _tmpMsgSeq = _cursor.getLong(_cursorIndexOfMsgSeq);
            final int _tmpMsgType;
            _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
            final int _tmpSendState;
            _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
            final byte _tmpHasRead;
            // has_read is narrowed back to byte from the stored integer.
            _tmpHasRead = (byte) _cursor.getShort(_cursorIndexOfHasRead);
            final long _tmpSendTime;
            _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
            final String _tmpSenderId;
            if (_cursor.isNull(_cursorIndexOfSenderId)) {
              _tmpSenderId = null;
            } else {
              _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
            }
            final String _tmpSenderName;
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSenderName = null;
            } else {
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            }
            final String _tmpSenderAvatar;
            if (_cursor.isNull(_cursorIndexOfSenderAvatar)) {
              _tmpSenderAvatar = null;
            } else {
              _tmpSenderAvatar = _cursor.getString(_cursorIndexOfSenderAvatar);
            }
            final String _tmpTextContent;
            if (_cursor.isNull(_cursorIndexOfTextContent)) {
              _tmpTextContent = null;
            } else {
              _tmpTextContent = _cursor.getString(_cursorIndexOfTextContent);
            }
            final int _tmpVoiceDuration;
            _tmpVoiceDuration = _cursor.getInt(_cursorIndexOfVoiceDuration);
            final String _tmpHtmlMainTitle;
            if (_cursor.isNull(_cursorIndexOfHtmlMainTitle)) {
              _tmpHtmlMainTitle = null;
            } else {
              _tmpHtmlMainTitle = _cursor.getString(_cursorIndexOfHtmlMainTitle);
            }
            final String _tmpHtmlSubTitle;
            if (_cursor.isNull(_cursorIndexOfHtmlSubTitle)) {
              _tmpHtmlSubTitle = null;
            } else {
              _tmpHtmlSubTitle = _cursor.getString(_cursorIndexOfHtmlSubTitle);
            }
            final String _tmpHtmlLogoUrl;
            if (_cursor.isNull(_cursorIndexOfHtmlLogoUrl)) {
              _tmpHtmlLogoUrl = null;
            } else {
              _tmpHtmlLogoUrl = _cursor.getString(_cursorIndexOfHtmlLogoUrl);
            }
            final String _tmpHtmlOpenUrl;
            if (_cursor.isNull(_cursorIndexOfHtmlOpenUrl)) {
              _tmpHtmlOpenUrl = null;
            } else {
              _tmpHtmlOpenUrl = _cursor.getString(_cursorIndexOfHtmlOpenUrl);
            }
            final String _tmpUnknownMsg;
            if (_cursor.isNull(_cursorIndexOfUnknownMsg)) {
              _tmpUnknownMsg = null;
            } else {
              _tmpUnknownMsg = _cursor.getString(_cursorIndexOfUnknownMsg);
            }
            final String _tmpNoticeTitle;
            if (_cursor.isNull(_cursorIndexOfNoticeTitle)) {
              _tmpNoticeTitle = null;
            } else {
              _tmpNoticeTitle = _cursor.getString(_cursorIndexOfNoticeTitle);
            }
            final String _tmpNoticeName;
            if (_cursor.isNull(_cursorIndexOfNoticeName)) {
              _tmpNoticeName = null;
            } else {
              _tmpNoticeName = _cursor.getString(_cursorIndexOfNoticeName);
            }
            final String _tmpNoticeLeft;
            if (_cursor.isNull(_cursorIndexOfNoticeLeft)) {
              _tmpNoticeLeft = null;
            } else {
              _tmpNoticeLeft = _cursor.getString(_cursorIndexOfNoticeLeft);
            }
            final String _tmpNoticeRight;
            if (_cursor.isNull(_cursorIndexOfNoticeRight)) {
              _tmpNoticeRight = null;
            } else {
              _tmpNoticeRight = _cursor.getString(_cursorIndexOfNoticeRight);
            }
            final String _tmpNoticeButton;
            if (_cursor.isNull(_cursorIndexOfNoticeButton)) {
              _tmpNoticeButton = null;
            } else {
              _tmpNoticeButton = _cursor.getString(_cursorIndexOfNoticeButton);
            }
            final String _tmpNoticeOpenUrl;
            if (_cursor.isNull(_cursorIndexOfNoticeOpenUrl)) {
              _tmpNoticeOpenUrl = null;
            } else {
              _tmpNoticeOpenUrl = _cursor.getString(_cursorIndexOfNoticeOpenUrl);
            }
            final String _tmpNoticeIconURL;
            if (_cursor.isNull(_cursorIndexOfNoticeIconURL)) {
              _tmpNoticeIconURL = null;
            } else {
              _tmpNoticeIconURL = _cursor.getString(_cursorIndexOfNoticeIconURL);
            }
            final String _tmpLocalMediaUri;
            if (_cursor.isNull(_cursorIndexOfLocalMediaUri)) {
              _tmpLocalMediaUri = null;
            } else {
              _tmpLocalMediaUri = _cursor.getString(_cursorIndexOfLocalMediaUri);
            }
            final String _tmpRemoteMediaUri;
            if (_cursor.isNull(_cursorIndexOfRemoteMediaUri)) {
              _tmpRemoteMediaUri = null;
            } else {
              _tmpRemoteMediaUri = _cursor.getString(_cursorIndexOfRemoteMediaUri);
            }
            final String _tmpMediaThumbnail;
            if (_cursor.isNull(_cursorIndexOfMediaThumbnail)) {
              _tmpMediaThumbnail = null;
            } else {
              _tmpMediaThumbnail = _cursor.getString(_cursorIndexOfMediaThumbnail);
            }
            // Rows are rebuilt in cursor order, which is newest send_time first.
            _item = new Message(_tmpMsgId,_tmpConvId,_tmpUniqueId,_tmpMsgSeq,_tmpMsgType,_tmpSendState,_tmpHasRead,_tmpSendTime,_tmpSenderId,_tmpSenderName,_tmpSenderAvatar,_tmpTextContent,_tmpVoiceDuration,_tmpHtmlMainTitle,_tmpHtmlSubTitle,_tmpHtmlLogoUrl,_tmpHtmlOpenUrl,_tmpUnknownMsg,_tmpNoticeTitle,_tmpNoticeName,_tmpNoticeLeft,_tmpNoticeRight,_tmpNoticeButton,_tmpNoticeOpenUrl,_tmpNoticeIconURL,_tmpLocalMediaUri,_tmpRemoteMediaUri,_tmpMediaThumbnail);
            final boolean _tmpVoiceRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVoiceRead);
            // voice_read is true for any non-zero stored value.
            _tmpVoiceRead = _tmp != 0;
            _item.setVoiceRead(_tmpVoiceRead);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; releasing the query now would break the next run of
          // call().
          _cursor.close();
        }
      }

      // Releases the pooled query only once this callable is garbage-collected, because call() may
      // run again at any time while the LiveData is in use.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the conversation's message with the greatest send_time, or null for a conversation
  // with no messages; among equal send_time values SQLite picks one without a set rule.
  @Override
  public Message queryConvLastMsg(final int convId) {
    // DESC with LIMIT 1 keeps only the newest row, so send_time values 100, 250 and 180 yield the
    // row with 250.
    final String _sql = "SELECT * FROM message WHERE conv_id= ? ORDER BY send_time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // convId fills the only placeholder.
    _statement.bindLong(_argIndex, convId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfConvId = CursorUtil.getColumnIndexOrThrow(_cursor, "conv_id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfMsgSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_seq");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "send_state");
      final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "has_read");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
      final int _cursorIndexOfSenderAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_avatar");
      final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content");
      final int _cursorIndexOfVoiceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_time");
      final int _cursorIndexOfHtmlMainTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "html_main_title");
      final int _cursorIndexOfHtmlSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "html_sub_title");
      final int _cursorIndexOfHtmlLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "html_logo_url");
      final int _cursorIndexOfHtmlOpenUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "html_open_url");
      final int _cursorIndexOfUnknownMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "unknown_msg");
      final int _cursorIndexOfNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_title");
      final int _cursorIndexOfNoticeName = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_name");
      final int _cursorIndexOfNoticeLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_left");
      final int _cursorIndexOfNoticeRight = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_right");
      final int _cursorIndexOfNoticeButton = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_button");
      final int _cursorIndexOfNoticeOpenUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_open_url");
      final int _cursorIndexOfNoticeIconURL = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_icon_url");
      final int _cursorIndexOfLocalMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "local_media_uri");
      final int _cursorIndexOfRemoteMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_media_uri");
      final int _cursorIndexOfMediaThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "media_thumbnail");
      final int _cursorIndexOfVoiceRead = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_read");
      final Message _result;
      // An empty conversation leaves the cursor without rows, so moveToFirst is false and the
      // result is null.
      if (_cursor.moveToFirst()) {
        final long _tmpMsgId;
        _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
        final int _tmpConvId;
        _tmpConvId = _cursor.getInt(_cursorIndexOfConvId);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final long _tmpMsgSeq;
        _tmpMsgSeq = _cursor.getLong(_cursorIndexOfMsgSeq);
        final int _tmpMsgType;
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        final int _tmpSendState;
        _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
        final byte _tmpHasRead;
        // has_read is read as a short and cast to byte, as everywhere else in this class.
        _tmpHasRead = (byte) _cursor.getShort(_cursorIndexOfHasRead);
        final long _tmpSendTime;
        _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
        final String _tmpSenderId;
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _tmpSenderId = null;
        } else {
          _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        }
        final String _tmpSenderName;
        if (_cursor.isNull(_cursorIndexOfSenderName)) {
          _tmpSenderName = null;
        } else {
          _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        }
        final String _tmpSenderAvatar;
        if (_cursor.isNull(_cursorIndexOfSenderAvatar)) {
          _tmpSenderAvatar = null;
        } else {
          _tmpSenderAvatar = _cursor.getString(_cursorIndexOfSenderAvatar);
        }
        final String _tmpTextContent;
        if (_cursor.isNull(_cursorIndexOfTextContent)) {
          _tmpTextContent = null;
        } else {
          _tmpTextContent = _cursor.getString(_cursorIndexOfTextContent);
        }
        final int _tmpVoiceDuration;
        _tmpVoiceDuration = _cursor.getInt(_cursorIndexOfVoiceDuration);
        final String _tmpHtmlMainTitle;
        if (_cursor.isNull(_cursorIndexOfHtmlMainTitle)) {
          _tmpHtmlMainTitle = null;
        } else {
          _tmpHtmlMainTitle = _cursor.getString(_cursorIndexOfHtmlMainTitle);
        }
        final String _tmpHtmlSubTitle;
        if (_cursor.isNull(_cursorIndexOfHtmlSubTitle)) {
          _tmpHtmlSubTitle = null;
        } else {
          _tmpHtmlSubTitle = _cursor.getString(_cursorIndexOfHtmlSubTitle);
        }
        final String _tmpHtmlLogoUrl;
        if (_cursor.isNull(_cursorIndexOfHtmlLogoUrl)) {
          _tmpHtmlLogoUrl = null;
        } else {
          _tmpHtmlLogoUrl = _cursor.getString(_cursorIndexOfHtmlLogoUrl);
        }
        final String _tmpHtmlOpenUrl;
        if (_cursor.isNull(_cursorIndexOfHtmlOpenUrl)) {
          _tmpHtmlOpenUrl = null;
        } else {
          _tmpHtmlOpenUrl = _cursor.getString(_cursorIndexOfHtmlOpenUrl);
        }
        final String _tmpUnknownMsg;
        if (_cursor.isNull(_cursorIndexOfUnknownMsg)) {
          _tmpUnknownMsg = null;
        } else {
          _tmpUnknownMsg = _cursor.getString(_cursorIndexOfUnknownMsg);
        }
        final String _tmpNoticeTitle;
        if (_cursor.isNull(_cursorIndexOfNoticeTitle)) {
          _tmpNoticeTitle = null;
        } else {
          _tmpNoticeTitle = _cursor.getString(_cursorIndexOfNoticeTitle);
        }
        final String _tmpNoticeName;
        if (_cursor.isNull(_cursorIndexOfNoticeName)) {
          _tmpNoticeName = null;
        } else {
          _tmpNoticeName = _cursor.getString(_cursorIndexOfNoticeName);
        }
        final String _tmpNoticeLeft;
        if (_cursor.isNull(_cursorIndexOfNoticeLeft)) {
          _tmpNoticeLeft = null;
        } else {
          _tmpNoticeLeft = _cursor.getString(_cursorIndexOfNoticeLeft);
        }
        final String _tmpNoticeRight;
        if (_cursor.isNull(_cursorIndexOfNoticeRight)) {
          _tmpNoticeRight = null;
        } else {
          _tmpNoticeRight = _cursor.getString(_cursorIndexOfNoticeRight);
        }
        final String _tmpNoticeButton;
        if (_cursor.isNull(_cursorIndexOfNoticeButton)) {
          _tmpNoticeButton = null;
        } else {
          _tmpNoticeButton = _cursor.getString(_cursorIndexOfNoticeButton);
        }
        final String _tmpNoticeOpenUrl;
        if (_cursor.isNull(_cursorIndexOfNoticeOpenUrl)) {
          _tmpNoticeOpenUrl = null;
        } else {
          _tmpNoticeOpenUrl = _cursor.getString(_cursorIndexOfNoticeOpenUrl);
        }
        final String _tmpNoticeIconURL;
        if (_cursor.isNull(_cursorIndexOfNoticeIconURL)) {
          _tmpNoticeIconURL = null;
        } else {
          _tmpNoticeIconURL = _cursor.getString(_cursorIndexOfNoticeIconURL);
        }
        final String _tmpLocalMediaUri;
        if (_cursor.isNull(_cursorIndexOfLocalMediaUri)) {
          _tmpLocalMediaUri = null;
        } else {
          _tmpLocalMediaUri = _cursor.getString(_cursorIndexOfLocalMediaUri);
        }
        final String _tmpRemoteMediaUri;
        if (_cursor.isNull(_cursorIndexOfRemoteMediaUri)) {
          _tmpRemoteMediaUri = null;
        } else {
          _tmpRemoteMediaUri = _cursor.getString(_cursorIndexOfRemoteMediaUri);
        }
        final String _tmpMediaThumbnail;
        if (_cursor.isNull(_cursorIndexOfMediaThumbnail)) {
          _tmpMediaThumbnail = null;
        } else {
          _tmpMediaThumbnail = _cursor.getString(_cursorIndexOfMediaThumbnail);
        }
        // The single row is rebuilt the same way as in the list queries, with voice_read set
        // afterwards.
        _result = new Message(_tmpMsgId,_tmpConvId,_tmpUniqueId,_tmpMsgSeq,_tmpMsgType,_tmpSendState,_tmpHasRead,_tmpSendTime,_tmpSenderId,_tmpSenderName,_tmpSenderAvatar,_tmpTextContent,_tmpVoiceDuration,_tmpHtmlMainTitle,_tmpHtmlSubTitle,_tmpHtmlLogoUrl,_tmpHtmlOpenUrl,_tmpUnknownMsg,_tmpNoticeTitle,_tmpNoticeName,_tmpNoticeLeft,_tmpNoticeRight,_tmpNoticeButton,_tmpNoticeOpenUrl,_tmpNoticeIconURL,_tmpLocalMediaUri,_tmpRemoteMediaUri,_tmpMediaThumbnail);
        final boolean _tmpVoiceRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVoiceRead);
        // A stored 0 gives false, anything else true.
        _tmpVoiceRead = _tmp != 0;
        _result.setVoiceRead(_tmpVoiceRead);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed in this order whether or not the mapping succeeded.
      _cursor.close();
      _statement.release();
    }
  }

  // Smallest msg_id among one conversation's messages in one send state; for msg_ids 7, 3 and 9 in
  // matching rows it returns 3.
  @Override
  public long queryMinMsgId(final int convId, final int sendState) {
    // An aggregate without GROUP BY always yields exactly one row, so LIMIT 1 does not change the
    // result; when no row matches, that single row holds NULL.
    final String _sql = "SELECT MIN(msg_id)  FROM message WHERE conv_id= ? AND send_state=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // convId takes position 1 and sendState position 2, the order of conv_id and send_state in the
    // WHERE clause.
    _statement.bindLong(_argIndex, convId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sendState);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // moveToFirst succeeds even when nothing matches, because the aggregate row is always
      // present; the 0L branch is taken only when the cursor has no row at all. Column 0 is the
      // only column.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Largest msg_id among one conversation's messages in one send state; for msg_ids 7, 3 and 9 it
  // returns 9.
  @Override
  public long queryMaxMsgId(final int convId, final int sendState) {
    // As with MIN, the aggregate returns one row whether or not any message matches, and LIMIT 1
    // leaves that unchanged.
    final String _sql = "SELECT MAX(msg_id)  FROM message WHERE conv_id= ? AND send_state=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, convId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sendState);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Column 0 holds the aggregate; the else branch yields 0L only for a cursor without rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Largest msg_id in one send state across every conversation in the table, not limited to one
  // conversation.
  @Override
  public long queryDbMaxMsgId(final int sendState) {
    final String _sql = "SELECT MAX(msg_id)  FROM message WHERE send_state=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sendState);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // One aggregate row is read from column 0, with 0L reserved for a cursor that has no row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the messages of every listed conversation with one DELETE. The SQL text is built per
  // call because the IN list needs one placeholder per element.
  @Override
  public void deleteList(final List<Integer> convIdList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM message WHERE conv_id IN (");
    // The placeholder count follows the list size, so three ids produce conv_id IN (?,?,?); an
    // empty list produces IN (), which SQLite accepts and which matches nothing. A null list
    // throws here before any SQL runs.
    final int _inputSize = convIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call rather than pooled, because the text differs with the list
    // length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : convIdList) {
      // A null element binds NULL, which the IN test never matches, so that element deletes
      // nothing while the others still apply.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      // The index moves one step per element, so ids [4, 9] bind 4 at position 1 and 9 at position
      // 2.
      _argIndex++;
    }
    // The single DELETE runs inside a transaction; if it throws, the rollback leaves every listed
    // conversation untouched.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Like deleteList(List) but removes only rows that also have the given send_state; rows of the
  // listed conversations in other states stay.
  @Override
  public void deleteList(final int sendState, final List<Integer> convIdList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // send_state takes the first placeholder, so the conversation ids start at position 2: state 1
    // with ids [4, 9] binds 1, 4 and 9 at positions 1, 2 and 3.
    _stringBuilder.append("DELETE FROM message WHERE send_state=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND conv_id IN (");
    // One placeholder per id, appended after the send_state placeholder; an empty list again
    // yields IN () and deletes nothing.
    final int _inputSize = convIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sendState);
    _argIndex = 2;
    for (Integer _item : convIdList) {
      // A null id binds NULL and matches no row, without affecting the other ids.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The delete commits only when executeUpdateDelete returns normally; otherwise endTransaction
    // rolls it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Room reads this list of type converters for the DAO; it is empty because every column maps
  // directly to a primitive, a boolean or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
