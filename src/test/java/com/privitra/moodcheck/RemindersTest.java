/*
 * Drives the reminder path from scheduling to saving under Robolectric. clockAt fixes the local
 * time by swapping the default time zone. Home enqueues a delayed start work; running its worker
 * enqueues the 12-hour unique reminder work, and running that posts a notification whose content
 * intent opens SpinnerActivity, where the chosen mood is saved to mood_notification_table. spec
 * reads a pending WorkSpec from WorkManager's own database, and run builds and runs a worker on
 * the test thread, so no work runs unless a test calls run. tearDown restores the time zone that
 * clockAt changes for the whole process.
 */
package com.privitra.moodcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import app.dialog.AppConstants;
import app.dialog.DateUtils;
import com.privitra.moodcheck.activities.MainActivity;
import com.privitra.moodcheck.activities.SpinnerActivity;
import com.privitra.moodcheck.datalayers.database.MoodDatabase;
import com.privitra.moodcheck.notification.workmanager.NotificationWorkManager;
import com.privitra.moodcheck.notification.workmanager.NotificationWorkStart;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Reminders: home schedules them, the worker posts one, it opens the mood wheel, the chosen mood is saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the wheel reads the colour it draws under its pointer
public class RemindersTest {
    /**
     * Captured when the test instance is built, before any clockAt call, so tearDown can put back
     * the zone that later tests expect.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestApp.deviceStart();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void reminderOpensWheelAndChosenMoodIsSavedAndShownAtHome() throws Exception {
        clockAt(22, 0); // after the last slot of the day: the next is 09:00 tomorrow
        TestApp.start(new Intent(app, MainActivity.class));
        WorkSpec start = spec(WorkManager.getInstance(app).getWorkInfosByTag(NotificationWorkStart.class.getName()).get());
        // clockAt(22, 0) sets 21:59:30, which leaves 11 h 0 min 30 s until 09:00 tomorrow; the
        // whole 660 minutes become the start work's initial delay.
        assertEquals(TimeUnit.MINUTES.toMillis(11 * 60), start.initialDelay);
        // Running the start worker is what enqueues the periodic reminder as unique work named
        // after NotificationWorkManager.
        run(start.workerClassName, start.input);
        WorkSpec reminder = spec(WorkManager.getInstance(app).getWorkInfosForUniqueWork(NotificationWorkManager.class.getName()).get());
        assertEquals(TimeUnit.HOURS.toMillis(12), reminder.intervalDuration);
        // This run posts the reminder notification that reminderIntent reads back.
        run(reminder.workerClassName, reminder.input);

        Activity wheel = TestApp.start(reminderIntent());
        wheel.findViewById(R.id.tvSave).performClick();
        // Saving before any segment has been turned to the pointer shows the toast and writes no
        // row.
        assertEquals(wheel.getString(R.string.please_select_proper_mood), ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), notificationMoods());

        // A tap on the bottom segment (red) turns it under the pointer.
        View wheelView = wheel.findViewById(R.id.imageWheelView);
        // The point lies on the vertical centre line at 85 % of the height, well inside the lower
        // half of the wheel.
        tap(wheelView, wheelView.getWidth() / 2f, wheelView.getHeight() * 0.85f);
        assertEquals("ANGRY", ((TextView) wheel.findViewById(R.id.tvMoodType)).getText().toString());
        wheel.findViewById(R.id.tvSave).performClick();
        // The row records both the mood and that it came from the notification.
        assertEquals(Collections.singletonList("ANGRY notification"), notificationMoods());

        wheel.findViewById(R.id.ivBack).performClick();
        // Back makes the wheel start home, whose mood icon must now show the saved ANGRY.
        Activity home = TestApp.next(wheel);
        ImageView icon = home.findViewById(R.id.ivMoodType);
        assertEquals(R.drawable.ic_angry, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void firstMoodReminderPostsTheSameNotification() throws Exception {
        // The worker is named by a string and given a mood id and a time as input; the check is
        // that it posts under the same notification id, with the same target screen, as the
        // regular reminder.
        run("com.privitra.moodcheck.WorkerForNotification.WorkerSeconds",
                new Data.Builder().putInt("MoodIdForWorkManager", 1).putLong("moodTime", System.currentTimeMillis()).build());
        assertEquals(SpinnerActivity.class.getName(), reminderIntent().getComponent().getClassName());
    }

    @Test
    public void eachWheelSegmentNamesItsMood() {
        Activity wheel = TestApp.start(new Intent(app, SpinnerActivity.class));
        View view = wheel.findViewById(R.id.imageWheelView);
        TextView mood = wheel.findViewById(R.id.tvMoodType);
        List<String> names = new ArrayList<>();
        // The tap point is 30 % of the view size from the centre, at 30° above the right
        // horizontal (cos 30° ≈ 0.866, sin 30° = 0.5), and six turns of one segment each go once
        // round the wheel.
        for (int i = 0; i < 6; i++) {
            // A tap on the segment one step clockwise of the pointer turns it under the pointer.
            tap(view, view.getWidth() * (0.5f + 0.3f * 0.866f), view.getHeight() * (0.5f - 0.3f * 0.5f));
            // The label is read after each turn, so the list gives the moods in the order they
            // come under the pointer.
            names.add(mood.getText().toString());
        }
        assertEquals(Arrays.asList("HAPPY", "EXCELLENT", "ANGRY", "SAD", "UPSET", "GOOD"), names);
    }

    @Test
    public void nextSlotIsNineOrTwentyOneOClockAndAfterNinePmTomorrowMorning() {
        clockAt(8, 30);
        // 08:29:30 is 30.5 minutes before 09:00, which comes out as 30.
        assertEquals(30, DateUtils.getMinutesUntilNextSlot());
        clockAt(10, 0);
        // From 09:59:30 the next slot is 21:00, 11 h 0.5 min away, which gives 660.
        assertEquals(11 * 60, DateUtils.getMinutesUntilNextSlot());
        clockAt(22, 0);
        // After 21:00 the next slot is 09:00 the following day.
        assertEquals(11 * 60, DateUtils.getMinutesUntilNextSlot());
    }

    /** Makes the local time read half a minute before hh:mm, so whole minutes come out exact. */
    private static void clockAt(int hour, int minute) {
        long day = TimeUnit.DAYS.toMillis(1);
        // The wanted local time of day, in milliseconds after midnight.
        long target = TimeUnit.HOURS.toMillis(hour) + TimeUnit.MINUTES.toMillis(minute) - 30_000;
        // Epoch time modulo one day is the UTC time of day, so adding this offset makes the local
        // clock read the target; floorMod keeps it in [0, day) even when the target is earlier.
        // For example, UTC 10:00 with target 21:59:30 gives 11 h 59 min 30 s.
        long offset = Math.floorMod(target - System.currentTimeMillis(), day);
        // Offsets over half a day are taken the other way round, so +20 h becomes −4 h and the
        // zone stays within ±12 h; a SimpleTimeZone with only a raw offset has no daylight saving
        // to move it.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "test"));
    }

