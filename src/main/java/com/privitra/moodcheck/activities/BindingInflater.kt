package com.privitra.moodcheck.activities

import android.view.LayoutInflater
import app.binding.ActivityShowMonthlyMoodDetailsBinding
import app.binding.ActivityTodayReportBinding

/**
 * Passed to the base activity so it can inflate this screen's view binding.
 */
object BindingInflater :
    (LayoutInflater) -> ActivityShowMonthlyMoodDetailsBinding {
    override fun invoke(p1: LayoutInflater): ActivityShowMonthlyMoodDetailsBinding {
        return ActivityShowMonthlyMoodDetailsBinding.inflate(p1)
    }

}

/**
 * Handed to BillingBaseActivity so the base class can inflate this screen's binding.
 */
internal object TodayReportBindingInflater : (LayoutInflater) -> ActivityTodayReportBinding {
    override fun invoke(inflater: LayoutInflater): ActivityTodayReportBinding {
        return ActivityTodayReportBinding.inflate(inflater)
    }
}
