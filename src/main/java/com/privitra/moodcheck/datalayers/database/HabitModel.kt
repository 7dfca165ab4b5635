package com.privitra.moodcheck.datalayers.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table name comes from HabitsWeekModel's constant, so both share whatever that value is.
 */
@Entity(tableName = HabitsWeekModel.TABLE_NAME)
data class HabitModel(
    @PrimaryKey(autoGenerate = true)
    val habitId: Int = 0,

    var habitName: String,

    var dateAndTime: Long,

    var habitImage:Int,

    var msgDescription:String,

    var totalProgress:Int,

    var currentProgress:Int,

    var achievement:Int=0
)
