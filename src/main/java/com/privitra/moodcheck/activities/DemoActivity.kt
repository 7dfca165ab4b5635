package com.privitra.moodcheck.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.billing.BillingBaseActivity
import app.binding.ActivityDemoBinding
import app.callbacks.CompleteCallback
import app.dialog.StorageUtilsKt
import com.bumptech.glide.Glide
import com.common.module.model.AdDataResponse
import com.common.module.model.ChangeStatus
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.privitra.moodcheck.R
import com.privitra.moodcheck.datalayers.serverad.OnAdLoaded

/**
 * Shown instead of the home screen while the server's status flag (isStatusChanged) is set. It
 * presents the app named by the saved server response's changeStatus, opens its link, or goes on
 * to the home screen.
 */
class DemoActivity : BillingBaseActivity<ActivityDemoBinding>(ActivityDemoBinding::inflate),
    CompleteCallback, OnAdLoaded, View.OnClickListener {
    private var link: String? = null

    override fun getCompletionListener(): CompleteCallback = this

    private fun init() {
        showChangeStatus(readChangeStatus())
        binding.navigateText.setOnClickListener(this)
        binding.skipText.setOnClickListener(this)
    }

    /**
     * The response BillingBaseActivity.loadServerAds saved; null when there is no file yet or it
     * cannot be read.
     */
    private fun readChangeStatus(): ChangeStatus? {
        return try {
            Gson().fromJson(StorageUtilsKt.readDataFile(this), AdDataResponse::class.java)?.changeStatus
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }

    /** Fields the data leaves out keep the layout's own text and image. */
    private fun showChangeStatus(changeStatus: ChangeStatus?) {
        changeStatus ?: return
        changeStatus.name?.let { binding.nameText.text = it }
        changeStatus.description?.let { binding.descriptionText.text = it }
        changeStatus.logo?.let { Glide.with(this).load(it).into(binding.logoImage) }
        link = changeStatus.link
    }

    private fun openLink() {
        link?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    /** The extra tells MainActivity not to open this screen again. */
    private fun openHome() {
        val intent = Intent(this@DemoActivity, MainActivity::class.java)
        intent.putExtra("comeFromDemo", true)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onComplete() {
    }

    override fun adLoad(isLoaded: Boolean) {
    }

    override fun onBackPressed() {
        openHome()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvNavigate -> openLink()
            R.id.tvSkip -> openHome()
        }
    }
}
