/*
 * Holds app-wide values in static fields behind getters: file and folder names, permission arrays,
 * a notification id, ten message arrays, and two pieces of shared mutable state, the
 * recent-activity list and the app-open-ad flag. The folder paths are built once, when the class
 * first loads, from the BaseApplication instance's external media directories, so that instance
 * must exist before any member here is touched. Getters return the fields themselves, so changes
 * made through a returned list or array reach every later caller.
 */
package app.dialog;

import android.Manifest;

import com.privitra.moodcheck.application.BaseApplication;
import com.privitra.moodcheck.datalayers.database.ActivityModel;

import java.io.File;
import java.util.ArrayList;

public final class AppConstants {

    public static final String getAdDataFileName() {
        return adDataFileName;
    }

    public static final String getAttachPhotosDir() {
        return attachPhotosDir;
    }

    public static final String getLaunchedFromNotificationKey() {
        return launchedFromNotificationKey;
    }

    public static final String[] getCompletionMessages() {
        return completionMessages;
    }

    public static final String[] getStartMessages() {
        return startMessages;
    }

    public static final String[] getProgressMessages() {
        return progressMessages;
    }

    public static final String[] getImpressiveMessages() {
        return impressiveMessages;
    }

    public static final String[] getHalfwayMessages() {
        return halfwayMessages;
    }

    public static final String[] getHalfwayDoneMessages() {
        return halfwayDoneMessages;
    }

    public static final String[] getPastHalfwayMessages() {
        return pastHalfwayMessages;
    }

    public static final String[] getAlmostThereMessages() {
        return almostThereMessages;
    }

    public static final String[] getAlmostFinishedMessages() {
        return almostFinishedMessages;
    }

    public static final String[] getVergeMessages() {
        return vergeMessages;
    }

    /**
     * Shared mutable list: getActivityModels returns this same object, so adding to or clearing it
     * through any caller changes what every other caller sees.
     */
    private static ArrayList<ActivityModel> recentActivities = new ArrayList<>();

    public static final ArrayList<ActivityModel> getActivityModels() {
        return recentActivities;
    }

    private static String adDataFileName = "adDataFile";
    private static String launchedFromNotificationKey = "launchedFromNotification";
    /**
     * Evaluated once, at class initialisation, from the first entry of getExternalMediaDirs; an
     * empty array would throw here and fail the whole class load.
     */
    private static String externalStorageDir = BaseApplication.Companion.getInstance().getBaseContext().getExternalMediaDirs()[0].toString();
    /**
     * Fixed id. Posting several notifications under one id makes each new one replace the previous
     * one rather than stack.
     */
    private static int notificationId = 123;

    public static final String getExternalStorageDir() {
        return externalStorageDir;
    }

    /**
     * Static fields initialise in textual order, so externalStorageDir is already set when this
     * and the three directory paths below are built.
     */
    private static String storageDirSlash = AppConstants.externalStorageDir + File.separator;

    /**
     * These paths are plain strings and create nothing on disk; StorageUtilsKt.getSubFolderPath
     * makes the folder when it is given one of them.
     */
    private static String attachPhotosDir = externalStorageDir + File.separator + "attachPhotos";
    private static String recordedDocumentDir = externalStorageDir + File.separator + "recordedDocument";
    private static String tempDir = externalStorageDir + File.separator + ".temp";
    /**
     * Single-permission arrays in the String[] form that PermissionUtilsKt.hasPermissions,
     * shouldShowRationale and requestPermissions take.
     */
    private static String[] notificationPermissions = new String[]{Manifest.permission.POST_NOTIFICATIONS};
    private static String[] audioPermissions = new String[]{Manifest.permission.RECORD_AUDIO};
    /**
     * Starts false. AppOpenAdManager sets it true when an app open ad appears on screen.
     */
    private static boolean appOpenShown;

    public static final String[] getNotificationPermissions() {
        return notificationPermissions;
    }

    public static final String[] getAudioPermissions() {
        return audioPermissions;
    }


    public static final int getNotificationId() {
        return notificationId;
    }

    /**
     * The ten message arrays hold three strings each, and their declared order runs from start,
     * through halfway, to completion.
     */
    private static final String[] startMessages = {
            "Great start! You're on the right track.",
            "You're making progress already! Keep up the good work.",
            "You've begun excellently! Let's maintain this momentum."
    };

    private static final String[] progressMessages = {
            "Nice job! We're moving forward steadily.",
            "Progress is evident! Keep pushing ahead.",
            "Well done! We're making good headway.",
    };

    private static final String[] impressiveMessages = {
            "Impressive work! We're making solid progress.",
            "You're doing great! Keep up the momentum.",
            "Fantastic effort! We're getting closer to our goal.",
    };

    private static final String[] halfwayMessages = {
            "Halfway there! Great job on reaching this milestone.",
            "Congratulations on reaching the halfway mark! Keep it up!",
            "You're doing fantastic! We're making significant progress.",
    };

    private static final String[] halfwayDoneMessages = {
            "Excellent work! You're halfway through already!",
            "You're making it look easy! Keep up the amazing progress.",
            "Fantastic effort! Halfway done and going strong!",
    };

    private static final String[] pastHalfwayMessages = {
            "Incredible progress! You're doing exceptionally well.",
            "You're smashing through it! Keep up the fantastic work.",
            "Amazing job! We're well past the halfway point now.",
    };

    private static final String[] almostThereMessages = {
            "Outstanding work! We're almost there, keep it up!",
            "You're doing brilliantly! Just a little further to go.",
            "Superb effort! The finish line is in sight!",
    };

    private static final String[] almostFinishedMessages = {
            "You're almost done! Keep going, you're doing amazing!",
            "Almost finished! Your hard work is paying off.",
            "You're doing exceptionally well! Just a few steps left.",
    };

    private static final String[] vergeMessages = {
            "You're almost there! Just a little more to go.",
            "Incredible effort! We're almost finished!",
            "You're on the verge of completion! Keep pushing!",
    };

    private static final String[] completionMessages = {
            "Congratulations! You've completed it perfectly!",
            "Amazing job! You've finished it with excellence!",
            "Well done! You've accomplished the task perfectly!",
    };

    public static final String getRecordedDocumentDir() {
        return recordedDocumentDir;
    }

    public static final boolean isAppOpenShown() {
        return appOpenShown;
    }

    /**
     * Plain static write that is not persisted, so a new process starts with false again.
     */
    public static final void setAppOpenShown(boolean shown) {
        appOpenShown = shown;
    }
}
