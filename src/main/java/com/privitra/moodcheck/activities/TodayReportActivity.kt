/*
 * Builds a summary of the current day from the mood database: an averaged mood, the activity the
 * DAO returns for today, and up to three habits. On creation, init loads ads, opens the database,
 * sets up the toolbar and back button, and disables the seek bars. It then runs the mood query,
 * the activity query and the habit query in turn. Each one that finds data sets the shared
 * hasEntries flag and reveals its own views. updateEmptyView runs last because it reads that flag
 * to decide whether the empty-report layout is shown.
 */
package com.privitra.moodcheck.activities

import android.os.Bundle
import android.view.View
import app.billing.BillingBaseActivity
import app.callbacks.CompleteCallback
import app.dialog.AdHelper
import app.dialog.ToolbarHelper
import com.privitra.moodcheck.R
import app.binding.ActivityTodayReportBinding
import com.privitra.moodcheck.datalayers.database.HabitModel
import com.privitra.moodcheck.datalayers.database.MoodDatabase
import com.privitra.moodcheck.datalayers.database.MoodDetailsModel
import com.privitra.moodcheck.datalayers.database.MoodFromNotificationModel
import com.privitra.moodcheck.datalayers.serverad.OnAdLoaded
import java.util.Calendar

class TodayReportActivity :
    BillingBaseActivity<ActivityTodayReportBinding>(TodayReportBindingInflater), CompleteCallback, OnAdLoaded, View.OnClickListener {
    /**
     * Stays null until init assigns it, so every DAO access goes through safe calls.
     */
    private var database: MoodDatabase? = null
    /**
     * Starts false and can only be set to true, by whichever section finds data; updateEmptyView
     * reads it once all sections have run.
     */
    private var hasEntries = false

    /**
     * Maps a Calendar weekday constant to a background drawable. SUNDAY and any value outside
     * MONDAY..SATURDAY fall through to the Sunday image.
     */
    private fun getWeekDayImage(weekDay: Int): Int {
        return when (weekDay) {
            Calendar.MONDAY -> R.drawable.img_monday
            Calendar.TUESDAY -> R.drawable.img_tuesday
            Calendar.WEDNESDAY -> R.drawable.img_wednesday
            Calendar.THURSDAY -> R.drawable.img_thursday
            Calendar.FRIDAY -> R.drawable.img_friday
            Calendar.SATURDAY -> R.drawable.img_saturday
            else -> R.drawable.img_sunday
        }
    }

    /**
     * Both mood sources are queried over the same range, from 00:00:00 to 23:59:59 of the current
     * local day.
     */
    private fun showTodayMoodAverage() {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        val fromDate = calendar.timeInMillis

        // getActualMaximum yields 23, 59 and 59 here, so toDate lands on the last second of the
        // same day.
        calendar[Calendar.HOUR_OF_DAY] = calendar.getActualMaximum(Calendar.HOUR_OF_DAY)
        calendar[Calendar.MINUTE] = calendar.getActualMaximum(Calendar.MINUTE)
        calendar[Calendar.SECOND] = calendar.getActualMaximum(Calendar.SECOND)
        val toDate = calendar.timeInMillis

        val notificationMoodList =
            database?.moodDetailDao()?.getTodayReportFromNotificationMoodDetails(fromDate, toDate) as ArrayList<MoodFromNotificationModel>
        val manualMoodList =
            database?.moodDetailDao()?.getTodayManualEntryMood(fromDate, toDate) as ArrayList<MoodDetailsModel>

        // Names from both sources are merged into one list, notification entries first; the order
        // does not change the average.
        val moodList:ArrayList<String> = arrayListOf()
        if (notificationMoodList.isNotEmpty()){
            notificationMoodList.forEach { moodList.add(it.moodName) }
        }
        if (manualMoodList.isNotEmpty()){
            manualMoodList.forEach { moodList.add(it.moodName) }
        }
        if (moodList.isNotEmpty()){
            hasEntries = true
            // Each mood is scored, and the integer average of today's scores is mapped back to a mood
            var totalScore = 0
            moodList.forEach {
                val moodScore = getMoodScore(it)
                totalScore += moodScore
            }
            // This division is only reached when moodList is non-empty, so it cannot divide by
            // zero. Integer division truncates: HAPPY(5) + ANGRY(1) + GOOD(4) = 10, and 10 / 3 =
            // 3, which gives UPSET.
            val todayMoodAvg = totalScore / moodList.size
            val foundMood = getMoodNameForScore(todayMoodAvg)
            showMoodResult(foundMood)
        }
    }

    private fun showHabits() {
        // No date range is passed, and the when below handles indices 0 to 2 only, so any habits
        // past the third are ignored.
        val habitList = database?.moodDetailDao()?.habitDetails as ArrayList<HabitModel>
        if (habitList.isNotEmpty()) {
            hasEntries = true
            habitList.forEachIndexed { i, habitModel ->
                when (i){
                    0->{
                        binding.habitOneLayout.visibility = View.VISIBLE
                        // The shared habits header is revealed only together with the first habit.
                        binding.habitText.visibility = View.VISIBLE
                        binding.firstHabitNameText.text = habitModel.habitName
                        binding.firstHabitDescriptionText.text = habitModel.msgDescription
                        binding.firstHabitIcon.setImageResource(habitModel.habitImage)
                        binding.firstHabitSeekBar.max = habitModel.totalProgress
                        binding.firstHabitSeekBar.progress = habitModel.currentProgress
                    }
                    1->{
                        binding.habitTwoLayout.visibility = View.VISIBLE
                        binding.secondHabitNameText.text = habitModel.habitName
                        binding.secondHabitDescriptionText.text = habitModel.msgDescription
                        binding.secondHabitIcon.setImageResource(habitModel.habitImage)
                        binding.secondHabitSeekBar.max = habitModel.totalProgress
                        binding.secondHabitSeekBar.progress = habitModel.currentProgress
                    }
                    2->{
                        binding.habitThreeLayout.visibility = View.VISIBLE
                        binding.thirdHabitNameText.text = habitModel.habitName
                        binding.thirdHabitDescriptionText.text = habitModel.msgDescription
                        binding.thirdHabitIcon.setImageResource(habitModel.habitImage)
                        binding.thirdHabitSeekBar.max = habitModel.totalProgress
                        binding.thirdHabitSeekBar.progress = habitModel.currentProgress
                    }
                }
            }
        }
    }

    /**
     * Any name not listed, including HAPPY, gets the happy icon.
     */
    private fun getMoodIcon(moodName: String): Int {
        return when (moodName) {
            "SAD" -> R.drawable.ic_sad
            "ANGRY" -> R.drawable.ic_angry
            "UPSET" -> R.drawable.ic_upset
            "GOOD" -> R.drawable.ic_good
            "EXCELLENT" -> R.drawable.ic_excellent
            else -> R.drawable.ic_happy
        }
    }

    /**
     * Reverses getMoodScore. Score 2, and any value not listed, maps to SAD. For example, ANGRY(1)
     * + SAD(2) = 3, and 3 / 2 = 1, which maps back to ANGRY.
     */
    private fun getMoodNameForScore(moodScore: Int): String {
        return when (moodScore) {
            6 -> "EXCELLENT"
            5 -> "HAPPY"
            4 -> "GOOD"
            3 -> "UPSET"
            1 -> "ANGRY"
            else -> "SAD"
        }
    }

    /**
     * Scores lie in 1..6, with no entry at 2 except through else, so SAD and every unrecognised
     * name score 2.
     */
    private fun getMoodScore(moodName: String): Int {
        return when (moodName) {
            "EXCELLENT" -> 6
            "HAPPY" -> 5
            "GOOD" -> 4
            "UPSET" -> 3
            "ANGRY" -> 1
            else -> 2
        }
    }

    /**
     * Uses the same day bounds as showTodayMoodAverage. The activity card is shown only when the
     * DAO returns a model with a non-empty name.
     */
    private fun showCurrentActivity() {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        val fromDate = calendar.timeInMillis

        calendar[Calendar.HOUR_OF_DAY] = calendar.getActualMaximum(Calendar.HOUR_OF_DAY)
        calendar[Calendar.MINUTE] = calendar.getActualMaximum(Calendar.MINUTE)
        calendar[Calendar.SECOND] = calendar.getActualMaximum(Calendar.SECOND)
        val toDate = calendar.timeInMillis
        val activityModel = database?.moodDetailDao()
            ?.getCurrentDayLastAddedActivityDetails(fromDate, toDate)


        if (activityModel != null && !activityModel.activityName.isNullOrEmpty()) {
            hasEntries = true
            binding.todayActivityLayout.visibility = View.VISIBLE
            binding.todayActivityIcon.setImageResource(activityModel.activityImage)
            // activityWeekDayName is passed as a Calendar weekday constant to choose the
            // background image.
            binding.activityBackgroundImage.setImageResource(getWeekDayImage(activityModel.activityWeekDayName))
            binding.todayActivityNameText.text = activityModel.activityName
            binding.activityDescriptionText.text = activityModel.msgDescription
            binding.activitySeekBar.max = activityModel.totalProgress
            binding.activitySeekBar.progress = activityModel.currentProgress
            // Only an achievement value of exactly 1 shows the achievement text; every other value
            // hides it.
            if (activityModel.achievement == 1) {
                binding.achievementText.visibility = View.VISIBLE
            } else {
                binding.achievementText.visibility = View.GONE
            }
        }

        // Habits are rendered after the activity section, whether or not an activity was found.
        showHabits()
    }

    /**
     * Order matters here: the database must be set before the queries, and updateEmptyView must
     * come after all of them so it sees every hasEntries update.
     */
    private fun init() {
        setUpAds()
        database = MoodDatabase.getInstance(this)
        setUpToolbar()
        setBackClickListener()
        disableProgressViews()
        showTodayMoodAverage()
        showCurrentActivity()
        updateEmptyView()
    }

    private fun setUpAds() {
        AdHelper.loadBannerAd(this,binding.adContainer.adContainer)
        AdHelper.loadInterstitialAd(this)
    }

    /**
     * The empty-report layout is shown only when no section found data.
     */
    private fun updateEmptyView() {
        when (hasEntries) {
            false -> {
                binding.emptyReportLayout.visibility = View.VISIBLE
            }

            else -> {
                binding.emptyReportLayout.visibility = View.GONE
            }
        }
    }

    private fun setBackClickListener() {
        binding.tbCustomMain.ivBack.setOnClickListener(this)
    }

    /**
     * Leaves the seek bars as display-only progress indicators, so the user cannot drag the values
     * the database supplied.
     */
    private fun disableProgressViews() {
        binding.activitySeekBar.isEnabled = false
        binding.firstHabitSeekBar.isEnabled = false
        binding.secondHabitSeekBar.isEnabled = false
        binding.thirdHabitSeekBar.isEnabled = false
    }

    private fun showMoodResult(foundMood: String) {
        binding.todayMood.visibility = View.VISIBLE
        val moodIcon = getMoodIcon(foundMood)
        binding.todayMood.setImageResource(moodIcon)
        binding.moodDescText.visibility = View.VISIBLE
        // Appends the mood name, after a space, to whatever text the layout already holds.
        binding.moodDescText.text = binding.moodDescText.text.toString() + " " +
                foundMood
    }

    private fun setUpToolbar() {
        val toolbar = binding.tbCustomMain.tbMain
        ToolbarHelper.setUpToolbar(this, toolbar)
        binding.tbCustomMain.tvToolbarTitle.visibility = View.VISIBLE
        binding.tbCustomMain.tvToolbarTitle.text = getString(R.string.today_report)
    }

    /**
     * When the completion callback fires, both the banner and the interstitial ads are loaded
     * again.
     */
    override fun onComplete() {
        setUpAds()
    }

    /**
     * Supplies this activity as the CompleteCallback, so onComplete above is the method that gets
     * invoked.
     */
    override fun getCompletionListener() = this

    override fun adLoad(isAdLoaded: Boolean) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * The interstitial is requested after the default back handling has run.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AdHelper.showInterstitialAd(this)
    }

    /**
     * Only the toolbar back icon is handled; it takes the same path as the system back button,
     * including the interstitial.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> onBackPressed()
        }
    }


}
