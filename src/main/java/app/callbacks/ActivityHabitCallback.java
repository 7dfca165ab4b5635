package app.callbacks;

import com.privitra.moodcheck.datalayers.model.ShowActivityAndHabitModel;

/**
 * Receives the chosen activity-or-habit entry; showConfirm is true for a tap on the row and false
 * for a tap on its add icon.
 */
public interface ActivityHabitCallback {
    void onActivityHabitResult(ShowActivityAndHabitModel activityAndHabit, boolean showConfirm);
}
