/*
 * Data class bundling one mood entry's icon, name, category, activity, note colour, timestamp,
 * source type and attached photos.
 */
package com.privitra.moodcheck.datalayers.model

import com.privitra.moodcheck.datalayers.database.AttachPhotoModel

/**
 * Only moodId, recordingFilePath and moodNotes have defaults; copy() keeps the same lstPhotos list
 * instance.
 */
data class ShowMoodDetailsModel(
    val moodId: Int = 0,
    val moodIcon: Int,
    var moodName: String,
    var moodCategory: String,
    var moodCategoryIcon: Int,
    var moodActivity: String,
    var moodActivityIcon: Int,
    var moodNoteBgColor: Int,
    var recordingFilePath: String = "",
    var moodNotes: String = "",
    var dateAndTime: Long,
    var moodAddedFromType: String,
    var lstPhotos: ArrayList<AttachPhotoModel>
)
