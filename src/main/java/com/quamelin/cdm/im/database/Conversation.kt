/*
 * Room row for one conversation, with an in-memory message list that is not stored, plus helpers
 * turning the unread count into display text and a visibility code.
 */
package com.quamelin.cdm.im.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
data class Conversation(
    @PrimaryKey var convId: Int = 0,
    @ColumnInfo var priority: Byte = 0,
    @ColumnInfo var unreadNum: Int = 0,
    @ColumnInfo var sendTime: Long = 0,
    @ColumnInfo var newMsg: String = "",
    @ColumnInfo var convName: String = "",
    @ColumnInfo var convAvatar: String = "") {

    @Ignore
    var msgList: MutableList<Message> = mutableListOf()

    /**
     * Counts up to 99 show as is, while 100 or more shows "99+".
     */
    fun getDisplayNum() : String {
        return if (unreadNum < 100 ) {
            unreadNum.toString()
        } else {
            "99+"
        }
    }

    // 0: visible, 4: invisible
    fun getDisplayState() : Int{
        return if(unreadNum > 0) {
            0
        } else {
            4
        }
    }
}
