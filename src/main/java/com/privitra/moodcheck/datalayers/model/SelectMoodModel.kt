/*
 * Pairs a mood name with an Int icon and a mutable selection flag that starts false.
 */
package com.privitra.moodcheck.datalayers.model

data class SelectMoodModel (
    var moodName:String,
    var moodIcon:Int,
    var isSelect:Boolean=false
)
