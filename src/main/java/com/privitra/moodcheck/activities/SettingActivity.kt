/*
 * Builds the settings screen from its binding: the toolbar, one click listener per row routed
 * through onClick by view id, the in-app row's visibility and a banner ad. A purchase or consent
 * result arrives through onComplete, which re-checks the row and reloads the banner. Rows that
 * leave the app fire intents for sharing, the store page and the policy page. The licences row
 * shows OPEN_SOURCE_LIBRARIES in a dialog.
 */
package com.privitra.moodcheck.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.billing.BillingBaseActivity
import app.binding.ActivitySettingsBinding
import app.callbacks.CompleteCallback
import app.dialog.AdHelper
import app.dialog.DialogsKt
import app.dialog.ToolbarHelper
import com.common.module.storage.AppPref
import com.module.utils.showDialogBuyAdFree
import com.privitra.moodcheck.R
import com.privitra.moodcheck.datalayers.serverad.OnAdLoaded

// Placeholder: the product's privacy policy address is not known here.
private const val PRIVACY_POLICY_URL = "https://example.com/privacy-policy"

// The open-source libraries the app is built with, listed by the licences row.
private val OPEN_SOURCE_LIBRARIES = listOf(
    "AndroidX (AppCompat, Core, ConstraintLayout, RecyclerView, CardView, ViewPager, Room, WorkManager, Lifecycle)",
    "Kotlin, kotlinx.coroutines",
    "Glide",
    "Gson",
    "Retrofit",
    "OkHttp",
    "Okio",
    "Lottie"
)

/**
 * Settings screen opened from the home toolbar: ad-free purchase, rate, share, privacy policy,
 * consent, licences and the update check.
 */
class SettingActivity : BillingBaseActivity<ActivitySettingsBinding>(ActivitySettingsBinding::inflate),
    CompleteCallback, OnAdLoaded, View.OnClickListener {

    // This screen is its own completion callback, so the listener the base activity asks for is
    // onComplete below.
    override fun getCompletionListener(): CompleteCallback = this

    private fun init() {
        setUpToolbar()
        setClickListeners()
        updateInAppRow()
        AdHelper.loadBannerAd(this, binding.adsBinding.adContainer)
    }

    private fun setUpToolbar() {
        ToolbarHelper.setUpToolbar(this, binding.toolbar.tbMain)
        binding.toolbar.tvToolbarTitle.visibility = View.VISIBLE
        binding.toolbar.tvToolbarTitle.text = getString(R.string.title_settings)
    }

    private fun setClickListeners() {
        binding.toolbar.ivBack.setOnClickListener(this)
        binding.inAppLayout.setOnClickListener(this)
        binding.rateAppLayout.setOnClickListener(this)
        binding.shareAppLayout.setOnClickListener(this)
        binding.privacyLayout.setOnClickListener(this)
        binding.consentLayout.setOnClickListener(this)
        binding.licensesLayout.setOnClickListener(this)
        binding.checkUpdateLayout.setOnClickListener(this)
    }

    /**
     * Hidden as the home screen's buy icon is: once ads are removed, or for an install not from the
     * Play Store.
     */
    private fun updateInAppRow() {
        // AppPref.initialize must have run first, or reading the instance fails. This method only
        // ever hides the row and never shows it again. For example, a Play Store install without
        // the purchase keeps the row, and once REMOVE_ADS_KEY is true the next call hides it.
        val sp = AppPref.instance.sharedPreferences
        if (sp.getBoolean("REMOVE_ADS_KEY", false) || !sp.getBoolean("IS_FROM_PLAY_STORE", false)) {
            binding.inAppLayout.visibility = View.GONE
        }
    }

    private fun onRemoveAdsClicked() {
        // When offline, a single-button notice is shown instead of the offer. When online, tapping
        // buy in the offer starts the ad-free product query.
        if (ToolbarHelper.isConnected(this)) {
            showDialogBuyAdFree(this) {
                queryAdFreeProductDetails()
            }
        } else {
            DialogsKt.showSingleButtonDialog(this)
        }
    }

    private fun shareApp() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        // The store link is built from this install's package name, so a build with another
        // application id shares that id's page.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
        // A null chooser title leaves the system's default heading.
        startActivity(Intent.createChooser(intent, null))
    }

    private fun openPrivacyPolicy() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL)))
    }

    private fun showLicenses() {
        // Lists one library per line. The OK button has no listener, so it only closes the dialog.
        AlertDialog.Builder(this)
            .setTitle(R.string.title_licenses)
            .setMessage(OPEN_SOURCE_LIBRARIES.joinToString("\n"))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /** Runs after the consent form or a purchase; a completed purchase hides the in-app row. */
    override fun onComplete() {
        // After a purchase, re-checking hides the row once REMOVE_ADS_KEY has been stored. The
        // banner load is then repeated into the same container.
        updateInAppRow()
        AdHelper.loadBannerAd(this, binding.adsBinding.adContainer)
    }

    override fun adLoad(isLoaded: Boolean) {
    }

    override fun onClick(v: View?) {
        // Ids come from the layout's row views. A null view, or any other id, matches no branch
        // and does nothing.
        when (v?.id) {
            R.id.ivBack -> onBackPressed()
            R.id.llInApp -> onRemoveAdsClicked()
            R.id.llRateApp -> ToolbarHelper.openRateApp(this)
            R.id.llShareApp -> shareApp()
            R.id.llPrivacy -> openPrivacyPolicy()
            R.id.llConsent -> loadAndShowConsentForm()
            R.id.llLicenses -> showLicenses()
            R.id.llCheckUpdate -> DialogsKt.showCheckUpdateDialog(this)
        }
    }
}
