/*
 * Builds a summary screen of mood statistics. On create, init() starts the coroutine jobs, opens
 * the database, and fills the total count, days since install, the month's average mood and the
 * achievement count on the main thread. Activities, habits and the current month's bar chart load
 * on IO-dispatched scopes and post their results back through withContext(Dispatchers.Main). Once
 * activities arrive, setBestActivity ranks them by progress percentage and shows the last of the
 * highest. The arrow buttons page the chart by changing selectedMonth and reloading counts for
 * that month. The scopes are lazy and read lateinit jobs, so init() must assign those jobs before
 * any load; onDestroy and onBackPressed cancel them.
 */
package com.privitra.moodcheck.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.billing.BillingBaseActivity
import app.binding.ActivitySummaryChartBinding
import app.callbacks.ActivityCallback
import app.callbacks.CompleteCallback
import app.callbacks.HabitCallback
import app.dialog.AdHelper
import app.dialog.AppConstants
import app.dialog.ToolbarHelper
import app.dialog.DialogsKt.showHabitDialog
import app.dialog.DialogsKt.showInfoDialog
import adapters.ActivitySummaryAdapter
import adapters.HabitSummaryAdapter
import com.privitra.moodcheck.R
import com.privitra.moodcheck.datalayers.database.ActivityModel
import com.privitra.moodcheck.datalayers.database.HabitModel
import com.privitra.moodcheck.datalayers.database.MoodDatabase
import com.privitra.moodcheck.datalayers.database.MoodDetailsModel
import com.privitra.moodcheck.datalayers.database.MoodFromNotificationModel
import com.privitra.moodcheck.datalayers.model.NameWithCountModel
import com.privitra.moodcheck.datalayers.serverad.OnAdLoaded
import com.common.module.storage.AppPref
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import renderer.RoundedBarChartRenderer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity implements the adapter, click, completion and ad callbacks itself, so `this` is
 * passed as the listener to both adapters, to every clickable view and to the billing base through
 * getCompletionListener.
 */
