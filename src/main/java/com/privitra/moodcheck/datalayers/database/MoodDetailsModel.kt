package com.privitra.moodcheck.datalayers.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Stored in mood_detail_table, the table MoodDatabase_Impl creates.
 */
@Entity(tableName = "mood_detail_table")
data class MoodDetailsModel(
    @PrimaryKey(autoGenerate = true)
    val moodId: Int = 0,

    var moodName: String,

    var moodCategory: String,

    var recordingFilePath: String = "",

    var moodNotes: String = "",

    var dateAndTime: Long,

    var moodAddedFromType:String,
    var moodActivity:String,
    var moodActivityIcon: Int,
    var isSelected: Boolean = false
)
