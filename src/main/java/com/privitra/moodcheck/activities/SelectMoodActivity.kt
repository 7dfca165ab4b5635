/*
 * Shows six moods in a looping, scaled carousel and lets the user pick one, recoloring the screen
 * background to match whichever item becomes current. The carousel starts at a position derived
 * from the stored current mood name, and each item change moves the selected icon highlight and
 * records that item's mood text in selectedMood. Tapping the select button passes selectedMood to
 * CategoryActivity. Skip and back either return to the caller and then show an interstitial, or
 * open MainActivity, depending on the isComeFromHomeScreen extra.
 */
package com.privitra.moodcheck.activities

import adapters.MoodTypeAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.billing.BillingBaseActivity
import app.callbacks.CompleteCallback
import com.privitra.moodcheck.R
import app.binding.ActivitySelectMoodBinding
import com.privitra.moodcheck.datalayers.model.SelectMoodModel
import com.privitra.moodcheck.datalayers.serverad.OnAdLoaded
import com.common.module.storage.AppPref
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import app.dialog.AdHelper
import app.dialog.ToolbarHelper

class SelectMoodActivity : BillingBaseActivity<ActivitySelectMoodBinding>(ActivitySelectMoodBinding::inflate), CompleteCallback,
    OnAdLoaded, View.OnClickListener {
    /**
     * Filled once by addMoods during init, before setupCarousel hands it to the adapter.
     */
    private val moodList = ArrayList<SelectMoodModel>()
    /**
     * Last holder highlighted, kept so its icon can be reset to the deselected background when
     * another item becomes current.
     */
    private var selectedHolder: RecyclerView.ViewHolder? = null
    private var selectedPosition = -1
    /**
     * Holds its initial value until the first item change, then the current item's mood text.
     */
    private var selectedMood = ""

    private fun addMoods() {
        moodList.add(SelectMoodModel("HAPPY", R.drawable.ic_happy, false))
        moodList.add(SelectMoodModel("GOOD", R.drawable.ic_good, false))
        moodList.add(SelectMoodModel("EXCELLENT", R.drawable.ic_excellent, false))
        moodList.add(SelectMoodModel("ANGRY", R.drawable.ic_angry, false))
        moodList.add(SelectMoodModel("SAD", R.drawable.ic_sad, false))
        moodList.add(SelectMoodModel("UPSET", R.drawable.ic_upset, false))
    }

    /**
     * Gives a fixed scroll position per mood name, used only as the carousel's starting position;
     * any unrecognised name falls back to 3, the same as HAPPY.
     */
    private fun getMoodIndex(mood: String): Int {
        return when (mood) {
            "HAPPY" -> 3
            "GOOD" -> 4
            "EXCELLENT" -> 5
            "SAD" -> 1
            "UPSET" -> 2
            "ANGRY" -> 6
            else -> {
                return 3
            }
        }
    }

    private fun loadAd() {
        AdHelper.loadInterstitialAd(this)
    }

    /**
     * Sends whatever selectedMood holds at tap time, so it reflects the most recent item change.
     */
    private fun goToCategory() {
        navigateToDifferentScreen(Intent(this, CategoryActivity::class.java).apply {
            putExtra("SelectedMoodType", selectedMood)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun applyMoodBackground(moodNameView: AppCompatTextView?) {
        // A null view makes the text the string "null", which matches no branch below, so the
        // background stays unchanged.
        selectedMood = moodNameView?.text.toString()
        when (moodNameView?.text.toString()) {

            "HAPPY" -> {
                binding.contentLayout.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.drawable_happy_mood_bg
                )
            }

            "SAD" -> {

                binding.contentLayout.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.drawable_sad_mood_bg
                )
            }

            "UPSET" -> {
                binding.contentLayout.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.drawable_upset_mood_bg
                )
            }

            "ANGRY" -> {
                binding.contentLayout.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.drawable_angry_mood_bg
                )
            }

            "EXCELLENT" -> {

                binding.contentLayout.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.drawable_excellent_mood_bg
                )
            }

            "GOOD" -> {

                binding.contentLayout.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.drawable_good_mood_bg
                )
            }
        }
    }

    /**
     * addMoods must run before setupCarousel, because the adapter is built from moodList at that
     * moment.
     */
    private fun init() {
        loadAd()
        bindClicks()
        setUpToolbar()
        addMoods()
        setupCarousel()
        setTitleFromPrefs()
    }

    private fun bindClicks() {
        binding.tbCustomMain.apply {
            tvSkipForSelectMood.setOnClickListener(this@SelectMoodActivity)
        }

        binding.apply {
            tvSelectMood.setOnClickListener(this@SelectMoodActivity)
        }
    }

    private fun setTitleFromPrefs() {
        // A missing or false flag shows the "today" prompt; true shows the "now" prompt.
        val comeFirst = (AppPref.getInstance().sharedPreferences).getBoolean("COME_FIRST_MOOD_ADD", false)
        binding.apply {
            askAboutMoodText.text = getString(if (!comeFirst) R.string.how_are_you_feeling_today else R.string.how_are_you_feeling_now)
        }
    }

    private fun setupCarousel() {
        val adapter = MoodTypeAdapter(moodList, this)

        binding.moodList.setSlideOnFling(true)
        // Wrapping in InfiniteScrollAdapter makes the list loop, and the transformer shrinks items
        // away from the centre to as little as 70% size.
        binding.moodList.adapter = InfiniteScrollAdapter.wrap(adapter)
        binding.moodList.setItemTransformer(
            ScaleTransformer.Builder()
                .setMinScale(0.7f)
                .build()
        )

        binding.moodList.apply {

            // When nothing is stored, HAPPY is used, so the carousel starts at position 3.
            val currentMoodName = (AppPref.getInstance().sharedPreferences).getString("CURRENT_MOOD_NAME", "HAPPY")!!
            scrollToPosition(getMoodIndex(currentMoodName))

            // Each change of the centred item routes through onItemChanged; the adapter position
            // is ignored and the view holder alone drives selection.
            addOnItemChangedListener { viewHolder, adapterPosition -> onItemChanged(viewHolder, adapterPosition) }
        }
    }

    private fun onItemChanged(viewHolder: RecyclerView.ViewHolder?, adapterPosition: Int) {
        // Selection work touches views, so it is run on the UI thread.
        runOnUiThread { onSelectionChanged(viewHolder) }
    }

    private fun onSelectionChanged(viewHolder: RecyclerView.ViewHolder?) {
        // Deselect previous
         selectedHolder?.itemView?.findViewById<AppCompatImageView>(R.id.ivSelectMoodIcon)?.background = ContextCompat.getDrawable(
             this,
             R.drawable.drawable_deselected_mood_bg
         )

        // Select current
        selectedHolder = viewHolder
        viewHolder?.itemView?.findViewById<AppCompatImageView>(R.id.ivSelectMoodIcon)?.background = ContextCompat.getDrawable(
            this,
            R.drawable.drawable_selected_mood_bg
        )

        // The mood text in the new holder both sets selectedMood and picks the background.
        applyMoodBackground(viewHolder?.itemView?.findViewById<AppCompatTextView>(R.id.tvMoodName))
    }

    private fun setUpToolbar() {
        ToolbarHelper.setUpToolbar(this, binding.tbCustomMain.tbMain)
        binding.apply {
            tbCustomMain.ivBack.visibility = View.GONE
        }

        // Without the home-screen extra, a "not now" skip action is shown.
        if (!intent.getBooleanExtra("isComeFromHomeScreen", false)) {
            binding.tbCustomMain.tvSkipForSelectMood.apply {
                visibility = View.VISIBLE
                text = getString(R.string.not_now_)
            }
        }
    }

    /**
     * Returns this activity, so onComplete below is the callback the base class invokes.
     */
    override fun getCompletionListener(): CompleteCallback {
        return this
    }

    override fun adLoad(isLoaded: Boolean) {
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // From the home screen, closes normally and then shows an interstitial; otherwise opens
        // MainActivity and finishes this screen instead of simply popping it.
        if (intent.getBooleanExtra("isComeFromHomeScreen", false)) {
            super.onBackPressed()
            AdHelper.showInterstitialAd(this)
        } else {
            navigateToDifferentScreen(Intent(this, MainActivity::class.java))
            finish()
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvSkipForSelectMood -> {
                // Skip reuses the back behaviour, so both follow the same isComeFromHomeScreen
                // branching.
                onBackPressed()
            }

            R.id.tvSelectMood -> {
                goToCategory()
            }
        }
    }

    override fun onComplete() {
        // Loads another interstitial after each completion, so one can be ready for the next back
        // press.
        loadAd()
    }
}
