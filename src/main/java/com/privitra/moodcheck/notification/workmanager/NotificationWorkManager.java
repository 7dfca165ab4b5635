package com.privitra.moodcheck.notification.workmanager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.privitra.moodcheck.R;
import com.privitra.moodcheck.activities.SpinnerActivity;

import app.dialog.AppConstants;

/**
 * Posts the mood reminder, which opens the mood wheel (SpinnerActivity). NotificationWorkStart
 * runs it every 12 hours; WorkerSeconds runs it once after the first mood.
 */
public class NotificationWorkManager extends Worker {
    private static final String CHANNEL_ID = "mood_reminder";

    public NotificationWorkManager(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        Context context = getApplicationContext();
        String appName = context.getString(R.string.app_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating an existing channel again changes nothing.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        Intent intent = new Intent(context, SpinnerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_happy)
                .setContentTitle(appName)
                .setContentText(context.getString(R.string.how_are_you_feeling_now))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // Reusing the id replaces a reminder still on screen. Without the notification permission
        // (API 33+) the system drops the notification.
        NotificationManagerCompat.from(context).notify(AppConstants.getNotificationId(), builder.build());
        return ListenableWorker.Result.success();
    }
}
