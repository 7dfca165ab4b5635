/*
 * Lets the user fill four slots, one activity for today and three habits, from a fixed catalog of
 * 29 items, and writes the slots to the local database. init builds the catalog, reads today's
 * activity and the saved habits back into their slots, and removes every item that is shown in a
 * slot from the selectable list. Tapping a slot header records the slot in selectedSection and
 * shows the list's add icons. The adapter's onActivityHabitResult then binds the picked item into
 * that slot and hides the item from the list. Saving replaces all habit rows and inserts a new
 * activity row only when today's activity name changed. The save button's visibility serves as the
 * unsaved-changes marker that onBackPressed checks.
 */
package com.privitra.moodcheck.activities

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.billing.BillingBaseActivity
import app.binding.ActivityAddActivitiesAndHabitsBinding
import app.callbacks.ActivityHabitCallback
import app.callbacks.CompleteCallback
import app.dialog.AdHelper
import app.dialog.ToolbarHelper
import app.dialog.DialogsKt.showDiscardDialog
import app.dialog.DialogsKt.showHabitDialog
import com.privitra.moodcheck.R
import adapters.ActivityAndHabitAdapter
import com.privitra.moodcheck.datalayers.database.ActivityModel
import com.privitra.moodcheck.datalayers.database.HabitModel
import com.privitra.moodcheck.datalayers.database.MoodDatabase
import com.privitra.moodcheck.datalayers.model.ShowActivityAndHabitModel
import com.privitra.moodcheck.datalayers.serverad.OnAdLoaded
import java.util.Calendar

/**
 * The activity is its own listener for every view click, for adapter picks and for the completion
 * and ad callbacks, so all user input reaches the private methods below through onClick and
 * onActivityHabitResult.
 */
