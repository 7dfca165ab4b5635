/*
 * Shows a five-year mood calendar as swipeable month pages, a list of one day's entries and a card
 * with that day's average mood. init sets up ads, the database, listeners and the list adapter,
 * then loadFiveYearsData builds 60 month pages on the IO dispatcher. For each month it reads the
 * month's manual entries and each grid day's notification moods, then switches to the main thread
 * to attach the pager and show today. Page swipes, date taps and entry taps then refill the shared
 * moodDetailsList, which the list adapter displays, and recompute the average card. monthPages,
 * pagerCalendar and the flags below are shared by these paths.
 */
package com.privitra.moodcheck.activities

import adapters.CalendarPagerAdapter
import adapters.MoodPreviewAdapter
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.billing.BillingBaseActivity
import com.privitra.moodcheck.R
import app.binding.ActivityCalendarBinding
import com.privitra.moodcheck.datalayers.database.AttachPhotoModel
import com.privitra.moodcheck.datalayers.database.MoodDatabase
import com.privitra.moodcheck.datalayers.database.MoodDetailsModel
import com.privitra.moodcheck.datalayers.model.CalendarViewPagerModel
import com.privitra.moodcheck.datalayers.model.CalenderDateModel
import com.privitra.moodcheck.datalayers.model.ShowMoodDetailsModel
import com.privitra.moodcheck.datalayers.serverad.OnAdLoaded
import com.google.gson.Gson
import app.callbacks.CalendarDateCallback
import app.callbacks.CompleteCallback
import app.callbacks.MoodDetailsCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dialog.AdHelper
import app.dialog.DateUtils
import app.dialog.ToolbarHelper
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acts as its own listener for view clicks, completion callbacks, ad loads, date taps from the
 * month grids and entry taps from the list.
 */
