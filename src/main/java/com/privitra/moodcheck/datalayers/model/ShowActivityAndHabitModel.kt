/*
 * Mutable holder for one activity or habit entry: icon value, name, description, progress counts
 * and two display flags.
 */
package com.privitra.moodcheck.datalayers.model

data class ShowActivityAndHabitModel(
    var icon: Int,
    var name: String,
    var msgDescription: String,
    var totalProgress: Int,
    var currentProgress: Int,
    var isAddIconVisible : Boolean = false,
    var isDataVisible : Boolean = true
)
