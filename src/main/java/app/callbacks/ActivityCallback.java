/*
 * Listener that hands one selected ActivityModel to its receiver.
 */
package app.callbacks;

import com.privitra.moodcheck.datalayers.database.ActivityModel;

public interface ActivityCallback {
    void onActivitySelected(ActivityModel activity);
}
