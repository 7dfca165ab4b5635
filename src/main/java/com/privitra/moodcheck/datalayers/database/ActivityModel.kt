package com.privitra.moodcheck.datalayers.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Stored in activity_table, the table MoodDatabase_Impl creates.
 */
@Entity(tableName = "activity_table")
data class ActivityModel(
    @PrimaryKey(autoGenerate = true)
    val activityId: Int = 0,

    var activityName: String,

    var dateAndTime: Long,

    var activityImage:Int,

    var activityWeekDayName: Int,

    var msgDescription:String,

    var totalProgress:Int,

    var currentProgress:Int,

    var achievement:Int=0

)
