/*
 * Walks the user through seven intro pages, each a looping bundled video with a title and
 * description, moved by Next and Previous or by horizontal swipes. init fills the page list once,
 * and every later step indexes it through currentIndex, which showNext and showPrevious move
 * before redrawing the video, texts, the n/7 counter and the control visibility. The hard-coded 6
 * and 7 used for the last page, counter and modulo match the seven pages added. Back, Finish and
 * Skip all end in onBackPressed, which sends a visit flagged by the splash-screen extra on to the
 * mood picker.
 */
package com.privitra.moodcheck.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.billing.BillingBaseActivity;
import app.binding.ActivityInfoBinding;
import app.callbacks.CompleteCallback;
import app.dialog.ToolbarHelper;

import com.privitra.moodcheck.R;
import com.privitra.moodcheck.datalayers.model.InfoModel;
import com.privitra.moodcheck.datalayers.serverad.OnAdLoaded;
import com.common.module.storage.AppPref;

import java.util.ArrayList;

public final class InfoActivity extends BillingBaseActivity<ActivityInfoBinding> implements CompleteCallback, OnAdLoaded, View.OnClickListener {

    /**
     * Created in init, which runs from onCreate; onTouchEvent dereferences it, so it must exist
     * before touches arrive.
     */
    private GestureDetector gestureDetector;
    private ArrayList<InfoModel> infoModels;
    /**
     * Zero-based page index, starting at 0; pages 0 to 6 are the valid values, shown to the user
     * as 1/7 to 7/7.
     */
    private int currentIndex;

    /**
     * Hands the base class the shared function that inflates this screen's binding; the page list
     * stays empty until init fills it.
     */
    public InfoActivity() {
        super(InfoActivityInflater.INSTANCE);
        infoModels = new ArrayList<>();
    }

    /**
     * Order here is page order: index 0 is the page setUpVideo shows first and index 6 the last
     * one, where Finish appears. Adding or removing an entry means changing every hard-coded 6 and
     * 7 in this class.
     */
    private void loadInfoModels() {
        infoModels.add(new InfoModel(R.raw.select_mood, getString(R.string.share_how_you_feel), getString(R.string.share_all_the_details_about_your_mood_and_we_ll_support_you_every_step_of_the_way)
        ));
        infoModels.add(new InfoModel(R.raw.calendar, getString(R.string.mood_calendar), getString(R.string.now_as_you_check_dates_in_your_calendar_you_can_also_see_how_you_feel_each_day)
        ));
        infoModels.add(new InfoModel(R.raw.add_activity, getString(R.string.make_your_day), getString(R.string.brighten_your_day_with_mood_lifting_activities_embrace_life_changing_habits)
        ));
        infoModels.add(new InfoModel(R.raw.set_activity_progress, getString(R.string.set_progress_), getString(R.string.keep_tabs_on_your_habits_and_activities_progress_here)
        ));
        infoModels.add(new InfoModel(R.raw.notification_add_mood, getString(R.string.tap_thrive), getString(R.string.we_ll_take_care_of_you_we_ll_ask_your_mood_and_monitor_your_activities_throughout_the_day_in_seconds)
        ));
        infoModels.add(new InfoModel(R.raw.report, getString(R.string.today_s_happiness), getString(R.string.see_your_whole_day_s_efforts_in_this_report_grinning_a_happy_person_excels_in_everything_they_do)
        ));
        infoModels.add(new InfoModel(R.raw.summary, getString(R.string.discover_yourself), getString(R.string.through_the_summary_you_can_understand_yourself_better_the_more_you_know_the_better_you_can_improve_see_your_progress_chart_with_upwards_achievements_average_mood_to_date_and_evolving_habits_and_activities_arrows)
        ));
    }

    /**
     * The first page hides Previous, the last swaps Next for Finish, and every middle page
     * restores all three controls. Each edge case touches only the controls it changes, so going
     * from page 6 back to 5 passes through the else branch and brings Next back.
     */
    private void updateControls(int position) {
        if (position == 0) {
            getBinding().previousIcon.setVisibility(View.GONE);
        } else if (position == 6) {
            getBinding().nextText.setVisibility(View.GONE);
            getBinding().finishText.setVisibility(View.VISIBLE);
        } else {
            getBinding().nextText.setVisibility(View.VISIBLE);
            getBinding().previousIcon.setVisibility(View.VISIBLE);
            getBinding().finishText.setVisibility(View.GONE);
        }
    }

