/*
 * Checks three report screens against rows inserted straight through MoodDetailsDao after setUp
 * resets the app's singletons. Each test opens its screen from home with TestApp.openFromHome, and
 * the summary screens are polled with waitUntil because their data arrives after a background
 * load. Every time is built from one `now`, so today, yesterday and last month come from DAY
 * offsets and a month-start calendar. mood, activity, assertProgress and text are shorthand for
 * inserting rows and reading views.
 */
package com.privitra.moodcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog.AppConstants;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.privitra.moodcheck.activities.ShowAllBestActivitiesActivity;
import com.privitra.moodcheck.datalayers.database.ActivityModel;
import com.privitra.moodcheck.datalayers.database.HabitModel;
import com.privitra.moodcheck.datalayers.database.MoodDatabase;
import com.privitra.moodcheck.datalayers.database.MoodDetailsDao;
import com.privitra.moodcheck.datalayers.database.MoodDetailsModel;
import com.privitra.moodcheck.datalayers.database.MoodFromNotificationModel;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Today's report, the summary chart and the list of best activities. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReportsTest {
    /**
     * One day in milliseconds, used to place rows yesterday or two days back.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private Application app;
    private MoodDetailsDao dao;
    private long now;

    @Before
    public void setUp() {
        TestApp.deviceStart();
        app = RuntimeEnvironment.getApplication();
        dao = MoodDatabase.getInstance(app).moodDetailDao();
        // Read once so that every row inserted in a test shares the same timestamp and falls on
        // the same day.
        now = System.currentTimeMillis();
    }

    @Test
    public void todaysReportShowsTodaysMoodActivityAndHabitsWithProgress() {
        mood("HAPPY", now);
        dao.insertMoodInNotificationTable(new MoodFromNotificationModel(0, "GOOD", now, "notification", "", 0));
        // Dated a day back, this mood must not count toward today's average.
        mood("ANGRY", now - DAY);
        activity("Exercise", now, 30, 15);
        dao.insertHabit(new HabitModel(0, "Yoga", now, R.drawable.ic_yoga, "20 minutes", 20, 5, 0));
        dao.insertHabit(new HabitModel(0, "Reading", now, R.drawable.ic_diary, "15 minutes", 15, 15, 1));

        Activity report = TestApp.openFromHome(R.id.tvReport);
        assertEquals("TodayReportActivity", report.getClass().getSimpleName());
        // HAPPY (5) and GOOD (4) today average to GOOD; yesterday's ANGRY is left out.
        assertEquals(R.drawable.ic_good, shadowOf(((ImageView) report.findViewById(R.id.ivTodayMood)).getDrawable()).getCreatedFromResId());
        assertTrue(TestApp.text(report, R.id.tvMoodDesc).endsWith(" GOOD"));
        assertEquals("Exercise", TestApp.text(report, R.id.tvTodayActivityName));
        // Activity total 30 and progress 15 show as seek bar max 30, progress 15.
        assertProgress(report, R.id.sbActivity, 30, 15);
        assertEquals("Yoga", TestApp.text(report, R.id.tvFirstHabitName));
        assertProgress(report, R.id.sbHabitFirst, 20, 5);
        assertEquals("Reading", TestApp.text(report, R.id.tvSecondHabitName));
        assertProgress(report, R.id.sbHabitSecond, 15, 15);
        // Only two habits exist, so the third habit row stays hidden.
        assertEquals(View.GONE, report.findViewById(R.id.rlHabitThree).getVisibility());
        // With data present, the empty-report panel is hidden.
        assertEquals(View.GONE, report.findViewById(R.id.llEmptyReport).getVisibility());
    }

    @Test
    public void summaryChartHoldsOneBarPerMoodWithThisMonthsCounts() {
        Calendar monthStart = Calendar.getInstance();
        monthStart.set(Calendar.DAY_OF_MONTH, 1);
        // Only day and hour are reset, so monthStart keeps the current minutes and seconds; one
        // hour before it is still the last day of the previous month.
        monthStart.set(Calendar.HOUR_OF_DAY, 0);
        mood("HAPPY", now);
        mood("SAD", now);
        // A HAPPY from the notification table counts alongside the manual one.
        dao.insertMoodInNotificationTable(new MoodFromNotificationModel(0, "HAPPY", now, "notification", "", 0));
        mood("GOOD", monthStart.getTimeInMillis() - 60 * 60 * 1000);

        Activity summary = TestApp.openFromHome(R.id.llSummary);
        assertEquals("SummaryChartActivity", summary.getClass().getSimpleName());
        BarChart chart = summary.findViewById(R.id.idBarChart);
        // The chart's data comes from a background load, so this polls until it is set.
        TestApp.waitUntil(() -> chart.getData() != null);
        BarDataSet bars = chart.getData().getDataSets().get(0);
        // Bars in the order GOOD, HAPPY, EXCELLENT, ANGRY, SAD, UPSET; last month's GOOD is not counted.
        float[] counts = new float[bars.getEntryCount()];
        for (int i = 0; i < counts.length; i++) {
            counts[i] = bars.getEntryForIndex(i).getY();
        }
        // HAPPY 2 (one manual, one from a notification) and SAD 1; GOOD stays 0 because its row is
        // last month's.
        assertEquals(Arrays.toString(new float[] {0, 2, 0, 0, 1, 0}), Arrays.toString(counts));
        assertEquals(6, bars.getColors().size());
        assertEquals(new SimpleDateFormat("MMMM", Locale.getDefault()).format(new Date(now)), TestApp.text(summary, R.id.tvMonthName));
        // Four rows were inserted in all, so this total includes last month's GOOD, unlike the
        // bars.
        assertEquals("4", TestApp.text(summary, R.id.tvTotalMoodEntriesValue));
        // The month pager starts at this month; December has no next month, January no previous one.
        int month = Calendar.getInstance().get(Calendar.MONTH);
        assertEquals(month != 11, summary.findViewById(R.id.ivNextButton).getVisibility() == android.view.View.VISIBLE);
        assertEquals(month != 0, summary.findViewById(R.id.ivPreviousButton).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void viewAllFromSummaryListsTheBestActivities() {
        // Shares of total: Yoga 10/20 = 50 %, Reading 3/15 = 20 %, Exercise 15/30 = 50 %.
        activity("Yoga", now - DAY, 20, 10);
        activity("Reading", now - 2 * DAY, 15, 3);
        activity("Exercise", now, 30, 15);

        Activity summary = TestApp.openFromHome(R.id.llSummary);
        View viewAll = summary.findViewById(R.id.tvViewAll);
        TestApp.waitUntil(() -> viewAll.getVisibility() == View.VISIBLE);
        // The card shows the last of the activities tied at the best share (50 %).
        assertEquals("Exercise", TestApp.text(summary, R.id.tvTodayActivityName));
        // Progress is shown as a percentage out of 100.
        assertEquals("50/100", TestApp.text(summary, R.id.tvProgressCount));

        viewAll.performClick();
        // Shown after a rotation, which builds the screen anew.
        Activity best = Robolectric.buildActivity(ShowAllBestActivitiesActivity.class, shadowOf(summary).getNextStartedActivity())
                .setup().recreate().get();
        // Idling lets the recreated screen load and lay out its list.
        TestApp.idle(Duration.ofMillis(500));
        assertEquals("ShowAllBestActivitiesActivity", best.getClass().getSimpleName());
        RecyclerView list = best.findViewById(R.id.rvShowBestActivities);
        // Only the two 50 % activities are listed; Reading at 20 % is not.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Yoga", text(list.getChildAt(0), R.id.tvTodayActivityName));
        assertEquals("Exercise", text(list.getChildAt(1), R.id.tvTodayActivityName));
        assertEquals("50/100", text(list.getChildAt(1), R.id.tvProgressCount));
        // The text is one of the halfway messages that fit a 50 % share; which one is picked is
        // not fixed, hence contains.
        assertTrue(Arrays.asList(AppConstants.getHalfwayMessages()).contains(text(list.getChildAt(1), R.id.tvBestActivityText)));
    }

    private void mood(String name, long time) {
        // Every mood row is manual with category "Work"; only the name and time vary.
        dao.insertMood(new MoodDetailsModel(0, name, "Work", "", "", time, "manual", "", 0, false));
    }

    private void activity(String name, long time, int total, int progress) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        // The day of week is taken from the row's own time.
        dao.insertActivity(new ActivityModel(0, name, time, R.drawable.ic_exercise, day.get(Calendar.DAY_OF_WEEK),
                name + " daily", total, progress, 0));
    }

    private static void assertProgress(Activity activity, int id, int max, int progress) {
        SeekBar bar = activity.findViewById(id);
        // Max and progress are compared as one string, so a failure shows both.
        assertEquals(max + "/" + progress, bar.getMax() + "/" + bar.getProgress());
    }

    private static String text(View view, int id) {
        // Reads a view inside a list row rather than in the activity.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
