package com.privitra.moodcheck;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import androidx.work.WorkManager;
import com.common.module.storage.AppPref;
import com.privitra.moodcheck.datalayers.database.MoodDatabase;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

/** What the device does for the app under Robolectric, and moving from screen to screen. */
public final class TestApp {
    private TestApp() {}

    /**
     * The device's part at start: external media storage and the manifest's providers (WorkManager).
     * Each test is a new process with new files, but Robolectric keeps the app's singletons: they are
     * dropped here, and work left by an earlier test is cancelled.
     */
    public static void deviceStart() {
        File media = new File(RuntimeEnvironment.getApplication().getFilesDir(), "media");
        media.mkdirs();
        ShadowEnvironment.addExternalDir(media.getAbsolutePath());
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                "com.privitra.moodcheck.androidx-startup");
        try {
            Field db = MoodDatabase.class.getDeclaredField("instance");
            db.setAccessible(true);
            db.set(null, null);
            AppPref.instance = null;
            AppPref.Companion.initialize(RuntimeEnvironment.getApplication());
            WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork().getResult().get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the manifest's launcher activity and follows it to the screen it leads to. */
    public static Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        Activity splash = start(main);
        idle(Duration.ofSeconds(15));
        return next(splash);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity that the given one started last, as the system would. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        Activity started = start(intent);
        idle(Duration.ofMillis(500));
        return started;
    }

    public static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