    private void showNext() {
        // Example: from index 2 this moves to 3 and the counter shows 4/7; the swipe handler never
        // calls this on the last page.
        this.currentIndex = (this.currentIndex + 1) % 7;
        // Builds an android.resource URI from the raw resource id so the VideoView plays a bundled
        // clip; the prepared listener set in setUpVideo stays on the view, so the new clip also
        // starts and loops once prepared.
        Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + this.infoModels.get(this.currentIndex).getInfo_lotte());
        getBinding().infoVideo.setVideoURI(videoUri);
        // The right-side enter animation makes the change read as moving forward; showPrevious
        // uses a left-to-right one instead.
        getBinding().infoVideo.setAnimation(AnimationUtils.loadAnimation(this, R.anim.enter_from_right));
        getBinding().titleText.setText(this.infoModels.get(this.currentIndex).getTitle());
        getBinding().descriptionText.setText(this.infoModels.get(this.currentIndex).getDescription());
        getBinding().tbCustomMain.tvCount.setText((this.currentIndex + 1) + "/7");
        updateControls(this.currentIndex);
    }

    /**
     * Loads page 0 directly, without an animation, before the gesture detector exists.
     */
    private void setUpVideo() {
        Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + this.infoModels.get(0).getInfo_lotte());
        getBinding().infoVideo.setVideoURI(videoUri);
        // Asks for playback to begin one second into the first clip rather than at its first
        // frame.
        getBinding().infoVideo.seekTo(1000);
        // Playback starts only once the player is prepared, and looping is set on each player that
        // becomes ready, so every clip repeats until the page changes.
        getBinding().infoVideo.setOnPreparedListener((MediaPlayer mp) -> {
            getBinding().infoVideo.start();
            mp.setLooping(true);
        });
        getBinding().titleText.setText(this.infoModels.get(0).getTitle());
        getBinding().descriptionText.setText(this.infoModels.get(0).getDescription());
    }

    private void setUpClickListeners() {
        getBinding().tbCustomMain.ivBack.setOnClickListener(this);
        getBinding().tbCustomMain.tvSkipForSelectMood.setOnClickListener(this);
        getBinding().previousIcon.setOnClickListener(this);
        getBinding().nextText.setOnClickListener(this);
        getBinding().finishText.setOnClickListener(this);
    }

    private void setUpGestureDetector() {
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float startX;
                // Only fast, mostly horizontal flings count: for velocityX -500 and velocityY 200,
                // 500 > 100 and 500 > 200, so it is handled; a mostly vertical fling is returned
                // unhandled.
                if (Math.abs(velocityX) > 100 && Math.abs(velocityX) > Math.abs(velocityY)) {
                    // The first event can be null; the start is then taken as x = 0, so the fling
                    // is read as a rightward swipe and can only go back a page.
                    if (e1 != null) {
                        startX = e1.getX();
                    } else {
                        startX = 0;
                    }
                    // Finger moved left (start right of end) goes to the next page unless on the
                    // last; finger moved right goes back unless on the first. These guards keep
                    // currentIndex inside 0 to 6.
                    if (startX > e2.getX()) {
                        if (currentIndex != 6) {
                            showNext();
                        }
                    } else if (currentIndex != 0) {
                        showPrevious();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Back is made invisible but keeps its space; the counter starts at 1/7 to match page 0 loaded
     * by setUpVideo.
     */
    private void setUpToolbar() {
        ToolbarHelper.setUpToolbar(this, getBinding().tbCustomMain.tbMain);
        getBinding().tbCustomMain.ivBack.setVisibility(View.INVISIBLE);
        getBinding().tbCustomMain.tvSkipForSelectMood.setVisibility(View.VISIBLE);
        getBinding().tbCustomMain.tvCount.setVisibility(View.VISIBLE);
        getBinding().tbCustomMain.tvCount.setText("1/7");
    }

    /**
     * Skipping leaves through the same path as Back, so the splash-screen flow still reaches the
     * mood picker.
     */
    private void skip() {
        onBackPressed();
    }

    private void showPrevious() {
        // Mirror of showNext one page back, with a left-to-right animation; the swipe handler
        // calls this only above page 0, where the result stays between 0 and 5.
        this.currentIndex = (this.currentIndex - 1) % 7;
        Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + this.infoModels.get(this.currentIndex).getInfo_lotte());
        getBinding().infoVideo.setVideoURI(videoUri);
        getBinding().infoVideo.setAnimation(AnimationUtils.loadAnimation(this, R.anim.swipe_left_to_right));
        getBinding().titleText.setText(this.infoModels.get(this.currentIndex).getTitle());
        getBinding().descriptionText.setText(this.infoModels.get(this.currentIndex).getDescription());
        getBinding().tbCustomMain.tvCount.setText((this.currentIndex + 1) + "/7");
        updateControls(this.currentIndex);
    }

    /**
     * Order matters: the pages must be loaded before setUpVideo reads index 0, and the detector is
     * created last, still inside onCreate.
     */
    private void init() {
        setUpToolbar();
        setUpClickListeners();
        loadInfoModels();
        setUpVideo();
        setUpGestureDetector();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void adLoad(boolean isLoaded) {
    }

    @Override
    public void onBackPressed() {
        // Only a visit started with this extra set to true is redirected: it stores the current
        // time under TIME_FOR_OPEN_SELECT_MOOD, opens SelectMoodActivity and finishes this screen
        // so back does not return to the intro. Any other visit gets the default back handling.
        if (getIntent().getBooleanExtra("isComeFromSplashScreenToInfo", false)) {
            Intent intent = new Intent(this, SelectMoodActivity.class);
            AppPref.Companion.getInstance().setValue("TIME_FOR_OPEN_SELECT_MOOD", System.currentTimeMillis());
            navigateToDifferentScreen(intent);
            finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // A null view or an unknown id falls through and does nothing; Back and Finish share the
        // same exit.
        Integer id;
        if (view != null) {
            id = view.getId();
        } else {
            id = null;
        }
        if (id != null && id == R.id.ivBack || id != null && id == R.id.tvFinish) {
            onBackPressed();
        } else if (id != null && id == R.id.tvSkipForSelectMood) {
            skip();
        } else if (id != null && id == R.id.ivPrevious) {
            showPrevious();
        } else if (id != null && id == R.id.tvNext) {
            showNext();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event != null) {
            // The activity receives only touches no child view consumed; the detector's result is
            // ignored and the default handling still runs.
            this.gestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected CompleteCallback getCompletionListener() {
        return this;
    }
}