class AddActivitiesAndHabitsActivity :
    BillingBaseActivity<ActivityAddActivitiesAndHabitsBinding>(ActivityAddActivitiesAndHabitsBinding::inflate),
    CompleteCallback, OnAdLoaded, View.OnClickListener, ActivityHabitCallback {

    /**
     * Stays null until init runs. Every DAO call goes through safe calls, so a database call made
     * before init does nothing rather than throwing.
     */
    private var moodDatabase: MoodDatabase? = null
    /**
     * Set to true when a slot header or the edit icon is tapped, passed to showHabitDialog as its
     * flag, and reset to false once a pick is confirmed or cancelled.
     */
    private var isTodayActivitySelected = false
    /**
     * While true, picking a new item for the todayActivity slot first puts the current activity
     * name back into the list. Any completed pick or habit delete clears it.
     */
    private var isTodayActivityEditing = false // set while today's activity is being edited
    /**
     * Holds the full catalog. Each item's isDataVisible flag decides whether the item appears in
     * the list, and every rebuild of visibleActivities filters this list in its original order.
     */
    private var allActivities = ArrayList<ShowActivityAndHabitModel>()
    /**
     * Each rebuild replaces this with a new list, so the adapter sees changes only through
     * updateActivityAndHabits and never through the reference it was built with.
     */
    private var visibleActivities = ArrayList<ShowActivityAndHabitModel>() // visible activities
    private var adapter: ActivityAndHabitAdapter? = null
    /**
     * One of "todayActivity", "habitOne", "habitTwo" or "habitThree", set by onClick. It starts
     * empty, and while it is empty bindSelectedActivity binds nothing.
     */
    private var selectedSection = ""
    /**
     * The activity name read from the database for today. saveAndExit compares it with the shown
     * name, so an unchanged activity is not inserted again.
     */
    private var currentActivityName = "" // today's activity

    /**
     * Hands out this activity, so the completion is delivered to onComplete, which reloads the
     * ads.
     */
    override fun getCompletionListener(): CompleteCallback {
        return this
    }

    /**
     * Writes the on-screen slots to the database and then leaves the screen. It reads every value
     * back from the views rather than from the models, so the tags and seek bars must already be
     * bound.
     */
    private fun saveAndExit() {
        // get midnight time for today
        val calendar = Calendar.getInstance()
        // Moves the calendar to the start of the current day, for example 14:35:20 becomes
        // 00:00:00 on the same date.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        val startTimeMillis = calendar.timeInMillis
        // get 11:59:59 pm for today
        calendar[Calendar.HOUR_OF_DAY] = calendar.getActualMaximum(Calendar.HOUR_OF_DAY)
        calendar[Calendar.MINUTE] = calendar.getActualMaximum(Calendar.MINUTE)
        calendar[Calendar.SECOND] = calendar.getActualMaximum(Calendar.SECOND)
        val endTimeMillis = calendar.timeInMillis
        // update todays updated activity, habit one, habit two, habit three to DB
        if (binding.rlTodayActivity.visibility == View.VISIBLE &&
            currentActivityName != binding.tvTodayActivityName.text.toString().trim()
        ) {
            // The activity is saved only when its row is shown and its trimmed name differs from
            // currentActivityName. For example, loading "Yoga" and leaving it untouched writes
            // nothing, while replacing it with "Meditation" inserts a new row.
            val activityName = binding.tvTodayActivityName.text.toString()
            // The icon resource id is stored in the view's tag whenever the row is bound. Reading
            // it assumes one of the bind paths set the tag before this row became visible.
            val activityIcon = binding.ivTodayActivity.tag as Int
            val description = binding.tvTodayActivityDescription.text.toString()
            // The seek bar's max and progress carry the target and the current progress, because
            // the disabled bars are only ever set from the models.
            val progressTotal = binding.sbTodayActivity.max
            val currentProgress = binding.sbTodayActivity.progress
            saveTodayActivity(
                activityName, activityIcon, description, progressTotal, currentProgress
            )
        }
        // All habit rows are deleted first, then one row is inserted per visible slot. A slot
        // cleared with its delete icon therefore disappears from the database, and with no visible
        // slot the table ends up empty.
        moodDatabase?.moodDetailDao()?.deleteHabits()
        // Slots are inserted in the order one, two, three. Each slot gets its own current
        // timestamp.
        if (binding.rlHabitOne.visibility == View.VISIBLE) {
            val habitName = binding.tvFirstHabitName.text.toString()
            val habitIcon = binding.ivFirstHabitIcon.tag as Int
            val timeStamp = System.currentTimeMillis()
            val description = binding.tvFirstHabitDescription.text.toString()
            val progressTotal = binding.sbHabitFirst.max
            val currentProgress = binding.sbHabitFirst.progress
            // The first field is always passed as 0 for new rows, here and in saveTodayActivity.
            val habitModel = HabitModel(
                0,
                habitName,
                timeStamp,
                habitIcon,
                description,
                progressTotal,
                currentProgress
            )
            moodDatabase?.moodDetailDao()?.insertHabit(habitModel)
        }

        if (binding.rlHabitTwo.visibility == View.VISIBLE) {
            val habitName = binding.tvSecondHabitName.text.toString()
            val habitIcon = binding.ivSecondHabitIcon.tag as Int
            val timeStamp = System.currentTimeMillis()
            val description = binding.tvSecondHabitDescription.text.toString()
            val progressTotal = binding.sbHabitSecond.max
            val currentProgress = binding.sbHabitSecond.progress
            val habitModel = HabitModel(
                0,
                habitName,
                timeStamp,
                habitIcon,
                description,
                progressTotal,
                currentProgress
            )
            moodDatabase?.moodDetailDao()?.insertHabit(habitModel)
        }

        if (binding.rlHabitThree.visibility == View.VISIBLE) {
            val habitName = binding.tvThirdHabitName.text.toString()
            val habitIcon = binding.ivThirdHabitIcon.tag as Int
            val timeStamp = System.currentTimeMillis()
            val description = binding.tvThirdHabitDescription.text.toString()
            val progressTotal = binding.sbHabitThird.max
            val currentProgress = binding.sbHabitThird.progress
            val habitModel = HabitModel(
                0,
                habitName,
                timeStamp,
                habitIcon,
                description,
                progressTotal,
                currentProgress
            )
            moodDatabase?.moodDetailDao()?.insertHabit(habitModel)
        }
        // With the extra set, the user returns to the main screen through navigateToMain. With the
        // extra absent it defaults to false, and the activity simply finishes.
        if (intent.getBooleanExtra("isComeFromCongoScreen", false)) {
            navigateToMain()
        } else finish()
    }

    /**
     * Resets all four slot headers to the normal background before darkening the chosen one, so at
     * most one header looks selected at a time.
     */
    private fun highlightSelectedItem(selectedView: AppCompatTextView) {
        // Reset background of all possible selected views
        binding.tvTodayActivity.background =
            ContextCompat.getDrawable(this, R.drawable.drawable_activity_habit_bg)
        binding.tvHabitOne.background =
            ContextCompat.getDrawable(this, R.drawable.drawable_activity_habit_bg)
        binding.tvHabitTwo.background =
            ContextCompat.getDrawable(this, R.drawable.drawable_activity_habit_bg)
        binding.tvHabitThree.background =
            ContextCompat.getDrawable(this, R.drawable.drawable_activity_habit_bg)
        // Set the selected item's background
        selectedView.background =
            ContextCompat.getDrawable(this, R.drawable.drawable_activity_habit_dark_black_bg)
    }

    /**
     * Every listener is this activity, so each tap is dispatched by view id in onClick.
     */
    private fun setClickListeners() {
        binding.tbCustomMain.ivBack.setOnClickListener(this)
        binding.tvTodayActivity.setOnClickListener(this)
        binding.tvHabitOne.setOnClickListener(this)
        binding.tvHabitTwo.setOnClickListener(this)
        binding.tvHabitThree.setOnClickListener(this)
        binding.rlHabitOne.setOnClickListener(this)
        binding.rlHabitTwo.setOnClickListener(this)
        binding.rlHabitThree.setOnClickListener(this)
        binding.rlTodayActivity.setOnClickListener(this)
        binding.ivEditActivity.setOnClickListener(this)
        binding.ivFirstHabitDelete.setOnClickListener(this)
        binding.ivSecondHabitDelete.setOnClickListener(this)
        binding.ivThirdHabitDelete.setOnClickListener(this)
        binding.tbCustomMain.tvSave.setOnClickListener(this)
    }

    /**
     * The seek bars only display stored or default progress and cannot be dragged, so their values
     * change only through the bind and load methods.
     */
    private fun disableSeekBars() {
        binding.sbTodayActivity.isEnabled = false
        binding.sbHabitFirst.isEnabled = false
        binding.sbHabitSecond.isEnabled = false
        binding.sbHabitThird.isEnabled = false
    }
    // Method to bind view each selected activity and habit to show on screen
    private fun bindSelectedActivity(selectedItem: ShowActivityAndHabitModel) {
        // Chooses the slot by selectedSection. Any value outside the four keys, including the
        // initial empty string, leaves every view unchanged.
        when (selectedSection) {
            "todayActivity" -> {
                binding.tvTodayActivity.visibility = View.GONE
                binding.rlTodayActivity.visibility = View.VISIBLE
                // The tag keeps the resource id, because saveAndExit cannot recover an id from the
                // drawable.
                binding.ivTodayActivity.setImageResource(selectedItem.icon)
                binding.ivTodayActivity.tag = selectedItem.icon
                binding.tvTodayActivityName.text = selectedItem.name
                binding.tvTodayActivityDescription.text = selectedItem.msgDescription
                binding.sbTodayActivity.progress = selectedItem.currentProgress
                binding.sbTodayActivity.max = selectedItem.totalProgress
                // The weekday picture comes from the device's current day, while loadTodayActivity
                // uses the weekday stored with the row.
                binding.ivWeekDay.setImageResource(getWeekDayImage(Calendar.getInstance()[Calendar.DAY_OF_WEEK]))
            }

            "habitOne" -> {
                bindHabitViews(
                    binding.tvHabitOne,
                    binding.rlHabitOne,
                    binding.tvFirstHabitName,
                    binding.tvFirstHabitDescription,
                    binding.ivFirstHabitIcon,
                    binding.sbHabitFirst,
                    selectedItem.name,
                    selectedItem.msgDescription,
                    selectedItem.icon,
                    selectedItem.currentProgress,
                    selectedItem.totalProgress
                )
            }

            "habitTwo" -> {
                bindHabitViews(
                    binding.tvHabitTwo,
                    binding.rlHabitTwo,
                    binding.tvSecondHabitName,
                    binding.tvSecondHabitDescription,
                    binding.ivSecondHabitIcon,
                    binding.sbHabitSecond,
                    selectedItem.name,
                    selectedItem.msgDescription,
                    selectedItem.icon,
                    selectedItem.currentProgress,
                    selectedItem.totalProgress
                )
            }

            "habitThree" -> {
                bindHabitViews(
                    binding.tvHabitThree,
                    binding.rlHabitThree,
                    binding.tvThirdHabitName,
                    binding.tvThirdHabitDescription,
                    binding.ivThirdHabitIcon,
                    binding.sbHabitThird,
                    selectedItem.name,
                    selectedItem.msgDescription,
                    selectedItem.icon,
                    selectedItem.currentProgress,
                    selectedItem.totalProgress
                )
            }
        }
    }

    /**
     * Binds one habit slot: it hides the slot's header text, shows the filled row, and copies the
     * name, description, icon and progress into it. The three habit slots share it by passing in
     * their own views.
     */
    private fun bindHabitViews(
        activityTextView: AppCompatTextView,
        activityLayout: RelativeLayout,
        nameTextView: AppCompatTextView,
        descriptionTextView: AppCompatTextView,
        iconImageView: AppCompatImageView,
        progressSeekBar: SeekBar,
        name: String,
        description: String,
        icon: Int,
        currentProgress: Int,
        totalProgress: Int
    ) {
        activityTextView.visibility = View.GONE
        activityLayout.visibility = View.VISIBLE
        nameTextView.text = name
        descriptionTextView.text = description
        iconImageView.setImageResource(icon)
        // saveAndExit reads this tag back as the icon id when it writes the habit.
        iconImageView.tag = icon
        progressSeekBar.progress = currentProgress
        progressSeekBar.max = totalProgress
    }
    // Shows the title with a smaller, regular-weight second line
    private fun setTodayTitle() {
        // Joins the heading and the subtitle with a newline. The subtitle is then looked up again
        // to find where it starts.
        val title = "${getString(R.string.today_s_activity)}\n${getString(R.string.let_s_do_some_activity_that_keeps_you_active)}"
        val secondaryText = getString(R.string.let_s_do_some_activity_that_keeps_you_active)

        // startIndex is the offset where the subtitle starts. For a 16-character heading and a
        // 40-character subtitle, the title has 57 characters and startIndex is 17. The spans below
        // start at 16, which is the newline, so the line break takes the smaller size too.
        val startIndex = title.length - secondaryText.length
        val endIndex = title.length
        val spannableString = SpannableString(title)
        val regularFont = StyleSpan(Typeface.NORMAL)
        // With exclusive-exclusive flags, text later inserted at either edge of the span does not
        // inherit the style.
        spannableString.setSpan(regularFont, startIndex - 1, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            RelativeSizeSpan(0.8f), // 80% of the original size for secondary text
            startIndex - 1,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvTodayActivity.text = spannableString
    }
    // Sets up the list of activities and habits
    private fun setUpAdapter() {
        // The adapter receives this activity both as the context and as the ActivityHabitCallback,
        // so its picks come back to onActivityHabitResult.
        adapter = ActivityAndHabitAdapter(this, visibleActivities, this)
        binding.rvActivities.adapter = adapter
    }

    private fun setAddIconsVisible(isVisible: Boolean) {
        // The items are the same objects held in allActivities, so the add-icon flag is kept
        // across later rebuilds of visibleActivities.
        for (item in visibleActivities) item.isAddIconVisible = isVisible
        adapter?.updateActivityAndHabits(visibleActivities)
    }

    /**
     * The order matters. The database must be set before the loads, the adapter must exist before
     * loadDefaultActivities pushes the list, and the catalog must be filled before
     * loadTodayActivity hides names in it.
     */
    private fun init() {
        setUpAds()
        moodDatabase = MoodDatabase.getInstance(this)
        disableSeekBars()
        setUpToolbar()
        setClickListeners()
        setTodayTitle()
        setUpAdapter()
        loadDefaultActivities()
        // This also loads the saved habits at its end, so today's activity and the habits are both
        // hidden from the list before the user interacts.
        loadTodayActivity()
    }

    /**
     * Inserts today's activity stamped with the current time and the weekday of that time. It also
     * refreshes the weekday picture to match the saved row.
     */
    private fun saveTodayActivity(
        activityName: String,
        activityIcon: Int,
        description: String,
        progressTotal: Int,
        currentProgress: Int
    ) {
        val timeStamp = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStamp
        // DAY_OF_WEEK is a Calendar constant from SUNDAY (1) to SATURDAY (7). The same number is
        // stored and later passed to getWeekDayImage.
        val weekDayName = calendar[Calendar.DAY_OF_WEEK]
        binding.ivWeekDay.setImageResource(getWeekDayImage(weekDayName))
        val todayActivityModel = ActivityModel(
            0,
            activityName,
            timeStamp,
            activityIcon,
            weekDayName,
            description,
            progressTotal,
            currentProgress
        )
        moodDatabase?.moodDetailDao()?.insertActivity(todayActivityModel)
    }

    /**
     * Empties one habit slot: it shows the header again, hides the row, and returns the habit's
     * name to the selectable list. It also marks the screen as changed by showing the save button.
     * Unknown keys return without touching anything.
     */
    private fun clearHabit(habit: String) {
        // Each branch evaluates to the slot's name view, so the name can be read after the branch
        // has hidden the row.
        val selectedName = when (habit) {
            "habitOne" -> {
                isTodayActivityEditing = false
                binding.tbCustomMain.tvSave.visibility = View.VISIBLE

                binding.tvHabitOne.visibility = View.VISIBLE
                binding.rlHabitOne.visibility = View.GONE
                binding.tvFirstHabitName
            }

            "habitTwo" -> {
                isTodayActivityEditing = false
                binding.tbCustomMain.tvSave.visibility = View.VISIBLE

                binding.tvHabitTwo.visibility = View.VISIBLE
                binding.rlHabitTwo.visibility = View.GONE
                binding.tvSecondHabitName
            }

            "habitThree" -> {
                isTodayActivityEditing = false

                binding.tbCustomMain.tvSave.visibility = View.VISIBLE

                binding.tvHabitThree.visibility = View.VISIBLE
                binding.rlHabitThree.visibility = View.GONE
                binding.tvThirdHabitName
            }

            else -> return
        }
        // The name is trimmed before matching, because updateActivityVisibility compares the
        // catalog names exactly.
        updateActivityVisibility(selectedName.text.toString().trim(), true)
        // After a delete, no slot header stays highlighted.
        binding.tvTodayActivity.background =
            ContextCompat.getDrawable(this, R.drawable.drawable_activity_habit_bg)
        binding.tvHabitOne.background =
            ContextCompat.getDrawable(this, R.drawable.drawable_activity_habit_bg)
        binding.tvHabitTwo.background =
            ContextCompat.getDrawable(this, R.drawable.drawable_activity_habit_bg)
        binding.tvHabitThree.background =
            ContextCompat.getDrawable(this, R.drawable.drawable_activity_habit_bg)
    }

    /**
     * Sets isDataVisible on every catalog item whose name equals activityName exactly, so
     * duplicates would all change and a name matching no item changes nothing. It then rebuilds
     * the visible list. For example, hiding "Yoga" from the 29 visible items leaves 28, in the
     * original order.
     */
    private fun updateActivityVisibility(activityName: String, isVisible: Boolean) {
        for (activity in allActivities)
            if (activity.name == activityName) activity.isDataVisible = isVisible
        val visibleActivitiesList = ArrayList<ShowActivityAndHabitModel>()
        // The visible list is rebuilt from scratch each time, so hiding and showing can happen in
        // any order without leaving stale entries.
        for (model in allActivities) if (model.isDataVisible) visibleActivitiesList.add(model)
        visibleActivities = visibleActivitiesList
        adapter?.updateActivityAndHabits(visibleActivities)
    }

    private fun setUpToolbar() {
        // Binds the custom toolbar view through the shared helper.
        ToolbarHelper.setUpToolbar(this, binding.tbCustomMain.tbMain)
    }

    /**
     * Appends the 29 catalog entries to allActivities. Each entry takes an icon, a localized name,
     * a description and two numbers, and the second number is 0 for every entry. It is called once
     * from init, and a second call would add duplicates.
     */
    private fun loadDefaultActivities() {
        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_practice_gratitude,
                getString(R.string.practice_gratitude),
                getString(R.string.reflect_on_four_things_you_re_grateful_for_each_day),
                4,
                0
            )
        )

        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_drink_water,
                getString(R.string.stay_hydrated),
                getString(R.string.consume_2_5_liters_of_water_daily),
                2500,
                0
            )
        )

        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_exercise,
                getString(R.string.exercise),
                getString(R.string.aim_for_30_minutes_of_moderate_exercise_five_times_a_week),
                30,
                0
            )
        )

        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_sleep,
                getString(R.string.quality_sleep),
                getString(R.string.target_7_8_hours_of_quality_sleep_each_night),
                8,
                0
            )
        )

        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_football,
                getString(R.string.sports_and_fitness),
                getString(R.string.engage_in_sports_or_fitness_activities_at_least_three_times_a_week),
                60,
                0
            )
        )

        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_stay_organized,
                getString(R.string.stay_organized),
                getString(R.string.spend_15_minutes_daily_organizing_your_living_or_workspace),
                15,
                0
            )
        )
        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_set_goals,
                getString(R.string.set_goals),
                getString(R.string.set_and_review_your_goals_for_5_minutes_in_a_day),
                5,
                0
            )
        )
        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_walking,
                getString(R.string.let_s_walk),
                getString(R.string.take_a_20_minute_walk_daily),
                20,
                0
            )
        )
        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_loved,
                getString(R.string.quality_time_with_loved_ones),
                getString(R.string.spend_at_least_30_minutes_of_quality_time_with_loved_ones_daily),
                30,
                0
            )
        )
        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_limit_screen,
                getString(R.string.limit_screen_time),
                getString(R.string.limit_screen_time_to_two_hours_per_day),
                60,
                0
            )
        )
        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_diary,
                getString(R.string.reading),
                getString(R.string.read_for_15_minutes_in_a_day_or_before_bedtime),
                15,
                0
            )
        )
        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_learn_something,
                getString(R.string.learn_something_new),
                getString(R.string.dedicate_20_minutes_daily_to_learning_something_new),
                20,
                0
            )
        )
        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_patience,
                getString(R.string.patience_and_persistence),
                getString(R.string.reflect_on_and_practice_patience_daily_you_can_do_self_observation_in_percentage_in_a_day),
                70,
                0
            )
        )
        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_silence_and_solitude,
                getString(R.string.silence_and_solitude),
                getString(R.string.enjoy_20_minutes_of_silence_and_solitude_daily),
                20,
                0
            )
        )
        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_nature_sound,
                getString(R.string.nature_sounds_playlist),
                getString(R.string.listen_to_a_nature_sounds_playlist_for_15_minutes_daily),
                15,
                0
            )
        )
        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_empathy,
                getString(R.string.empathy),
                getString(R.string.focus_up_to_80_on_expressing_empathy_daily),
                80,
                0
            )
        )
        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_attend_workshop,
                getString(R.string.attend_workshops),
                getString(R.string.attend_educational_workshops_quarterly),
                30,
                0
            )
        )
        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_nature_observation,
                getString(R.string.nature_observation),
                getString(R.string.spend_10_minutes_observing_nature_each_day),
                10,
                0
            )
        )
        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_music,
                getString(R.string.listen_your_favourite_music),
                getString(R.string.spend_30_minutes_for_listening_music),
                30,
                0
            )
        )
        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_outdoor_breaks,
                getString(R.string.outdoor_breaks),
                getString(R.string.take_20_minutes_short_outdoor_breaks_during_work_or_study),
                20,
                0
            )
        )
        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_meditation,
                getString(R.string.meditation),
                getString(R.string.practice_meditation_for_10_minutes_daily),
                10,
                0
            )
        )
        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_yoga,
                getString(R.string.yoga),
                getString(R.string.yoga_for_20_minutes_daily_in_the_morning),
                20,
                0
            )
        )
        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_take_sun_bath_swimming,
                getString(R.string.take_sun_bath_and_swimming),
                getString(R.string.take_20_minutes_for_sun_bath_in_the_morning_and_swimming),
                20,
                0
            )
        )
        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_limit_junk_food,
                getString(R.string.limit_junk_food),
                getString(R.string.you_can_do_self_observation_using_this_like_how_many_percent_you_had_limit_to_yourself_today),
                100,
                0
            )
        )
        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_spend_time_for_friends,
                getString(R.string.spend_time_with_friends),
                getString(R.string.spend_1_hour_with_your_friends),
                60,
                0
            )
        )
        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_active_listening,
                getString(R.string.active_listening),
                getString(R.string.practice_active_listening_in_conversations),
                100,
                0
            )
        )
        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_journaling,
                getString(R.string.journaling),
                getString(R.string.write_in_your_journal_for_15_minutes_every_other_day),
                15,
                0
            )
        )
        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_breathing,
                getString(R.string.breath),
                getString(R.string.practice_deep_breathing_exercises_for_10_minutes_daily),
                10,
                0
            )
        )
        allActivities.add(
            ShowActivityAndHabitModel(
                R.drawable.ic_spend_time_with_family,
                getString(R.string.spend_time_with_family),
                getString(R.string.spend_1_hour_with_your_family_),
                60,
                0
            )
        )
        // loading all activity and habits with isVisible property true
        val visibleActivitiesList = ArrayList<ShowActivityAndHabitModel>()
        // Every entry is filtered through isDataVisible, so only entries whose flag is set reach
        // the list.
        for (model in allActivities) if (model.isDataVisible) visibleActivitiesList.add(model)
        visibleActivities = visibleActivitiesList
        // The adapter is already set here, because init runs setUpAdapter first.
        adapter?.updateActivityAndHabits(visibleActivities)
    }

    /**
     * Maps a Calendar DAY_OF_WEEK value to its picture. Any value outside 1 to 7 falls back to the
     * Sunday image.
     */
    private fun getWeekDayImage(weekDayName: Int): Int {
        return when (weekDayName) {
            Calendar.SUNDAY -> R.drawable.img_sunday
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
     * Fills the habit slots from the stored habit rows, in the order the DAO returns them, and
     * hides each habit's name from the list.
     */
    private fun loadSavedHabits() {
        val habits = moodDatabase?.moodDetailDao()?.getHabitDetails() as ArrayList<HabitModel>

        if (habits.isNotEmpty()) {
            // Iterate through the list to set views dynamically based on index
            habits.forEachIndexed { index, model ->
                when (index) {
                    // Only indexes 0, 1 and 2 have branches, so rows beyond the third are read but
                    // not shown. With no rows, all three headers stay as they are.
                    0 -> {
                        binding.tvHabitOne.visibility = View.GONE
                        binding.rlHabitOne.visibility = View.VISIBLE
                        binding.tvFirstHabitName.text = model.habitName
                        binding.tvFirstHabitDescription.text = model.msgDescription
                        binding.ivFirstHabitIcon.setImageResource(model.habitImage)
                        binding.ivFirstHabitIcon.tag = model.habitImage
                        // Max is set before progress, so the stored progress is not clamped to the
                        // bar's previous maximum.
                        binding.sbHabitFirst.max = model.totalProgress
                        binding.sbHabitFirst.progress = model.currentProgress
                        // Hiding the name keeps the same item from being picked for a second slot.
                        updateActivityVisibility(model.habitName, false)
                    }

                    1 -> {
                        binding.tvHabitTwo.visibility = View.GONE
                        binding.rlHabitTwo.visibility = View.VISIBLE
                        binding.tvSecondHabitName.text = model.habitName
                        binding.tvSecondHabitDescription.text = model.msgDescription
                        binding.ivSecondHabitIcon.setImageResource(model.habitImage)
                        binding.ivSecondHabitIcon.tag = model.habitImage
                        binding.sbHabitSecond.max = model.totalProgress
                        binding.sbHabitSecond.progress = model.currentProgress
                        updateActivityVisibility(model.habitName, false)
                    }

                    2 -> {
                        binding.tvHabitThree.visibility = View.GONE
                        binding.rlHabitThree.visibility = View.VISIBLE
                        binding.tvThirdHabitName.text = model.habitName
                        binding.tvThirdHabitDescription.text = model.msgDescription
                        binding.ivThirdHabitIcon.setImageResource(model.habitImage)
                        binding.ivThirdHabitIcon.tag = model.habitImage
                        binding.sbHabitThird.max = model.totalProgress
                        binding.sbHabitThird.progress = model.currentProgress
                        updateActivityVisibility(model.habitName, false)
                    }
                }
            }
        }
    }

    /**
     * Looks up today's activity within the bounds from 00:00:00 to 23:59:59 of the current day and
     * binds it to the activity slot. It then loads the habits.
     */
    private fun loadTodayActivity() {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        val startTimeMillis = calendar.timeInMillis
        // get 11:59:59 pm for today
        calendar[Calendar.HOUR_OF_DAY] = calendar.getActualMaximum(Calendar.HOUR_OF_DAY)
        calendar[Calendar.MINUTE] = calendar.getActualMaximum(Calendar.MINUTE)
        calendar[Calendar.SECOND] = calendar.getActualMaximum(Calendar.SECOND)
        val endTimeMillis = calendar.timeInMillis
        val todayActivity = moodDatabase?.moodDetailDao()
            ?.getCurrentDayLastAddedActivityDetails(startTimeMillis, endTimeMillis)
        // With no row for today, or a row whose name is null or empty, the activity slot keeps its
        // header and currentActivityName stays empty.
        if (todayActivity != null && !todayActivity.activityName.isNullOrEmpty()) {
            // Remembering the loaded name lets saveAndExit skip the insert when nothing changed.
            currentActivityName = todayActivity.activityName
            binding.tvTodayActivity.visibility = View.GONE
            binding.rlTodayActivity.visibility = View.VISIBLE
            binding.ivTodayActivity.setImageResource(todayActivity.activityImage)
            binding.ivTodayActivity.tag = todayActivity.activityImage
            // The weekday picture comes from the stored weekday number, not from the current date.
            binding.ivWeekDay.setImageResource(
                getWeekDayImage(todayActivity.activityWeekDayName)
            )
            binding.tvTodayActivityName.text = todayActivity.activityName
            binding.tvTodayActivityDescription.text = todayActivity.msgDescription
            binding.sbTodayActivity.max = todayActivity.totalProgress
            binding.sbTodayActivity.progress = todayActivity.currentProgress
            // Hides the loaded activity from the list, like the habits that loadSavedHabits loads
            // next.
            updateActivityVisibility(todayActivity.activityName, false)
        }
        loadSavedHabits()
    }

    /**
     * Runs from init and again from onComplete.
     */
    private fun setUpAds() {
        // Loads the banner and the interstitial ad.
        AdHelper.loadBannerAd(this, binding.adLayout.adContainer);AdHelper.loadInterstitialAd(this)
    }

    /**
     * Opens the main screen with an extra flag. CLEAR_TOP removes the screens above an existing
     * main screen instead of stacking a new one. navigateToDifferentScreen is asked to show an ad
     * on the way.
     */
    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("IS_COME_AFTER_MOOD_ADDED", true)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) // Clears all activities on top of MainActivity
        }
        navigateToDifferentScreen(intent, showAd = true)
    }

    /**
     * Called by the adapter when a list item is picked. It hides the add icons and clears the
     * header highlights, then binds the item into selectedSection either directly or after the
     * user confirms in a dialog.
     */
    override fun onActivityHabitResult(showActivityAndHabitModel: ShowActivityAndHabitModel, showConfirm: Boolean) {
        setAddIconsVisible(false)
        binding.tvTodayActivity.background = ContextCompat.getDrawable(this, R.drawable.drawable_activity_habit_bg)
        binding.tvHabitOne.background = ContextCompat.getDrawable(this, R.drawable.drawable_activity_habit_bg)
        binding.tvHabitTwo.background = ContextCompat.getDrawable(this, R.drawable.drawable_activity_habit_bg)
        binding.tvHabitThree.background = ContextCompat.getDrawable(this, R.drawable.drawable_activity_habit_bg)
        if (showConfirm) {
            // The first lambda runs the same binding steps as the direct path below. The second
            // lambda, for cancel, only resets isTodayActivitySelected, so the slot stays
            // unchanged.
            showHabitDialog(
                this,
                ContextCompat.getDrawable(this, showActivityAndHabitModel.icon),
                showActivityAndHabitModel.name,
                showActivityAndHabitModel.msgDescription,
                isTodayActivitySelected,
                { 
                    // When replacing today's activity, the old name shown in the slot goes back to
                    // the list before the new item is bound and hidden.
                    if (isTodayActivityEditing && selectedSection == "todayActivity") updateActivityVisibility(binding.tvTodayActivityName.text.toString(), true)
                    isTodayActivityEditing = false
                    // Showing the save button marks the screen as changed, which makes
                    // onBackPressed offer the discard dialog.
                    binding.tbCustomMain.tvSave.visibility = View.VISIBLE
                    bindSelectedActivity(showActivityAndHabitModel)
                    updateActivityVisibility(showActivityAndHabitModel.name, false)
                    isTodayActivitySelected = false
                },
                { isTodayActivitySelected = false }
            )
            return
        }
        // This is the path without confirmation. The steps are the same as in the dialog's confirm
        // action and run in the same order.
        if (isTodayActivityEditing && selectedSection == "todayActivity") updateActivityVisibility(binding.tvTodayActivityName.text.toString(), true)
        isTodayActivityEditing = false
        binding.tbCustomMain.tvSave.visibility = View.VISIBLE
        bindSelectedActivity(showActivityAndHabitModel)
        updateActivityVisibility(showActivityAndHabitModel.name, false)
        isTodayActivitySelected = false
    }

    override fun adLoad(isAdLoaded: Boolean) {}

    /**
     * With unsaved changes, back opens the discard dialog. Its first action saves and exits, and
     * its second leaves without saving and then shows an interstitial ad. Without changes, it
     * leaves and shows the ad straight away.
     */
    override fun onBackPressed() {
        if (binding.tbCustomMain.tvSave.visibility == View.VISIBLE) {
            showDiscardDialog(this, {
                saveAndExit()
            }, {
                // Leaving without saving follows the same rule as saveAndExit: the main screen is
                // opened when the extra is set, and normal back handling runs otherwise.
                if (intent.getBooleanExtra("isComeFromCongoScreen",false)){
                    navigateToMain()
                }else{
                    super.onBackPressed()
                }
                AdHelper.showInterstitialAd(this)
            })
            return
        }
        // There are no pending changes here, so the activity leaves without the dialog.
        if (intent.getBooleanExtra("isComeFromCongoScreen",false)){
            navigateToMain()
        }else{
            super.onBackPressed()
        }
        AdHelper.showInterstitialAd(this)
    }

    /**
     * Dispatches every click by view id. A null view matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvSave -> {
                saveAndExit()
            }

            // Tapping a slot header selects that slot for the next list pick, shows the add icons
            // and highlights the header. The three habit headers below behave the same way for
            // their own slots.
            R.id.tvTodayActivity -> {
                isTodayActivitySelected = true
                selectedSection = "todayActivity"
                setAddIconsVisible(true)
                highlightSelectedItem(binding.tvTodayActivity)
            }

            R.id.tvHabitOne -> {
                isTodayActivitySelected = true
                selectedSection = "habitOne"
                setAddIconsVisible(true)
                highlightSelectedItem(binding.tvHabitOne)
            }

            R.id.tvHabitTwo -> {
                isTodayActivitySelected = true
                selectedSection = "habitTwo"
                setAddIconsVisible(true)
                highlightSelectedItem(binding.tvHabitTwo)
            }

            R.id.tvHabitThree -> {
                isTodayActivitySelected = true
                selectedSection = "habitThree"
                setAddIconsVisible(true)
                highlightSelectedItem(binding.tvHabitThree)
            }

            // The edit icon targets today's activity like its header does, but it also sets the
            // editing flag, so the current activity returns to the list once a replacement is
            // picked. It does not change the highlight.
            R.id.ivEditActivity -> {
                isTodayActivitySelected = true
                selectedSection = "todayActivity"
                setAddIconsVisible(true)
                isTodayActivityEditing = true
            }

            // Each delete icon clears only its own habit slot, through clearHabit.
            R.id.ivFirstHabitDelete -> {
                clearHabit("habitOne")
            }

            R.id.ivSecondHabitDelete -> {
                clearHabit("habitTwo")
            }

            R.id.ivThirdHabitDelete -> {
                clearHabit("habitThree")
            }

            // Tapping a filled row shows its details in the dialog with false as the flag and
            // do-nothing actions, so the slot is not changed from here. The other rows below
            // behave the same way.
            R.id.rlHabitOne -> {
                showHabitDialog(
                    this,
                    binding.ivFirstHabitIcon.drawable,
                    binding.tvFirstHabitName.text.toString().trim(),
                    binding.tvFirstHabitDescription.text.toString().trim(),
                    false,
                    {},
                    {}
                )
            }

            R.id.rlHabitTwo -> {
                showHabitDialog(
                    this,
                    binding.ivSecondHabitIcon.drawable,
                    binding.tvSecondHabitName.text.toString().trim(),
                    binding.tvSecondHabitDescription.text.toString().trim(),
                    false,
                    {},
                    {}
                )
            }

            R.id.rlHabitThree -> {
                showHabitDialog(
                    this,
                    binding.ivThirdHabitIcon.drawable,
                    binding.tvThirdHabitName.text.toString().trim(),
                    binding.tvThirdHabitDescription.text.toString().trim(),
                    false,
                    {},
                    {}
                )
            }

            R.id.rlTodayActivity -> {
                showHabitDialog(
                    this,
                    binding.ivTodayActivity.drawable,
                    binding.tvTodayActivityName.text.toString().trim(),
                    binding.tvTodayActivityDescription.text.toString().trim(),
                    false,
                    {},
                    {}
                )
            }
            // The toolbar back arrow follows the same path as the system back action, including
            // the discard dialog.
            R.id.ivBack -> onBackPressed()
        }
    }

    /**
     * Reloads the banner and interstitial ads when this completion listener is invoked.
     */
    override fun onComplete() { setUpAds() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs all screen setup after the base class has set up the layout, because init reads
        // views through binding.
        init()
    }
}