class SummaryChartActivity : BillingBaseActivity<ActivitySummaryChartBinding>(
    ActivitySummaryChartBinding::inflate
), CompleteCallback, OnAdLoaded, View.OnClickListener, ActivityCallback, HabitCallback {
    /**
     * Null until init() sets it from MoodDatabase.getInstance; every query goes through ?. on it.
     */
    private var database: MoodDatabase? = null
    private var activityAdapter: ActivitySummaryAdapter? = null
    private var habitAdapter: HabitSummaryAdapter? = null

    private lateinit var jobForActivities: Job
    private lateinit var jobForHabits: Job
    /**
     * Each load replaces this reference rather than refilling the list. The adapter gets the list
     * object present at setup, so fresh data reaches it only through updateActivities.
     */
    private var activities = ArrayList<ActivityModel>()
    /**
     * Per-mood counts for the month the chart shows. Both chart loaders write it, and both run on
     * monthChartScope.
     */
    private var monthlyMood = ArrayList<NameWithCountModel>()

    private var habits = ArrayList<HabitModel>()
    /**
     * Built on first use, so `jobForActivities` must be assigned in init() before any load runs,
     * or the lateinit read throws. Cancelling that job stops this scope and habitsScope together.
     */
    private val activitiesScope by lazy { CoroutineScope(jobForActivities + Dispatchers.IO) }
    /**
     * Runs the habit load but shares `jobForActivities` with activitiesScope, so
     * cancelling either scope or that job stops both loads.
     */
    private val habitsScope by lazy { CoroutineScope(jobForActivities + Dispatchers.IO) }
    /**
     * initMonthNames fills this from January to December, so index i matches Calendar.MONTH value
     * i. setSelectedMonthMoodDataForGraph reads months[month] for the chart title.
     */
    private var months = ArrayList<String>()
    /**
     * A 0-based month index, matching both Calendar.MONTH and the months list, so it must stay in
     * 0..11. It starts at the current month, the one the first chart shows.
     */
    private var selectedMonth = Calendar.getInstance().get(Calendar.MONTH)
    /**
     * Backs both bestScope and monthChartScope, so cancelling it stops the best-activity pick and
     * any chart reload together.
     */
    private lateinit var jobForShowBestActivities: Job
    private var bestActivities = ArrayList<ActivityModel>()

    private val bestScope by lazy { CoroutineScope(jobForShowBestActivities + Dispatchers.IO) }
    /**
     * After setMoodChart runs, this holds exactly six bars. Indices 0 to 5 stand for GOOD, HAPPY,
     * EXCELLENT, ANGRY, SAD and UPSET, in that order.
     */
    private var entries = ArrayList<BarEntry>()
    /**
     * Empty until initChartColors fills six colours in the same order as the bars. init() calls it
     * before any chart is drawn.
     */
    private var barColors = intArrayOf()

    /**
     * Shares jobForShowBestActivities with bestScope, so the month-chart loads stop whenever that
     * job is cancelled.
     */
    private val monthChartScope by lazy { CoroutineScope(jobForShowBestActivities + Dispatchers.IO) }
    private lateinit var jobForMonthChart: Job

    /**
     * Sums the mood counts and rounds the total up to the next multiple of 20,
     * with a minimum of 100.
     * For example: 97 becomes 100, 100 stays 100, 105 becomes 120
     *
     * @param moodCounts The mood counts to sum
     * @return The rounded total (next multiple of 20, at least 100)
     */
    private fun getRoundedMaxCount(moodCounts: List<NameWithCountModel>) : Int{
        var totalCount = 0
        moodCounts.forEach { item ->
            totalCount += item.count
        }

        // Adding 19 before the integer division makes it round up. A total of 41 gives 60/20*20 =
        // 60, and 40 gives 59/20*20 = 40. An empty list sums to 0, which gives 0 and so returns
        // the floor of 100.
        totalCount += 19
        val maxCount = totalCount / 20 * 20
        // Round up to next multiple of 20, with minimum of 100
        return maxOf(100, maxCount)
    }

    /**
     * Queries all activities on the IO scope, then switches to Main so the adapter and views
     * change on the UI thread. When the list is empty, the section keeps its layout visibility and
     * the total text is not set.
     */
    private fun getActivitiesAndSet() {
        activitiesScope.launch {
            activities.clear()
            // The result is cast to ArrayList and replaces the reference, so the clear() above
            // only empties the previous list object.
            activities = database?.moodDetailDao()?.getAllActivities() as ArrayList<ActivityModel>
            withContext(Dispatchers.Main) {
                activityAdapter?.updateActivities(activities)
                if (activities.isNotEmpty()) {
                    binding.activitiesLayout.visibility = View.VISIBLE
                    binding.totalActivitiesText.text = "${activities.size} ${getString(R.string.activities)}"
                }
                // The best activity is picked only once the list has arrived.
                setBestActivity()
            }
        }
    }

    /**
     * Maps a Calendar day-of-week constant to a background image. Any value outside MONDAY to
     * SATURDAY, SUNDAY included, falls to the Sunday image.
     */
    private fun getWeekDayImage(weekDayName: Int): Int {
        return when (weekDayName) {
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
     * Loads counts for the current month of the current year. Later month changes go through
     * setSelectedMonthMoodDataForGraph, which takes a month index instead.
     */
    private fun getAndSetMoodDataForGraph() {
        monthChartScope.launch {
            monthlyMood.clear()
            val calendar = Calendar.getInstance()

            // Start of the month
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            val startTime = calendar.timeInMillis

            // End of the month
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
            // getActualMaximum gives 23, 59 and 59 for hour, minute and second. With DAY_OF_MONTH
            // already set to the month's length (28 to 31), the end time is the last second of the
            // month.
            calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMaximum(Calendar.HOUR_OF_DAY))
            calendar.set(Calendar.MINUTE, calendar.getActualMaximum(Calendar.MINUTE))
            calendar.set(Calendar.SECOND, calendar.getActualMaximum(Calendar.SECOND))
            val endTime = calendar.timeInMillis

            // Returns one count row per mood name across both tables within the range, and
            // setMoodChart places each row by its name.
            monthlyMood =
                database?.moodDetailDao()?.getMoodNameWithCountFromMoodAndNotificationTables(
                    startTime, endTime
                ) as ArrayList<NameWithCountModel>

            // Calculate rounded maxCount for proper axis scaling
            val roundedMaxCount = getRoundedMaxCount(monthlyMood)

            withContext(Dispatchers.Main) {
                // calendar now holds the month's last second, which formats to the same month name
                // as its start. This first title comes from SimpleDateFormat in the device locale,
                // not from the months list.
                binding.monthNameText.text = formatMonthName(calendar.timeInMillis)
                setMoodChart(monthlyMood, roundedMaxCount)
            }
        }
    }

    /**
     * Counts whole days elapsed by dividing the millisecond difference by 86,400,000 and
     * truncating, so 36 hours gives 1 and 47 hours still gives 1.
     */
    private fun getDaysSince(installTimeMillis: Long): Long {
        val currentTimeMillis = System.currentTimeMillis()
        val installDate = Date(installTimeMillis)
        val currentDate = Date(currentTimeMillis)

        val diffInMillis = currentDate.time - installDate.time
        return diffInMillis / (1000 * 60 * 60 * 24)
    }

    /**
     * Uses the device's default locale, so the month name follows the phone language rather than
     * the app's string resources.
     */
    private fun formatMonthName(timeMillis: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis

        val monthFormat = SimpleDateFormat("MMMM", Locale.getDefault()) // "MMMM" gives full month name (e.g., January)
        return monthFormat.format(calendar.time)
    }

    /**
     * Works like getActivitiesAndSet but for habits, on habitsScope, whose job is
     * jobForActivities.
     */
    private fun getHabitsAndSet() {
        habitsScope.launch {
            habits.clear()
            habits = database?.moodDetailDao()?.getAllHabits() as ArrayList<HabitModel>
            withContext(Dispatchers.Main) {
                habitAdapter?.updateHabits(habits)
                if (habits.isNotEmpty()) {
                    binding.habitsLayout.visibility = View.VISIBLE
                    binding.totalHabitsText.text = "${habits.size} ${getString(R.string.habits)}"
                }
            }
        }
    }

    /**
     * Runs the combined count query on the calling thread, which is the main thread during init().
     */
    private fun setTotalMoodCount() {
        val count = database?.moodDetailDao()?.getCombineCountOfMoodFromMoodAndNotificationTable()
        binding.totalMoodEntriesText.text = count.toString()
    }

    /**
     * Any name outside the six known moods falls back to the happy icon.
     */
    private fun getMoodIcon(moodName: String): Int {
        return when (moodName) {
            "HAPPY" -> R.drawable.ic_happy
            "EXCELLENT" -> R.drawable.ic_excellent
            "GOOD" -> R.drawable.ic_good
            "SAD" -> R.drawable.ic_sad
            "UPSET" -> R.drawable.ic_upset
            "ANGRY" -> R.drawable.ic_angry
            else -> R.drawable.ic_happy
        }
    }

    /**
     * Reverses getMoodScore for whole scores. A value of 2, or any other value such as 0 or 7,
     * maps to SAD.
     */
    private fun getMoodNameFromAverage(average:Int): String{
        return when (average) {
            1 -> "ANGRY"
            3 -> "UPSET"
            4 -> "GOOD"
            5 -> "HAPPY"
            6 -> "EXCELLENT"
            else -> "SAD"
        }
    }

    /**
     * Scores moods from 1 (ANGRY) to 6 (EXCELLENT). An unknown name scores 2, the same as SAD.
     */
    private fun getMoodScore(moodName: String): Int {
        return when (moodName) {
            "ANGRY" -> 1
            "SAD" -> 2
            "UPSET" -> 3
            "GOOD" -> 4
            "HAPPY" -> 5
            "EXCELLENT" -> 6
            else -> 2
        }
    }

    /**
     * Averages this month's moods from both tables as scores and shows the matching mood name and
     * icon. It runs on the calling thread during init().
     */
    private fun setMonthlyMood()
    {
        val calendar = Calendar.getInstance()

        // Start of the month
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        val startTime = calendar.timeInMillis

        // End of the month
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMaximum(Calendar.HOUR_OF_DAY))
        calendar.set(Calendar.MINUTE, calendar.getActualMaximum(Calendar.MINUTE))
        calendar.set(Calendar.SECOND, calendar.getActualMaximum(Calendar.SECOND))
        val endTime = calendar.timeInMillis

        // Get entries from both tables
        val moodEntries: List<MoodDetailsModel>? =
            database?.moodDetailDao()?.getMonthlyMoodDetails(startTime, endTime)

        // The notification result is cast to ArrayList and iterated directly. moodEntries stays
        // nullable and is skipped when null.
        val notificationEntries = database?.moodDetailDao()
            ?.getTodayReportFromNotificationMoodDetails(startTime, endTime) as ArrayList<MoodFromNotificationModel>

        // Create a local list from both sources
        val combinedMoodList = ArrayList<String>()

        // Add all MoodDetailsModel entries to the local list
        moodEntries?.forEach { entry ->
            combinedMoodList.add(entry.moodName)
        }

        // Add all MoodFromNotificationModel entries to the local list
        notificationEntries.forEach { entry ->
            combinedMoodList.add(entry.moodName)
        }

        // With no entries this month, the layout keeps its default visibility and the mood text is
        // left as laid out.
        if (combinedMoodList.isNotEmpty())
        {
            var totalScore = 0
            combinedMoodList.forEach { moodName ->
                totalScore = totalScore + getMoodScore(moodName)
            }
            binding.moodOfMonthLayout.visibility = View.VISIBLE
            // Integer division truncates. For example, scores 5, 6 and 6 sum to 17, and 17/3 = 5,
            // which shows HAPPY. A true mean of 2.9 truncates to 2 and shows SAD, not UPSET.
            val average = totalScore / combinedMoodList.size
            binding.moodNameText.text = getMoodNameFromAverage(average)
            binding.ivMoodOfThisMonth.setImageResource(getMoodIcon(getMoodNameFromAverage(average)))
        }
    }

    /**
     * Every listener is this activity, and onClick dispatches on the view id. loadingLayout has no
     * branch there, so a tap on it does nothing, but that view takes the tap while it is shown.
     */
    private fun setClickListeners() {
        binding.tbCustomMain.ivBack.setOnClickListener(this)
        binding.tvViewAll.setOnClickListener(this)
        binding.ivInfoForMoodOfThisMonth.setOnClickListener(this)
        binding.ivInfoForAchievement.setOnClickListener(this)
        binding.ivPreviousButton.setOnClickListener(this)
        binding.ivNextButton.setOnClickListener(this)
        binding.loadingLayout.setOnClickListener(this)
    }

    /**
     * Called from init() and again from onComplete when the billing base reports completion.
     */
    private fun loadAds() {
        AdHelper.loadBannerAd(this, binding.adsContainer.adContainer)
        AdHelper.loadInterstitialAd(this)
    }

    /**
     * Hides the next arrow on December and the previous arrow on January. Paging through the
     * buttons therefore stays within one year and never reaches the modulo wrap in the month-step
     * methods.
     */
    private fun updateMonthArrowsVisibility(month: Int) {
        if (month == Calendar.DECEMBER) binding.ivNextButton.visibility = View.GONE else binding.ivNextButton.visibility =
            View.VISIBLE
        if (month == Calendar.JANUARY) binding.ivPreviousButton.visibility = View.GONE else binding.ivPreviousButton.visibility =
            View.VISIBLE
    }

    /**
     * Appends the best activities to a shared list in AppConstants before navigating. Anything
     * already in that list stays there.
     */
    private fun openAllBestActivities() {
        val intent = Intent(this, ShowAllBestActivitiesActivity::class.java)
        AppConstants.getActivityModels().addAll(bestActivities)
        navigateToDifferentScreen(intent)
    }

    private fun showPreviousMonth() {
        // Adding 12 before the modulo keeps the index non-negative: from 0 it gives 11, and from 5
        // it gives 4.
        selectedMonth = (selectedMonth - 1 + 12) % 12
        setSelectedMonthMoodDataForGraph(selectedMonth)
        updateMonthArrowsVisibility(selectedMonth)
    }

    private fun showNextMonth() {
        // The modulo wraps 11 back to 0.
        selectedMonth = (selectedMonth + 1) % 12
        setSelectedMonthMoodDataForGraph(selectedMonth)
        updateMonthArrowsVisibility(selectedMonth)
    }

    /**
     * Queries the achievement count with the argument 1 on the calling thread, then prints the
     * result as text.
     */
    private fun setAchievementCount()
    {
        val achievementCount = database?.moodDetailDao()?.getCountAchievement(1)
        binding.achievementCountText.text = achievementCount.toString()
    }

    /**
     * Gives the billing base this activity as its completion listener, which is how onComplete
     * gets called.
     */
    override fun getCompletionListener(): CompleteCallback = this

    override fun onComplete() {
        loadAds()
    }

    override fun adLoad(isLoaded: Boolean) {

    }

    /**
     * The adapter gets the same list object as `activities` at this moment. Later loads replace
     * that reference, so their data reaches the adapter only through updateActivities.
     */
    private fun setupActivityAdapter() {
        activityAdapter = ActivitySummaryAdapter(this, activities, this)
        binding.activitiesRecyclerView.adapter = activityAdapter
    }

    /**
     * Finds, on bestScope, every activity tied at the highest non-zero progress percentage, then
     * shows the last of them on Main. A tie also shows the view-all link.
     */
    private fun setBestActivity() {
        // Called by getActivitiesAndSet once it has loaded `activities`.
        if (activities.isNotEmpty()) {
            bestScope.launch {
                bestActivities.clear()
                // Starting at 0.0, together with the != 0.0 test, means activities with no
                // progress never qualify. If none qualify, the result is empty and the card stays
                // hidden.
                var maxPercentage = 0.0
                for (activity in activities) {
                    val percentage =
                        if (activity.totalProgress == 0 || activity.currentProgress == 0) 0.0 else (activity.currentProgress.toDouble() / activity.totalProgress.toDouble()) * 100
                    // For example, percentages 50, 80, 80 and 30 keep the two 80 entries. The 50
                    // is cleared when the first 80 arrives, the second 80 is added, and 30 is
                    // skipped.
                    if (percentage >= maxPercentage && percentage != 0.0) {
                        if (percentage > maxPercentage) {
                            bestActivities.clear()
                        }
                        maxPercentage = percentage
                        bestActivities.add(activity)
                    }
                }
                withContext(Dispatchers.Main) {
                    if (bestActivities.isNotEmpty()) {
                        binding.todayActivityLayout.visibility = View.VISIBLE
                        // Takes the last of the tied entries, which is the latest in query order.
                        val activity = bestActivities[bestActivities.size - 1]
                        binding.todayActivityIcon.setImageResource(activity.activityImage)
                        binding.activityBackgroundImage.setImageResource(getWeekDayImage(activity.activityWeekDayName))
                        binding.todayActivityNameText.text = activity.activityName
                        binding.activitySeekBar.max = activity.totalProgress
                        binding.activitySeekBar.progress = activity.currentProgress
                        // totalProgress is non-zero here, because any activity with a zero total
                        // scored 0.0 and was excluded. For example, 3 of 4 gives 75.0, shown as
                        // 75/100.
                        val percentage =
                            (activity.currentProgress.toDouble() / activity.totalProgress.toDouble()) * 100
                        binding.progressCountText.text = "${percentage.toInt()}/100"
                        // The view-all link appears only on a tie. With a single best activity it
                        // keeps its layout visibility.
                        if (bestActivities.size > 1) {
                            binding.tvViewAll.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the six-bar chart from scratch on the main thread. It sets fixed slots, drops
     * counts in by name, then sets the axis, colours, renderer and scale again.
     */
    private fun setMoodChart(moods: ArrayList<NameWithCountModel>, roundedMaxCount: Int) {
        entries.clear()
        binding.idBarChart.clear()

        // Initialize with zero values
        entries.add(BarEntry(0f, 0f))
        // All six slots start at zero, so a mood missing from the query still draws a zero bar and
        // the indices stay aligned with barColors.
        entries.add(BarEntry(1f, 0f))
        entries.add(BarEntry(2f, 0f))
        entries.add(BarEntry(3f, 0f))
        entries.add(BarEntry(4f, 0f))
        entries.add(BarEntry(5f, 0f))

        // Update entries with actual counts
        for (item in moods) {
            val count = item.count.toFloat()
            // Names outside the six are ignored, and a duplicate name keeps the later count.
            when (item.moodName) {
                "GOOD" -> entries[0] = BarEntry(0f, count)
                "HAPPY" -> entries[1] = BarEntry(1f, count)
                "EXCELLENT" -> entries[2] = BarEntry(2f, count)
                "ANGRY" -> entries[3] = BarEntry(3f, count)
                "SAD" -> entries[4] = BarEntry(4f, count)
                "UPSET" -> entries[5] = BarEntry(5f, count)
            }
        }

        // X-axis labels
        val labels = listOf("", "", "", "", "", "")
        // The labels are empty strings, so no text appears under the bars. Granularity 1 keeps one
        // tick per bar index.
        val xAxis = binding.idBarChart.xAxis
        xAxis.valueFormatter = IndexAxisValueFormatter(labels)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.granularity = 1f

        // Create dataset
        val barDataSet = BarDataSet(entries, "")
        barDataSet.valueTextColor = Color.BLACK
        // Colours map by index, so the order of barColors must match the slot order above.
        barDataSet.colors = barColors.toList()
        barDataSet.valueTextSize = 10f

        // Create BarData
        val barData = BarData(barDataSet)
        barData.barWidth = 0.7f
        barData.isHighlightEnabled = false

        binding.idBarChart.data = barData

        // A new rounded renderer with corner radius 3 is built on every redraw.
        val chartRenderer =
            RoundedBarChartRenderer(binding.idBarChart, binding.idBarChart.animator, binding.idBarChart.viewPortHandler)
        chartRenderer.setRadius(3f)
        binding.idBarChart.renderer = chartRenderer

        // Y-axis configuration
        binding.idBarChart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return Math.floor(value.toDouble()).toInt().toString()
            }
        }
        // This label count, taken from yMax, is overridden by setLabelCount(5) in the block below.
        binding.idBarChart.axisLeft.setLabelCount(binding.idBarChart.data.yMax.toInt())

        binding.idBarChart.axisLeft.apply {
            // Fixing the maximum to the rounded total, at least 100, keeps the scale from
            // shrinking to the tallest bar. Because that total sums all counts, every bar fits
            // under it.
            axisMaximum = roundedMaxCount.toFloat()
            axisMinimum = 0f
            setLabelCount(5)
        }

        binding.idBarChart.axisRight.isEnabled = false
        binding.idBarChart.axisLeft.setDrawGridLines(false)
        binding.idBarChart.description.isEnabled = false
        binding.idBarChart.setScaleEnabled(false)
        binding.idBarChart.legend.isEnabled = false

        // Both calls are needed after swapping the data and renderer, so the chart recomputes its
        // bounds and redraws.
        binding.idBarChart.notifyDataSetChanged()
        binding.idBarChart.invalidate()
    }

    /**
     * The colours run green, yellow, sky blue, red, purple and pink, matching the slots GOOD
     * through UPSET.
     */
    private fun initChartColors() {
        barColors = intArrayOf(
            ContextCompat.getColor(this@SummaryChartActivity, R.color.mood_green),
            ContextCompat.getColor(this@SummaryChartActivity, R.color.mood_yellow),
            ContextCompat.getColor(this@SummaryChartActivity, R.color.mood_sky_blue),
            ContextCompat.getColor(this@SummaryChartActivity, R.color.mood_red),
            ContextCompat.getColor(this@SummaryChartActivity, R.color.mood_purple),
            ContextCompat.getColor(this@SummaryChartActivity, R.color.mood_pink)
        )
    }

    /**
     * Shows a dialog for the tapped activity with both button callbacks empty, so either button
     * does only what the dialog itself does.
     */
    override fun onActivitySelected(activityModel: ActivityModel) {
        showHabitDialog(this@SummaryChartActivity,
            ContextCompat.getDrawable(this, activityModel.activityImage),
            activityModel.activityName,
            activityModel.msgDescription,
            false,
            {
            },
            {
            })
    }

    /**
     * Works like setupActivityAdapter: the habit adapter gets the current list object, and later
     * loads reach it through updateHabits.
     */
    private fun setupHabitAdapter() {
        habitAdapter = HabitSummaryAdapter(this, habits, this)
        binding.habitsRecyclerView.adapter = habitAdapter
    }

    /**
     * Shows the same dialog as onActivitySelected, filled from the tapped habit.
     */
    override fun onHabitSelected(habitModel: HabitModel) {
        showHabitDialog(this@SummaryChartActivity,
            ContextCompat.getDrawable(this, habitModel.habitImage),
            habitModel.habitName,
            habitModel.msgDescription,
            false,
            {
            },
            {
            })
    }

    // However the screen goes, the chart, list and best-activity loads stop with it.
    override fun onDestroy() {
        jobForActivities.cancel()
        jobForHabits.cancel()
        // Cancelling this job stops both bestScope and monthChartScope, since both are built on
        // it.
        jobForShowBestActivities.cancel()
        super.onDestroy()
    }

    /**
     * The cancels below still run in this call, because finishing only schedules destruction.
     * onDestroy later cancels the same jobs again, which has no further effect.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // These cancel only the scopes built on `jobForActivities` and `jobForHabits`. bestScope
        // and monthChartScope are tied to `jobForShowBestActivities`.
        jobForActivities.cancel()
        jobForHabits.cancel()
        // A scope's cancel() cancels the job in its context, which for both of these scopes is
        // jobForActivities.
        activitiesScope.cancel()
        habitsScope.cancel()
        // Ads are released on this path, but onDestroy does not call releaseAds.
        AdHelper.releaseAds(this)
    }

    /**
     * The seek bar only displays progress, so disabling it stops the user from dragging it.
     */
    private fun disableActivitySeekBar()
    {
        binding.activitySeekBar.isEnabled = false
    }

    /**
     * Reloads the chart for a chosen month of the current year and shows loadingLayout until the
     * new chart is in place.
     */
    private fun setSelectedMonthMoodDataForGraph(month: Int) {
        binding.loadingLayout.visibility = View.VISIBLE
        monthChartScope.launch {
            monthlyMood.clear()
            val calendar = Calendar.getInstance()
            // Only the month field changes, so the range always falls in the current year.
            // DAY_OF_MONTH is set to 1 next, before any field is read, which gives the first day
            // of that month.
            calendar.set(Calendar.MONTH, month)
            // Start of the month
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            val startTime = calendar.timeInMillis

            // End of the selected month
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
            calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMaximum(Calendar.HOUR_OF_DAY))
            calendar.set(Calendar.MINUTE, calendar.getActualMaximum(Calendar.MINUTE))
            calendar.set(Calendar.SECOND, calendar.getActualMaximum(Calendar.SECOND))
            val endTime = calendar.timeInMillis

            monthlyMood =
                database?.moodDetailDao()?.getMoodNameWithCountFromMoodAndNotificationTables(
                    startTime, endTime
                ) as ArrayList<NameWithCountModel>

            // Get rounded maxCount for proper axis scaling
            val roundedMaxCount = getRoundedMaxCount(monthlyMood)

            withContext(Dispatchers.Main) {
                // The title comes from the months list here, unlike the first load, which formats
                // a date.
                binding.monthNameText.text = months[month]
                setMoodChart(monthlyMood, roundedMaxCount)
                // loadingLayout is hidden only after the chart has been set on Main.
                binding.loadingLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Dispatches on the view id. loadingLayout is also registered but matches no branch.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> {
                // Goes through onBackPressed so the job cancellation and ad release there also
                // run.
                onBackPressed()
            }
            R.id.tvViewAll -> {
                openAllBestActivities()
            }
            R.id.ivInfoForMoodOfThisMonth ->
            {
                // Reuses whatever drawable the mood image currently shows, so the dialog mirrors
                // the current month's mood icon.
                val moodImage = binding.ivMoodOfThisMonth.drawable
                val title = getString(R.string.mood_of_this_month)
                val message = getString(R.string.it_s_determined_by_averaging_all_the_mood_entries_made_up_to_the_current_date_of_this_month)
                showInfoDialog(this, moodImage,title,message)
            }
            R.id.ivInfoForAchievement ->
            {
                val achievementImage = binding.ivAchievement.drawable
                val title = getString(R.string.achievement)
                val message = getString(R.string.we_consider_it_an_achievement_when_an_activity_is_completed_before_its_designated_time_for_instance_if_the_daily_water_consumption_guideline_is_2_5_liters_and_you_ve_already_reached_this_amount_by_midday_it_s_deemed_an_achievement_we_monitor_progress_by_checking_reports_four_times_a_day)
                showInfoDialog(this, achievementImage,title,message)
            }
            R.id.ivPreviousButton ->
            {
                showPreviousMonth()
            }
            R.id.ivNextButton ->
            {
                showNextMonth()
            }
        }
    }

    private fun setDaysSinceInstall()
    {
        // Reads the stored install time under APP_INSTALLED_DATE, falling back to 0L when the
        // preference has no such entry.
        val installedDate = AppPref.instance.sharedPreferences.getLong("APP_INSTALLED_DATE", 0L)
        val daysSinceInstall = getDaysSince(installedDate)
        binding.totalDaysText.text = "$daysSinceInstall Day's"
    }

    /**
     * The order matters. The jobs are created before the loaders first touch any lazy scope, and
     * the database before any query. Colours and adapters are set up before the results that feed
     * them, and the months list is filled before any paging can read it.
     */
    private fun init() {
        // Ads load here, before the jobs exist, and may load again from onComplete.
        loadAds()
        jobForActivities = Job()
        jobForHabits = Job()
        jobForShowBestActivities = Job()
        jobForMonthChart = Job()
        database = MoodDatabase.getInstance(this)
        setUpToolbar()
        setClickListeners()
        initChartColors()
        setupActivityAdapter()
        setupHabitAdapter()
        setTotalMoodCount()
        setDaysSinceInstall()
        getActivitiesAndSet()
        getHabitsAndSet()
        // setMonthlyMood, along with the total and achievement counts, queries on the main thread,
        // unlike the list and chart loads.
        setMonthlyMood()
        setAchievementCount()
        initMonthNames()
        getAndSetMoodDataForGraph()
        // The pager starts at the current month, so its arrows are set for it here.
        updateMonthArrowsVisibility(selectedMonth)
        disableActivitySeekBar()
        // Hides loadingLayout at once, so the first chart load runs without showing it, unlike
        // month paging.
        binding.loadingLayout.visibility = View.GONE
    }

    private fun setUpToolbar() {
        ToolbarHelper.setUpToolbar(
            this,
            binding.tbCustomMain.tbMain
        )

        binding.tbCustomMain.tvToolbarTitle.visibility = View.VISIBLE
        binding.tbCustomMain.tvToolbarTitle.text = getString(R.string.summary)
    }

    /**
     * Adds twelve localized names in Calendar.MONTH order. It appends rather than replaces, so it
     * runs once, from init().
     */
    private fun initMonthNames() {
        months.add(getString(R.string.january))
        months.add(getString(R.string.february))
        months.add(getString(R.string.march))
        months.add(getString(R.string.april))
        months.add(getString(R.string.may))
        months.add(getString(R.string.june))
        months.add(getString(R.string.july))
        months.add(getString(R.string.august))
        months.add(getString(R.string.september))
        months.add(getString(R.string.october))
        months.add(getString(R.string.november))
        months.add(getString(R.string.december))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All screen setup happens in init(), after super.onCreate has run.
        init()
    }
}
