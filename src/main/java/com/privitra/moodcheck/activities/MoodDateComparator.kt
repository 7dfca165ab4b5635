/*
 * Orders mood entries oldest first by dateAndTime; showDayMoods sorts its day list with it.
 */
package com.privitra.moodcheck.activities

import com.privitra.moodcheck.datalayers.model.ShowMoodDetailsModel

class MoodDateComparator: Comparator<ShowMoodDetailsModel> {
    override fun compare(o1: ShowMoodDetailsModel, o2: ShowMoodDetailsModel): Int {
        return o1.dateAndTime.compareTo(o2.dateAndTime)
    }
}
