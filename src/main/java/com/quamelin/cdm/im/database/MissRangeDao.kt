/*
 * Adds, shrinks, clears and lists per-conversation id ranges.
 */
package com.quamelin.cdm.im.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface MissRangeDao {
    @Insert
    fun insertMissRange(lostRange: MissRange)

    /**
     * Affects every range of the conversation, setting stopId to the given value minus one, so 10
     * stores 9.
     */
    @Query("UPDATE MissRange SET stopId=(:stopId-1) WHERE convId=:convId")
    fun updateMissRange(convId: Int, stopId: Long)

    /**
     * Drops ranges emptied that way, such as startId 10 with stopId 9.
     */
    @Query("DELETE FROM MissRange WHERE convId=:convId AND stopId < startId")
    fun deleteEmptyRange(convId: Int)

    @Query("SELECT * FROM MissRange WHERE convId=:convId")
    fun queryMissRange(convId: Int): MutableList<MissRange>
}
