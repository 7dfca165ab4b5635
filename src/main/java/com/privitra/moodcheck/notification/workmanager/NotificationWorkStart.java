/*
 * One-shot worker that schedules NotificationWorkManager to run every 12 hours while a network
 * connection is available, then reports success at once.
 */
package com.privitra.moodcheck.notification.workmanager;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationWorkStart extends Worker {
    public NotificationWorkStart(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
    }

    @Override
    public ListenableWorker.Result doWork() {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        // The unique work name and the tag are both the NotificationWorkManager class name, so the
        // schedule can be found or cancelled by either one.
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(NotificationWorkManager.class, 12, TimeUnit.HOURS)
                .addTag(NotificationWorkManager.class.getName()).setConstraints(constraints).build();
        // KEEP leaves any series already scheduled under this name untouched, so running this
        // worker again neither restarts the 12-hour cycle nor adds a second series.
        WorkManager.getInstance(getApplicationContext()).enqueueUniquePeriodicWork(NotificationWorkManager.class.getName(), ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest);
        return ListenableWorker.Result.success();
    }
}
