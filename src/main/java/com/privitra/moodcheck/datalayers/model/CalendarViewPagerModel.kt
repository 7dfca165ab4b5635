/*
 * Holds one calendar page: its list of day models, month, day and year numbers, a Calendar, and a
 * flag saying whether this month has data.
 */
package com.privitra.moodcheck.datalayers.model

import java.util.Calendar

data class CalendarViewPagerModel(
    val lstDate:ArrayList<CalenderDateModel>,
    var cMonth:Int,
    var cDay:Int,
    var cYear:Int,
    var currentMonth:Int,
    var cal:Calendar, var isDataAvailableInThisMonth:Boolean
)
