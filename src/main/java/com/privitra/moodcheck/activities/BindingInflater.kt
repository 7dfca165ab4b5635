/*
 * Holds function objects that inflate an activity's view binding from a LayoutInflater.
 * ShowMonthlyMoodDetailsActivity passes the first one to its base activity as the binding factory.
 */
package com.privitra.moodcheck.activities

import android.view.LayoutInflater
import app.binding.ActivityShowMonthlyMoodDetailsBinding
import app.binding.ActivityTodayReportBinding

object ShowMonthlyMoodDetailsBindingInflater :
    (LayoutInflater) -> ActivityShowMonthlyMoodDetailsBinding {
    override fun invoke(inflater: LayoutInflater): ActivityShowMonthlyMoodDetailsBinding {
        return ActivityShowMonthlyMoodDetailsBinding.inflate(inflater)
    }

}

/**
 * Internal visibility limits this inflater to the module that declares it.
 */
internal object TodayReportBindingInflater : (LayoutInflater) -> ActivityTodayReportBinding {
    override fun invoke(inflater: LayoutInflater): ActivityTodayReportBinding {
        return ActivityTodayReportBinding.inflate(inflater)
    }
}
