package app.callbacks;

/**
 * Receives the mood name picked on the mood wheel.
 */
public interface MoodSelectionListener {
    void onMoodSelected(String moodName);
}
