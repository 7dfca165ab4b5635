package com.privitra.moodcheck.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import app.billing.BillingBaseActivity
import app.callbacks.CompleteCallback
import com.privitra.moodcheck.R
import app.binding.ActivitySplashBinding
import com.common.module.storage.AppPref
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.Calendar
import kotlin.system.exitProcess
import app.dialog.AdHelper
import app.dialog.ToolbarHelper
import app.dialog.PermissionUtilsKt.dismissPermissionDialog
import app.dialog.PermissionUtilsKt.hasPermissions
import app.dialog.PermissionUtilsKt.requestPermissions
import app.dialog.PermissionUtilsKt.shouldShowRationale
import app.dialog.PermissionUtilsKt.showPermissionDialog

/**
 * Reads a typed value from the app preferences, falling back to [defaultValue].
 */
private inline fun <reified T : Any> AppPref.readValue(key: String, defaultValue: T): T {
    val preferences = sharedPreferences
    // Dispatches on the reified type. If the default cannot be cast to it, that type's zero value
    // is used, and any other type throws.
    return when (T::class) {
        String::class -> preferences.getString(key, defaultValue as? String ?: "") as T
        Int::class -> preferences.getInt(key, defaultValue as? Int ?: 0) as T
        Boolean::class -> preferences.getBoolean(key, defaultValue as? Boolean ?: false) as T
        Float::class -> preferences.getFloat(key, defaultValue as? Float ?: 0f) as T
        Long::class -> preferences.getLong(key, defaultValue as? Long ?: 0L) as T
        else -> throw UnsupportedOperationException("Not yet implemented")
    }
}

