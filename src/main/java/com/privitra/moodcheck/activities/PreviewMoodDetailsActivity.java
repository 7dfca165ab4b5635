/*
 * Shows one saved mood entry passed in as JSON: its mood icon and name, time, category and, when
 * present, activity, audio recording, notes and photos. Audio keeps a single player in mediaPlayer
 * alongside the paused flag: pausePlayback sets the flag, startPlayback either resumes that player
 * or replaces it with a freshly prepared one, and the completion listener and onDestroy release
 * it. Queries from the photo adapter come back through onQuery with an image path and open a
 * preview dialog. Checked exceptions from player setup are rethrown unchecked through sneakyThrow.
 */
package com.privitra.moodcheck.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import adapters.ImagePreviewAdapter;
import app.billing.BillingBaseActivity;
import app.binding.ActivityPreviewMoodDetailsBinding;
import app.callbacks.CompleteCallback;
import app.callbacks.QueryCallback;
import app.dialog.AdHelper;
import app.dialog.DateUtils;
import app.dialog.DialogsKt;
import app.dialog.ToolbarHelper;

import com.privitra.moodcheck.R;
import com.privitra.moodcheck.datalayers.database.AttachPhotoModel;
import com.privitra.moodcheck.datalayers.model.ShowMoodDetailsModel;
import com.privitra.moodcheck.datalayers.serverad.OnAdLoaded;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public final class PreviewMoodDetailsActivity extends BillingBaseActivity<ActivityPreviewMoodDetailsBinding> implements CompleteCallback, OnAdLoaded, View.OnClickListener, QueryCallback {
    private MediaPlayer mediaPlayer;
    private ImagePreviewAdapter adapter;
    /**
     * True only between a pause and the next play or completion; it decides whether startPlayback
     * resumes or rebuilds the player.
     */
    private boolean paused;
    /**
     * Filled from the entry's photos and handed to the preview adapter.
     */
    private ArrayList<String> photoPaths;
    /**
     * Empty until the entry has a recording; startPlayback reads it as the data source.
     */
    private String recordingPath;

    public PreviewMoodDetailsActivity() {
        super(PreviewMoodDetailsInflater.INSTANCE);
        this.photoPaths = new ArrayList<>();
        this.recordingPath = "";
    }

    /**
     * When playback reaches the end, the icons return to Play, the player is released and paused
     * is cleared, so the next Play builds a new player from recordingPath.
     */
    private void setUpCompletionListener() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setOnCompletionListener((MediaPlayer mp) -> {
                getBinding().pauseAudioIcon.setVisibility(View.GONE);
                getBinding().playAudioIcon.setVisibility(View.VISIBLE);
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.release();
                }
                this.paused = false;
            });
        }
    }

    private void showMoodDetails() {
        try {
            // Parsed with Gson into the model; each optional section below is shown only when its
            // field is non-empty and set to GONE otherwise, so the layout collapses around missing
            // parts.
            String json = getIntent().getStringExtra("jsonMoodDetailsKey");
            final ShowMoodDetailsModel moodDetails = new Gson().fromJson(json, ShowMoodDetailsModel.class);
            getBinding().moodIcon.setImageResource(this.getMoodIconRes(moodDetails.getMoodName()));
            getBinding().moodNameText.setText(moodDetails.getMoodName());
            // Uppercased with the root locale so the result does not depend on the device
            // language.
            getBinding().moodTimeText.setText(DateUtils.formatTimeOfDay(moodDetails.getDateAndTime()).toUpperCase(Locale.ROOT));
            getBinding().categoryIcon.setImageResource(moodDetails.getMoodCategoryIcon());
            getBinding().moodCategoryText.setText(moodDetails.getMoodCategory());
            if (moodDetails.getMoodActivity().length() > 0) {
                getBinding().activityRowLayout.setVisibility(View.VISIBLE);
                getBinding().moodActivityText.setText(moodDetails.getMoodActivity());
                getBinding().activityIcon.setImageResource(moodDetails.getMoodActivityIcon());
            } else {
                getBinding().activityRowLayout.setVisibility(View.GONE);
            }
            if (moodDetails.getRecordingFilePath().length() > 0) {
                this.recordingPath = moodDetails.getRecordingFilePath();
                getBinding().recordAudioLayout.setVisibility(View.VISIBLE);
                getBinding().recordedAudioNameText.setText(new File(moodDetails.getRecordingFilePath()).getName());
                // This player only has its data source set. startPlayback, when not paused,
                // releases it and builds and prepares its own player.
                this.mediaPlayer = new MediaPlayer();
                this.mediaPlayer.setDataSource(this.recordingPath);
            } else {
                getBinding().recordAudioLayout.setVisibility(View.GONE);
            }
            if (moodDetails.getMoodNotes().length() > 0) {
                getBinding().moodNotesText.setVisibility(View.VISIBLE);
                getBinding().moodNotesText.setText(moodDetails.getMoodNotes());
            } else {
                getBinding().moodNotesText.setVisibility(View.GONE);
            }
            if (!moodDetails.getLstPhotos().isEmpty()) {
                getBinding().photosLayout.setVisibility(View.VISIBLE);
                showPhotos(moodDetails.getLstPhotos());
            } else {
                getBinding().photosLayout.setVisibility(View.GONE);
            }
        } catch (Throwable throwable) {
            // Checked exceptions, such as an I/O failure from setDataSource, escape unchanged
            // without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Maps the six known mood names to their icons; the match is exact and case-sensitive, so any
     * other name, even "happy", gets the happy icon as fallback.
     */
    private int getMoodIconRes(String mood) {
        int icon;
        switch (mood) {
            case "HAPPY":
                icon = R.drawable.ic_happy;
                break;
            case "GOOD":
                icon = R.drawable.ic_good;
                break;
            case "EXCELLENT":
                icon = R.drawable.ic_excellent;
                break;
            case "SAD":
                icon = R.drawable.ic_sad;
                break;
            case "ANGRY":
                icon = R.drawable.ic_angry;
                break;
            case "UPSET":
                icon = R.drawable.ic_upset;
                break;
            default:
                icon = R.drawable.ic_happy;
                break;
        }

        return icon;
    }

    /**
     * Puts a banner in the screen's ad container; called from init and again from onComplete.
     */
    private void loadBannerAd() {
        AdHelper.loadBannerAd(this, getBinding().adsBinding.adContainer);
    }

    /**
     * Leaves the player at its current position, so the next Play resumes instead of starting
     * over.
     */
    private void pausePlayback() {
        getBinding().playAudioIcon.setVisibility(View.VISIBLE);
        getBinding().pauseAudioIcon.setVisibility(View.GONE);
        if (this.mediaPlayer != null) {
            this.mediaPlayer.pause();
        }
        this.paused = true;
    }

    /**
     * Runs once from onCreate; the entry's details are shown last, after the play and pause
     * listeners are bound.
     */
    private void init() {
        this.loadBannerAd();
        this.setUpToolbar();
        this.setUpClickListeners();
        this.showMoodDetails();
    }

    private void startPlayback() {
        try {
            getBinding().playAudioIcon.setVisibility(View.GONE);
            getBinding().pauseAudioIcon.setVisibility(View.VISIBLE);
            // Resume path: the player paused earlier continues from where it stopped.
            if (this.paused) {
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.start();
                }
                this.paused = false;
            } else {
                // The player it replaces is released first.
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.release();
                }
                this.mediaPlayer = new MediaPlayer();
                this.mediaPlayer.setDataSource(this.recordingPath);
                // prepare is synchronous, so the file is opened before start; a missing or
                // unreadable file throws here and is rethrown through sneakyThrow.
                this.mediaPlayer.prepare();
                this.mediaPlayer.start();
                this.paused = false;
                // The completion listener is attached to each new player, since it belongs to the
                // player rather than to the screen.
                this.setUpCompletionListener();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void setUpClickListeners() {
        getBinding().tbCustomMain.ivBack.setOnClickListener(this);
        getBinding().playAudioIcon.setOnClickListener(this);
        getBinding().pauseAudioIcon.setOnClickListener(this);
    }

    /**
     * Paths are appended to photoPaths, and the adapter gets that list plus this activity as its
     * callback.
     */
    private void showPhotos(ArrayList<AttachPhotoModel> selectedPhotos) {
        for (AttachPhotoModel photo : selectedPhotos) {
            this.photoPaths.add(photo.getPath());
        }
        this.adapter = new ImagePreviewAdapter(this, this.photoPaths, this);
        getBinding().photosList.setAdapter(this.adapter);
    }

    private void setUpToolbar() {
        ToolbarHelper.setUpToolbar(this, getBinding().tbCustomMain.tbMain);
    }

    @Override
    public void onClick(View view) {
        Integer id = null;
        if (view != null) {
            id = view.getId();
        }

        // Back goes back, Play starts or resumes, Pause pauses; a null view or any other id does
        // nothing.
        if (id == null || id != R.id.ivBack) {
            if (id == null || id != R.id.ivRecordedPlayAudio) {
                if (id != null && id == R.id.ivRecordedPauseAudio) {
                    this.pausePlayback();
                }
            } else {
                this.startPlayback();
            }
        } else {
            this.onBackPressed();
        }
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
    public void onQuery(String path) {
        // Opens a dialog previewing the image at the given path.
        DialogsKt.showImagePreviewDialog(this, path);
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
        // Leaving the screen stops playback and frees its player.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    protected CompleteCallback getCompletionListener() {
        return this;
    }

    // Rethrows any throwable, including checked exceptions, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at run time and the original throwable is thrown
        // as is; the RuntimeException return type only lets callers write throw sneakyThrow(...)
        // so every path visibly ends.
        throw (T) thrown;
    }
}
