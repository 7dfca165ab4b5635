/*
 * Builds the app's home screen and sends the user to the other screens. On creation, init wires
 * clicks, sets up the toolbar, schedules one notification work request, asks for server ads,
 * checks for a pending purchase, records the first launch and shows a random motivational line.
 * Each onResume restyles the screen for the stored mood and decides whether the banner and the
 * in-app button show. onComplete repeats the ad and button steps when the base activity calls back
 * through getCompletionListener. All persisted state is read from or written to AppPref's shared
 * preferences.
 */
package com.privitra.moodcheck.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.privitra.moodcheck.R
import com.privitra.moodcheck.datalayers.serverad.OnAdLoaded
import com.privitra.moodcheck.notification.workmanager.NotificationWorkStart
import com.common.module.storage.AppPref
import com.module.utils.showDialogBuyAdFree
import com.module.utils.showDialogForExitApp
import app.billing.BillingBaseActivity
import app.binding.ActivityMainBinding
import app.callbacks.CompleteCallback
import app.dialog.AdHelper
import app.dialog.AppConstants
import app.dialog.DateUtils
import app.dialog.ToolbarHelper
import app.dialog.DialogsKt.showNonCancelableDialog
import app.dialog.DialogsKt.showSingleButtonDialog
import java.util.Random
import java.util.concurrent.TimeUnit

