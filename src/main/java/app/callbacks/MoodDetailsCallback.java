/*
 * Listener that hands one ShowMoodDetailsModel to its receiver.
 */
package app.callbacks;

import com.privitra.moodcheck.datalayers.model.ShowMoodDetailsModel;

public interface MoodDetailsCallback {
    void onMoodDetails(ShowMoodDetailsModel moodDetails);
}
