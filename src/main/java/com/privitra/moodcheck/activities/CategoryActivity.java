/*
 * Shows a grid of mood categories for a mood type passed in by the previous screen. onCreate runs
 * init, which loads the banner and interstitial ads, sets up the toolbar, registers this activity
 * as the click listener for the back icon and all eleven category containers, reads the mood type
 * from the intent and starts the zoom animations. A category tap takes the trimmed text of that
 * category's label and opens AddMoodActivity with both the mood type and the category. Back, from
 * the hardware key or the toolbar icon, returns to MainActivity and then shows the interstitial
 * ad. The base activity's completion callback (onComplete) reloads the ads.
 */
package com.privitra.moodcheck.activities;

import kotlin.text.StringsKt;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;

import app.binding.ActivityCategoryBinding;
import app.billing.BillingBaseActivity;
import app.callbacks.CompleteCallback;
import app.dialog.AdHelper;
import app.dialog.ToolbarHelper;

import com.privitra.moodcheck.R;
import com.privitra.moodcheck.datalayers.serverad.OnAdLoaded;


public final class CategoryActivity extends BillingBaseActivity<ActivityCategoryBinding> implements CompleteCallback, OnAdLoaded, View.OnClickListener {
    /**
     * Starts empty and is replaced in loadMoodType. It is only read when a category is tapped and
     * forwarded unchanged to AddMoodActivity.
     */
    private String selectedMoodType = "";

    public CategoryActivity() {
        super(CategoryActivityInflater.INSTANCE);
    }

    private final void loadMoodType() {
        String moodType;
        Intent intent = getIntent();
        if (intent != null) {
            moodType = intent.getStringExtra("SelectedMoodType");
        } else {
            moodType = null;
        }
        // String.valueOf never yields null here: a null intent or a missing "SelectedMoodType"
        // extra stores the four-letter text "null" instead.
        this.selectedMoodType = String.valueOf(moodType);
    }

    private final void setUpAds() {
        AdHelper.loadBannerAd(this, getBinding().adsBinding.adContainer);
        AdHelper.loadInterstitialAd(this);
    }

