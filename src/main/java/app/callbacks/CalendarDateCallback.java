/*
 * Listener that passes one chosen CalenderDateModel to its receiver.
 */
package app.callbacks;

import com.privitra.moodcheck.datalayers.model.CalenderDateModel;

public interface CalendarDateCallback {
    void onDateSelected(CalenderDateModel mCalenderDateModel);
}
