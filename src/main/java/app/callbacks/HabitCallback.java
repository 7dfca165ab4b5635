/*
 * Listener that hands one selected HabitModel to its receiver.
 */
package app.callbacks;

import com.privitra.moodcheck.datalayers.database.HabitModel;

public interface HabitCallback {
    void onHabitSelected(HabitModel habit);
}
