package com.privitra.moodcheck.datalayers.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Stored in habit_table, the table MoodDatabase_Impl creates.
 */
@Entity(tableName = "habit_table")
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
