/*
 * Room queries over the Conversation table: inserts that replace rows with the same convId,
 * targeted updates of the latest message, time and unread count, lookups and deletes by convId, an
 * ordered observable list and an observable unread total.
 */
package com.quamelin.cdm.im.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface ConversationDao {
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItem(conversation: Conversation)

    @Update
    fun updateItem(conversation: Conversation)

    /**
     * The three updateConv variants differ only in the unread count: it is raised by one, reset to
     * 0, or left as is.
     */
    @Query("UPDATE Conversation SET newMsg=:newMsg, unreadNum=unreadNum+1, sendTime=:sendTime WHERE convId=:convId")
    fun updateConvIncreaseNum(newMsg: String, sendTime: Long, convId: Int)

    @Query("UPDATE Conversation SET newMsg=:newMsg, sendTime=:sendTime, unreadNum=0 WHERE convId=:convId")
    fun updateConvResetNum(newMsg: String, sendTime: Long, convId: Int)

    @Query("UPDATE Conversation SET newMsg=:newMsg, sendTime=:sendTime WHERE convId=:convId")
    fun updateConvKeepNum(newMsg: String, sendTime: Long, convId: Int)

    @Query("UPDATE Conversation SET unreadNum=:unreadNum WHERE convId=:convId")
    fun updateUnreadNum(unreadNum: Int, convId: Int)

    /**
     * Returns null when no row has this convId.
     */
    @Query("SELECT * FROM Conversation WHERE convId=:convId")
    fun queryConvSync(convId: Int) : Conversation?

    @Query("SELECT * FROM Conversation WHERE convId=:convId")
    fun queryConvAsync(convId: Int): LiveData<Conversation>

    @Query("DELETE FROM Conversation WHERE convId=:convId")
    fun deleteItem(convId: Int)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(conversationList: MutableList<Conversation>)

    @Transaction
    @Query("DELETE FROM Conversation WHERE convId in(:convIdList)")
    fun deleteList(convIdList: List<Int>)

    /**
     * The Flow emits again whenever the table changes. Rows sort by higher priority first, then by
     * newest sendTime.
     */
    @Query("SELECT * FROM Conversation ORDER BY priority DESC, sendTime DESC")
    fun queryConvList(): Flow<MutableList<Conversation>>

    /**
     * Only rows whose priority casts to 0 add to the total.
     */
    @Query("SELECT sum(unreadNum) from Conversation where convId in (select convId from Conversation where CAST(priority AS bool) = 0 )")
    fun queryUnreadNum(): Flow<Int>
}
