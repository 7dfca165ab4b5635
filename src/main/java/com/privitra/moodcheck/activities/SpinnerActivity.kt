/*
 * Lets the user pick a mood on a wheel while showing today's most recently added activity and up
 * to three habits, each with a progress bar. On save, it stores a mood record and writes the
 * progress back through the mood DAO. onCreate runs init, which opens the database, wires the
 * toolbar, click and wheel listeners, then loads today's activity, which in turn loads the habits.
 * The ids of the rows shown are kept in fields where -1 means none, and the update methods skip
 * any id still at -1. AdHelper.showInterstitialAd is called on open, on back and from onComplete.
 */
package com.privitra.moodcheck.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.billing.BillingBaseActivity
import app.callbacks.CompleteCallback
import app.callbacks.MoodSelectionListener
import app.dialog.AdHelper
import app.dialog.ToolbarHelper
import com.privitra.moodcheck.R
import app.binding.ActivitySpinnerBinding
import com.privitra.moodcheck.datalayers.database.HabitModel
import com.privitra.moodcheck.datalayers.database.MoodDatabase
import com.privitra.moodcheck.datalayers.database.MoodFromNotificationModel
import com.privitra.moodcheck.datalayers.serverad.OnAdLoaded
import com.common.module.storage.AppPref
import java.util.Calendar

