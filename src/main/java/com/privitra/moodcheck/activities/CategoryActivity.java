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

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the category tiles. Tapping one opens AddMoodActivity with the received mood type and that
 * tile's label.
 */
public final class CategoryActivity extends BillingBaseActivity<ActivityCategoryBinding> implements CompleteCallback, OnAdLoaded, View.OnClickListener {
    /**
     * Stays empty until loadMoodType runs in init.
     */
    private String selectedMoodType = "";

    public CategoryActivity() {
        super(CategoryActivityInflater.INSTANCE);
    }

    private final void loadMoodType() {
        String str;
        Intent intent = getIntent();
        if (intent != null) {
            str = intent.getStringExtra("SelectedMoodType");
        } else {
            str = null;
        }
        // String.valueOf(null) yields the text "null". A missing extra becomes "null", not an
        // empty string, and that value is passed on unchanged.
        this.selectedMoodType = String.valueOf(str);
    }

    private final void setUpAds() {
        AdHelper.loadBannerAd(this, ((ActivityCategoryBinding) getBinding()).adsBinding.adContainer);
        AdHelper.loadInterstitialAd(this);
    }

    private final void startAnimations() {
        ((ActivityCategoryBinding) getBinding()).weatherLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.continuous_zoom_out_zoom_in));
        ((ActivityCategoryBinding) getBinding()).lovedLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.continuous_zoom_out_zoom_in));
        ((ActivityCategoryBinding) getBinding()).friendsLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.continuous_zoom_out_zoom_in));
        ((ActivityCategoryBinding) getBinding()).travelLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.continuous_zoom_out_zoom_in));
        ((ActivityCategoryBinding) getBinding()).othersLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.continuous_zoom_out_zoom_in));
        ((ActivityCategoryBinding) getBinding()).socialLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.continuous_zoom_out_zoom_in));
        ((ActivityCategoryBinding) getBinding()).healthLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.continuous_zoom_out_zoom_in));
        // The second group of four tiles starts 1000 ms after the first seven. The Runnable runs
        // on the looper of the thread that created the Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                CategoryActivity.startDelayedAnimations(CategoryActivity.this);
            }
        }, 1000L);
    }

    private static final void startDelayedAnimations(CategoryActivity categoryActivity) {
        Intrinsics.checkNotNullParameter(categoryActivity, "this$0");
        ((ActivityCategoryBinding) categoryActivity.getBinding()).familyLayout.startAnimation(AnimationUtils.loadAnimation(categoryActivity, R.anim.continuous_zoom_out_zoom_in));
        ((ActivityCategoryBinding) categoryActivity.getBinding()).strangerLayout.startAnimation(AnimationUtils.loadAnimation(categoryActivity, R.anim.continuous_zoom_out_zoom_in));
        ((ActivityCategoryBinding) categoryActivity.getBinding()).workLayout.startAnimation(AnimationUtils.loadAnimation(categoryActivity, R.anim.continuous_zoom_out_zoom_in));
        ((ActivityCategoryBinding) categoryActivity.getBinding()).sportsLayout.startAnimation(AnimationUtils.loadAnimation(categoryActivity, R.anim.continuous_zoom_out_zoom_in));
    }

    private final void openAddMood(String str) {
        Intent intent = new Intent(this, AddMoodActivity.class);
        // The mood type is forwarded exactly as this activity received it.
        intent.putExtra("SelectedMoodType", this.selectedMoodType);
        intent.putExtra("SelectedCategory", str);
        navigateToDifferentScreen(intent);
    }

    private final void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(67108864);
        navigateToDifferentScreen(intent);
    }

    private final void init() {
        setUpAds();
        setUpToolbar();
        setClickListeners();
        loadMoodType();
        startAnimations();
    }

    private final void setClickListeners() {
        ((ActivityCategoryBinding) getBinding()).customToolbar.ivBack.setOnClickListener(this);
        ((ActivityCategoryBinding) getBinding()).weatherLayout.setOnClickListener(this);
        ((ActivityCategoryBinding) getBinding()).familyLayout.setOnClickListener(this);
        ((ActivityCategoryBinding) getBinding()).lovedLayout.setOnClickListener(this);
        ((ActivityCategoryBinding) getBinding()).strangerLayout.setOnClickListener(this);
        ((ActivityCategoryBinding) getBinding()).socialLayout.setOnClickListener(this);
        ((ActivityCategoryBinding) getBinding()).friendsLayout.setOnClickListener(this);
        ((ActivityCategoryBinding) getBinding()).workLayout.setOnClickListener(this);
        ((ActivityCategoryBinding) getBinding()).travelLayout.setOnClickListener(this);
        ((ActivityCategoryBinding) getBinding()).healthLayout.setOnClickListener(this);
        ((ActivityCategoryBinding) getBinding()).sportsLayout.setOnClickListener(this);
        ((ActivityCategoryBinding) getBinding()).othersLayout.setOnClickListener(this);
    }

    private final void setUpToolbar() {
        Toolbar toolbar = ((ActivityCategoryBinding) getBinding()).customToolbar.tbMain;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.tbCustomMain.tbMain");
        ToolbarHelper.setUpToolbar(this, toolbar);
    }

    @Override
    protected CompleteCallback getCompletionListener() {
        return this;
    }

    /**
     * The ad-load result is ignored on this screen.
     */
    @Override
    public void adLoad(boolean z) {
    }

    @Override
    public void onBackPressed() {
        // The inherited back handling runs first. MainActivity is started afterwards, then the
        // back-navigation ad step runs.
        super.onBackPressed();
        openMain();
        AdHelper.showInterstitialAd(this);
    }

    @Override
    public void onClick(View view) {
        // Each category branch sets both the tile's label text and the message used in the check
        // at the end.
        String str;
        CharSequence text;
        Integer valueOf;
        if (view != null) {
            valueOf = Integer.valueOf(view.getId());
        } else {
            valueOf = null;
        }
        // Back is handled first and returns, so it never reaches the category lookup.
        if (valueOf != null && valueOf.intValue() == R.id.ivBack) {
            onBackPressed();
            return;
        }
        if (valueOf != null && valueOf.intValue() == R.id.clWeather) {
            text = ((ActivityCategoryBinding) getBinding()).weatherText.getText();
            str = "binding.tvWeather.text";
        } else if (valueOf != null && valueOf.intValue() == R.id.clFamily) {
            text = ((ActivityCategoryBinding) getBinding()).familyText.getText();
            str = "binding.tvFamily.text";
        } else if (valueOf != null && valueOf.intValue() == R.id.clLoved) {
            text = ((ActivityCategoryBinding) getBinding()).lovedText.getText();
            str = "binding.tvLoved.text";
        } else if (valueOf != null && valueOf.intValue() == R.id.clStranger) {
            text = ((ActivityCategoryBinding) getBinding()).strangersText.getText();
            str = "binding.tvStrangers.text";
        } else if (valueOf != null && valueOf.intValue() == R.id.clSocial) {
            text = ((ActivityCategoryBinding) getBinding()).socialText.getText();
            str = "binding.tvSocial.text";
        } else if (valueOf != null && valueOf.intValue() == R.id.clFriends) {
            text = ((ActivityCategoryBinding) getBinding()).friendsText.getText();
            str = "binding.tvFriends.text";
        } else if (valueOf != null && valueOf.intValue() == R.id.clWork) {
            text = ((ActivityCategoryBinding) getBinding()).workText.getText();
            str = "binding.tvWork.text";
        } else if (valueOf != null && valueOf.intValue() == R.id.clTravel) {
            text = ((ActivityCategoryBinding) getBinding()).travelsText.getText();
            str = "binding.tvTravels.text";
        } else if (valueOf != null && valueOf.intValue() == R.id.clHealth) {
            text = ((ActivityCategoryBinding) getBinding()).healthText.getText();
            str = "binding.tvHealth.text";
        } else if (valueOf != null && valueOf.intValue() == R.id.clSports) {
            text = ((ActivityCategoryBinding) getBinding()).sportsText.getText();
            str = "binding.tvSports.text";
        } else if (valueOf == null || valueOf.intValue() != R.id.clOthers) {
            return;
        } else {
            text = ((ActivityCategoryBinding) getBinding()).othersText.getText();
            str = "binding.tvOthers.text";
        }
        Intrinsics.checkNotNullExpressionValue(text, str);
        // The category sent on comes from the tile's displayed label. Changing a label string
        // changes the value AddMoodActivity receives.
        openAddMood(StringsKt.trim(text).toString());
    }

    /**
     * Reached through the listener returned by getCompletionListener. It loads the banner and
     * full-screen ad again.
     */
    @Override
    public void onComplete() {
        setUpAds();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        init();
    }
}
