package com.privitra.moodcheck.activities

import android.view.LayoutInflater
import com.privitra.moodcheck.databinding.ActivityTodayReportBinding

/**
 * Handed to BillingBaseActivity so the base class can inflate this screen's binding.
 */
internal object BindingInflater : (LayoutInflater) -> ActivityTodayReportBinding {
    override fun invoke(inflater: LayoutInflater): ActivityTodayReportBinding {
        return ActivityTodayReportBinding.inflate(inflater)
    }
}
