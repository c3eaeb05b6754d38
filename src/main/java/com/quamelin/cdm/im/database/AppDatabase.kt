/*
 * Room database over the conversation, miss-range and message tables, kept as a lazily built
 * process-wide instance. closeDatabase clears that instance so the next getDatabase builds a fresh
 * one.
 */
package com.quamelin.cdm.im.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.quamelin.cdm.CQSSApplication
import com.quamelin.cdm.utils.common.MMKVUtil

@Database(entities = [Conversation::class, MissRange::class, Message::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun conversationDao(): ConversationDao
    abstract fun messageRangeDao(): MissRangeDao
    abstract fun messageDao(): MessageDao

    companion object {
        // For Singleton instantiation
        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getDatabase(): AppDatabase {
            return instance ?: synchronized(this) {
                // Second check under the lock: a thread that waited while another built the
                // instance returns that one instead of opening another.
                instance?.let { return it }
                // The file name is read at build time, so a name changed before the next build
                // opens a different file.
                instance = Room.databaseBuilder(CQSSApplication.context, AppDatabase::class.java, MMKVUtil.imDataBaseName())
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build()
                requireNotNull(instance)
            }
        }

        @JvmStatic
        fun closeDatabase() {
            synchronized(this) {
                instance?.close()
                instance = null
            }
        }
    }
}