    private final void startAnimations() {
        // Seven layouts start at once. Each call to loadAnimation creates a separate Animation
        // instance, so the layouts do not share one animation object.
        getBinding().weatherLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.continuous_zoom_out_zoom_in));
        getBinding().lovedLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.continuous_zoom_out_zoom_in));
        getBinding().friendsLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.continuous_zoom_out_zoom_in));
        getBinding().travelLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.continuous_zoom_out_zoom_in));
        getBinding().othersLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.continuous_zoom_out_zoom_in));
        getBinding().socialLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.continuous_zoom_out_zoom_in));
        getBinding().healthLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.continuous_zoom_out_zoom_in));
        // The Handler is built on the thread running onCreate, so the runnable runs on that
        // thread's looper 1000 ms later and starts the remaining four layouts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                CategoryActivity.startDelayedAnimations(CategoryActivity.this);
            }
        }, 1000L);
    }

    /**
     * Takes the activity as a parameter so the anonymous Runnable can call it. It animates the
     * four layouts left out of the first batch.
     */
    private static final void startDelayedAnimations(CategoryActivity categoryActivity) {
        categoryActivity.getBinding().familyLayout.startAnimation(AnimationUtils.loadAnimation(categoryActivity, R.anim.continuous_zoom_out_zoom_in));
        categoryActivity.getBinding().strangerLayout.startAnimation(AnimationUtils.loadAnimation(categoryActivity, R.anim.continuous_zoom_out_zoom_in));
        categoryActivity.getBinding().workLayout.startAnimation(AnimationUtils.loadAnimation(categoryActivity, R.anim.continuous_zoom_out_zoom_in));
        categoryActivity.getBinding().sportsLayout.startAnimation(AnimationUtils.loadAnimation(categoryActivity, R.anim.continuous_zoom_out_zoom_in));
    }

    /**
     * The category is the label text read in onClick, not an id, so AddMoodActivity receives
     * whatever text the layout displays.
     */
    private final void openAddMood(String category) {
        Intent intent = new Intent(this, AddMoodActivity.class);
        intent.putExtra("SelectedMoodType", this.selectedMoodType);
        intent.putExtra("SelectedCategory", category);
        navigateToDifferentScreen(intent);
    }

    private final void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
        // activities above it are removed, so the user does not stack a new copy of the main
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        navigateToDifferentScreen(intent);
    }

    /**
     * Listeners are registered before loadMoodType runs, but click events are dispatched on the
     * main thread only after onCreate returns, so selectedMoodType is set before any onClick.
     */
    private final void init() {
        setUpAds();
        setUpToolbar();
        setClickListeners();
        loadMoodType();
        startAnimations();
    }

    private final void setClickListeners() {
        getBinding().customToolbar.ivBack.setOnClickListener(this);
        getBinding().weatherLayout.setOnClickListener(this);
        getBinding().familyLayout.setOnClickListener(this);
        getBinding().lovedLayout.setOnClickListener(this);
        getBinding().strangerLayout.setOnClickListener(this);
        getBinding().socialLayout.setOnClickListener(this);
        getBinding().friendsLayout.setOnClickListener(this);
        getBinding().workLayout.setOnClickListener(this);
        getBinding().travelLayout.setOnClickListener(this);
        getBinding().healthLayout.setOnClickListener(this);
        getBinding().sportsLayout.setOnClickListener(this);
        getBinding().othersLayout.setOnClickListener(this);
    }

    private final void setUpToolbar() {
        Toolbar toolbar = getBinding().customToolbar.tbMain;
        ToolbarHelper.setUpToolbar(this, toolbar);
    }

    /**
     * Registers this activity as the base class's completion callback, which is delivered to
     * onComplete below.
     */
    @Override
    protected CompleteCallback getCompletionListener() {
        return this;
    }

    /**
     * Ad load results are ignored on this screen.
     */
    @Override
    public void adLoad(boolean isLoaded) {
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. MainActivity is then started explicitly, and the
        // interstitial is shown last.
        super.onBackPressed();
        openMain();
        AdHelper.showInterstitialAd(this);
    }

    @Override
    public void onClick(View view) {
        CharSequence text;
        Integer viewId;
        // A null view leaves viewId null, so none of the id checks match and the method returns
        // without navigating.
        if (view != null) {
            viewId = Integer.valueOf(view.getId());
        } else {
            viewId = null;
        }
        // The back icon is handled first and returns early, so it never reaches openAddMood.
        if (viewId != null && viewId.intValue() == R.id.ivBack) {
            onBackPressed();
            return;
        }
        // Each container id maps to its own label view. The names do not always match in form, for
        // example clStranger uses strangersText and clTravel uses travelsText.
        if (viewId != null && viewId.intValue() == R.id.clWeather) {
            text = getBinding().weatherText.getText();
        } else if (viewId != null && viewId.intValue() == R.id.clFamily) {
            text = getBinding().familyText.getText();
        } else if (viewId != null && viewId.intValue() == R.id.clLoved) {
            text = getBinding().lovedText.getText();
        } else if (viewId != null && viewId.intValue() == R.id.clStranger) {
            text = getBinding().strangersText.getText();
        } else if (viewId != null && viewId.intValue() == R.id.clSocial) {
            text = getBinding().socialText.getText();
        } else if (viewId != null && viewId.intValue() == R.id.clFriends) {
            text = getBinding().friendsText.getText();
        } else if (viewId != null && viewId.intValue() == R.id.clWork) {
            text = getBinding().workText.getText();
        } else if (viewId != null && viewId.intValue() == R.id.clTravel) {
            text = getBinding().travelsText.getText();
        } else if (viewId != null && viewId.intValue() == R.id.clHealth) {
            text = getBinding().healthText.getText();
        } else if (viewId != null && viewId.intValue() == R.id.clSports) {
            text = getBinding().sportsText.getText();
        } else if (viewId == null || viewId.intValue() != R.id.clOthers) {
            return;
        } else {
            text = getBinding().othersText.getText();
        }
        // Whitespace at both ends of the label is removed before it is sent, for example " Work "
        // becomes "Work".
        openAddMood(StringsKt.trim(text).toString());
    }

    @Override
    public void onComplete() {
        // Reloads both the banner and the interstitial whenever the base class reports completion.
        setUpAds();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        init();
    }
}
