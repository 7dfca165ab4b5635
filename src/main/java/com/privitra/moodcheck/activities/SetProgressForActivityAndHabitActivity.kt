/*
 * Shows today's most recently added activity and up to three habits, each with a seek bar, and
 * saves the chosen progress when the user taps save. onCreate calls init, which loads ads, opens
 * the database, wires the toolbar and clicks, fills the views from the DAO, attaches seek bar
 * listeners and finally sets the empty-state view. Loading records the database id of each shown
 * item in fields where -1 means "no item in this slot". The save methods read those ids so that
 * only shown slots are written. Releasing any seek bar reveals the save button; saving writes
 * progress and achievements, then swaps the screen to the congratulations layout.
 */
package com.privitra.moodcheck.activities

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import app.billing.BillingBaseActivity
import app.callbacks.CompleteCallback
import app.dialog.AdHelper
import app.dialog.ToolbarHelper
import com.privitra.moodcheck.R
import app.binding.ActivitySetProgressForAndHabitBinding
import com.privitra.moodcheck.datalayers.database.HabitModel
import com.privitra.moodcheck.datalayers.database.MoodDatabase
import com.privitra.moodcheck.datalayers.serverad.OnAdLoaded
import java.util.Calendar

class SetProgressForActivityAndHabitActivity : BillingBaseActivity<ActivitySetProgressForAndHabitBinding>(
    ActivitySetProgressForAndHabitBinding::inflate
), CompleteCallback, OnAdLoaded , View.OnClickListener {
    /**
     * Stays null until init assigns it; every DAO call goes through safe calls, so nothing is read
     * or written while it is null.
     */
    private var database: MoodDatabase? = null

    // Habit IDs
    private var habitOneId: Int = -1
    /**
     * Like habitOneId, -1 until loadHabitDetails fills the matching slot; the save step skips a
     * slot still at -1.
     */
    private var habitTwoId: Int = -1
    private var habitThreeId: Int = -1
    /**
     * Set to true when either an activity or at least one habit is loaded;
     * updateEmptyStateVisibility reads it afterwards to decide whether to show the empty view.
     */
    private var hasProgress: Boolean = false
    /**
     * Set only when loadCurrentActivity finds today's activity; it stays -1 otherwise, so
     * saveActivityProgress writes nothing.
     */
    private var activityId: Int = -1

    /**
     * A full bar first records achievement 1, then stores the progress. For example, with max 10
     * and progress 10, both calls run; with progress 7, only the progress update runs. A lower
     * value never clears an existing achievement.
     */
    private fun saveActivityProgress() {
        if (activityId != -1) {
            if (binding.activitySeekBar.max == binding.activitySeekBar.progress) {
                database?.moodDetailDao()?.addAchievementForActivity(activityId, 1)
            }
            database?.moodDetailDao()?.updateProgressOfActivity(activityId, binding.activitySeekBar.progress)
        }
    }

    /**
     * Applies the same rule as saveActivityProgress to each habit slot on its own. An unfilled
     * slot keeps id -1 and is skipped, so one to three habits can be saved.
     */
    private fun saveHabitProgress() {
        if (habitOneId != -1) {
            if (binding.firstHabitSeekBar.max == binding.firstHabitSeekBar.progress) {
                database?.moodDetailDao()?.addAchievementForHabit(habitOneId, 1)
            }
            database?.moodDetailDao()?.updateProgressOfHabit(habitOneId, binding.firstHabitSeekBar.progress)
        }

        if (habitTwoId != -1) {
            if (binding.secondHabitSeekBar.max == binding.secondHabitSeekBar.progress) {
                database?.moodDetailDao()?.addAchievementForHabit(habitTwoId, 1)
            }
            database?.moodDetailDao()?.updateProgressOfHabit(habitTwoId, binding.secondHabitSeekBar.progress)
        }

        if (habitThreeId != -1) {
            if (binding.thirdHabitSeekBar.max == binding.thirdHabitSeekBar.progress) {
                database?.moodDetailDao()?.addAchievementForHabit(habitThreeId, 1)
            }
            database?.moodDetailDao()?.updateProgressOfHabit(habitThreeId, binding.thirdHabitSeekBar.progress)
        }
    }

    /**
     * Any value that is not Monday through Saturday falls through to the Sunday image, which
     * includes Calendar.SUNDAY itself.
     */
    private fun getWeekdayImage(weekdayNum: Int): Int {
        return when (weekdayNum) {
            Calendar.MONDAY -> R.drawable.img_monday
            Calendar.TUESDAY -> R.drawable.img_tuesday
            Calendar.WEDNESDAY -> R.drawable.img_wednesday
            Calendar.THURSDAY -> R.drawable.img_thursday
            Calendar.FRIDAY -> R.drawable.img_friday
            Calendar.SATURDAY -> R.drawable.img_saturday
            else -> R.drawable.img_sunday
        }
    }

    private fun loadHabitDetails() {
        // Runs from loadCurrentActivity, after init has assigned database.
        val habitList: ArrayList<HabitModel> = database?.moodDetailDao()?.habitDetails as ArrayList<HabitModel>

        if (habitList.isNotEmpty()) {
            hasProgress = true
            // Habits fill slots in the order the DAO returns them. Index 3 and beyond match no
            // branch, so any habits past the third are not shown or saved.
            habitList.forEachIndexed { index, h ->
                when(index) {
                    0 -> {
                        with(binding) {
                            habitOneLayout.visibility = View.VISIBLE
                            // The habit section header is shown here only, which is enough because
                            // any non-empty list has an index 0.
                            habitText.visibility = View.VISIBLE
                            firstHabitName.text = h.habitName
                            firstHabitDescription.text = h.msgDescription
                            firstHabitIcon.setImageResource(h.habitImage)
                            // Max is set before progress because SeekBar clamps progress to the
                            // current max. With the default max of 100, a stored progress of 150
                            // out of 200 would otherwise be cut to 100.
                            firstHabitSeekBar.max = h.totalProgress
                            firstHabitSeekBar.progress = h.currentProgress
                            habitOneId = h.habitId
                        }
                    }
                    1 -> {
                        with(binding) {
                            habitTwoLayout.visibility = View.VISIBLE
                            secondHabitName.text = h.habitName
                            secondHabitDescription.text = h.msgDescription
                            secondHabitIcon.setImageResource(h.habitImage)
                            secondHabitSeekBar.max = h.totalProgress
                            secondHabitSeekBar.progress = h.currentProgress
                            habitTwoId = h.habitId
                        }
                    }
                    2 -> {
                        with(binding) {
                            habitThreeLayout.visibility = View.VISIBLE
                            thirdHabitName.text = h.habitName
                            thirdHabitDescription.text = h.msgDescription
                            thirdHabitIcon.setImageResource(h.habitImage)
                            thirdHabitSeekBar.max = h.totalProgress
                            thirdHabitSeekBar.progress = h.currentProgress
                            habitThreeId = h.habitId
                        }
                    }
                }
            }
        }
    }

    private fun loadCurrentActivity() {
        // Builds today's bounds in the device's local time zone, starting at 00:00:00.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        val startMillis = calendar.timeInMillis

        // getActualMaximum yields 23, 59 and 59, so the end bound is 23:59:59 on the same day.
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMaximum(Calendar.HOUR_OF_DAY))
        calendar.set(Calendar.MINUTE, calendar.getActualMaximum(Calendar.MINUTE))
        calendar.set(Calendar.SECOND, calendar.getActualMaximum(Calendar.SECOND))
        val endMillis = calendar.timeInMillis

        val activityDetails = database?.moodDetailDao()?.getCurrentDayLastAddedActivityDetails(startMillis, endMillis)
        // A null or empty activity name counts as no activity, so the layout stays hidden and
        // activityId keeps -1.
        if (activityDetails != null && activityDetails.activityName?.isNotEmpty() == true) {
            hasProgress = true
            activityId = activityDetails.activityId
            binding.todayActivityLayout.visibility = View.VISIBLE
            binding.todayActivityIcon.setImageResource(activityDetails.activityImage)
            binding.activityBackgroundImage.setImageResource(getWeekdayImage(activityDetails.activityWeekDayName))
            binding.todayActivityName.text = activityDetails.activityName
            binding.activityDescriptionText.text = activityDetails.msgDescription
            binding.activitySeekBar.max = activityDetails.totalProgress
            binding.activitySeekBar.progress = activityDetails.currentProgress
            // An achieved activity locks its seek bar and shows the achievement text. Otherwise
            // the bar stays editable and the text stays hidden.
            if (activityDetails.achievement == 1) {
                binding.activitySeekBar.isEnabled = false
                binding.achievementText.visibility = View.VISIBLE
            } else {
                binding.activitySeekBar.isEnabled = true
                binding.achievementText.visibility = View.GONE
            }
        }
        // Habits are loaded whether or not an activity was found, so either one can set
        // hasProgress.
        loadHabitDetails()
    }

    private fun loadAds() {
        AdHelper.loadBannerAd(this, binding.adsBinding.adContainer)
        AdHelper.loadInterstitialAd(this)
    }
    /**
     * The four listeners act only when a touch is released, and only to reveal the save button.
     * Dragging changes nothing in storage until save is tapped.
     */
    private fun setUpSeekBarListeners() {
        binding.activitySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (binding.tbCustomMain.tvSave.visibility == View.GONE) {
                    binding.tbCustomMain.tvSave.visibility = View.VISIBLE
                }
            }
        })

        binding.firstHabitSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (binding.tbCustomMain.tvSave.visibility == View.GONE) {
                    binding.tbCustomMain.tvSave.visibility = View.VISIBLE
                }
            }
        })

        binding.secondHabitSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (binding.tbCustomMain.tvSave.visibility == View.GONE) {
                    binding.tbCustomMain.tvSave.visibility = View.VISIBLE
                }
            }
        })

        binding.thirdHabitSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (binding.tbCustomMain.tvSave.visibility == View.GONE) {
                    binding.tbCustomMain.tvSave.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * The order matters. The database must be set before loadCurrentActivity reads from it, and
     * updateEmptyStateVisibility must run after loading because it reads the hasProgress flag that
     * loading sets.
     */
    private fun init() {
        loadAds()
        database = MoodDatabase.getInstance(this)
        setUpToolbar()
        setUpClickListeners()
        loadCurrentActivity()
        setUpSeekBarListeners()
        updateEmptyStateVisibility()
    }

    /**
     * Hides the banner and shows a native ad in flNativeAd, then writes the activity and habit
     * progress. It then replaces the scroll view with the congratulations layout and hides the
     * save button and title, so the seek bars can no longer be reached from this screen.
     */
    private fun saveProgressAndShowAd() {
        binding.adsBinding.adContainer.visibility = View.GONE
        AdHelper.showNativeAd(this@SetProgressForActivityAndHabitActivity, binding.flNativeAd,true)
        saveActivityProgress()
        saveHabitProgress()
        binding.mainScrollView.visibility = View.GONE
        binding.congratsLayout.visibility = View.VISIBLE
        with(binding.tbCustomMain) {
            tvSave.visibility = View.GONE
            tvToolbarTitle.visibility = View.GONE
        }
    }

    private fun updateEmptyStateVisibility() {
        binding.emptyActivityData.visibility = if (!hasProgress) View.VISIBLE else View.GONE
    }

    private fun setUpClickListeners() {
        with(binding.tbCustomMain) {
            ivBack.setOnClickListener(this@SetProgressForActivityAndHabitActivity)
            tvSave.setOnClickListener(this@SetProgressForActivityAndHabitActivity)
        }
        // The home text goes to the same onClick dispatcher as the toolbar controls.
        binding.homeText.setOnClickListener(this)
    }

    private fun setUpToolbar() {
        val toolbar = binding.tbCustomMain.tbMain
        ToolbarHelper.setUpToolbar(this, toolbar)
        with(binding.tbCustomMain) {
            tvToolbarTitle.visibility = View.VISIBLE
            tvToolbarTitle.text = getString(R.string.set_progress)
        }
    }

    /**
     * Hands this activity to the base class as its CompleteCallback, so onComplete below is the
     * hook that reloads ads.
     */
    override fun getCompletionListener(): CompleteCallback {
        return this
    }

    /**
     * Ad-load results are not used on this screen.
     */
    override fun adLoad(adLoded: Boolean) {

    }


    /**
     * The interstitial is requested before the normal back handling, so both the back arrow and
     * the home control go through it.
     */
    override fun onBackPressed() {
        AdHelper.showInterstitialAd(this)
        super.onBackPressed()
    }

    /**
     * Dispatches on the view id. Any id not listed here is ignored, as is a null view.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack, R.id.tvHome -> onBackPressed()
            R.id.tvSave -> saveProgressAndShowAd()
        }
    }


    /**
     * Reloads the banner and interstitial each time the completion callback fires.
     */
    override fun onComplete() {
        loadAds()
    }

    /**
     * All screen setup happens in init, once the base class has finished its own creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

}
