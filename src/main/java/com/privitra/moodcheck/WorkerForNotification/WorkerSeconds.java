package com.privitra.moodcheck.WorkerForNotification;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.privitra.moodcheck.notification.workmanager.NotificationWorkManager;

/**
 * The one-off reminder AddMoodActivity schedules after the first mood: it posts the same mood
 * reminder as the periodic job. Its inputs (MoodIdForWorkManager, moodTime) are not needed for that.
 */
public final class WorkerSeconds extends NotificationWorkManager {
    public WorkerSeconds(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }
}
