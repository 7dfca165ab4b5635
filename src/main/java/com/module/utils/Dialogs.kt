package com.module.utils

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import app.binding.AppUpdateDialogBinding
import app.binding.BuyAdFreeDialogBinding
import com.common.module.utils.CommonUtilsKt
import com.privitra.moodcheck.R

/**
 * Sizes the dialog as app.dialog.DialogsKt does: 90% of the screen width, wrap-content height, on a
 * transparent window.
 */
private fun Dialog.fitToScreen() {
    window?.let { window ->
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        lp.width = CommonUtilsKt.getSCREEN_WIDTH() - (CommonUtilsKt.getSCREEN_WIDTH() / 10)
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
    }
}

/**
 * Offers the ad-free purchase. Buy runs onBuy, then dismisses; back or an outside touch only
 * dismisses.
 */
fun showDialogBuyAdFree(activity: Activity, onBuy: () -> Unit) {
    val dialog = Dialog(activity)
    val binding = BuyAdFreeDialogBinding.inflate(LayoutInflater.from(activity))
    dialog.setContentView(binding.root)
    dialog.fitToScreen()
    // The layout is shared with the purchase-pending notice, so the offer sets its own texts.
    binding.descText.text = activity.getString(R.string.buy_ad_free_message)
    binding.buyText.text = activity.getString(R.string.buy_ad_free_now)
    binding.buyText.setOnClickListener {
        onBuy()
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Two-choice dialog on the update dialog's layout: the title is the app name, ok runs onOk then
 * dismisses, the close icon only dismisses.
 */
private fun showConfirmDialog(activity: Activity, message: String, okText: String, onOk: () -> Unit) {
    val dialog = Dialog(activity)
    val binding = AppUpdateDialogBinding.inflate(LayoutInflater.from(activity))
    dialog.setContentView(binding.root)
    dialog.fitToScreen()
    binding.appNameText.text = activity.getString(R.string.app_name)
    binding.updateDescText.text = message
    binding.updateNowText.text = okText
    binding.updateNowText.setOnClickListener {
        onOk()
        dialog.dismiss()
    }
    binding.closeButton.setOnClickListener { dialog.dismiss() }
    dialog.show()
}

/** Asks before leaving the app; yes runs onExit. */
fun showDialogForExitApp(activity: Activity, onExit: () -> Unit) {
    showConfirmDialog(
        activity,
        activity.getString(R.string.exit_app_message),
        activity.getString(R.string.exit_app_yes),
        onExit
    )
}

/** Asks for a rating; rate now runs onRate. */
fun showRateAppDialog(activity: Activity, onRate: () -> Unit) {
    showConfirmDialog(
        activity,
        activity.getString(R.string.rate_app_message),
        activity.getString(R.string.rate_app_now),
        onRate
    )
}
