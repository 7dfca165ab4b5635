package app.callbacks;

import com.privitra.moodcheck.datalayers.model.ShowActivityAndHabitModel;

/**
 * Receives the chosen activity-or-habit entry; isFromActivity tells which list it came from.
 */
public interface ActivityHabitCallback {
    void onActivityHabitResult(ShowActivityAndHabitModel activityAndHabit, boolean isFromActivity);
}
