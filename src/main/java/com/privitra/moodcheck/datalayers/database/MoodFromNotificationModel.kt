/*
 * Room entity for one row of mood_notification_table, with columns for a name, a Long time value,
 * a source type, an activity and its Int icon.
 */
package com.privitra.moodcheck.datalayers.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "mood_notification_table")
data class MoodFromNotificationModel(
    @PrimaryKey(autoGenerate = true) val moodId: Int = 0,
    @ColumnInfo var moodName: String,
    @ColumnInfo var dateAndTime: Long,
    @ColumnInfo var moodAddedFromType: String,
    @ColumnInfo var moodActivity: String,
    @ColumnInfo var moodActivityIcon: Int
)