class MainActivity : BillingBaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate),
    CompleteCallback, OnAdLoaded, View.OnClickListener {
    /**
     * Set in init from whether the launching intent carries "comeFromDemo". When true, adLoad
     * never opens DemoActivity, so a user arriving from the demo is not sent straight back to it.
     */
    private var cameFromDemo=false


    /**
     * Delays a single NotificationWorkStart run by the minutes DateUtils reports until the next
     * slot, so a value of 45 gives a run 45 minutes from now. init calls this on every creation of
     * the activity.
     */
    private fun scheduleNotificationWork() {
        val minutesUntilNext = DateUtils.getMinutesUntilNextSlot()
        val request = OneTimeWorkRequest.Builder(NotificationWorkStart::class.java)
            .setInitialDelay(minutesUntilNext, TimeUnit.MINUTES)
            .build()

        WorkManager.getInstance(applicationContext).enqueue(request)
    }

    /**
     * resultLauncher passes its results here. Only a result code equal to
     * AppConstants.getNotificationId() clears the pending ad check; any other code leaves it
     * unchanged.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == AppConstants.getNotificationId())
            BillingBaseActivity.setAdCheckPending(false)
    }

    private fun showAdIfNeeded() {
        showInterstitialAd()
    }

    /**
     * View heights are zero until layout has run, so the measurement waits for a global layout
     * pass and then removes its own listener, running once per call. Space left is root height
     * minus toolbar, prompt, icon and details heights. For example, a root of 1800 px with parts
     * of 150 + 100 + 300 + 900 leaves 350 px, and the banner loads only if the adsize dimension is
     * under 350 px.
     */
    private fun adjustAdLayout() {
        binding.allDetailsLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.allDetailsLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val availableHeight = binding.root.height -
                        (binding.toolbarBinding.tbMain.height +
                                binding.askAboutMoodText.height +
                                binding.moodTypeIcon.height +
                                binding.allDetailsLayout.height)

                // The banner is shown only when the space left below the content can hold it.
                if (availableHeight > resources.getDimensionPixelSize(R.dimen.adsize))
                    AdHelper.loadBannerAd(this@MainActivity, binding.adsBinding.adContainer)
                else
                    binding.adsBinding.adContainer.visibility = View.GONE
            }
        })

    }

    /**
     * cameFromDemo is set first because showAdIfNeeded triggers loadServerAds, whose adLoad
     * callback reads it.
     */
    private fun init() {
        cameFromDemo = intent.hasExtra("comeFromDemo")
        setClickListeners()
        setUpToolbar()
        scheduleNotificationWork()
        showAdIfNeeded()
        checkPendingPurchase()
        checkFirstTimeLaunch()
        showRandomMotivation()

    }

    /**
     * The install time and flag are written only while COME_FIRST_TIME_IN_APP is unset or false,
     * so later launches keep the original APP_INSTALLED_DATE.
     */
    private fun checkFirstTimeLaunch() {
        val sp = AppPref.instance.sharedPreferences
        val hasLaunchedBefore = sp.getBoolean("COME_FIRST_TIME_IN_APP", false)
        if (!hasLaunchedBefore) {
            AppPref.instance.setValue("APP_INSTALLED_DATE", System.currentTimeMillis())
            AppPref.instance.setValue("COME_FIRST_TIME_IN_APP", true)
        }
    }

    private fun openAddActivitiesAndHabits() {
        navigateToDifferentScreen(
            Intent(this@MainActivity, AddActivitiesAndHabitsActivity::class.java)
        )

    }

    private fun openSetProgress() {
        navigateToDifferentScreen(
            Intent(this@MainActivity, SetProgressForActivityAndHabitActivity::class.java)
        )
    }

    private fun openCalendar() {
        navigateToDifferentScreen(
            Intent(this@MainActivity, CalendarActivity::class.java),
        )
    }

    /**
     * The extra tells SelectMoodActivity that it was opened from the home screen.
     */
    private fun openSelectMood() {
        val intent = Intent(this@MainActivity, SelectMoodActivity::class.java)
        intent.putExtra("isComeFromHomeScreen", true)
        navigateToDifferentScreen(intent)
    }

    private fun openSettings() {
        navigateToDifferentScreen(
            Intent(this@MainActivity, SettingActivity::class.java),
        )
    }

    private fun openTodayReport() {
        navigateToDifferentScreen(
            Intent(this@MainActivity, TodayReportActivity::class.java),
        )
    }

    /**
     * Every view here shares this activity as its listener. onClick tells them apart by view id,
     * so a view added here also needs a matching branch there.
     */
    private fun setClickListeners() {
        binding.toolbarBinding.ivRateHome.setOnClickListener(this)
        binding.toolbarBinding.ivSettings.setOnClickListener(this)
        binding.toolbarBinding.ivInApp.setOnClickListener(this)
        binding.toolbarBinding.ivInfo.setOnClickListener(this)
        binding.summaryLayout.setOnClickListener(this)
        binding.selectMoodAnimation.setOnClickListener(this)
        binding.calendarText.setOnClickListener(this)
        binding.reportText.setOnClickListener(this)
        binding.activityLayout.setOnClickListener(this)
        binding.upgradeMoodLayout.setOnClickListener(this)
    }

    /**
     * Without a connection, this shows the single-button dialog instead of offering the ad-free
     * purchase. The product query runs only from the purchase dialog's callback.
     */
    private fun onRemoveAdsClicked() {
        if (ToolbarHelper.isConnected(this)) {
            showDialogBuyAdFree(this) {
                queryAdFreeProductDetails()
            }
        } else {
            showSingleButtonDialog(this)
        }
    }

    /**
     * ivInApp is made visible here, but onResume and onComplete may hide it again.
     */
    private fun setUpToolbar() {
        val toolbar: Toolbar = binding.toolbarBinding.tbMain
        ToolbarHelper.setUpToolbar(this, toolbar)
        binding.toolbarBinding.ivInApp.visibility = View.VISIBLE
        binding.toolbarBinding.tvToolbarTitle.text = getString(R.string.app_name)
        binding.toolbarBinding.ivSettings.visibility = View.VISIBLE
        binding.toolbarBinding.ivRateHome.visibility = View.VISIBLE
    }

    private fun showRateAppDialog() {
        com.module.utils.showRateAppDialog(this) {
           ToolbarHelper.openRateApp(this)
        }
    }

    private fun showInterstitialAd() {
       loadServerAds(this)
    }


    /**
     * The mood name defaults to HAPPY when unset. A stored name outside the six handled cases
     * leaves the icon and background as they were. The prompt says "today" until
     * COME_FIRST_MOOD_ADD becomes true, and "now" after that.
     */
    private fun updateMoodUi() {
        val sp = AppPref.instance.sharedPreferences
        val mood = sp.getString("CURRENT_MOOD_NAME", "HAPPY")
        when (mood) {
            "HAPPY" -> {
                binding.moodTypeIcon.setImageResource(R.drawable.ic_happy)
                binding.contentLayout.background =
                    ContextCompat.getDrawable(this, R.drawable.drawable_happy_mood_home_screen_bg)
            }

            "GOOD" -> {
                binding.moodTypeIcon.setImageResource(R.drawable.ic_good)
                binding.contentLayout.background =
                    ContextCompat.getDrawable(this, R.drawable.drawable_good_mood_home_screen_bg)
            }

            "ANGRY" -> {
                binding.moodTypeIcon.setImageResource(R.drawable.ic_angry)
                binding.contentLayout.background =
                    ContextCompat.getDrawable(this, R.drawable.drawable_angry_mood_home_screen_bg)
            }

            "UPSET" -> {
                binding.moodTypeIcon.setImageResource(R.drawable.ic_upset)
                binding.contentLayout.background =
                    ContextCompat.getDrawable(this, R.drawable.drawable_upset_mood_home_screen_bg)
            }

            "EXCELLENT" -> {
                binding.moodTypeIcon.setImageResource(R.drawable.ic_excellent)
                binding.contentLayout.background =
                    ContextCompat.getDrawable(this, R.drawable.drawable_excellent_mood_home_screen_bg)
            }

            "SAD" -> {
                binding.moodTypeIcon.setImageResource(R.drawable.ic_sad)
                binding.contentLayout.background =
                    ContextCompat.getDrawable(this, R.drawable.drawable_sad_mood_home_screen_bg)
            }
        }

        val hasAddedFirstMood = sp.getBoolean("COME_FIRST_MOOD_ADD", false)
        binding.askAboutMoodText.text =
            getString(if (!hasAddedFirstMood) R.string.how_are_you_feeling_today_home_screen else R.string.how_are_you_feeling_now_home_screen)
    }

    /**
     * With seven messages, nextInt(7) returns 0 to 6, so the index is always in range. A new
     * message is picked on each creation.
     */
    private fun showRandomMotivation() {
        val list = listOf(
            getString(R.string.take_an_active_step_toward_a_better_mood),
            getString(R.string.discover_activities_that_inject_positive_vibes_into_your_day),
            getString(R.string.cheer_up_and_stay_active),
            getString(R.string.stay_in_good_spirits_stay_active),
            getString(R.string.keep_the_positivity_flowing_stay_active),
            getString(R.string.stay_upbeat_stay_on_the_go),
            getString(R.string.keep_your_spirits_high_stay_active)
        )

        val randomIndex = Random().nextInt(list.size)
        val selectedMessage = list[randomIndex]
        binding.randomActivityText.text = selectedMessage
    }

    /**
     * Called both from init and from onComplete. The dialog shown here cannot be cancelled away
     * while IS_PURCHASE_PENDING is true.
     */
    private fun checkPendingPurchase() {
        val isPurchasePending = AppPref.instance.sharedPreferences.getBoolean("IS_PURCHASE_PENDING", false)
        if (isPurchasePending) {
            showNonCancelableDialog(this)
        }
    }


    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleActivityResult(result)
    }

    /**
     * Hands this activity to the base class, so the base class calls onComplete below.
     */
    override fun getCompletionListener(): CompleteCallback = this

    /**
     * The loaded flag is ignored. When the user did not come from the demo and isStatusChanged is
     * true, DemoActivity opens and this activity finishes.
     */
    override fun adLoad(loaded: Boolean) {
        if (!cameFromDemo) {
            val sp = AppPref.instance.sharedPreferences
            if (sp.getBoolean("isStatusChanged", false)) {
                startActivity(Intent(this@MainActivity, DemoActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Repeats onResume's banner and in-app button steps, then checks for a pending purchase again.
     */
    override fun onComplete() {
        if (AdHelper.isAdAvailable()) {
            adjustAdLayout()
        } else {
            binding.adsBinding.adContainer.visibility = View.GONE
        }
        if (AppPref.instance.sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)) {
            binding.toolbarBinding.ivInApp.visibility = View.GONE
        }
        checkPendingPurchase()
    }

    /**
     * After the user confirms the exit dialog, finishAffinity closes every activity in this task,
     * not just the home screen.
     */
    override fun onBackPressed() {
        showDialogForExitApp(this) {
            finishAffinity()
        }
    }

    /**
     * A null view or an unmatched id falls through the when, and nothing happens.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.ivInApp -> onRemoveAdsClicked()
            R.id.ivRateHome -> showRateAppDialog()
            R.id.ivSettings -> openSettings()
            R.id.llSummary -> navigateToDifferentScreen(Intent(this@MainActivity, SummaryChartActivity::class.java))
            R.id.lvSelectMood -> openSelectMood()
            R.id.tvCalendar -> openCalendar()
            R.id.tvReport -> openTodayReport()
            R.id.llActivity -> openAddActivitiesAndHabits()
            R.id.rlUpgradeMood -> openSetProgress()
            R.id.ivInfo -> navigateToDifferentScreen(Intent(this@MainActivity, InfoActivity::class.java))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Mood styling and ad layout run before super.onResume. The in-app button is hidden when ads
     * are removed or when IS_FROM_PLAY_STORE is not true. Nothing in this method shows the button
     * again; only setUpToolbar, on creation, makes it visible.
     */
    override fun onResume() {
        updateMoodUi()
        if (AdHelper.isAdAvailable()) adjustAdLayout() else binding.adsBinding.adContainer.visibility =
            View.GONE
        if (AppPref.instance.sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)) binding.toolbarBinding.ivInApp.visibility =
            View.GONE

        if (!AppPref.instance.sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)) {
            binding.toolbarBinding.ivInApp.visibility = View.GONE
        }
        super.onResume()
    }



}
