/*
 * Drives the screens for choosing today's activity and habits and for setting their progress, then
 * checks what lands in activity_table and habit_table by reading them with raw SQL through
 * TestApp.rows. Each test starts from TestApp.deviceStart and opens a screen from home with
 * TestApp.openFromHome. It then clicks views as a user would. The row and listed helpers find
 * pick-list rows by their shown name, and drag feeds seek bars. The dao from setUp seeds rows
 * where a test needs existing data, and that same database is then queried to check what the
 * screens saved.
 */
package com.privitra.moodcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.privitra.moodcheck.datalayers.database.ActivityModel;
import com.privitra.moodcheck.datalayers.database.HabitModel;
import com.privitra.moodcheck.datalayers.database.MoodDatabase;
import com.privitra.moodcheck.datalayers.database.MoodDetailsDao;
import java.util.Calendar;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Choosing today's activity and habits, and setting their progress. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ActivitiesAndHabitsTest {
    private Application app;
    private MoodDetailsDao dao;

    @Before
    public void setUp() {
        TestApp.deviceStart();
        app = RuntimeEnvironment.getApplication();
        // Rows inserted through this DAO are the ones the progress screen is expected to show, as
        // the second test asserts.
        dao = MoodDatabase.getInstance(app).moodDetailDao();
    }

    @Test
    public void choosingAnActivityAndTwoHabitsFromHomeSavesThem() {
        Activity add = TestApp.openFromHome(R.id.llActivity);
        // The screen is matched by simple class name, so renaming the activity class breaks this
        // assertion.
        assertEquals("AddActivitiesAndHabitsActivity", add.getClass().getSimpleName());

        // A row tap asks first; the dialog's add button applies the pick to the chosen slot.
        add.findViewById(R.id.tvTodayActivity).performClick();
        // row gives null when no row shows the name, so a missing option fails here with a
        // NullPointerException rather than an assertion message.
        row(add, R.string.exercise).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAdd).performClick();
        // The add icon applies a pick at once.
        add.findViewById(R.id.tvHabitOne).performClick();
        row(add, R.string.spend_time_with_friends).findViewById(R.id.ivAddIcon).performClick();
        add.findViewById(R.id.tvHabitTwo).performClick();
        row(add, R.string.yoga).findViewById(R.id.ivAddIcon).performClick();
        // Chosen items are expected to drop out of the pick list; only exercise and yoga are
        // checked, and the friends habit is not.
        assertFalse(listed(add, R.string.exercise) || listed(add, R.string.yoga));
        assertEquals(View.VISIBLE, add.findViewById(R.id.rlHabitTwo).getVisibility());

        add.findViewById(R.id.tvSave).performClick();
        // Saving closes the screen, so isFinishing shows that the save path ran to its end.
        assertTrue(add.isFinishing());
        // TestApp.rows gives each row's columns as strings in SELECT order, so index 0 is
        // activityName and index 4 is activityWeekDayName.
        List<String[]> activity = TestApp.rows("SELECT activityName, msgDescription, totalProgress, currentProgress,"
                + " activityWeekDayName FROM activity_table");
        assertEquals(1, activity.size());
        assertEquals(app.getString(R.string.exercise), activity.get(0)[0]);
        assertEquals(app.getString(R.string.aim_for_30_minutes_of_moderate_exercise_five_times_a_week), activity.get(0)[1]);
        // The exercise option is saved with a target of 30 and no progress yet, both read back as
        // text.
        assertEquals("30", activity.get(0)[2]);
        assertEquals("0", activity.get(0)[3]);
        // The stored week day is today's Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7
        // for Saturday.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)), activity.get(0)[4]);
        // habitId order is expected to follow pick order, so the friends habit is row 0 and yoga
        // is row 1.
        List<String[]> habits = TestApp.rows("SELECT habitName, msgDescription, totalProgress FROM habit_table ORDER BY habitId");
        assertEquals(2, habits.size());
        assertEquals(app.getString(R.string.spend_time_with_friends), habits.get(0)[0]);
        // The friends habit carries a fixed English description and a target of 60, unlike the
        // activity, whose description comes from a string resource.
        assertEquals("Spend 1 hour with your friends", habits.get(0)[1]);
        assertEquals("60", habits.get(0)[2]);
        assertEquals(app.getString(R.string.yoga), habits.get(1)[0]);
    }

    @Test
    public void settingProgressStoresItAndACompletedTargetCountsAsAchievement() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Targets are 30 for the activity, 20 for Yoga and 15 for Reading; the drags below bring
        // the first two exactly to target and stop Reading at 5.
        dao.insertActivity(new ActivityModel(0, "Exercise", System.currentTimeMillis(), R.drawable.ic_exercise,
                today, "30 minutes", 30, 0, 0));
        dao.insertHabit(new HabitModel(0, "Yoga", System.currentTimeMillis(), R.drawable.ic_yoga, "20 minutes", 20, 0, 0));
        dao.insertHabit(new HabitModel(0, "Reading", System.currentTimeMillis(), R.drawable.ic_diary, "15 minutes", 15, 0, 0));

        Activity progress = TestApp.openFromHome(R.id.rlUpgradeMood);
        assertEquals("SetProgressForActivityAndHabitActivity", progress.getClass().getSimpleName());
        assertEquals("Exercise", TestApp.text(progress, R.id.tvTodayActivityName));
        // Two habits are seeded, so the second habit row shows and the third stays hidden.
        assertEquals(View.VISIBLE, progress.findViewById(R.id.rlHabitTwo).getVisibility());
        assertEquals(View.GONE, progress.findViewById(R.id.rlHabitThree).getVisibility());
        // Save stays hidden until a drag changes some progress.
        assertEquals(View.GONE, progress.findViewById(R.id.tvSave).getVisibility());

        drag(progress, R.id.sbActivity, 30);
        drag(progress, R.id.sbHabitFirst, 20);
        drag(progress, R.id.sbHabitSecond, 5);
        assertEquals(View.VISIBLE, progress.findViewById(R.id.tvSave).getVisibility());
        progress.findViewById(R.id.tvSave).performClick();

        // Reaching a target brings up the congratulations view once the save runs.
        assertEquals(View.VISIBLE, progress.findViewById(R.id.rlCongrats).getVisibility());
        // currentProgress and achievement are joined with '|' into one column; 30 of 30 gives
        // achievement 1.
        assertEquals("30|1", TestApp.rows("SELECT currentProgress || '|' || achievement FROM activity_table").get(0)[0]);
        List<String[]> habits = TestApp.rows("SELECT currentProgress || '|' || achievement FROM habit_table ORDER BY habitId");
        assertEquals("20|1", habits.get(0)[0]);
        // Reading stopped at 5 of its 15, so its achievement stays 0.
        assertEquals("5|0", habits.get(1)[0]);
        // Asked with 1, the count comes out as 1 here, while one activity and one habit are both
        // marked achieved.
        assertEquals(1, dao.getCountAchievement(1));

        // Reopened, the achieved activity is locked and marked.
        Activity again = TestApp.openFromHome(R.id.rlUpgradeMood);
        assertFalse(again.findViewById(R.id.sbActivity).isEnabled());
        assertEquals(View.VISIBLE, again.findViewById(R.id.tvAchievement).getVisibility());
    }

    @Test
    public void leavingWithUnsavedChangesAsksToDiscardOrSave() {
        Activity untouched = TestApp.openFromHome(R.id.llActivity);
        Dialog before = ShadowDialog.getLatestDialog();
        // With nothing changed, back closes at once and shows no new dialog, so the latest dialog
        // is still the one captured before.
        untouched.onBackPressed();
        assertTrue(untouched.isFinishing());
        assertEquals(before, ShadowDialog.getLatestDialog());

        Activity discarded = pickOneHabitAndGoBack();
        // tvCancel in the leave dialog discards the pick, so habit_table stays empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertTrue(discarded.isFinishing());
        assertEquals(0, TestApp.rows("SELECT habitName FROM habit_table").size());

        Activity kept = pickOneHabitAndGoBack();
        // tvOk saves before leaving.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        assertTrue(kept.isFinishing());
        // The earlier discard left no row, so the only row is the yoga pick from this attempt.
        assertEquals(app.getString(R.string.yoga), TestApp.rows("SELECT habitName FROM habit_table").get(0)[0]);
    }

    @Test
    public void editingTodaysActivityReturnsTheOldOneToTheListOnce() {
        dao.insertActivity(new ActivityModel(0, app.getString(R.string.exercise), System.currentTimeMillis(),
                R.drawable.ic_exercise, Calendar.getInstance().get(Calendar.DAY_OF_WEEK), "30 minutes", 30, 0, 0));
        Activity add = TestApp.openFromHome(R.id.llActivity);
        // Today's saved activity is kept out of the pick list.
        assertFalse(listed(add, R.string.exercise));

        add.findViewById(R.id.ivEditActivity).performClick();
        row(add, R.string.yoga).findViewById(R.id.ivAddIcon).performClick();
        // Replacing today's activity puts the old one, exercise, back in the list.
        assertTrue(listed(add, R.string.exercise));
        // A later habit pick must not give back today's (new) activity as well.
        add.findViewById(R.id.tvHabitOne).performClick();
        row(add, R.string.exercise).findViewById(R.id.ivAddIcon).performClick();
        // Yoga is now today's activity and exercise is the first habit, so neither may show in the
        // list.
        assertFalse(listed(add, R.string.yoga) || listed(add, R.string.exercise));

        add.findViewById(R.id.tvSave).performClick();
        // ORDER BY activityId DESC reads the newest row, so yoga must be found whether the edit
        // updated the seeded row or added a new one.
        assertEquals(app.getString(R.string.yoga),
                TestApp.rows("SELECT activityName FROM activity_table ORDER BY activityId DESC").get(0)[0]);
    }

    /**
     * Picks yoga as the first habit and presses back, then checks that the screen stays open with
     * a dialog showing; the caller answers that dialog.
     */
    private Activity pickOneHabitAndGoBack() {
        Activity add = TestApp.openFromHome(R.id.llActivity);
        add.findViewById(R.id.tvHabitOne).performClick();
        row(add, R.string.yoga).findViewById(R.id.ivAddIcon).performClick();
        add.onBackPressed();
        assertFalse(add.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return add;
    }

    /** Moves a seek bar as a finger would: the new progress, then the end of the drag. */
    private static void drag(Activity activity, int id, int value) {
        SeekBar bar = activity.findViewById(id);
        bar.setProgress(value);
        // The screen's listener is taken from the Robolectric shadow and told that the drag ended,
        // because setProgress on its own never calls onStopTrackingTouch.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /** The list row showing the given name; the list is laid out tall so every row exists. */
    private static View row(Activity activity, int name) {
        RecyclerView list = activity.findViewById(R.id.rvActivities);
        // The exact 720 by 20000 pixel measure and layout make the RecyclerView bind a child for
        // every row; 720 pixels is the 360dp width at xhdpi, which is two pixels per dp.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row's name view is compared with the string resource's text, and the first
            // matching child is returned.
            if (activity.getString(name).equals(((TextView) row.findViewById(R.id.tvActivityAndHabitName)).getText().toString())) {
                return row;
            }
        }
        // listed depends on this null to report that a name is absent.
        return null;
    }

    private static boolean listed(Activity activity, int name) {
        return row(activity, name) != null;
    }
}
