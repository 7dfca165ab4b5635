package com.privitra.moodcheck.activities

import android.view.LayoutInflater
import com.privitra.moodcheck.databinding.ActivityShowMonthlyMoodDetailsBinding

/**
 * Passed to the base activity so it can inflate this screen's view binding.
 */
object BindingInflater :
    (LayoutInflater) -> ActivityShowMonthlyMoodDetailsBinding {
    override fun invoke(p1: LayoutInflater): ActivityShowMonthlyMoodDetailsBinding {
        return ActivityShowMonthlyMoodDetailsBinding.inflate(p1)
    }

}