class CalendarActivity : BillingBaseActivity<ActivityCalendarBinding>(ActivityCalendarBinding::inflate),
    CompleteCallback, OnAdLoaded, View.OnClickListener, CalendarDateCallback, MoodDetailsCallback
{

    // Set in init. Every lookup goes through moodDetailDao() and runs on whichever thread calls
    // it: IO while pages are built, main for taps and page changes.
    private var database: MoodDatabase? = null
    // Holds one entry per month page, in date order: 60 pages from January two years before the
    // current year through December two years after. It is filled on the IO dispatcher before the
    // pager gets its adapter, and is only read after that.
    private val monthPages = ArrayList<CalendarViewPagerModel>()
    // Holds today's month, 0 to 11, written by loadFiveYearsData and stored in every page model.
    private var currentMonth: Int = 0
    // Pager index of today's month. Page 0 is January two years back, so a current month m ends as
    // 24 + m, e.g. 26 when m is 2 (March).
    private var currentMonthIndex: Int = 0
    private var pagerAdapter: CalendarPagerAdapter? = null
    private var moodListAdapter: MoodPreviewAdapter? = null
    private lateinit var job: Job
    // job must be assigned before this is first read, and init does that before
    // loadFiveYearsData. The lazy scope captures that job once, so assigning job again later
    // would not change the scope.
    private val coroutineScope by lazy { CoroutineScope(job + Dispatchers.IO) }
    // Captured when the activity is created and read only to find today's month and year.
    private var today: Calendar = Calendar.getInstance()
    // Cursor that loadFiveYearsData moves forward month by month. After each page is built it sits
    // on that month's last day at 23:59:59.
    private var pagerCalendar: Calendar = Calendar.getInstance()
    // Six rows of seven days, so any month fits whatever weekday it starts on. A 31-day month
    // starting on Saturday needs 6 + 31 = 37 cells.
    private var daysInGrid = 42
    // Only its day of month and year are read, and they go unchanged into every page model.
    private var selectedDate: Calendar = Calendar.getInstance()
    // Time of the cell that showDayMoods last picked. showAverageMood widens it to that whole day.
    private var selectedDateMillis:Long = 0
    // Holds the manual entries of the month being built. loadDailyMoods replaces it for each page,
    // and hasMoods reads it right after.
    private var dailyMoodDetails: ArrayList<MoodDetailsModel> = ArrayList()
    // Cleared and refilled in place by showDayMoods and onDateSelected. The same object is given
    // to the list adapter in setupAdapter and in each setMoods call.
    private var moodDetailsList: ArrayList<ShowMoodDetailsModel> = java.util.ArrayList()
    // Holds the last average shown on the card. It is left unchanged when a day has no moods, but
    // the card, which is its only tap target, is then hidden.
    private var averageMood: ShowMoodDetailsModel? = null
    // Stays 0 until expandCalendarHeight stores a measured grid height.
    private var expandedHeight = 0
    // Set to false by openMonthlyDetails and never set back here, so after that call onBackPressed
    // skips the interstitial for this instance.
    private var shouldShowAd = true
    // Gives this activity to the base class as its CompleteCallback; onComplete then reloads the
    // ads.
    override fun getCompletionListener(): CompleteCallback {
            return this
        }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    // Order matters. job is set before loadFiveYearsData reads coroutineScope. The list adapter
    // exists before that coroutine's main-thread block calls showDayMoods, which hands the list to
    // moodListAdapter.
    private fun init() {
        setUpAds()
        job = SupervisorJob()
        database = MoodDatabase.getInstance(this@CalendarActivity)
        setUpToolbar()
        setClickListener()
        setupAdapter()
        loadFiveYearsData()
        setupPager()
    }

    // The toolbar title shows the year; formatYear fills it for the visible page.
    private fun setUpToolbar() {
        ToolbarHelper.setUpToolbar(
            this,
            binding.tbCustomMain.tbMain
        )
        binding.tbCustomMain.tvToolbarTitle.visibility = View.VISIBLE
    }

    private fun setupAdapter() {
        moodListAdapter = MoodPreviewAdapter(
            this@CalendarActivity, moodDetailsList, this
        )
        binding.moodDetailsRecycler.adapter = moodListAdapter
    }

    // Loads the banner into the ad container and the interstitial that onBackPressed may show.
    // onComplete runs this again.
    private fun setUpAds() {
        AdHelper.loadBannerAd(
            this@CalendarActivity,
            binding.adBinding.adContainer
        )
        AdHelper.loadInterstitialAd(this)
    }

    override fun adLoad(isLoaded: Boolean) {

    }

    // The listener indexes monthPages by position, so it relies on pages existing for every
    // position. The pager only has pages once the coroutine attaches the adapter, which happens
    // after monthPages is full.
    private fun setupPager() {
        // Keeps three pages on each side of the current one built.
        binding.calendarPager.offscreenPageLimit = 3
        binding.calendarPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Recomputes everything tied to the visible month: the month and year labels, today's
            // day number in that month with its entries and average card, the grid selection and
            // the arrows.
            override fun onPageSelected(position: Int) {

                pagerAdapter?.setCurrentPage(position)
                formatMonthName(monthPages[position].cal, binding.tvMonthName)
                formatYear(monthPages[position].cal, binding.tbCustomMain.tvToolbarTitle)
                showDayMoods(position)

                // Clear selected day when page changes

                val selectedView = pagerAdapter?.getGridAdapters()?.get(position)?.selectedView
                if (selectedView != null) {
                    // Clear the previously selected day

                    pagerAdapter?.getGridAdapters()?.get(position)?.selectedView = null

                    // Refresh the adapter for the current position

                    pagerAdapter?.getGridAdapters()?.get(position)?.notifyDataSetChanged()
                }
                // With 60 pages the last index is 59. The arrow on an edge page is hidden, so the
                // buttons cannot step past either end.
                if (position == monthPages.size - 1) {
                    binding.ivNextButtonn.visibility = View.GONE

                } else {
                    binding.ivNextButtonn.visibility = View.VISIBLE

                }
                if (position == 0) {
                    binding.ivPreviousButton.visibility = View.GONE

                } else {
                    binding.ivPreviousButton.visibility = View.VISIBLE

                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    // A new formatter is built on each call. MMMM gives the full month name and yyyy the year in
    // the device locale.
    private fun formatMonthName(date: Calendar, txt: TextView) {
        val fmt = SimpleDateFormat("MMMM", Locale.getDefault())
        txt.text = fmt.format(date.time)
    }

    private fun formatYear(date: Calendar, txt: TextView) {
        val fmt = SimpleDateFormat("yyyy", Locale.getDefault())
        txt.text = fmt.format(date.time)
    }

    // Uses the pattern d MMM yyyy: the day without padding, the short month name and a four-digit
    // year.
    private fun formatFullDate(date: Date): String {
        val fmt = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        return fmt.format(date)
    }

    private fun setClickListener() {
        binding.tbCustomMain.ivBack.setOnClickListener(this)
        binding.ivPreviousButton.setOnClickListener(this)
        binding.ivNextButtonn.setOnClickListener(this)
        binding.tvViewAll.setOnClickListener(this)
        binding.ivSwipeDownButton.setOnClickListener(this)
        // Registering llProgress makes the loading overlay clickable, so taps on it are consumed
        // while it is visible. Its branch in onClick does nothing.
        binding.llProgress.setOnClickListener(this)
        binding.rlAverageMoodDetails.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> {
                onBackPressed()
            }

            // Moving the pager fires onPageSelected, which refreshes labels, list, card and arrows
            // for the new page.
            R.id.ivPreviousButton -> {
                binding.calendarPager.setCurrentItem(binding.calendarPager.currentItem - 1, true)
            }

            R.id.ivNextButtonn -> {
                binding.calendarPager.setCurrentItem(binding.calendarPager.currentItem + 1, true)
            }

            R.id.tvViewAll -> {
                openMonthlyDetails()
            }

            R.id.ivSwipeDownButton -> {
                expandCalendarHeight()
            }

            R.id.llProgress -> {

            }

            R.id.rlAverageMoodDetails -> {
                openAllNotificationEntries()
            }
        }
    }
    // Builds the list from the tapped cell's stored manual entries, which assignMoodsToDates
    // filled, and reads each entry's photos from the database on the calling thread. It then sorts
    // the list oldest first and recomputes the average card for that date. Unlike showDayMoods, it
    // leaves selectedDateMillis and tvViewAll as they were.
    override fun onDateSelected(calenderDateModel: CalenderDateModel) {
        // Update the UI to reflect the selected date
        moodDetailsList.clear()
        binding.selectedDateText.text = formatFullDate(calenderDateModel.date)
        for (moodDetail in calenderDateModel.lstMoodDetails){
            val photoList = database?.moodDetailDao()?.getAttachedPhoto(moodDetail.moodId) as ArrayList<AttachPhotoModel>
            moodDetailsList.add(
                ShowMoodDetailsModel(
                    moodDetail.moodId,
                    getShowMoodIcon(moodDetail.moodName),
                    moodDetail.moodName,
                    moodDetail.moodCategory,
                    getCategoryIcon(moodDetail.moodCategory),
                    moodDetail.moodActivity,
                    moodDetail.moodActivityIcon,
                    getMoodColor(moodDetail.moodName),
                    moodDetail.recordingFilePath,
                    moodDetail.moodNotes,
                    moodDetail.dateAndTime,
                    moodDetail.moodAddedFromType,photoList
                )
            )
        }

        // Sort moodDetailsList by dateAndTime in ascending order if size > 1
        if (moodDetailsList.size > 1) {
            moodDetailsList.sortWith(MoodDateTimeComparator())
        }
        // Passes the cell's own time. showAverageMood widens it to that whole day and adds the
        // day's notification moods.
        showAverageMood(calenderDateModel.date.time, moodDetailsList)
        moodListAdapter?.setMoods(moodDetailsList)
    }

    // Entries whose moodAddedFromType is exactly "manual" open the preview screen, and any other
    // value opens the notification entry screen. Both screens receive the entry as JSON under
    // jsonMoodDetailsKey.
    override fun onMoodDetails(showMoodDetailsModel: ShowMoodDetailsModel) {
        if (showMoodDetailsModel.moodAddedFromType == "manual") {
            val intent = Intent(this, PreviewMoodDetailsActivity::class.java)
            intent.putExtra("jsonMoodDetailsKey", Gson().toJson(showMoodDetailsModel))
            navigateToDifferentScreen(intent)

        } else {
            val intent = Intent(this, ShowAllNotificationMoodEntry::class.java)
            intent.putExtra("jsonMoodDetailsKey", Gson().toJson(showMoodDetailsModel))
            navigateToDifferentScreen(intent)
        }
    }

    // However the screen goes, its loads stop with it.
    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    // coroutineScope is built on job, so cancelling job already stops it. The second cancel here
    // and the one in onDestroy have no further effect. The interstitial shows unless
    // openMonthlyDetails has run.
    override fun onBackPressed() {
        super.onBackPressed()
        job.cancel()
        coroutineScope.cancel()
        if (shouldShowAd) {
            AdHelper.showInterstitialAd(this@CalendarActivity)
        }
    }

    // Picks the cell whose local day of month equals today's and that lies in the page's own
    // month (cMonth), which skips spill-over cells from neighbouring months. With no match, the
    // list stays empty and selectedDateMillis and the date label keep their earlier values.
    private fun showDayMoods(position: Int) {
        // Cleared first, so a month with no matching cell shows an empty list.
        moodDetailsList.clear()
        // View all is shown when the month has any manual entry. Further down it is also shown
        // when the picked day has entries.
        if (monthPages[position].isDataAvailableInThisMonth){
            binding.tvViewAll.visibility = View.VISIBLE
        }else{
            binding.tvViewAll.visibility = View.GONE
        }
        val tempCalendar: Calendar = Calendar.getInstance()
        for (dateModel in monthPages[position].lstDate) {
            tempCalendar.clear()
            tempCalendar.time = dateModel.date
            if (DateUtils.formatDayOfMonthFromDate(dateModel.date) == DateUtils.formatDayOfMonthFromDate(
                    Date()
                ) && (monthPages[position].cMonth == tempCalendar.get(Calendar.MONTH))) {
                selectedDateMillis = dateModel.date.time
                binding.selectedDateText.text = formatFullDate(dateModel.date)
                if (dateModel.isMoodAvailable) {
                    for (moodDetail in dateModel.lstMoodDetails) {
                        val photoList =
                            database?.moodDetailDao()?.getAttachedPhoto(moodDetail.moodId) as ArrayList<AttachPhotoModel>
                        moodDetailsList.add(
                            ShowMoodDetailsModel(
                                moodDetail.moodId,
                                getShowMoodIcon(moodDetail.moodName),
                                moodDetail.moodName,
                                moodDetail.moodCategory,
                                getCategoryIcon(moodDetail.moodCategory),
                                moodDetail.moodActivity,
                                moodDetail.moodActivityIcon,
                                getMoodColor(moodDetail.moodName),
                                moodDetail.recordingFilePath,
                                moodDetail.moodNotes,
                                moodDetail.dateAndTime,
                                moodDetail.moodAddedFromType, photoList
                            )
                        )
                    }
                }
            }
        }

        // MoodDateComparator orders by dateAndTime ascending, the same order onDateSelected gets
        // from MoodDateTimeComparator.
        if (moodDetailsList.size > 1) {
            moodDetailsList.sortWith(MoodDateComparator())
        }
        showAverageMood(selectedDateMillis, moodDetailsList)
        if (moodDetailsList.isNotEmpty()){
            binding.tvViewAll.visibility = View.VISIBLE
        }
        moodListAdapter?.setMoods(moodDetailsList)
    }

    // Maps the named moods to card backgrounds. GOOD has no case of its own and, like any unknown
    // name, takes the else branch with the good-style drawable.
    private fun getAverageMoodBackground(moodName: String): Drawable? {
        return when (moodName) {
            "EXCELLENT" -> ContextCompat.getDrawable(this, R.drawable.drawable_excellent_average_mood__bg)

            "SAD" -> ContextCompat.getDrawable(this, R.drawable.drawable_sad_average_mood__bg)

            "ANGRY" -> ContextCompat.getDrawable(this, R.drawable.drawable_angry_average_mood__bg)

            "HAPPY" -> ContextCompat.getDrawable(this, R.drawable.drawable_happy_average_mood__bg)

            "UPSET" -> ContextCompat.getDrawable(this, R.drawable.drawable_upset_average_mood__bg)

            else -> ContextCompat.getDrawable(this, R.drawable.drawable_good_average_mood__bg)

        }
    }

    // Works the same way as getAverageMoodBackground: GOOD and unknown names fall to the
    // good-style label background.
    private fun getAverageMoodTextBackground(moodName: String): Drawable? {
        return when (moodName) {
            "EXCELLENT" -> ContextCompat.getDrawable(this, R.drawable.drawable_excellent_average_text_bg)

            "SAD" -> ContextCompat.getDrawable(this, R.drawable.drawable_sad_average_text_bg)

            "ANGRY" -> ContextCompat.getDrawable(this, R.drawable.drawable_angry_average_text_bg)

            "HAPPY" -> ContextCompat.getDrawable(this, R.drawable.drawable_happy_average_text_bg)

            "UPSET" -> ContextCompat.getDrawable(this, R.drawable.drawable_upset_average_text_bg)

            else -> ContextCompat.getDrawable(this, R.drawable.drawable_good_average_text_bg)
        }
    }

    // GOOD has its own icon here. Unknown names fall back to the happy icon, unlike the card
    // backgrounds, which fall back to good.
    private fun getShowMoodIcon(moodName: String): Int {
        return when (moodName) {
            "EXCELLENT" -> R.drawable.ic_show_excellent
            "SAD" -> R.drawable.ic_show_sad
            "GOOD" -> R.drawable.ic_show_good
            "ANGRY" -> R.drawable.ic_show_angry
            "HAPPY" -> R.drawable.ic_show_happy
            "UPSET" -> R.drawable.ic_show_upset
            else -> R.drawable.ic_show_happy
        }
    }

    // Gives the background tint for the average card's details area. GOOD reaches the else branch.
    private fun getMoodNoteColor(moodName: String): Int {
        val colorResId = when (moodName) {
            "EXCELLENT" -> R.color.excellent_note_color
            "HAPPY" -> R.color.happy_note_color
            "UPSET" -> R.color.upset_note_color
            "ANGRY" -> R.color.angry_note_color
            "SAD" -> R.color.sad_note_color
            else -> R.color.good_note_color
        }
        return ContextCompat.getColor(this, colorResId)
    }

    // Colour stored on each list entry. It uses the same colour resources as getMoodNoteColor, but
    // unknown names map to the happy colour instead of good.
    private fun getMoodColor(moodName: String): Int {
        val colorResId = when (moodName) {
            "EXCELLENT" -> R.color.excellent_note_color
            "SAD" -> R.color.sad_note_color
            "GOOD" -> R.color.good_note_color
            "ANGRY" -> R.color.angry_note_color
            "HAPPY" -> R.color.happy_note_color
            "UPSET" -> R.color.upset_note_color
            else -> R.color.happy_note_color
        }
        return ContextCompat.getColor(this, colorResId)
    }

    // Averages the given manual entries with the notification moods stored for curDate's day, then
    // shows the result on the card, or hides the card when both are empty. Notification rows
    // become placeholder models with id 0, empty text fields, curDate as their time and one shared
    // empty photo list. They are used only for scoring.
    private fun showAverageMood(curDate: Long, list: ArrayList<ShowMoodDetailsModel>) {

        // Day bounds run from midnight to 23:59:59 in the default time zone. Milliseconds are not
        // reset, so a curDate at 14:30:12.250 gives 00:00:00.250 through 23:59:59.250.
        val startCalendar = Calendar.getInstance().apply {
            timeInMillis = curDate
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        val startTime = startCalendar.timeInMillis

        val endCalendar = Calendar.getInstance().apply {
            timeInMillis = startTime
            set(Calendar.HOUR_OF_DAY, getActualMaximum(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, getActualMaximum(Calendar.MINUTE))
            set(Calendar.SECOND, getActualMaximum(Calendar.SECOND))
        }
        val endTime = endCalendar.timeInMillis

        val moodFromNotificationModelList =
            database?.moodDetailDao()?.getTodayReportFromNotificationMoodDetails(
                startTime,
                endTime
            )
        val moodNotificationModelList = ArrayList<ShowMoodDetailsModel>()
        // Copies the caller's list, which the adapter shows, so it is not extended with the
        // notification placeholders.
        moodNotificationModelList.addAll(list)
        val photo = ArrayList<AttachPhotoModel>()
        if (moodFromNotificationModelList != null) {
            if (moodFromNotificationModelList.isNotEmpty()) {
                for (m in moodFromNotificationModelList) {
                    moodNotificationModelList.add(
                        ShowMoodDetailsModel(
                            0, getShowMoodIcon(m.moodName), m.moodName, "", 0, "", 0,
                            getMoodColor(m.moodName), "", "", curDate,
                            "notification", photo
                        )
                    )
                }
            }
        }



        if (moodNotificationModelList.isNotEmpty()) {
            var totalScore = 0
            for (mood in moodNotificationModelList) {
                totalScore += moodScore(mood.moodName)
            }
            // Integer division truncates. EXCELLENT (6) and SAD (2) give 8 / 2 = 4, GOOD; HAPPY
            // (5) and SAD (2) give 7 / 2 = 3, UPSET.
            val avg = totalScore / moodNotificationModelList.size
            val overallMood = moodFromScore(avg)
            val showMoodDetailsModel = ShowMoodDetailsModel(
                0, getShowMoodIcon(overallMood), overallMood, "", 0, "", 0,
                getMoodColor(overallMood), "", "", curDate, "notification",
                photo
            )

            averageMood = showMoodDetailsModel
            binding.rlAverageMoodDetails.visibility = View.VISIBLE
            binding.averageMoodImage.setImageDrawable(
                ContextCompat.getDrawable(this, getShowMoodIcon(showMoodDetailsModel.moodName))
            )
            // moodFromScore always returns a non-empty name, so substring(0, 1) always has a
            // letter to take. EXCELLENT is shown as Excellent.
            binding.moodNameText.text =
                showMoodDetailsModel.moodName.substring(0, 1)
                    .uppercase(Locale.ROOT) + showMoodDetailsModel.moodName.substring(1)
                    .lowercase(
                        Locale.ROOT
                    )

            binding.todayAverageMoodText.background =
                getAverageMoodTextBackground(showMoodDetailsModel.moodName)

            binding.moodNameText.setTextColor(getMoodBorderColor(showMoodDetailsModel.moodName))
            binding.moodDetailsBackground.setBackgroundColor(getMoodNoteColor(showMoodDetailsModel.moodName))
            binding.averageMoodBackground.background =
                getAverageMoodBackground(showMoodDetailsModel.moodName)
            binding.detailsCard.cardElevation = 0f
        } else {
            binding.rlAverageMoodDetails.visibility = View.GONE
        }
    }

    // Sets the text colour of the mood name on the card. GOOD and unknown names use the good
    // border colour.
    private fun getMoodBorderColor(moodName: String): Int {
        val colorResId = when (moodName) {
            "EXCELLENT" -> R.color.excellent_mood_border
            "SAD" -> R.color.sad_mood_border
            "UPSET" -> R.color.upset_mood_border
            "ANGRY" -> R.color.angry_mood_border
            "HAPPY" -> R.color.happy_mood_border
            else -> R.color.good_mood_border
        }
        return ContextCompat.getColor(this, colorResId)
    }

    // Replaces dailyMoodDetails with the DAO's manual entries for the range start to end.
    private fun loadDailyMoods(start: Long, end: Long) {
        dailyMoodDetails.clear()
        dailyMoodDetails =
            database?.moodDetailDao()?.getDailyMoodDetails(start, end) as ArrayList<MoodDetailsModel>
    }

    // Reverses moodScore for 1 and 3 to 6. Score 2 and every other value give SAD. An average of
    // scores between 1 and 6 stays in 1..6, so only 2 reaches else from the callers here.
    private fun moodFromScore(score: Int): String {
        return when (score) {
            1 -> "ANGRY"
            3 -> "UPSET"
            4 -> "GOOD"
            5 -> "HAPPY"
            6 -> "EXCELLENT"
            else -> "SAD"
        }
    }

    // Unknown names score 2, the same as SAD.
    private fun moodScore(moodName: String): Int {
        return when (moodName) {
            "EXCELLENT" -> 6
            "SAD" -> 2
            "GOOD" -> 4
            "ANGRY" -> 1
            "HAPPY" -> 5
            "UPSET" -> 3
            else -> 2
        }
    }

    private fun hasMoods(moods: ArrayList<MoodDetailsModel>): Boolean {
        return moods.isNotEmpty()
    }

    // Runs on the IO dispatcher. It builds page 0 for January two years back, then 59 more pages
    // by adding one month to pagerCalendar each time, so monthPages ends at December two years
    // ahead. Each page gets its month's manual entries, a 42-cell grid and the per-day faces. Only
    // then does the Main block attach the pager.
    private fun loadFiveYearsData() {
        coroutineScope.launch {
            currentMonth = today.get(Calendar.MONTH) // current month 0..11
            var startDate: Calendar

            val lstCalendar = java.util.ArrayList<CalenderDateModel>()

            val currentYear = pagerCalendar.get(Calendar.YEAR)
            pagerCalendar.set(currentYear - 2, Calendar.JANUARY, 1, 0, 0, 0)

            startDate =
                pagerCalendar.clone() as Calendar

            //start date
            pagerCalendar.set(Calendar.DAY_OF_MONTH, 1)
            pagerCalendar.set(Calendar.HOUR_OF_DAY, 0)
            pagerCalendar.set(Calendar.MINUTE, 0)
            pagerCalendar.set(Calendar.SECOND, 0)
            val start = pagerCalendar.timeInMillis

            //end date
            pagerCalendar.set(
                Calendar.DAY_OF_MONTH,
                pagerCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            )
            // Raises each field to its maximum for this month, e.g. 23:59:59 on day 28, 29, 30 or
            // 31, so end bounds the whole month.
            pagerCalendar.set(
                Calendar.HOUR_OF_DAY,
                pagerCalendar.getActualMaximum(Calendar.HOUR_OF_DAY)
            )
            pagerCalendar.set(
                Calendar.MINUTE,
                pagerCalendar.getActualMaximum(Calendar.MINUTE)
            )
            pagerCalendar.set(
                Calendar.SECOND,
                pagerCalendar.getActualMaximum(Calendar.SECOND)
            )
            val end = pagerCalendar.timeInMillis

            // Order matters here. The month's entries must be loaded before assignMoodsToDates
            // reads dailyMoodDetails, and hasMoods below reads the same list.
            loadDailyMoods(start, end)
            fillMonthDates(startDate, lstCalendar)
            assignMoodsToDates(lstCalendar, dailyMoodDetails)

            // The month index is read after pagerCalendar moved to the month's last day, which is
            // still the same month.
            monthPages.add(
                CalendarViewPagerModel(
                    lstCalendar, pagerCalendar.get(Calendar.MONTH),
                    selectedDate.get(Calendar.DAY_OF_MONTH),
                    selectedDate.get(Calendar.YEAR), currentMonth, startDate,
                    hasMoods(dailyMoodDetails)
                )
            )

            // 12 * 5 - 1 = 59 further months, which gives 60 pages together with the first.
            for (i in 0 until 12 * 5 - 1) {
                val lstCalendar = java.util.ArrayList<CalenderDateModel>()
                //start date
                pagerCalendar.add(Calendar.MONTH, 1)
                // Adding a month to the previous month's last day clamps to the new month's
                // length. Day 31 becomes day 30 in a 30-day month, for example. startDate is
                // therefore a moment late in the month, not its first day. fillMonthDates moves
                // its own copy to day 1.
                startDate = pagerCalendar.clone() as Calendar

                pagerCalendar.set(Calendar.DAY_OF_MONTH, 1)
                pagerCalendar.set(Calendar.HOUR_OF_DAY, 0)
                pagerCalendar.set(Calendar.MINUTE, 0)
                pagerCalendar.set(Calendar.SECOND, 0)

                val start = pagerCalendar.timeInMillis
                //end date
                pagerCalendar.set(
                    Calendar.DAY_OF_MONTH,
                    pagerCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                )
                pagerCalendar.set(
                    Calendar.HOUR_OF_DAY,
                    pagerCalendar.getActualMaximum(Calendar.HOUR_OF_DAY)
                )
                pagerCalendar.set(
                    Calendar.MINUTE,
                    pagerCalendar.getActualMaximum(Calendar.MINUTE)
                )
                pagerCalendar.set(
                    Calendar.SECOND,
                    pagerCalendar.getActualMaximum(Calendar.SECOND)
                )
                val end = pagerCalendar.timeInMillis

                loadDailyMoods(start, end)
                fillMonthDates(startDate, lstCalendar)
                assignMoodsToDates(lstCalendar, dailyMoodDetails)

                monthPages.add(
                    CalendarViewPagerModel(
                        lstCalendar, pagerCalendar.get(Calendar.MONTH),
                        selectedDate.get(Calendar.DAY_OF_MONTH),
                        selectedDate.get(Calendar.YEAR), currentMonth, startDate,
                        hasMoods(dailyMoodDetails)
                    )
                )

                // Checked only inside the loop. Today's month is always at index 24 or later, so
                // page 0 never needs this check.
                if (today.get(Calendar.MONTH) == pagerCalendar.get(Calendar.MONTH) &&
                    today.get(Calendar.YEAR) == pagerCalendar.get(Calendar.YEAR)
                ) {
                    currentMonthIndex = monthPages.lastIndex
                }
            }

            // View work runs on the main thread, and by now monthPages is complete before the
            // adapter sees it.
            withContext(Dispatchers.Main) {
                pagerAdapter = CalendarPagerAdapter(this@CalendarActivity, monthPages)
                binding.calendarPager.adapter = pagerAdapter
                // Jumps to today's month, then fills that page's labels, entries and average card.
                binding.calendarPager.currentItem = currentMonthIndex
                formatMonthName(
                    monthPages[currentMonthIndex].cal,
                    binding.tvMonthName
                )
                formatYear(
                    monthPages[currentMonthIndex].cal, binding.tbCustomMain.tvToolbarTitle
                )
                showDayMoods(currentMonthIndex)
                // Hides the loading overlay once the pages are attached.
                binding.llProgress.visibility = View.GONE
                val llEmptyViewMain = findViewById<LinearLayout>(R.id.llEmptyViewMain)
                binding.moodDetailsRecycler.setEmptyView(llEmptyViewMain)
                // Sets the message the list's empty view shows when the chosen day has no manual
                // entries.
                binding.moodDetailsRecycler.setEmptyData(
                    getString(R.string.no_manual_mood_entry_found),
                    true, false
                )
            }
        }
    }

    // Fills lstCalendar with 42 consecutive days, starting on the Sunday on or before the month's
    // first day. DAY_OF_WEEK counts Sunday as 1, so a month starting on Wednesday (4) steps back 3
    // days. Each cell keeps startDate's time of day, and leading and trailing cells belong to the
    // neighbouring months.
    private fun fillMonthDates(startDate: Calendar, lstCalendar: java.util.ArrayList<CalenderDateModel>) {
        lstCalendar.clear()
        val cal = startDate.clone() as Calendar
        cal.set(Calendar.DAY_OF_MONTH, 1)
        cal.add(Calendar.DAY_OF_MONTH, -(cal.get(Calendar.DAY_OF_WEEK) - 1))
        while (lstCalendar.size < daysInGrid) {
            lstCalendar.add(
                CalenderDateModel(
                    cal.time,
                    false
                )
            )
            cal.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    // Links each grid cell to the entries whose local year, month and day match it, comparing
    // every cell with every entry. calculateDayMood then picks the cell's face. Only the page's
    // own month was queried, so spill-over cells get no manual entries here.
    private fun assignMoodsToDates(
        calenderDates: ArrayList<CalenderDateModel>,
        registeredMoods: java.util.ArrayList<MoodDetailsModel>
    ) {
        val tempCal = Calendar.getInstance()
        val tempMoodCal = Calendar.getInstance()
        for (calDate in calenderDates) {
            tempCal.time = calDate.date
            val calMonth = tempCal.get(Calendar.MONTH)
            val calDay = tempCal.get(Calendar.DAY_OF_MONTH)
            val calYear = tempCal.get(Calendar.YEAR)

            // Reset before matching so a cell counts as having a mood only if calculateDayMood
            // finds one.
            calDate.isMoodAvailable = false
            val lstMoodNames: ArrayList<String> = java.util.ArrayList()

            for (mood in registeredMoods) {
                tempMoodCal.timeInMillis = mood.dateAndTime
                val moodCalMonth = tempMoodCal.get(Calendar.MONTH)
                val moodCalDay = tempMoodCal.get(Calendar.DAY_OF_MONTH)
                val moodCalYear = tempMoodCal.get(Calendar.YEAR)

                if (calMonth == moodCalMonth && calDay == moodCalDay && calYear == moodCalYear) {
                    lstMoodNames.add(mood.moodName)
                    calDate.lstMoodDetails.add(mood)
                }
            }
            calculateDayMood(calDate, lstMoodNames)
        }
    }

    // Adds the notification moods for the cell's day to moodNames, then averages the same way as
    // showAverageMood. It sets isMoodAvailable and moodImage only when at least one mood exists.
    // It makes one notification query per cell, 42 per page and 2520 over all 60 pages, so
    // spill-over cells can get a face from notifications alone.
    private fun calculateDayMood(calenderModel: CalenderDateModel, moodNames: ArrayList<String>) {

        val calendar = Calendar.getInstance().apply {
            timeInMillis = calenderModel.date.time
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        val startTime = calendar.timeInMillis

        val endCalendar = Calendar.getInstance().apply {
            timeInMillis = startTime
            set(Calendar.HOUR_OF_DAY, getActualMaximum(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, getActualMaximum(Calendar.MINUTE))
            set(Calendar.SECOND, getActualMaximum(Calendar.SECOND))
        }
        val endTime = endCalendar.timeInMillis


        //notification
        val moodFromNotificationModelList =
            database?.moodDetailDao()?.getTodayReportFromNotificationMoodDetails(
                startTime, endTime
            )
        if (moodFromNotificationModelList != null) {
            if (moodFromNotificationModelList.isNotEmpty()) {
                for (moodNotificationData in moodFromNotificationModelList) {
                    moodNames.add(moodNotificationData.moodName)
                }
            }
        }

        if (moodNames.isNotEmpty()) {

            var totalScore = 0
            for (name in moodNames) {
                totalScore += moodScore(name)
            }
            val avg = totalScore / moodNames.size
            val overallMood = moodFromScore(avg)

            calenderModel.isMoodAvailable = true
            calenderModel.moodImage = getMoodFaceIcon(overallMood)
        }
    }

    // Matches against string resources read in the current locale. A category stored under any
    // other text falls to the others icon.
    private fun getCategoryIcon(categoryName: String): Int {
        return when (categoryName) {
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

    // Picks the face drawn in a grid cell. Unknown names fall back to happy.
    private fun getMoodFaceIcon(name: String): Int {
        return when (name) {
            "EXCELLENT" -> R.drawable.ic_excellent
            "HAPPY" -> R.drawable.ic_happy
            "GOOD" -> R.drawable.ic_good
            "UPSET" -> R.drawable.ic_upset
            "SAD" -> R.drawable.ic_sad
            "ANGRY" -> R.drawable.ic_angry
            else -> R.drawable.ic_happy
        }
    }

    // Reloads both ads when completion is reported.
    override fun onComplete() {
        setUpAds()
    }

    // Sends the card's average model, whose moodAddedFromType is notification and whose time is
    // the shown day's.
    private fun openAllNotificationEntries() {
        val intent = Intent(this, ShowAllNotificationMoodEntry::class.java)
        intent.putExtra("jsonMoodDetailsKey", Gson().toJson(averageMood))
        navigateToDifferentScreen(intent)
    }

    // Passes the current page's cal time, a moment inside that month, and turns off the back-press
    // interstitial for the rest of this instance.
    private fun openMonthlyDetails() {
        shouldShowAd = false
        val intent = Intent(this, ShowMonthlyMoodDetailsActivity::class.java)
        intent.putExtra("passCurrentMonth", monthPages[binding.calendarPager.currentItem].cal.timeInMillis)
        navigateToDifferentScreen(intent)
    }

    // One-way: sets the pager to expandedHeight, a month grid's full height (all six rows), and
    // hides the button, and nothing here restores either.
    private fun expandCalendarHeight() {
        // Does nothing while there is no pager adapter or it exposes no grid binding.
        val grid = pagerAdapter?.binding?.calendarGrid ?: return
        // Forces the width to the pager's and leaves the height UNSPECIFIED, so the grid reports
        // its full content height.
        grid.measure(View.MeasureSpec.makeMeasureSpec(binding.calendarPager.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        expandedHeight = grid.measuredHeight
        val layoutParams = binding.calendarPager.layoutParams as RelativeLayout.LayoutParams
        layoutParams.height = expandedHeight
        binding.calendarPager.layoutParams = layoutParams
        binding.ivSwipeDownButton.visibility = View.GONE
        // Brings the list back to its first entry.
        binding.moodDetailsRecycler.smoothScrollToPosition(0)
    }
}
