package com.privitra.moodcheck.datalayers.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Without a tableName, Room names the table after the class, so renaming this class renames the
 * table.
 */
@Entity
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
