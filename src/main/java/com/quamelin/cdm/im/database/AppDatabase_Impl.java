/*
 * Room database implementation for the IM store: it builds the SQLite open helper, creates or
 * drops the Conversation, MissRange and message tables, and hands out one DAO of each kind. On a
 * fresh database the open helper's delegate runs createAllTables and records the identity hash
 * Room checks on later opens; onOpen then binds the database and starts invalidation tracking,
 * which the DAOs' LiveData and Flow queries rely on to rerun after a table changes.
 */
package com.quamelin.cdm.im.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room database for the IM store, written in the form Room generates: the tables of Conversation,
 * MissRange and Message (table message, snake_case columns as in MessageDao_Impl).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile ConversationDao _conversationDao;

  private volatile MissRangeDao _missRangeDao;

  private volatile MessageDao _messageDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Conversation` (`convId` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `unreadNum` INTEGER NOT NULL, `sendTime` INTEGER NOT NULL, `newMsg` TEXT NOT NULL, `convName` TEXT NOT NULL, `convAvatar` TEXT NOT NULL, PRIMARY KEY(`convId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MissRange` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `convId` INTEGER NOT NULL, `stopId` INTEGER NOT NULL, `startId` INTEGER NOT NULL, `msgCount` INTEGER NOT NULL)");
        // Every column of the message table is NOT NULL, so inserting a row with a null value
        // fails with a constraint error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`msg_id` INTEGER NOT NULL, `conv_id` INTEGER NOT NULL, `unique_id` TEXT NOT NULL, `msg_seq` INTEGER NOT NULL, `msg_type` INTEGER NOT NULL, `send_state` INTEGER NOT NULL, `has_read` INTEGER NOT NULL, `send_time` INTEGER NOT NULL, `sender_id` TEXT NOT NULL, `sender_name` TEXT NOT NULL, `sender_avatar` TEXT NOT NULL, `text_content` TEXT NOT NULL, `voice_time` INTEGER NOT NULL, `html_main_title` TEXT NOT NULL, `html_sub_title` TEXT NOT NULL, `html_logo_url` TEXT NOT NULL, `html_open_url` TEXT NOT NULL, `unknown_msg` TEXT NOT NULL, `notice_title` TEXT NOT NULL, `notice_name` TEXT NOT NULL, `notice_left` TEXT NOT NULL, `notice_right` TEXT NOT NULL, `notice_button` TEXT NOT NULL, `notice_open_url` TEXT NOT NULL, `notice_icon_url` TEXT NOT NULL, `local_media_uri` TEXT NOT NULL, `remote_media_uri` TEXT NOT NULL, `media_thumbnail` TEXT NOT NULL, `voice_read` INTEGER NOT NULL, PRIMARY KEY(`msg_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash that RoomOpenHelper compares on each later open; it must equal
        // the hash passed to the delegate below or opening the database fails.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b6f0a1c2d9e4f5a8b7c6d5e4f3a2b1c')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the three entity tables; room_master_table stays.
        db.execSQL("DROP TABLE IF EXISTS `Conversation`");
        db.execSQL("DROP TABLE IF EXISTS `MissRange`");
        db.execSQL("DROP TABLE IF EXISTS `message`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Keeps this connection for the base class, and the invalidation tracker is then set up on
        // it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    }, "3b6f0a1c2d9e4f5a8b7c6d5e4f3a2b1c", "3b6f0a1c2d9e4f5a8b7c6d5e4f3a2b1c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // The tracker only knows the tables listed here, so the names the DAO observers pass, such as
    // Conversation in ConversationDao_Impl, must be among them.
    return new InvalidationTracker(this, "Conversation", "MissRange", "message");
  }

  @Override
  public void clearAllTables() {
    // Deletes all rows of the three tables while keeping their schema.
    performClear(false, "Conversation", "MissRange", "message");
  }

  @Override
  public ConversationDao conversationDao() {
    // Double-checked lazy creation: the volatile read skips the lock once the DAO exists, and the
    // second check under the lock keeps two threads from building two instances; the other two
    // getters work the same way.
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }

  @Override
  public MissRangeDao messageRangeDao() {
    if (_missRangeDao != null) {
      return _missRangeDao;
    } else {
      synchronized(this) {
        if(_missRangeDao == null) {
          _missRangeDao = new MissRangeDao_Impl(this);
        }
        return _missRangeDao;
      }
    }
  }

  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }
}
