package com.privitra.moodcheck.datalayers.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table name comes from ActivityWeekModel's constant, so changing that value renames this
 * entity's table too.
 */
@Entity(tableName = ActivityWeekModel.TABLE_NAME)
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
