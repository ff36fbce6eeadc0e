package com.ixnovik.toolbox.sound.repo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One finished measurement: when it ended (ms), where, how long it took (ms), its lowest, average
 * and highest level in dB and the path of its recording. Stored in the table SoundHistoryData.
 */
@Entity(tableName = "SoundHistoryData")
data class SoundHistoryData(
    @JvmField @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @JvmField @ColumnInfo(name = "date") val time: Long,
    @JvmField val address: String,
    @JvmField val duration: Long,
    @JvmField @ColumnInfo(name = "low") val lowValue: Int,
    @JvmField @ColumnInfo(name = "avg") val avgValue: Int,
    @JvmField @ColumnInfo(name = "high") val highValue: Int,
    @JvmField val path: String
) : Serializable
