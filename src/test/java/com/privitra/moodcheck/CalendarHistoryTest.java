/*
 * Exercises the calendar screen, a day's mood list, entry details, the notification list and the
 * monthly list, with moods seeded through the DAO. setUp moves the default time zone west of UTC
 * by an amount chosen from the current UTC hour, so that local and UTC dates differ in the way the
 * tests need. tearDown puts the zone back. at builds local times on days of the shown month, and
 * format renders them the way the screens should. grid, marks, cell, names and monthlyRows read
 * the calendar grid and the lists back as plain values to compare.
 */
package com.privitra.moodcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adapters.CalendarPagerAdapter;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.privitra.moodcheck.activities.CalendarActivity;
import com.privitra.moodcheck.activities.MainActivity;
import com.privitra.moodcheck.activities.PreviewMoodDetailsActivity;
import com.privitra.moodcheck.datalayers.database.AttachPhotoModel;
import com.privitra.moodcheck.datalayers.database.MoodDatabase;
import com.privitra.moodcheck.datalayers.database.MoodDetailsDao;
import com.privitra.moodcheck.datalayers.database.MoodDetailsModel;
import com.privitra.moodcheck.datalayers.database.MoodFromNotificationModel;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The month calendar, a day's moods, entry details and the monthly list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CalendarHistoryTest {
    private final TimeZone zone = TimeZone.getDefault();
    private Application app;
    private MoodDetailsDao dao;
    private Calendar today;
    private int otherDay;

    @Before
    public void setUp() throws Exception {
        TestApp.deviceStart();
        app = RuntimeEnvironment.getApplication();
        // West of UTC, so a day's end read in UTC falls on the next day; from 01:00 UTC the local date is
        // also the UTC date, so "today" read in UTC picks the day before (no zone shows that earlier).
        int utcHour = (int) (System.currentTimeMillis() / 3_600_000L % 24);
        // Examples: at 14:xx UTC the zone is UTC-10 and local time is 04:xx on the same date; at
        // 03:xx UTC it is UTC-3 and local is 00:xx; at 00:xx UTC it is UTC-10 and local falls on
        // the previous date.
        TimeZone.setDefault(new SimpleTimeZone(-(utcHour == 0 ? 10 : Math.min(utcHour, 10)) * 3_600_000, "West"));
        dao = MoodDatabase.getInstance(app).moodDetailDao();
        // Read after the zone change, so today holds the local date.
        today = Calendar.getInstance();
        // otherDay is three days before today, or three after it on days 1 to 3, so it stays in
        // this month: day 2 gives 5, and day 20 gives 17.
        otherDay = today.get(Calendar.DAY_OF_MONTH) > 3 ? today.get(Calendar.DAY_OF_MONTH) - 3 : today.get(Calendar.DAY_OF_MONTH) + 3;
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void calendarMarksDaysListsMoodsOpensEntriesAndMonthlyList() throws Exception {
        // A manual entry late today (past midnight UTC) with a photo, a notification answer early on another day.
        long manualTime = at(0, today.get(Calendar.DAY_OF_MONTH), 23, 30);
        // insertMood returns the new row id, which the photo row below links to.
        long id = dao.insertMood(new MoodDetailsModel(0, "HAPPY", "Work", "", "walk at lunch", manualTime, "manual", "", 0, false));
        File photo = new File(app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 4 by 4 PNG gives the photo list a file it can decode.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        dao.insertAttachPhotos(new AttachPhotoModel(0, (int) id, photo.getPath()));
        // 00:30 local on otherDay is at most 10:30 UTC, so this entry keeps its date in UTC too.
        dao.insertMoodInNotificationTable(new MoodFromNotificationModel(0, "SAD", at(0, otherDay, 0, 30), "notification", "", 0));

        Activity home = TestApp.start(new Intent(app, MainActivity.class));
        home.findViewById(R.id.tvCalendar).performClick();
        Activity calendar = TestApp.next(home);
        assertEquals("CalendarActivity", calendar.getClass().getSimpleName());
        // The calendar loads in the background; its progress view going GONE marks the data as
        // shown.
        TestApp.waitUntil(() -> calendar.findViewById(R.id.llProgress).getVisibility() == View.GONE);

        assertEquals(format("MMMM", manualTime), TestApp.text(calendar, R.id.tvMonthName));
        assertEquals(format("d MMM yyyy", manualTime), TestApp.text(calendar, R.id.tvSelectedDate));
        // marks maps each day to its icon resource, and days with no mood are left out.
        assertEquals(Map.of(otherDay, R.drawable.ic_sad, today.get(Calendar.DAY_OF_MONTH), R.drawable.ic_happy),
                marks(calendar));
        // The card shows the name as Happy although HAPPY is stored.
        assertEquals(List.of("Happy"), names(calendar.findViewById(R.id.rvShowMoodDetails)));

        // The notification day lists no manual entry; its average card opens the notification list.
        cell(calendar, otherDay).performClick();
        assertEquals(format("d MMM yyyy", at(0, otherDay, 0, 30)), TestApp.text(calendar, R.id.tvSelectedDate));
        // otherDay has no manual entry, so its mood list is empty and only the average card shows
        // Sad.
        assertEquals(List.of(), names(calendar.findViewById(R.id.rvShowMoodDetails)));
        assertEquals("Sad", TestApp.text(calendar, R.id.tvMoodName));
        calendar.findViewById(R.id.rlAverageMoodDetails).performClick();
        Activity notifications = TestApp.next(calendar);
        assertEquals("ShowAllNotificationMoodEntry", notifications.getClass().getSimpleName());
        TestApp.waitUntil(() -> notifications.findViewById(R.id.pbLoaderForLoading).getVisibility() == View.GONE);
        // The notification list shows the stored SAD as is.
        assertEquals("SAD", TestApp.text(notifications, R.id.tvMoodName));
        assertEquals(1, ((RecyclerView) notifications.findViewById(R.id.rvShowNotificationMoodDetails)).getAdapter().getItemCount());

        // Today's manual entry opens its details with its photo; the photo opens in a preview.
        cell(calendar, today.get(Calendar.DAY_OF_MONTH)).performClick();
        RecyclerView day = calendar.findViewById(R.id.rvShowMoodDetails);
        assertEquals(List.of("Happy"), names(day));
        day.getChildAt(0).performClick();
        Activity details = TestApp.next(calendar);
        assertEquals("PreviewMoodDetailsActivity", details.getClass().getSimpleName());
        assertEquals("HAPPY", TestApp.text(details, R.id.tvMoodName));
        assertEquals("walk at lunch", TestApp.text(details, R.id.tvMoodNotes));
        // 23:30 local shows as 11:30 PM, so the time is read in the local zone rather than UTC.
        assertEquals("11:30 PM", TestApp.text(details, R.id.tvMoodTime));
        RecyclerView photos = details.findViewById(R.id.rvShowPhotos);
        assertEquals(1, photos.getAdapter().getItemCount());
        photos.getChildAt(0).performClick();
        assertTrue("no photo preview", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // The monthly list: one header per day in the local zone; a day's average comes first.
        calendar.findViewById(R.id.tvViewAll).performClick();
        Activity monthly = TestApp.next(calendar);
        assertEquals("ShowMonthlyMoodDetailsActivity", monthly.getClass().getSimpleName());
        TestApp.waitUntil(() -> monthly.findViewById(R.id.pbForLoadingMoodDetails).getVisibility() == View.GONE);
        assertEquals(format("MMMM", manualTime), TestApp.text(monthly, R.id.tvMonthName));
        assertEquals(format("yyyy", manualTime), TestApp.text(monthly, R.id.tvToolbarTitle));
        // otherDay's header uses noon, but any time that day gives the same text; the notification
        // answer yields one name, while today lists its Happy average and then the Happy entry.
        List<String> rows = new ArrayList<>(List.of(format("d MMM yyyy", at(0, otherDay, 12, 0)) + " [Sad]",
                format("d MMM yyyy", manualTime) + " [Happy, Happy]"));
        // Rows are expected in ascending day order, so the list flips when today is day 1 to 3 and
        // otherDay comes after it.
        if (otherDay > today.get(Calendar.DAY_OF_MONTH)) {
            Collections.reverse(rows);
        }
        assertEquals(rows, monthlyRows(monthly));
    }

    @Test
    public void swipeButtonOpensTheCalendarToAllSixRows() {
        Activity calendar = openCalendar();
        ViewPager pager = calendar.findViewById(R.id.vpCalenderSwipping);
        int before = pager.getHeight();

        calendar.findViewById(R.id.ivSwipeDownButton).performClick();
        TestApp.idle(Duration.ofSeconds(1));
        assertEquals(View.GONE, calendar.findViewById(R.id.ivSwipeDownButton).getVisibility());
        RecyclerView grid = grid(calendar);
        // 42 cells: six weeks of seven days.
        assertEquals(42, grid.getChildCount());
        int bottom = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            bottom = Math.max(bottom, grid.getChildAt(i).getBottom());
        }
        // The pager's height matches the lowest cell's bottom, so all six rows fit.
        assertEquals(bottom, pager.getHeight());
        assertTrue("the calendar did not open further", pager.getHeight() > before);
    }

    @Test
    public void changingMonthShowsThatMonthsMoodsInCalendarAndMonthlyList() throws Exception {
        // earlier is noon on the 10th of last month.
        long earlier = at(-1, 10, 12, 0);
        dao.insertMood(new MoodDetailsModel(0, "ANGRY", "Family", "", "", earlier, "manual", "", 0, false));
        long now = at(0, today.get(Calendar.DAY_OF_MONTH), 9, 0);
        dao.insertMood(new MoodDetailsModel(0, "EXCELLENT", "Work", "", "", now, "manual", "", 0, false));
        // The SAD entry is 9 hours after the 09:00 one, at 18:00 the same day.
        dao.insertMood(new MoodDetailsModel(0, "SAD", "Work", "", "", now + 9 * 3_600_000L, "manual", "", 0, false));
        Activity calendar = openCalendar();

        calendar.findViewById(R.id.ivPreviousButton).performClick();
        TestApp.idle(Duration.ofSeconds(1));
        assertEquals(format("MMMM", earlier), TestApp.text(calendar, R.id.tvMonthName));
        // Only day 10 of last month is marked, with the angry icon.
        assertEquals(Map.of(10, R.drawable.ic_angry), marks(calendar));
        calendar.findViewById(R.id.ivNextButtonn).performClick();
        TestApp.idle(Duration.ofSeconds(1));
        // The day with two moods is marked with ic_good, their average, not with either mood's own
        // icon.
        assertEquals(Map.of(today.get(Calendar.DAY_OF_MONTH), R.drawable.ic_good), marks(calendar));

        calendar.findViewById(R.id.tvViewAll).performClick();
        Activity monthly = TestApp.next(calendar);
        TestApp.waitUntil(() -> monthly.findViewById(R.id.pbForLoadingMoodDetails).getVisibility() == View.GONE);
        // A day lists its average (EXCELLENT 6 and SAD 2 give GOOD 4) first, then its entries newest first.
        List<String> thisMonth = List.of(format("d MMM yyyy", now) + " [Good, Sad, Excellent]");
        assertEquals(thisMonth, monthlyRows(monthly));
        // A row that showed the average, reused for a manual entry, takes the manual look and one photo spacing.
        RecyclerView moods = ((RecyclerView) monthly.findViewById(R.id.rvMoodDetailsWithDateHeader)).getChildAt(0).findViewById(R.id.rvShowMoods);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) moods.getAdapter();
        // createViewHolder and bindViewHolder are called directly on one holder, so the second
        // bind meets the views the first bind set.
        RecyclerView.ViewHolder reused = adapter.createViewHolder(moods, 0);
        adapter.bindViewHolder(reused, 0);
        adapter.bindViewHolder(reused, 1);
        assertEquals(app.getColor(R.color.text_dark), ((TextView) reused.itemView.findViewById(R.id.tvMoodName)).getCurrentTextColor());
        // One item decoration means the rebind did not add a second spacing on top of the first.
        assertEquals(1, ((RecyclerView) reused.itemView.findViewById(R.id.rvPhotos)).getItemDecorationCount());
        // Each month loads on an IO thread with no loader shown: wait for the expected rows, then compare.
        monthly.findViewById(R.id.ivPreviousButton).performClick();
        List<String> lastMonth = List.of(format("d MMM yyyy", earlier) + " [Angry, Angry]");
        TestApp.waitUntil(() -> monthlyRows(monthly).equals(lastMonth));
        assertEquals(lastMonth, monthlyRows(monthly));
        assertEquals(format("MMMM", earlier), TestApp.text(monthly, R.id.tvMonthName));
        monthly.findViewById(R.id.ivNextButton).performClick();
        TestApp.waitUntil(() -> monthlyRows(monthly).equals(thisMonth));
        assertEquals(thisMonth, monthlyRows(monthly));
    }

    @Test
    public void leavingAnEntryWhilePlayingItsRecordingReleasesThePlayers() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every media source reports 60 seconds of length and no prepare delay, so play can start
        // at once without a real file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Collects the shadow of every player created from here on.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // No recording file is written, because the media info provider above answers for any
        // source.
        dao.insertMood(new MoodDetailsModel(0, "HAPPY", "Work", new File(app.getFilesDir(), "Record1.mp3").getPath(), "",
                at(0, today.get(Calendar.DAY_OF_MONTH), 9, 0), "manual", "", 0, false));
        Activity calendar = openCalendar();
        RecyclerView day = calendar.findViewById(R.id.rvShowMoodDetails);
        assertEquals(List.of("Happy"), names(day));
        day.getChildAt(0).performClick();
        ActivityController<PreviewMoodDetailsActivity> details =
                Robolectric.buildActivity(PreviewMoodDetailsActivity.class, shadowOf(calendar).getNextStartedActivity()).setup();
        details.get().findViewById(R.id.ivRecordedPlayAudio).performClick();
        // The last player created is the one playing the recording.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
        details.pause().stop().destroy();
        for (ShadowMediaPlayer player : players) {
            // Every player created must reach END, which is the released state, once the screen is
            // destroyed.
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }

    private Activity openCalendar() {
        Activity calendar = TestApp.start(new Intent(app, CalendarActivity.class));
        TestApp.waitUntil(() -> calendar.findViewById(R.id.llProgress).getVisibility() == View.GONE);
        return calendar;
    }

    /** Local time on a day of this month (or a month before or after). */
    private long at(int months, int day, int hour, int minute) {
        // Cloned so that today itself never changes.
        Calendar c = (Calendar) today.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, months);
        // The day must exist in the target month; Calendar is lenient, so day 31 in a 30-day month
        // rolls into the next month.
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static String format(String pattern, long time) {
        // Uses the default locale and the default zone that setUp moved, as the screens do.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(time);
    }

    /** The grid of the month page the pager shows. */
    private static RecyclerView grid(Activity calendar) {
        ViewPager pager = calendar.findViewById(R.id.vpCalenderSwipping);
        // ViewPager keeps neighbouring pages as children too, so the shown page is found by its
        // grid adapter rather than by child index.
        Object shown = ((CalendarPagerAdapter) pager.getAdapter()).getGridAdapters().get(pager.getCurrentItem());
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView grid = pager.getChildAt(i).findViewById(R.id.calendarGrid);
            if (grid.getAdapter() == shown) {
                return grid;
            }
        }
        throw new AssertionError("month page not in the pager");
    }

    /** Day of month to mood icon, for the shown month's days that have a mood. */
    private static Map<Integer, Integer> marks(Activity calendar) {
        RecyclerView grid = grid(calendar);
        Map<Integer, Integer> marks = new HashMap<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            ImageView icon = cell.findViewById(R.id.ivMood);
            // The resource id the icon's drawable was created from, read through Robolectric's
            // shadow.
            int res = shadowOf(icon.getDrawable()).getCreatedFromResId();
            // Cells with a hidden date, and cells with the empty-mood icon, are left out.
            if (cell.findViewById(R.id.tvDate).getVisibility() == View.VISIBLE && res != R.drawable.ic_empty_mood_in_calendar) {
                marks.put(Integer.parseInt(((TextView) cell.findViewById(R.id.tvDate)).getText().toString()), res);
            }
        }
        return marks;
    }

    private static View cell(Activity calendar, int dayOfMonth) {
        RecyclerView grid = grid(calendar);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView date = grid.getChildAt(i).findViewById(R.id.tvDate);
            // Only cells with a visible date are matched, so a hidden cell with the same number is
            // never picked.
            if (date.getVisibility() == View.VISIBLE && date.getText().toString().equals(String.valueOf(dayOfMonth))) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no cell for day " + dayOfMonth);
    }

    /** The mood names a list of mood cards shows, top to bottom. */
    private static List<String> names(RecyclerView list) {
        // Idles 100 ms first, so pending layout has run and the children match the adapter's data.
        TestApp.idle(Duration.ofMillis(100));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvMoodName)).getText().toString());
        }
        return names;
    }

    /** Each day row as its header and the mood names listed under it. */
    private static List<String> monthlyRows(Activity monthly) {
        RecyclerView days = monthly.findViewById(R.id.rvMoodDetailsWithDateHeader);
        TestApp.idle(Duration.ofMillis(100));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < days.getChildCount(); i++) {
            View row = days.getChildAt(i);
            // Each row becomes its header text, a space, and the names list in List.toString form,
            // such as [Good, Sad, Excellent].
            rows.add(((TextView) row.findViewById(R.id.tvShowDate)).getText() + " " + names(row.findViewById(R.id.rvShowMoods)));
        }
        return rows;
    }
}
