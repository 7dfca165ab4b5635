/*
 * Shows every mood entry recorded on the day of one selected mood, merging entries that came from
 * notifications with entries made by hand. The selected mood arrives as JSON in the launching
 * intent and sets the header icon and name. Its timestamp then drives a background database query
 * over that calendar day. The merged list is sorted by time and handed to the adapter on the main
 * thread. The job created in init backs the lazily built IO scope, so it must exist before the
 * scope is first used.
 */
package com.privitra.moodcheck.activities

import android.os.Bundle
import android.view.View
import adapters.NotificationMoodAdapter
import app.billing.BillingBaseActivity
import app.binding.ActivityShowAllNotificationMoodEntryBinding
import app.callbacks.CompleteCallback
import app.dialog.AdHelper
import app.dialog.ToolbarHelper
import com.privitra.moodcheck.R
import com.privitra.moodcheck.datalayers.database.MoodDatabase
import com.privitra.moodcheck.datalayers.database.MoodDetailsModel
import com.privitra.moodcheck.datalayers.database.MoodFromNotificationModel
import com.privitra.moodcheck.datalayers.model.ShowMoodDetailsModel
import com.privitra.moodcheck.datalayers.serverad.OnAdLoaded
import com.google.gson.Gson
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowAllNotificationMoodEntry :
    BillingBaseActivity<ActivityShowAllNotificationMoodEntryBinding>(ActivityShowAllNotificationMoodEntryBinding::inflate),
    CompleteCallback, OnAdLoaded, View.OnClickListener {

    private var database: MoodDatabase? = null
    private var adapter: NotificationMoodAdapter? = null
    private var moodList = arrayListOf<MoodFromNotificationModel>()
    private lateinit var job: Job
    /**
     * The scope is built on first access from job, so job must already be assigned by then; init
     * assigns it before loadMoodDetails starts the query.
     */
    private val scope by lazy { CoroutineScope(job + Dispatchers.IO) }

    override fun getCompletionListener(): CompleteCallback = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        loadBannerAd()
        job = Job()
        database = MoodDatabase.getInstance(this@ShowAllNotificationMoodEntry)
        setUpToolbar()
        setClickListeners()
        // The adapter starts with the empty moodList and is filled later through updateMoods, so
        // it must exist before the load finishes.
        setUpRecyclerView()
        loadMoodDetails()
    }

    private fun loadMoodDetails() {
        val json = intent.getStringExtra("jsonMoodDetailsKey")
        val moodDetails = Gson().fromJson(json, ShowMoodDetailsModel::class.java)
        binding.moodIcon.setImageResource(iconForMood(moodDetails.moodName))
        binding.moodName.text = moodDetails.moodName
        loadMoodsForDate(moodDetails.dateAndTime)
    }

    /**
     * Any name not matched here, including a differently cased one, shows the happy icon.
     */
    private fun iconForMood(mood: String) = when (mood) {
        "SAD" -> R.drawable.ic_sad
        "UPSET" -> R.drawable.ic_upset
        "GOOD" -> R.drawable.ic_good
        "HAPPY" -> R.drawable.ic_happy
        "ANGRY" -> R.drawable.ic_angry
        "EXCELLENT" -> R.drawable.ic_excellent
        else -> R.drawable.ic_happy
    }

    private fun loadMoodsForDate(timestamp: Long) {
        scope.launch {
            // Start and end of the day that contains the given timestamp
            val calendar = Calendar.getInstance().apply {
                timeInMillis = timestamp
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            val startTime = calendar.timeInMillis
            // Setting each field to its maximum moves the time to 23:59:59.999 of the same day, so
            // the query range covers the whole day inclusively.
            calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMaximum(Calendar.HOUR_OF_DAY))
            calendar.set(Calendar.MINUTE, calendar.getActualMaximum(Calendar.MINUTE))
            calendar.set(Calendar.SECOND, calendar.getActualMaximum(Calendar.SECOND))
            calendar.set(Calendar.MILLISECOND, calendar.getActualMaximum(Calendar.MILLISECOND))
            val endTime = calendar.timeInMillis

            moodList.clear()
            // The query result replaces the list object, and the adapter receives the new list
            // through updateMoods below.
            moodList = database?.moodDetailDao()?.getTodayReportFromNotificationMoodDetails(startTime, endTime) as ArrayList<MoodFromNotificationModel>

            // Manual entries are copied into the notification model so that both sources fit one
            // list type and one adapter.
            val manualMoods = database?.moodDetailDao()?.getTodayManualEntryMood(startTime, endTime) as ArrayList<MoodDetailsModel>
            manualMoods.forEach { mood ->
                moodList.add(
                    MoodFromNotificationModel(
                        moodName = mood.moodName, dateAndTime = mood.dateAndTime,
                        moodAddedFromType = mood.moodAddedFromType, moodActivity = mood.moodActivity,
                        moodActivityIcon = mood.moodActivityIcon
                    )
                )
            }

            // The two sources are appended one after the other, so sorting by time is what
            // interleaves them chronologically, earliest first.
            moodList.sortBy { it.dateAndTime }

            // View changes must run on the main thread, and the loader stays visible until this
            // step runs.
            withContext(Dispatchers.Main) {
                adapter?.updateMoods(moodList)
                binding.loader.visibility = View.GONE
            }
        }
    }

    private fun setClickListeners() {
        binding.toolbar.ivBack.setOnClickListener(this)
    }

    private fun setUpRecyclerView() {
        adapter = NotificationMoodAdapter(this, moodList)
        binding.moodDetailsList.adapter = adapter
    }

    private fun loadBannerAd() {
        AdHelper.loadBannerAd(this, binding.adsLayout.adContainer)
    }

    private fun setUpToolbar() {
        ToolbarHelper.setUpToolbar(this, binding.toolbar.tbMain)
    }

    override fun adLoad(isLoaded: Boolean) {}

    override fun onComplete() {
        // When the completion callback fires, the banner ad is requested again.
        loadBannerAd()
    }

    // However the screen goes, a load that is still running stops with it.
    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        job.cancel()
        scope.cancel()
    }

    override fun onClick(v: View?) {
        // Only the toolbar's back icon is handled; clicks on other views do nothing.
        if (v?.id == R.id.ivBack) onBackPressed()
    }
}
