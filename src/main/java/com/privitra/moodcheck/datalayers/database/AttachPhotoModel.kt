/*
 * Room entity for attachment_table; each row holds a path string tied through id to one
 * MoodDetailsModel row.
 */
package com.privitra.moodcheck.datalayers.database

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting a mood row also deletes every attachment row whose id equals its moodId.
 */
@Entity(
    tableName = "attachment_table",
    foreignKeys = [ForeignKey(entity = MoodDetailsModel::class, parentColumns = ["moodId"], childColumns = ["id"], onDelete = ForeignKey.CASCADE)]
)
data class AttachPhotoModel(
    @PrimaryKey(autoGenerate = true)
    val attachmentPhotoId: Int = 0,
    val id: Int = 0,
    var path: String = ""
)
