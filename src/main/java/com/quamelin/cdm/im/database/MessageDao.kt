/*
 * Room queries over the Message table. They cover inserts, whole-row updates matched on the
 * primary key, and targeted updates of send state and upload fields by uniqueId. They also cover
 * deletes by conversation and lookups for paging, id bounds and messages in a given state.
 * Defaulted parameters fill in SendState and MsgType constants, so callers can omit them.
 */
package com.quamelin.cdm.im.database

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.quamelin.cdm.im.message.MsgType
import com.quamelin.cdm.im.message.SendState

@Dao
interface MessageDao {
    @Transaction
    @Insert
    fun insertItem(message: Message)

    @Update
    fun updateItem(message: Message)

    /**
     * Updates every row with this uniqueId, and changes nothing when none matches.
     */
    @Query("UPDATE Message SET sendState=:sendState WHERE uniqueId=:uniqueId")
    fun updateItem(sendState: Int, uniqueId: String)

    /**
     * Writes msgId, remoteUrl, thumbNail and sendState together in one statement.
     */
    @Query("UPDATE Message SET msgId=:msgId,remoteUrl=:remoteUri, thumbNail=:thumbnail, sendState=:state WHERE uniqueId=:uniqueId")
    fun updateItem(msgId: Long, uniqueId: String,  remoteUri: String, thumbnail: String, state: Int)

    @Update
    fun updateAll(message: List<Message>)

    @Query("DELETE FROM Message WHERE convId=:convId")
    fun deleteItem(convId: Int)

    @Query("DELETE FROM Message WHERE convId=:convId AND msgId=:msgId")
    fun deleteItem(convId: Int, msgId: Long)

    @Transaction
    @Insert
    fun insertList(messageList: List<Message>)

    /**
     * Only messages whose sendState is below the given value are deleted, and the rest of those
     * conversations stays.
     */
    @Transaction
    @Query("DELETE FROM Message WHERE convId in(:convIdList) AND sendState < :sendState")
    fun deleteList(sendState: Int, convIdList: List<Int>)

    @Transaction
    @Query("DELETE FROM Message WHERE convId in(:convIdList)")
    fun deleteList(convIdList: List<Int>)

    @Query("SELECT * FROM Message WHERE msgId = :msgId")
    fun queryByMsgId(msgId: Long): Message?

    @Query("SELECT * FROM Message WHERE convId = :convId AND sendState > -1 ORDER BY sendTime")
    fun queryConvMsgList(convId: Int, msgType: Int): LiveData<List<Message>>

    /**
     * Serves the paging library newest first by msgId.
     */
    @Query("SELECT * FROM Message WHERE convId = :convId AND sendState = 2 ORDER BY msgId DESC")
    fun queryConvMsgList(convId: Int): PagingSource<Int, Message>

    @Query("SELECT * FROM Message WHERE convId = :convId ORDER BY msgId DESC LIMIT 1")
    fun queryConvLastMsg(convId: Int): Message?

    @Query("SELECT MAX(msgId) FROM Message WHERE convId = :convId AND sendState = :sendState")
    fun queryMaxMsgId(convId: Int, sendState: Int = SendState.ARRIVED): Long

    /**
     * Takes the minimum over matching rows, and with the default only SendState.ARRIVED messages
     * count.
     */
    @Query("SELECT MIN(msgId) FROM Message WHERE convId = :convId AND sendState = :sendState")
    fun queryMinMsgId(convId: Int, sendState: Int = SendState.ARRIVED): Long

    /**
     * Takes the same bound across all conversations.
     */
    @Query("SELECT MAX(msgId) FROM Message WHERE sendState = :sendState")
    fun queryDbMaxMsgId(sendState: Int = SendState.ARRIVED): Long

    /**
     * Rows with a negative msgType are left out.
     */
    @Query("SELECT * FROM Message WHERE sendState = :msgState AND msgType > -1")
    fun querySending(msgState: Int = SendState.SENDING): MutableList<Message>


    @Query("SELECT * FROM Message WHERE msgType = :msgType")
    fun queryUnknown(msgType: Int = MsgType.UNKNOWN): MutableList<Message>
}
