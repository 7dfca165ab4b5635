package com.privitra.moodcheck;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adserver.AdServerStandIn;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.TextView;
import com.privitra.moodcheck.activities.MainActivity;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import androidx.work.WorkManager;
import com.common.module.storage.AppPref;
import com.privitra.moodcheck.datalayers.database.MoodDatabase;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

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

    /** Starts home and taps the given view, which opens the screen returned. */
    public static Activity openFromHome(int button) {
        Activity home = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        home.findViewById(button).performClick();
        return next(home);
    }

    /** The screens load on background threads and show the result on the main thread. */
    public static void waitUntil(BooleanSupplier shown) {
        for (int i = 0; i < 300 && !shown.getAsBoolean(); i++) {
            idle(Duration.ofMillis(50));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("not shown in time", shown.getAsBoolean());
    }

    /** Robolectric's default network lacks the internet capability, so the app starts offline. */
    public static void online() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The rows of an SQL query on the app's database, each column as text. */
    public static List<String[]> rows(String sql) {
        List<String[]> rows = new ArrayList<>();
        try (Cursor cursor = MoodDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getReadableDatabase().query(sql)) {
            while (cursor.moveToNext()) {
                String[] row = new String[cursor.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = cursor.getString(i);
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** Starts the ad server stand-in on this machine and points the app's setting at it. */
    public static AdServerStandIn startAdServer() throws java.io.IOException {
        AdServerStandIn server = new AdServerStandIn();
        server.start(0);
        System.setProperty("moodcheck.adServerUrl", "http://127.0.0.1:" + server.getPort() + "/");
        return server;
    }
}
