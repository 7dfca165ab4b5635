/*
 * Shows one month of mood entries grouped by day, and lets the user step to the previous or next
 * month. The shared calendar field holds the shown month. Each month change moves it, writes the
 * month and year labels, and turns it into a range from the first instant to the last second for
 * loadMonthlyMoodDetails. That load runs on an IO coroutine under job and queries the database one
 * day at a time. It adds a per-day average entry through addNotificationMoods and hands the
 * finished list to the adapter on the main thread. Tapping an entry opens a detail screen chosen
 * by the entry's source type.
 */
package com.privitra.moodcheck.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.billing.BillingBaseActivity
import app.binding.ActivityShowMonthlyMoodDetailsBinding
import app.callbacks.CompleteCallback
import app.callbacks.MoodDetailsCallback
import app.dialog.AdHelper
import app.dialog.ToolbarHelper
import adapters.MonthlyMoodAdapter
import com.privitra.moodcheck.R
import com.privitra.moodcheck.datalayers.database.AttachPhotoModel
import com.privitra.moodcheck.datalayers.database.MoodDatabase
import com.privitra.moodcheck.datalayers.model.MonthlyMoodModel
import com.privitra.moodcheck.datalayers.model.ShowMoodDetailsModel
import com.privitra.moodcheck.datalayers.serverad.OnAdLoaded
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowMonthlyMoodDetailsActivity :
    BillingBaseActivity<ActivityShowMonthlyMoodDetailsBinding>(ShowMonthlyMoodDetailsBindingInflater),
    CompleteCallback, OnAdLoaded,

    View.OnClickListener, MoodDetailsCallback {
    /**
     * Assigned in init before any load, and parent of every month load. cancelChildren drops only
     * running loads, while cancel ends job itself.
     */
    private lateinit var job: Job
    /**
     * Built on first use from job, so it must not be touched before init assigns job; everything
     * launched here runs on IO threads.
     */
    private val scope by lazy { CoroutineScope(job + Dispatchers.IO) }

    /**
     * Set in init; every query reaches it through a safe call, so a null database yields no rows
     * rather than a crash.
     */
    private var database: MoodDatabase? = null
    /**
     * Holds the shown month; after each range calculation it rests on that month's last day at
     * 23:59:59, and the next month step starts from there.
     */
    private var calendar: Calendar = Calendar.getInstance()
    /**
     * Only the list the adapter is created with; each load builds and passes its own list instead
     * of filling this one.
     */
    private var monthlyMoods = ArrayList<MonthlyMoodModel>()
    private var adapter: MonthlyMoodAdapter? = null

    override fun getCompletionListener(): CompleteCallback {
        return this
    }

    override fun adLoad(loaded: Boolean) {

    }

    /**
     * Entries whose source type is "manual" open the preview screen; any other type, including the
     * per-day average entries, opens the notification entries screen. The entry travels as JSON
     * under jsonMoodDetailsKey.
     */
    override fun onMoodDetails(showMoodDetailsModel: ShowMoodDetailsModel) {
        val intent = if (showMoodDetailsModel.moodAddedFromType == "manual"){
            Intent(this, PreviewMoodDetailsActivity::class.java)
        }else{
            Intent(this, ShowAllNotificationMoodEntry::class.java)
        }
        intent.putExtra("jsonMoodDetailsKey", Gson().toJson(showMoodDetailsModel))
        navigateToDifferentScreen(intent, showAd = true)
    }

    // However the screen goes, a running month load stops with it.
    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    /**
     * After the base back handling, cancels job and the scope built on it, then releases the ads
     * held for this activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        job.cancel()
        scope.cancel()
        AdHelper.releaseAds(this)
    }

    /**
     * Dispatches on the tapped view's id; ids other than these three are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                onBackPressed()
            }
            R.id.ivPreviousButton -> {
                showPreviousMonth()
            }
            R.id.ivNextButton -> {
                showNextMonth()
            }
        }
    }

    /**
     * Registered through getCompletionListener; each completion requests the banner and
     * interstitial again, on top of the request made in init.
     */
    override fun onComplete() {
        setUpAds()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }


    private fun showPreviousMonth() {
        // Stepping back from a long month's last day clamps to the earlier month's last day, for
        // example 31 March 2024 becomes 29 February, so the labels below land in the right month.
        calendar.add(Calendar.MONTH, -1)
        // The labels read the moved date before the calendar is pushed to the month's bounds.
        val newDate = calendar.clone() as Calendar
        binding.monthName.text = formatMonthName(newDate.timeInMillis)
        binding.tbCustomMain.tvToolbarTitle.text = formatYear(newDate.timeInMillis)
        // Start of range is day 1 at 00:00:00; milliseconds are not reset, so they carry over from
        // the earlier time.
        calendar.set(Calendar.DATE, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        val starTime = calendar.timeInMillis
        // End of range is the last day at 23:59:59, for example 31 March or 29 February 2024, and
        // the calendar stays there afterwards.
        calendar.set(
            Calendar.DAY_OF_MONTH, calendar.getActualMaximum(
                Calendar.DAY_OF_MONTH
            )
        )
        calendar.set(
            Calendar.HOUR_OF_DAY, calendar.getActualMaximum(
                Calendar.HOUR_OF_DAY
            )
        )
        calendar.set(
            Calendar.MINUTE, calendar.getActualMaximum(
                Calendar.MINUTE
            )
        )
        calendar.set(
            Calendar.SECOND, calendar.getActualMaximum(
                Calendar.SECOND
            )
        )
        val endTime = calendar.timeInMillis
        loadMonthlyMoodDetails(starTime, endTime)
    }

    private fun setInitialMonthFromIntent() {
        // A missing extra gives 0, the epoch instant, and the month holding that instant in the
        // default zone is shown.
        val currentMonth = intent.getLongExtra("passCurrentMonth", 0)
        binding.monthName.text = formatMonthName(currentMonth)
        binding.tbCustomMain.tvToolbarTitle.text = formatYear(currentMonth)
        // From here the steps match the month-change methods: bounds are set on the shared
        // calendar, which is left on the month's last second.
        calendar.timeInMillis = currentMonth
        calendar.set(Calendar.DATE, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        val starTime = calendar.timeInMillis
        calendar.set(
            Calendar.DAY_OF_MONTH, calendar.getActualMaximum(
                Calendar.DAY_OF_MONTH
            )
        )
        calendar.set(
            Calendar.HOUR_OF_DAY, calendar.getActualMaximum(
                Calendar.HOUR_OF_DAY
            )
        )
        calendar.set(
            Calendar.MINUTE, calendar.getActualMaximum(
                Calendar.MINUTE
            )
        )
        calendar.set(
            Calendar.SECOND, calendar.getActualMaximum(
                Calendar.SECOND
            )
        )

        val endTime = calendar.timeInMillis
        loadMonthlyMoodDetails(starTime, endTime)

    }

    private fun setClickListeners() {
        binding.tbCustomMain.ivBack.setOnClickListener(this)
        binding.previousButton.setOnClickListener(this)
        binding.nextButton.setOnClickListener(this)
    }

    /**
     * Must run before the first load, which hands its results to adapter and loses them if adapter
     * is still null.
     */
    private fun setUpAdapter() {
        adapter = MonthlyMoodAdapter(this, monthlyMoods, this)
        binding.moodDetailsList.setAdapter(adapter)
    }


    /**
     * Inverse of getMoodScore for 1 to 6; any other score, such as 0 or 7, falls through to SAD.
     */
    private fun getMoodForScore(score: Int): String {
        var mood = "SAD"
        when (score) {
            6 -> mood = "EXCELLENT"
            3 -> mood = "UPSET"
            5 -> mood = "HAPPY"
            4 -> mood = "GOOD"
            2 -> mood = "SAD"
            1 -> mood = "ANGRY"
        }
        return mood
    }


    /**
     * Ranks moods from ANGRY 1 up to EXCELLENT 6; an unknown name scores 2, the same as SAD.
     */
    private fun getMoodScore(mood: String): Int {
        var score = 2
        when (mood) {
            "EXCELLENT" -> score = 6
            "HAPPY" -> score = 5
            "GOOD" -> score = 4
            "UPSET" -> score = 3
            "SAD" -> score = 2
            "ANGRY" -> score = 1
        }
        return score
    }

    // Appends one entry holding the average mood of the day's entries and notification answers.
    private fun addNotificationMoods(
        startDate: Long,
        endDate: Long,
        moodDetailsList: ArrayList<ShowMoodDetailsModel>,
    ) {
        // Notification answers stored for the given range; the result is null when database is
        // null.
        val todayReportMoods =
            database?.moodDetailDao()?.getTodayReportFromNotificationMoodDetails(
                startDate,
                endDate
            )
        var totalScore = 0
        // Working copy: notification answers count toward the average here but are never added to
        // the caller's list one by one.
        val todayReportMoodsList = ArrayList<ShowMoodDetailsModel>()
        todayReportMoodsList.addAll(moodDetailsList)
        // One empty photo list is shared by every entry built here.
        val noPhotos = ArrayList<AttachPhotoModel>()
        if (todayReportMoods != null && !todayReportMoods.isEmpty()) {
            for (mood in todayReportMoods) {
                val notificationMood = ShowMoodDetailsModel(
                    moodId = 0,
                    moodIcon = getMoodIconRes(mood.moodName),
                    moodName = mood.moodName,
                    moodCategory = "",
                    moodCategoryIcon = 0,
                    moodActivity = "",
                    moodActivityIcon = 0,
                    moodNoteBgColor = getMoodColor(mood.moodName),
                    recordingFilePath = "",
                    moodNotes = "",
                    dateAndTime = startDate,
                    lstPhotos = noPhotos,
                    moodAddedFromType = "notification"
                )
                todayReportMoodsList.add(notificationMood)
            }
        }

        // Runs whenever the day has any entries, so a day with only manual entries still gets an
        // average entry.
        if (!todayReportMoodsList.isEmpty()) {
            for (mood in todayReportMoodsList) {
                totalScore += getMoodScore(mood.moodName)
            }
            // Integer division truncates: HAPPY 5, GOOD 4 and ANGRY 1 give 10 / 3 = 3, which maps
            // to UPSET. The size is nonzero because of the check above.
            val avgScore = totalScore / todayReportMoodsList.size
            val avgMood = getMoodForScore(avgScore)
            // Dated at the day's start and typed notification, so tapping it opens the
            // notification entries screen.
            val averageMood = ShowMoodDetailsModel(
                moodId = 0,
                moodIcon = getMoodIconRes(avgMood),
                moodName = avgMood,
                moodCategory = "",
                moodCategoryIcon = 0,
                moodActivity = "",
                moodActivityIcon = 0,
                moodNoteBgColor = getMoodColor(avgMood),
                recordingFilePath = "",
                moodNotes = "",
                dateAndTime = startDate,
                lstPhotos = noPhotos,
                moodAddedFromType = "notification"
            )
            // Appended last; the caller then reverses the day's list, which puts this average
            // first.
            moodDetailsList.add(averageMood)
        }

    }

    private fun formatFullDate(timeInMillis: Long): String {
        return try {
            // Formats in the default zone, the same zone the calendar's day boundaries use.
            val sdf = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
            sdf.format(Date(timeInMillis))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    }

    /**
     * Year text for the toolbar title; a formatting failure leaves the title empty.
     */
    private fun formatYear(timeInMillis: Long): String {
        return try {
            val sdf = SimpleDateFormat("yyyy", Locale.getDefault())
            sdf.format(Date(timeInMillis))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    }

    /**
     * Full month name in the default locale, such as "March" in English.
     */
    private fun formatMonthName(timeInMillis: Long): String {
        return try {
            val sdf = SimpleDateFormat("MMMM", Locale.getDefault())
            sdf.format(Date(timeInMillis))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Day number without padding, such as "31"; loadMonthlyMoodDetails parses it to count the
     * month's days.
     */
    private fun formatDayOfMonth(timeInMillis: Long): String {
        val date = Date(timeInMillis)
        val dayFormat = SimpleDateFormat("d", Locale.getDefault())
        return dayFormat.format(date)
    }

    /**
     * Matches against localized strings, so a stored category gets its icon only when it equals
     * the text for the current locale; anything else gets ic_others.
     */
    private fun getCategoryIconRes(category: String): Int {
        return when (category) {
            getString(R.string.weather) -> R.drawable.ic_weather
            getString(R.string.family) -> R.drawable.ic_family
            getString(R.string.loved) -> R.drawable.ic_love
            getString(R.string.strangers) -> R.drawable.ic_stranger
            getString(R.string.social) -> R.drawable.ic_social
            getString(R.string.friends) -> R.drawable.ic_spend_time_for_friends
            getString(R.string.work) -> R.drawable.ic_work
            getString(R.string.travels) -> R.drawable.ic_travels
            getString(R.string.health) -> R.drawable.ic_health
            getString(R.string.sports) -> R.drawable.ic_sports
            getString(R.string.others) -> R.drawable.ic_others
            else -> R.drawable.ic_others
        }

    }

    /**
     * Unknown names fall back to the happy icon, just as getMoodColor falls back to the happy
     * color.
     */
    private fun getMoodIconRes(mood: String): Int {
        return when (mood) {
            "SAD" -> R.drawable.ic_show_sad
            "HAPPY" -> R.drawable.ic_show_happy
            "GOOD" -> R.drawable.ic_show_good
            "ANGRY" -> R.drawable.ic_show_angry
            "UPSET" -> R.drawable.ic_show_upset
            "EXCELLENT" -> R.drawable.ic_show_excellent
            else -> R.drawable.ic_show_happy
        }
    }

    private fun getMoodColor(mood: String): Int {
        val colorRes = when (mood) {
            "SAD" -> R.color.sad_note_color
            "HAPPY" -> R.color.happy_note_color
            "GOOD" -> R.color.good_note_color
            "UPSET" -> R.color.upset_note_color
            "ANGRY" -> R.color.angry_note_color
            "EXCELLENT" -> R.color.excellent_note_color
            else -> R.color.happy_note_color
        }
        // Resolves the resource to a color int now, so each entry carries a ready color value
        // rather than a resource id.
        return ContextCompat.getColor(
            this,
            colorRes
        )
    }

    /**
     * Makes the toolbar title visible, because the year label is written into it.
     */
    private fun setUpToolbar() {
        val toolbar: Toolbar = binding.tbCustomMain.tbMain
        ToolbarHelper.setUpToolbar(this, toolbar)
        binding.tbCustomMain.tvToolbarTitle.visibility = View.VISIBLE
    }

    private fun init() {
        setUpAds()
        // job must exist before setInitialMonthFromIntent starts the first load, which uses job
        // and the lazy scope. database and adapter must also be set before that load.
        job = Job()
        database = MoodDatabase.getInstance(this)
        setUpToolbar()
        setClickListeners()
        setUpAdapter()
        setInitialMonthFromIntent()
    }

    /**
     * Builds one MonthlyMoodModel for each day in the range that has entries, then shows the list.
     * starTime must be a month's first instant and endTime a time on its last day.
     */
    private fun loadMonthlyMoodDetails(starTime: Long, endTime: Long) {
        // A load still running for another month is dropped, and each load fills its own list, so
        // quick month changes never share one list across threads.
        job.cancelChildren()
        // The loop has no suspension point, so a cancelled load keeps querying until withContext.
        // withContext checks for cancellation on entry and so never delivers stale results.
        scope.launch {
            val monthlyMoods = ArrayList<MonthlyMoodModel>()
            // The last day's number is the day count: an end on 29 February gives 29 passes.
            val daysInMonth = formatDayOfMonth(endTime).toInt()
            // A local calendar, separate from the field that month changes move.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = starTime
            for (i in 0 until daysInMonth) {
                val dailyMoods = ArrayList<ShowMoodDetailsModel>()
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                val starTime = calendar.timeInMillis
                // Each day spans 00:00:00 to 23:59:59 on this local calendar, which is then
                // advanced by one day.
                calendar.set(
                    Calendar.HOUR_OF_DAY, calendar.getActualMaximum(Calendar.HOUR_OF_DAY))
                calendar.set(Calendar.MINUTE, calendar.getActualMaximum(Calendar.MINUTE))
                calendar.set(Calendar.SECOND, calendar.getActualMaximum(Calendar.SECOND))
                val endTime = calendar.timeInMillis
                val dbMoods = database?.moodDetailDao()?.getDailyMoodDetails(starTime, endTime)
                if (!dbMoods.isNullOrEmpty()) {
                    for (mood in dbMoods) {
                        // Photos are fetched with one query per entry.
                        val attach = database?.moodDetailDao()?.getAttachedPhoto(mood.moodId)
                        val photos: ArrayList<AttachPhotoModel> =
                            attach as ArrayList<AttachPhotoModel>
                        val model = ShowMoodDetailsModel(
                            moodId = mood.moodId,
                            moodIcon = getMoodIconRes(mood.moodName),
                            moodName = mood.moodName,
                            moodCategory = mood.moodCategory,
                            moodCategoryIcon = getCategoryIconRes(mood.moodCategory),
                            moodActivity = mood.moodActivity,
                            moodActivityIcon = mood.moodActivityIcon,
                            moodNoteBgColor = getMoodColor(mood.moodName),
                            recordingFilePath = mood.recordingFilePath,
                            moodNotes = mood.moodNotes,
                            dateAndTime = mood.dateAndTime,
                            lstPhotos = photos,
                            moodAddedFromType = mood.moodAddedFromType
                        )
                        dailyMoods.add(model)
                    }
                }
                // Adds the day's average entry whenever the day has any entries.
                addNotificationMoods(starTime,endTime,dailyMoods)

                if (dailyMoods.isNotEmpty()) {
                    dailyMoods.reverse()
                    // The header date comes from the calendar, which is still on this day at
                    // 23:59:59.
                    monthlyMoods.add(
                        MonthlyMoodModel(
                            formatFullDate(calendar.timeInMillis),
                            dailyMoods
                        )
                    )
                }
                // Moves to the next day; the time fields are reset at the top of the loop.
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            // Views are touched only on the main thread.
            withContext(Dispatchers.Main) {
                adapter?.updateMoods(monthlyMoods)
                binding.loader.visibility = View.GONE
                val emptyView: LinearLayout = findViewById(R.id.llEmptyView)
                // The empty view and its text are set after every load, so a month with no entries
                // shows the no-data message.
                binding.moodDetailsList.setEmptyView(emptyView)
                binding.moodDetailsList.setEmptyData(getString(R.string.no_data_found), true, false)
            }
        }
    }

    private fun setUpAds() {
        // Fills the banner container and prepares an interstitial for the ad shown on later
        // navigation.
        AdHelper.loadBannerAd(this@ShowMonthlyMoodDetailsActivity, binding.adsLayout.adContainer)
        AdHelper.loadInterstitialAd(this@ShowMonthlyMoodDetailsActivity)
    }


    private fun showNextMonth() {
        // Stepping from a month's last day clamps: 31 January 2024 plus one month is 29 February,
        // still inside the month to be shown.
        calendar.add(Calendar.MONTH, 1)
        val newDate = calendar.clone() as Calendar
        binding.monthName.text = formatMonthName(newDate.timeInMillis)
        binding.tbCustomMain.tvToolbarTitle.text = formatYear(newDate.timeInMillis)
        // Same bounds as in showPreviousMonth, computed for the next month.
        calendar.set(Calendar.DATE, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        val starTime = calendar.timeInMillis
        calendar.set(
            Calendar.DAY_OF_MONTH, calendar.getActualMaximum(
                Calendar.DAY_OF_MONTH
            )
        )
        calendar.set(
            Calendar.HOUR_OF_DAY, calendar.getActualMaximum(
                Calendar.HOUR_OF_DAY
            )
        )
        calendar.set(
            Calendar.MINUTE, calendar.getActualMaximum(
                Calendar.MINUTE
            )
        )
        calendar.set(
            Calendar.SECOND, calendar.getActualMaximum(
                Calendar.SECOND
            )
        )
        val endTime = calendar.timeInMillis
        loadMonthlyMoodDetails(starTime, endTime)
    }

}
