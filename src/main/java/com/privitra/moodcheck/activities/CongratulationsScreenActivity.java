/*
 * Shows a message that depends on the mood type passed in by the previous screen, plus a button
 * that opens AddActivitiesAndHabitsActivity. onCreate runs init: ads, toolbar and click listeners,
 * then loadMoodType, then updateMessages, which picks the message from the stored mood type. Back,
 * from the key or the toolbar icon, opens MainActivity with IS_COME_AFTER_MOOD_ADDED set and then
 * shows the interstitial ad. The base activity's completion callback reloads the ads.
 */
package com.privitra.moodcheck.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.binding.ActivityCongratulationsScreenBinding;
import app.billing.BillingBaseActivity;
import app.callbacks.CompleteCallback;
import app.dialog.AdHelper;
import app.dialog.ToolbarHelper;

import com.privitra.moodcheck.R;
import com.privitra.moodcheck.datalayers.serverad.OnAdLoaded;


public final class CongratulationsScreenActivity extends BillingBaseActivity<ActivityCongratulationsScreenBinding> implements CompleteCallback, OnAdLoaded, View.OnClickListener {
    /**
     * Empty until loadMoodType runs. updateMessages reads it, so that call must come after
     * loading.
     */
    private String selectedMoodType = "";

    public CongratulationsScreenActivity() {
        super(CongratulationsScreenActivityInflater.INSTANCE);
    }

    private final void loadMoodType() {
        String moodType;
        Intent intent = getIntent();
        if (intent != null) {
            moodType = intent.getStringExtra("SelectedMoodType");
        } else {
            moodType = null;
        }
        // A null intent or a missing extra stores the text "null", which later falls into the
        // non-happy message branch.
        this.selectedMoodType = String.valueOf(moodType);
    }

    private final void setUpAds() {
        AdHelper.loadBannerAd(this, getBinding().adsBinding.adContainer);
        AdHelper.loadInterstitialAd(this);
    }

    private final void openAddActivities() {
        Intent intent = new Intent(this, AddActivitiesAndHabitsActivity.class);
        // Flags the next screen that it was opened from here.
        intent.putExtra("isComeFromCongoScreen", true);
        navigateToDifferentScreen(intent);
    }

    private final void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // The extra tells MainActivity that it was reached from this screen. CLEAR_TOP reuses an
        // existing MainActivity and removes the screens above it.
        intent.putExtra("IS_COME_AFTER_MOOD_ADDED", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        navigateToDifferentScreen(intent);
    }

    private final void setClickListeners() {
        getBinding().customToolbar.ivBack.setOnClickListener(this);
        getBinding().upgradeMoodLayout.setOnClickListener(this);
    }

    private final void updateMessages() {
        // Only the exact, case-sensitive values HAPPY, GOOD and EXCELLENT show the congratulations
        // text. For example, "happy", "" and "null" all hide it and show the calming messages
        // instead.
        if (!"HAPPY".equals(this.selectedMoodType) && !"GOOD".equals(this.selectedMoodType) && !"EXCELLENT".equals(this.selectedMoodType)) {
            getBinding().congratulationsText.setVisibility(View.GONE);
            getBinding().textAccordingMood.setText(getString(R.string.never_let_anyone_spoil_your_day));
            getBinding().secondLineText.setText(getString(R.string.that_makes_you_calm));
            return;
        }
        getBinding().congratulationsText.setVisibility(View.VISIBLE);
        getBinding().textAccordingMood.setText(getString(R.string.looks_like_u_r_all_set_for_your_happy_day));
        getBinding().secondLineText.setText(getString(R.string.keep_your_spirits_high));
    }

    private final void init() {
        setUpAds();
        setUpToolbar();
        setClickListeners();
        loadMoodType();
        // Runs after loadMoodType. Swapping the two calls would always test the empty default and
        // show the non-happy messages.
        updateMessages();
    }

    private final void setUpToolbar() {
        Toolbar toolbar = getBinding().customToolbar.tbMain;
        ToolbarHelper.setUpToolbar(this, toolbar);
    }

    @Override
    protected CompleteCallback getCompletionListener() {
        return this;
    }

    /**
     * Ad load results are ignored here.
     */
    @Override
    public void adLoad(boolean isLoaded) {
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then MainActivity is started, then the
        // interstitial is shown.
        super.onBackPressed();
        openMain();
        AdHelper.showInterstitialAd(this);
    }

    @Override
    public void onClick(View view) {
        Integer viewId;
        if (view != null) {
            viewId = Integer.valueOf(view.getId());
        } else {
            viewId = null;
        }
        // A null view gives a null id, so neither branch runs.
        if (viewId != null && viewId.intValue() == R.id.ivBack) {
            onBackPressed();
        } else if (viewId != null && viewId.intValue() == R.id.rlUpgradeMood) {
            openAddActivities();
        }
    }

    @Override
    public void onComplete() {
        // Reloads the banner and the interstitial when the base class reports completion.
        setUpAds();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        init();
    }
}