    /** The stored spec of the one unfinished work, read off the main thread as WorkManager requires. */
    private WorkSpec spec(List<WorkInfo> infos) throws Exception {
        String id = null;
        for (WorkInfo info : infos) {
            // Finished infos, such as work cancelled in setUp, are skipped, and a second
            // unfinished one fails the assertNull.
            if (!info.getState().isFinished()) {
                assertNull(id);
                id = info.getId().toString();
            }
        }
        // An effectively final copy, as the lambda requires.
        String pending = id;
        // get() blocks the test until the query on the other thread returns.
        return Executors.newSingleThreadExecutor().submit(() ->
                WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(pending)).get();
    }

    /** Builds the worker as WorkManager does and runs it. */
    private void run(String workerClassName, Data input) {
        // A random id, fresh extras and an executor that runs tasks inline on the calling thread;
        // the id does not match the stored spec's.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptySet(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, WorkerFactory.getDefaultWorkerFactory(), null, null);
        // The factory loads the class by name, so a spec's workerClassName and a plain string both
        // work; the cast requires a Worker subclass.
        Worker worker = (Worker) WorkerFactory.getDefaultWorkerFactory().createWorkerWithDefaultFallback(app, workerClassName, params);
        // doWork is called directly on the test thread, so any notification or enqueued work
        // exists as soon as it returns.
        assertEquals(ListenableWorker.Result.success(), worker.doWork());
    }

    /** What a tap on the posted reminder opens. */
    private Intent reminderIntent() {
        // Looks the notification up by the app's notification id, so the worker must have posted
        // under that id.
        Notification reminder = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(AppConstants.getNotificationId());
        return shadowOf(reminder.contentIntent).getSavedIntent();
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart make a tap rather than a drag or a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private List<String> notificationMoods() {
        List<String> rows = new ArrayList<>();
        // Reads straight from the Room database's SQLite helper, so each row becomes "moodName
        // moodAddedFromType" in table order.
        try (Cursor c = MoodDatabase.getInstance(app).getOpenHelper().getReadableDatabase()
                .query("SELECT moodName, moodAddedFromType FROM mood_notification_table")) {
            while (c.moveToNext()) rows.add(c.getString(0) + " " + c.getString(1));
        }
        return rows;
    }
}
