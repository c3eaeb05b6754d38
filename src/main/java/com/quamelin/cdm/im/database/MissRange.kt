package com.quamelin.cdm.im.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is generated on insert when left at 0.
 */
@Entity
data class MissRange(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo
    var convId: Int = 0,
    @ColumnInfo
    var stopId: Long = 0,
    @ColumnInfo
    var startId: Long = 0,
    @ColumnInfo
    var msgCount: Long = 0)