class SpinnerActivity : BillingBaseActivity<ActivitySpinnerBinding>(ActivitySpinnerBinding::inflate),
    CompleteCallback, OnAdLoaded, View.OnClickListener {
    /**
     * Assigned in init; every DAO call goes through ?. and so does nothing while this is null.
     */
    private var moodDatabase: MoodDatabase? = null
    /**
     * Stays -1 unless loadCurrentDayActivity found an activity with a non-empty name, so
     * updateActivityProgress writes nothing when no activity was shown.
     */
    private var activityId: Int = -1
    /**
     * habitId, secondHabitId and thirdHabitId belong to the first, second and third habit rows,
     * filled from list indexes 0, 1 and 2.
     */
    private var habitId: Int = -1
    private var secondHabitId: Int = -1
    private var thirdHabitId: Int = -1
    /**
     * Reads the seek bar as the user left it. When progress equals max, the achievement is
     * recorded before the progress is stored. Example: max 5 and progress 5 gives
     * addAchievementForActivity(id, 1) then updateProgressOfActivity(id, 5), while progress 3 only
     * stores 3.
     */
    private fun updateActivityProgress() {
        if (activityId != -1) {
            if (binding.activitySeekBar.max == binding.activitySeekBar.progress)
                moodDatabase?.moodDetailDao()?.addAchievementForActivity(activityId, 1)
            moodDatabase?.moodDetailDao()
                ?.updateProgressOfActivity(activityId, binding.activitySeekBar.progress)
        }

    }

    /**
     * Applies the same rule as updateActivityProgress to each of the three habit slots
     * independently, so one slot reaching its max does not affect the others.
     */
    private fun updateHabitProgress() {
        if (habitId != -1) {
            if (binding.firstHabitSeekBar.max == binding.firstHabitSeekBar.progress)
                moodDatabase?.moodDetailDao()?.addAchievementForHabit(habitId, 1)
            moodDatabase?.moodDetailDao()
                ?.updateProgressOfHabit(habitId, binding.firstHabitSeekBar.progress)
        }
        if (secondHabitId != -1) {
            if (binding.secondHabitSeekBar.max == binding.secondHabitSeekBar.progress)
                moodDatabase?.moodDetailDao()?.addAchievementForHabit(secondHabitId, 1)
            moodDatabase?.moodDetailDao()
                ?.updateProgressOfHabit(secondHabitId, binding.secondHabitSeekBar.progress)
        }
        if (thirdHabitId != -1) {
            if (binding.thirdHabitSeekBar.max == binding.thirdHabitSeekBar.progress)
                moodDatabase?.moodDetailDao()?.addAchievementForHabit(thirdHabitId, 1)
            moodDatabase?.moodDetailDao()
                ?.updateProgressOfHabit(thirdHabitId, binding.thirdHabitSeekBar.progress)
        }
    }

    /**
     * Maps a Calendar weekday constant (SUNDAY through SATURDAY) to a background drawable; any
     * other value falls back to the Sunday image.
     */
    private fun getWeekdayImage(weekDay: Int): Int {
        return when (weekDay) {
            Calendar.SUNDAY -> {
                R.drawable.img_sunday
            }

            Calendar.MONDAY -> {
                R.drawable.img_monday
            }

            Calendar.TUESDAY -> {
                R.drawable.img_tuesday
            }

            Calendar.WEDNESDAY -> {
                R.drawable.img_wednesday
            }

            Calendar.THURSDAY -> {
                R.drawable.img_thursday
            }

            Calendar.FRIDAY -> {
                R.drawable.img_friday
            }

            Calendar.SATURDAY -> {
                R.drawable.img_saturday
            }

            else -> {
                R.drawable.img_sunday
            }
        }
    }

    private fun loadHabits() {
        val habitData = (moodDatabase?.moodDetailDao()?.habitDetails) as ArrayList<HabitModel>
        if (!habitData.isNullOrEmpty()) {
            // The when has branches only for indexes 0 to 2, so a fourth or later habit is not
            // displayed and has no id kept for saving.
            habitData.forEachIndexed { index, habitModel ->
                when (index) {
                    0 -> {
                        binding.habitOneLayout.visibility = View.VISIBLE
                        // The habits heading is made visible only together with the first row, so
                        // it appears whenever at least one habit exists.
                        binding.habitText.visibility = View.VISIBLE
                        binding.firstHabitName.text = habitModel.habitName
                        binding.firstHabitDescription.text = habitModel.msgDescription
                        binding.firstHabitIcon.setImageResource(habitModel.habitImage)
                        binding.firstHabitSeekBar.max = habitModel.totalProgress
                        binding.firstHabitSeekBar.progress = habitModel.currentProgress
                        habitId = habitModel.habitId

                    }

                    1 -> {
                        binding.habitTwoLayout.visibility = View.VISIBLE
                        binding.secondHabitName.text = habitModel.habitName
                        binding.secondHabitDescription.text = habitModel.msgDescription
                        binding.secondHabitIcon.setImageResource(habitModel.habitImage)
                        binding.secondHabitSeekBar.max = habitModel.totalProgress
                        binding.secondHabitSeekBar.progress = habitModel.currentProgress
                        secondHabitId = habitModel.habitId
                    }

                    2 -> {
                        binding.habitThreeLayout.visibility = View.VISIBLE
                        binding.thirdHabitName.text = habitModel.habitName
                        binding.thirdHabitDescription.text = habitModel.msgDescription
                        binding.thirdHabitIcon.setImageResource(habitModel.habitImage)
                        binding.thirdHabitSeekBar.max = habitModel.totalProgress
                        binding.thirdHabitSeekBar.progress = habitModel.currentProgress
                        thirdHabitId = habitModel.habitId
                    }
                }
            }

        }
    }

    /**
     * Shows the last activity added during the current local day and then fills the habit rows.
     */
    private fun loadCurrentDayActivity() {
        // Start and end of the current day
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        val startTime = calendar.timeInMillis
        // getActualMaximum sets the time to 23:59:59, so the window runs from midnight to the last
        // second of the same day.
        calendar[Calendar.HOUR_OF_DAY] = calendar.getActualMaximum(Calendar.HOUR_OF_DAY)
        calendar[Calendar.MINUTE] = calendar.getActualMaximum(Calendar.MINUTE)
        calendar[Calendar.SECOND] = calendar.getActualMaximum(Calendar.SECOND)
        val endTime = calendar.timeInMillis
        val currentDayActivity =
            moodDatabase?.moodDetailDao()?.getCurrentDayLastAddedActivityDetails(startTime, endTime)
        val activityName = currentDayActivity?.activityName
        // Both a row and a non-empty name are required. Otherwise the layout stays hidden and
        // activityId keeps -1.
        if (!(currentDayActivity == null || activityName.isNullOrEmpty())) {
            activityId = currentDayActivity.activityId
            binding.todayActivityLayout.visibility = View.VISIBLE
            binding.todayActivityIcon.setImageResource(currentDayActivity.activityImage)
            binding.backgroundImage.setImageResource(getWeekdayImage(currentDayActivity.activityWeekDayName))

            binding.todayActivityName.text = currentDayActivity.activityName
            binding.activityDescriptionText.text = currentDayActivity.msgDescription
            binding.activitySeekBar.max = currentDayActivity.totalProgress
            binding.activitySeekBar.progress = currentDayActivity.currentProgress

            // An achievement value of 1 locks the seek bar and shows the achievement text, so a
            // completed activity's progress cannot be changed from here. Any other value
            // re-enables the bar.
            if (currentDayActivity.achievement == 1) {
                binding.activitySeekBar.isEnabled = false
                binding.achievementText.visibility = View.VISIBLE
            } else {
                binding.activitySeekBar.isEnabled = true
                binding.achievementText.visibility = View.GONE
            }
        }
        // Runs whether or not an activity was found, so habits appear even on days without an
        // activity.
        loadHabits()
    }

    private fun showInterstitialAd() {
        AdHelper.showInterstitialAd(this)
    }

    private fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // removed instead of stacking a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        navigateToDifferentScreen(intent)
    }

    private fun init() {
        BillingBaseActivity.setAdCheckPending(false)
        showInterstitialAd()
        // The database must be set before loadCurrentDayActivity, which reads from it through the
        // DAO.
        moodDatabase = MoodDatabase.getInstance(this)
        setUpToolbar()
        setClickListeners()
        setMoodSelectionListener()
        loadCurrentDayActivity()
    }

    private fun onSaveClicked() {
        // Saving is refused while the mood text still reads "UNKNOWN"; the wheel listener replaces
        // that text once a mood is picked.
        if (binding.moodTypeText.text != "UNKNOWN") {
            // The mood row is written before the progress updates. Afterwards the form and the
            // Save button are hidden, so the same selection cannot be saved twice from this
            // screen.
            saveMoodNotification()
            updateActivityProgress()
            updateHabitProgress()
            binding.mainScroll.visibility = View.GONE
            binding.spinnerLayout.visibility = View.GONE
            binding.congratsLayout.visibility = View.VISIBLE
            binding.tbCustomMain.tvSave.visibility = View.GONE
        } else {
            val message =
                getString(R.string.please_select_proper_mood)
            showToast(message, true)
        }
    }

    /**
     * Repeats the current-day query so the mood row carries today's last activity name and icon.
     * It falls back to "" and 0 when there is none, and stamps the row with the moment of saving.
     */
    private fun saveMoodNotification() {
        val notificationTime = System.currentTimeMillis()
        // Start and end of the current day
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        val startTime = calendar.timeInMillis
        calendar[Calendar.HOUR_OF_DAY] = calendar.getActualMaximum(Calendar.HOUR_OF_DAY)
        calendar[Calendar.MINUTE] = calendar.getActualMaximum(Calendar.MINUTE)
        calendar[Calendar.SECOND] = calendar.getActualMaximum(Calendar.SECOND)
        val endTime = calendar.timeInMillis
        val currentDayActivity =
            moodDatabase?.moodDetailDao()?.getCurrentDayLastAddedActivityDetails(startTime, endTime)
        val mood = binding.moodTypeText.text.toString().trim()
        val activityName = currentDayActivity?.activityName ?: ""
        val activityImage = currentDayActivity?.activityImage ?: 0

        val moodModel = MoodFromNotificationModel(
            moodName = mood,
            dateAndTime = notificationTime,
            moodAddedFromType = "notification",
            moodActivity = activityName,
            moodActivityIcon = activityImage
        )
        moodDatabase?.moodDetailDao()?.insertMoodInNotificationTable(moodModel)
        // The same trimmed mood name is also kept in AppPref under CURRENT_MOOD_NAME.
        AppPref.getInstance().setValue("CURRENT_MOOD_NAME", binding.moodTypeText.text.toString().trim())
    }

    private fun setClickListeners() {
        binding.tbCustomMain.ivBack.setOnClickListener(this)
        binding.tbCustomMain.tvSave.setOnClickListener(this)
    }

    private fun setMoodSelectionListener() {
        binding.wheelView.setOnMoodSelectedListener(object : MoodSelectionListener {
            override fun onMoodSelected(moodNAme: String) {
                // Trimming means both the "UNKNOWN" check and the stored mood name see the name
                // without surrounding spaces.
                binding.moodTypeText.text = moodNAme.trim()
            }
        })
    }

    private fun setUpToolbar() {
        val toolbarViewBinding = binding.tbCustomMain.tbMain
        ToolbarHelper.setUpToolbar(this, toolbarViewBinding)
        // The Save button starts visible here and is hidden only after a successful save in
        // onSaveClicked.
        binding.tbCustomMain.tvSave.visibility = View.VISIBLE
    }

    /**
     * Returning this makes this activity the receiver of onComplete.
     */
    override fun getCompletionListener(): CompleteCallback {
        return this
    }

    override fun adLoad(loaded: Boolean) {

    }

    /**
     * Starts MainActivity, calls the ad helper, and then lets super.onBackPressed finish this
     * screen.
     */
    override fun onBackPressed() {
        openMainActivity()
        AdHelper.showInterstitialAd(this)
        super.onBackPressed()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> {
                // The toolbar back icon goes through onBackPressed, so it behaves exactly like the
                // system back action.
                onBackPressed()
            }

            R.id.tvSave -> {
                onSaveClicked()
            }
        }
    }

    /**
     * Each completion callback calls AdHelper.showInterstitialAd again through showInterstitialAd.
     */
    override fun onComplete() {
        showInterstitialAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }
}
