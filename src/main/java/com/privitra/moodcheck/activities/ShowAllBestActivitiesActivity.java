/*
 * Lists the best activities another screen has placed in the shared list returned by
 * AppConstants.getActivityModels, under a fixed toolbar title and above a banner ad. init loads
 * the banner, sets up the toolbar and Back, then copies the shared list into this screen's own
 * list for the adapter. The shared list is cleared in onDestroy only when the screen is really
 * finishing.
 */
package com.privitra.moodcheck.activities;

import android.os.Bundle;
import android.view.View;

import adapters.WeekActivityAdapter;
import app.billing.BillingBaseActivity;
import app.binding.ActivityShowAllBestActivitiesBinding;
import app.callbacks.CompleteCallback;
import app.dialog.AdHelper;
import app.dialog.AppConstants;
import app.dialog.ToolbarHelper;

import com.privitra.moodcheck.R;
import com.privitra.moodcheck.datalayers.database.ActivityModel;
import com.privitra.moodcheck.datalayers.serverad.OnAdLoaded;

import java.util.ArrayList;

public final class ShowAllBestActivitiesActivity extends BillingBaseActivity<ActivityShowAllBestActivitiesBinding> implements CompleteCallback, OnAdLoaded, View.OnClickListener {

    /**
     * The list passed to the adapter; being filled by addAll, it does not change when the shared
     * list is later cleared.
     */
    private ArrayList<ActivityModel> activities;
    private WeekActivityAdapter adapter;

    public ShowAllBestActivitiesActivity() {
        super(ShowAllBestActivitiesInflater.INSTANCE);
        this.activities = new ArrayList<>();
    }

    private void loadBannerAd() {
        // Called from init and again from onComplete.
        AdHelper.loadBannerAd(this, getBinding().adsBinding.adContainer);
    }

    private void setUpClickListeners() {
        getBinding().tbCustomMain.ivBack.setOnClickListener(this);
    }

    private void loadActivities() {
        // The entries are copied, so the adapter keeps its own copy. The opener must fill the list
        // right before starting this screen; it is cleared only when the screen finishes, so a
        // screen recreated after a rotation reads it again.
        this.activities.addAll(AppConstants.getActivityModels());
        this.adapter = new WeekActivityAdapter(this, this.activities);
        getBinding().bestActivitiesList.setAdapter(this.adapter);
    }

    private void init() {
        this.loadBannerAd();
        this.setUpToolbar();
        this.setUpClickListeners();
        this.loadActivities();
    }

    private void setUpToolbar() {
        ToolbarHelper.setUpToolbar(this, getBinding().tbCustomMain.tbMain);
        getBinding().tbCustomMain.tvToolbarTitle.setVisibility(View.VISIBLE);
        getBinding().tbCustomMain.tvToolbarTitle.setText(getString(R.string.best_activities_for_you));
    }

    @Override
    public void onComplete() {
        // Loads the banner again when the base class reports completion.
        this.loadBannerAd();
    }

    @Override
    public void adLoad(boolean isLoaded) {
    }

    @Override
    public void onClick(View view) {
        Integer id = null;
        if (view != null) {
            id = view.getId();
        }

        // A null view or any other id is ignored.
        if (id != null && id == R.id.ivBack) {
            this.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.init();
    }

    @Override
    protected void onDestroy() {
        if (isFinishing()) {
            AppConstants.getActivityModels().clear();
        }
        super.onDestroy();
    }

    @Override
    protected CompleteCallback getCompletionListener() {
        return this;
    }
}
