/*
 * Describes one calendar day and whether it has a mood; moodImage defaults to 0 and lstMoodDetails
 * starts empty when omitted.
 */
package com.privitra.moodcheck.datalayers.model

import com.privitra.moodcheck.datalayers.database.MoodDetailsModel
import java.util.Date

data class CalenderDateModel(
    var date:Date,
    var isMoodAvailable:Boolean,
    var moodImage:Int=0,
    var lstMoodDetails:ArrayList<MoodDetailsModel> = ArrayList()
)