@SuppressLint("CustomSplashScreen")
class SplashActivity : BillingBaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate),
    CompleteCallback {

    private var countDownTimer: CountDownTimer? = null
    private var interstitialAd: InterstitialAd? = null
    private var navigationStarted = false
    private var splashDelay = 0
    private var navigated = false
    private var permissionRequested = false
    private var bannerClicked = false
    private var navigateWhenReady = false

    override fun getCompletionListener(): CompleteCallback = this

    override fun onComplete() {
        init()
    }

    override fun onBackPressed() {
        if (!navigated) exitApp()
        super.onBackPressed()
    }

    override fun onStop() {
        // Leaving the splash before navigation has happened kills the whole process, so every path
        // that must survive the activity stopping (banner click, opening settings, navigating)
        // sets navigated to true first.
        if (!navigated) exitApp()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Returning after a banner click: hide the banner and continue shortly
        if (bannerClicked) {
            binding.adsLayout.adContainer.visibility = View.GONE
            // Navigation has not happened yet, so navigated is cleared again; leaving the splash
            // from here once more exits the app.
            navigated = false
            countDownTimer =
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        navigateNext()
                    }
                }.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The billing client is started for ad-free users, and for others only while a purchase is
        // pending.
        if (!AppPref.getInstance().readValue("REMOVE_ADS_KEY", false)) {
            if (AppPref.getInstance().readValue("IS_PURCHASE_PENDING", false)) {
                initBillingClient()
            }
        } else {
            initBillingClient()
        }

        // check is install from playstore or apk
        AppPref.getInstance().setValue("IS_FROM_PLAY_STORE", ToolbarHelper.checkInstallSource(this))

        // While ads are not yet allowed for a user with ads, wait for onComplete
        if (ToolbarHelper.isConnected(this) && !AdHelper.isAdAllowed()) {
            // Returns early only when online, ads are not yet allowed and the user is not ad-free;
            // init then runs later through onComplete.
            if (!AppPref.getInstance().readValue("REMOVE_ADS_KEY", false)) return
        }
        init()
    }

    /**
     * Initializes the main components of the splash activity, including version display,
     * ad loading, and splash screen delay configuration.
     * Automatically navigates to the next screen after the splash delay completes.
     */
    private fun init() {
        setAdCheckPending(false)
        showVersion()
        loadAds()
        configureSplashDelay()
        // This timer is replaced if the banner loads, is cancelled on a banner click, and is
        // ignored once navigation has started.
        countDownTimer =
            object : CountDownTimer(splashDelay.toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    navigateNext()
                }
            }
        countDownTimer?.start()
    }

    private fun stopCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun navigateNext() {
        // Permissions are requested at most once. Later calls do nothing, so after the prompt,
        // navigation relies on the permission result or the rationale dialog.
        if (!permissionRequested) {
            if (permissions.isNotEmpty() && !hasPermissions(this, permissions)) {
                permissionRequested = true
                dismissPermissionDialog()
                requestRuntimePermissions()
            } else {
                navigateToNextScreen()
            }
        }
    }

    /**
     * Loads and displays a banner ad if allowed and handles ad events for navigation.
     *
     * @param bannerContainer The ViewGroup where the banner ad will be displayed.
     */
    private fun loadBannerAd(bannerContainer: ViewGroup?) {
        val isFromPlayStore = AppPref.getInstance().readValue("IS_FROM_PLAY_STORE", false)
        if (isFromPlayStore) {

            val isRemoveAds = AppPref.getInstance().readValue("REMOVE_ADS_KEY", false)
            if (!isRemoveAds && AdHelper.isAdAllowed()) {
                // A container that already has a child already holds a banner, so a second AdView
                // is never added.
                if (bannerContainer == null || bannerContainer.childCount != 0) return

                val adView = AdView(this)
                adView.setAdSize(AdHelper.getAdSize(this, this))
                adView.adUnitId = "ca-app-pub-0000000000000000/0000000000"
                bannerContainer.removeAllViews()
                bannerContainer.addView(adView)
                bannerContainer.visibility = View.VISIBLE

                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)

                adView.adListener =
                    object : AdListener() {
                        override fun onAdClicked() {
                            super.onAdClicked()
                            stopCountdown()
                            navigated = true
                            bannerClicked = true
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            bannerContainer.removeAllViews()
                            // When the banner fails and the interstitial is already loaded,
                            // navigation happens now; otherwise it waits for the interstitial load
                            // callback to finish, whether that load succeeds or fails.
                            if (interstitialAd != null) {
                                stopCountdown()
                                navigateNext()
                            } else {
                                navigateWhenReady = true
                            }
                        }

                        override fun onAdImpression() {
                            super.onAdImpression()
                        }

                        override fun onAdLoaded() {
                            val removeAds = AppPref.getInstance().readValue("REMOVE_ADS_KEY", false)
                            if (removeAds || !AdHelper.isAdAllowed()) {
                                // The banner stays hidden if ads were removed or became disallowed
                                // while it was loading.
                                bannerContainer.visibility = View.GONE
                            } else {
                                bannerContainer.visibility = View.VISIBLE
                                super.onAdLoaded()
                            }

                            // Banner loaded - start a fresh 10-second timer
                            stopCountdown()
                            // A loaded banner replaces the splash timer with its own 10-second
                            // timer.
                            countDownTimer =
                                object : CountDownTimer(10000, 1000) {
                                    override fun onTick(millisUntilFinished: Long) {
                                        // With a 10000 ms timer and 1000 ms ticks, remaining time
                                        // first drops to 5000 or less about 5 seconds in, so a
                                        // ready interstitial ends the wait after roughly half the
                                        // time.
                                        if (millisUntilFinished <= 5000 && !bannerClicked && interstitialAd != null) {
                                            stopCountdown()
                                            navigateNext()
                                        }
                                    }

                                    override fun onFinish() {
                                        // After a banner click, navigation is left to onResume's
                                        // short timer instead.
                                        if (!bannerClicked) {
                                            navigateNext()
                                        }
                                    }
                                }
                            countDownTimer?.start()
                        }
                    }
            } else {
                bannerContainer?.visibility = View.GONE
            }
        }
    }

    /**
     * Exits the application completely by terminating the process.
     * Used to ensure full app shutdown when the splash screen is left before navigating.
     */
    private fun exitApp() {
        moveTaskToBack(true) // Minimize the app
        finish() // Close the activity
        android.os.Process.killProcess(android.os.Process.myPid()) // Kill the app process
        exitProcess(0)
    }

    /**
     * Loads both banner and interstitial ads.
     * Should be called during the initial setup phase.
     */
    private fun loadAds() {
        loadBannerAd(binding.adsLayout.adContainer)
        loadInterstitialAd()
    }

    /**
     * Loads an interstitial ad if allowed by AdHelper.
     * If the ad fails or loads, navigation proceeds if the banner could not be shown.
     */
    private fun loadInterstitialAd() {
        if (AdHelper.isAdAllowed()) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                " ca-app-pub-0000000000000000/0000000001",
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        this@SplashActivity.interstitialAd = interstitialAd
                        if (navigateWhenReady) {
                            stopCountdown()
                            navigateNext()
                        }
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        this@SplashActivity.interstitialAd = null
                        if (navigateWhenReady) {
                            stopCountdown()
                            navigateNext()
                        }
                    }
                },
            )
        }
    }

    /**
     * Handles navigation to the next screen based on app state.
     * - Navigates to [DemoActivity] when offline and a status change is flagged.
     * - Shows [InfoActivity] for first-time users.
     * - Redirects to either [SelectMoodActivity] or [MainActivity] based on time interval.
     */
    private fun navigateToNextScreen() {
        // Timers, ad callbacks and permission results can all reach this method, and this flag
        // makes it run only once.
        if (navigationStarted) return
        navigationStarted = true

        // Only when offline and isStatusChanged is set does the app go to DemoActivity.
        if (ToolbarHelper.isConnected(this) || !AppPref.getInstance().readValue("isStatusChanged", false)) {
            val comeFirstTime = AppPref.getInstance().readValue("COME_FIRST_TIME_IN_FOR_INFO", true)
            val loadIntent =
                if (comeFirstTime) {
                    AppPref.getInstance().setValue("COME_FIRST_TIME_IN_FOR_INFO", false)
                    Intent(this, InfoActivity::class.java).apply {
                        putExtra("isComeFromSplashScreenToInfo", true)
                    }
                } else {
                    val lastOpenTime = AppPref.getInstance().readValue("TIME_FOR_OPEN_SELECT_MOOD", 0L)
                    val currentTime = Calendar.getInstance().timeInMillis
                    // Show mood selection again once three hours have passed
                    val isTimeOver = currentTime - lastOpenTime >= 10800000L

                    if (isTimeOver) {
                        AppPref.getInstance().setValue("TIME_FOR_OPEN_SELECT_MOOD", currentTime)
                        Intent(this, SelectMoodActivity::class.java)
                    } else {
                        Intent(this, MainActivity::class.java)
                    }
                }
            navigateToDifferentScreen(loadIntent)
        } else {
            startActivity(Intent(this, DemoActivity::class.java))
            finish()
        }
        // The interstitial is shown after the next screen has been started and before this
        // activity finishes.
        if (AdHelper.isAdAllowed()) interstitialAd?.show(this)
        navigated = true
        finish()
    }

    /**
     * Configures the splash delay duration based on network and ad eligibility.
     *
     * If the user is not an ad-free user, sets a longer splash delay.
     * Falls back to a shorter delay if the network is unavailable
     * or the install source is not from the Play Store.
     */
    private fun configureSplashDelay() {
        // Ad-supported users wait up to 15000 ms so ads can load. Ad-free users, offline launches
        // and installs not from the Play Store wait 3000 ms.
        splashDelay = if (AppPref.getInstance().readValue("REMOVE_ADS_KEY", false)) 3000 else 15000

        if (!ToolbarHelper.isConnected(this)) {
            splashDelay = 3000
        }

        if (!AppPref.getInstance().readValue("IS_FROM_PLAY_STORE", false)) {
            splashDelay = 3000
        }
    }

    private fun showVersion() {
        binding.appVersionText.text = getString(R.string.version) + "1.0.1"
    }

    // show permission card to take permission
    private fun showPermissionRationale(
        requestCode: Int,
        message: String,
        buttonText: String?,
    ) {
        dismissPermissionDialog()
        showPermissionDialog(
            this,
            message,
            buttonText,
            {
                // If a rationale can still be shown, the permission is asked for again. Otherwise
                // settings are opened, and navigated is set so the stop that follows does not exit
                // the app.
                if (shouldShowRationale(this@SplashActivity, permissions)) {
                    // Request permissions again
                    requestPermissions(this@SplashActivity, permissions, requestCode)
                } else {
                    // User has denied previously, guide them to settings
                    ToolbarHelper.openAppSettings(this@SplashActivity, requestCode)
                    navigated = true
                }
            },
            {
                // Declining the dialog continues to the next screen without the permissions.
                navigateToNextScreen()
            },
        )
    }

    // Back from the app's settings screen: go on to the next screen, with or without the
    // permissions.
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == permissionRequestCode) navigateToNextScreen()
    }

    // result for permission
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            permissionRequestCode -> {
                val grantedPermissions: MutableList<String> = mutableListOf()
                for (i in grantResults.indices) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        grantedPermissions.add(permissions[i])
                    }
                }
                // Navigates only when every permission was granted. An empty result, such as a
                // cancelled request, does nothing.
                if (grantedPermissions.size == grantResults.size) {
                    if (grantResults.isNotEmpty()) navigateToNextScreen()
                } else {
                    val msg: String = getString(R.string.permission_msg)
                    // Any denial shows the rationale dialog.
                    showPermissionRationale(requestCode, msg, "")
                }
            }

            else -> {}
        }
    }
}
