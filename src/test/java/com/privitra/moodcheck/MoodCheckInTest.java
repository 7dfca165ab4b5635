package com.privitra.moodcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.dialog.AppConstants;
import com.privitra.moodcheck.activities.AddMoodActivity;
import com.privitra.moodcheck.activities.MainActivity;
import com.common.module.storage.AppPref;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mood check-in from the home screen to the saved mood. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MoodCheckInTest {
    /**
     * Assigned again in each setUp, so no test carries the application over from another.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestApp.deviceStart();
        app = RuntimeEnvironment.getApplication();
        // Granted before any screen starts, so the check-in screens already hold the notification
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.setupContentProvider(Gallery.class, "gallery");
    }

    @Test
    public void checkInFromHomeSavesMoodNoteAndPhotosThenHomeShowsIt() throws Exception {
        Activity home = TestApp.start(new Intent(app, MainActivity.class));
        home.findViewById(R.id.lvSelectMood).performClick();
        Activity select = TestApp.next(home);
        assertEquals("SelectMoodActivity", select.getClass().getSimpleName());

        // Tap the GOOD icon in the carousel; it scrolls to the centre and becomes the selection.
        moodIcon(select, "GOOD").performClick();
        // Two seconds of simulated time let the carousel finish scrolling before the selection is
        // confirmed.
        TestApp.idle(Duration.ofSeconds(2));
        select.findViewById(R.id.tvSelectMood).performClick();
        Activity category = TestApp.next(select);
        assertEquals("CategoryActivity", category.getClass().getSimpleName());

        category.findViewById(R.id.clWork).performClick();
        Activity addMood = TestApp.next(category);
        assertEquals("AddMoodActivity", addMood.getClass().getSimpleName());
        ((EditText) addMood.findViewById(R.id.etNote)).setText("  long day at work  ");
        pickPhotos(addMood, "a.jpg", "b.jpg");
        assertEquals(2, ((RecyclerView) addMood.findViewById(R.id.rvShowPhotos)).getAdapter().getItemCount());

        addMood.findViewById(R.id.tvSave).performClick();
        // The expected category is read from the category screen's own label rather than written
        // as a literal, so the check follows whatever text tvWork shows.
        String work = ((TextView) category.findViewById(R.id.tvWork)).getText().toString().trim();
        // The column order fixes the indexes used below: 0 is the id, 1 the mood, 2 the category,
        // 3 the note and 4 the source type.
        List<String[]> moods = TestApp.rows("SELECT moodId, moodName, moodCategory, moodNotes, moodAddedFromType FROM mood_detail_table");
        assertEquals(1, moods.size());
        String[] mood = moods.get(0);
        assertEquals("GOOD", mood[1]);
        assertEquals(work, mood[2]);
        assertEquals("long day at work", mood[3]);
        assertEquals("manual", mood[4]);
        // The mood id from row 0 is joined into the query because attachment_table ties each photo
        // to its mood through its id column.
        List<String[]> photos = TestApp.rows("SELECT path FROM attachment_table WHERE id = " + mood[0]);
        assertEquals(2, photos.size());
        // Each stored path must end in "_" plus the picked name, in pick order; the part before
        // the underscore is not checked.
        assertTrue(photos.get(0)[0].endsWith("_a.jpg") && photos.get(1)[0].endsWith("_b.jpg"));
        // The file at the stored path holds the same bytes that pickPhotos wrote for a.jpg, so the
        // saved photo is a copy of what Gallery served.
        assertEquals("photo a.jpg", read(new File(photos.get(0)[0])));

        Activity congrats = TestApp.next(addMood);
        assertEquals("CongratulationsScreenActivity", congrats.getClass().getSimpleName());
        assertEquals(View.VISIBLE, congrats.findViewById(R.id.tvCongratulations).getVisibility());
        // The first mood schedules one reminder, tagged with the mood's id.
        assertEquals(1, reminders(mood[0]).size());

        congrats.onBackPressed();
        Activity homeAgain = TestApp.next(congrats);
        assertEquals("MainActivity", homeAgain.getClass().getSimpleName());
        // The home screen's mood comes from the CURRENT_MOOD_NAME preference, and its icon must be
        // the drawable built from ic_good.
        assertEquals("GOOD", AppPref.getInstance().getSharedPreferences().getString("CURRENT_MOOD_NAME", null));
        ImageView icon = homeAgain.findViewById(R.id.ivMoodType);
        assertEquals(R.drawable.ic_good, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eleventhPhotoIsRefusedAndRemovingOneMakesRoom() throws Exception {
        Activity addMood = startAddMood();
        pickPhotos(addMood, "1.jpg", "2.jpg", "3.jpg", "4.jpg", "5.jpg", "6.jpg", "7.jpg", "8.jpg", "9.jpg", "10.jpg", "11.jpg");
        assertEquals(app.getString(R.string.cant_add_more_than_tan), ShadowToast.getTextOfLatestToast());
        RecyclerView list = addMood.findViewById(R.id.rvShowPhotos);
        assertEquals(10, list.getAdapter().getItemCount());

        // At ten the chooser is not opened at all.
        ShadowToast.reset();
        addMood.findViewById(R.id.ivGallery).performClick();
        // A null result shows that no chooser was started at all.
        assertNull(shadowOf(addMood).getNextStartedActivityForResult());
        assertEquals(app.getString(R.string.cant_add_more_than_tan), ShadowToast.getTextOfLatestToast());

        // The row's delete button, confirmed, removes the photo and makes room for another.
        list.getChildAt(0).findViewById(R.id.ivDeletePhoto).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        assertEquals(9, list.getAdapter().getItemCount());
        addMood.findViewById(R.id.ivGallery).performClick();
        // At nine photos the same button starts the chooser again.
        assertNotNull(shadowOf(addMood).getNextStartedActivityForResult());
    }

    @Test
    public void skipSavesMoodAndCategoryOnlyAndALaterMoodSchedulesNoReminder() throws Exception {
        Activity first = startAddMood();
        first.findViewById(R.id.tvSave).performClick();
        // max(moodId) returns a single row, which here is the first mood's id as a string.
        String firstId = TestApp.rows("SELECT max(moodId) FROM mood_detail_table").get(0)[0];

        Activity second = startAddMood();
        ((EditText) second.findViewById(R.id.etNote)).setText("not kept");
        pickPhotos(second, "c.jpg");
        second.findViewById(R.id.tvSkipForAddMood).performClick();
        // Sorting by moodId in descending order puts the skipped mood, the newest one, at row 0.
        String[] mood = TestApp.rows("SELECT moodId, moodName, moodCategory, moodNotes, recordingFilePath FROM mood_detail_table"
                + " ORDER BY moodId DESC").get(0);
        assertEquals("SAD", mood[1]);
        assertEquals("Travels", mood[2]);
        // Skipping stores an empty note and an empty recording path, not null, even though a note
        // was typed and a photo picked.
        assertEquals("", mood[3]);
        assertEquals("", mood[4]);
        assertEquals(0, TestApp.rows("SELECT path FROM attachment_table WHERE id = " + mood[0]).size());
        assertEquals("CongratulationsScreenActivity", TestApp.next(second).getClass().getSimpleName());

        // The first mood's reminder is still enqueued, while the second mood got none of its own.
        assertEquals(1, reminders(firstId).size());
        assertEquals(0, reminders(mood[0]).size());
    }

    @Test
    public void recordedTakeIsSavedWithTheMoodAndTheDialogStopsCountingOnceDone() throws Exception {
        // Audio permissions are granted first so the record button can open the recording dialog.
        shadowOf(app).grantPermissions(AppConstants.getAudioPermissions());
        Activity addMood = startAddMood();
        addMood.findViewById(R.id.ivRecord).performClick();
        Dialog recording = ShadowDialog.getLatestDialog();
        TextView elapsed = recording.findViewById(R.id.tvRecordingText);
        TestApp.idle(Duration.ofSeconds(2));
        // The elapsed time reads as hours:minutes:seconds, so two simulated seconds show as
        // 00:00:02.
        assertEquals("00:00:02", elapsed.getText().toString());
        recording.findViewById(R.id.ivDoneRecording).performClick();
        String take = TestApp.text(addMood, R.id.tvRecordFileName);
        assertTrue(take.startsWith("Record") && take.endsWith(".mp3"));
        TestApp.idle(Duration.ofSeconds(3));
        // Three more simulated seconds after Done leave the text at 00:00:02, which proves the
        // counter stopped.
        assertEquals("00:00:02", elapsed.getText().toString());

        addMood.findViewById(R.id.tvSave).performClick();
        String saved = TestApp.rows("SELECT recordingFilePath FROM mood_detail_table").get(0)[0];
        // Only the file name is compared; the directory the recording is saved in is not checked.
        assertEquals(take, new File(saved).getName());
    }

    /**
     * Opens AddMoodActivity directly with SAD and Travels as extras, skipping the selection
     * screens, and then gives posted work half a second of simulated time before the test touches
     * any views.
     */
    private Activity startAddMood() {
        Intent intent = new Intent(app, AddMoodActivity.class)
                .putExtra("SelectedMoodType", "SAD").putExtra("SelectedCategory", "Travels");
        Activity activity = TestApp.start(intent);
        TestApp.idle(Duration.ofMillis(500));
        return activity;
    }

    /** Taps the gallery button and answers the chooser as a gallery would, with several picks. */
    private void pickPhotos(Activity addMood, String... names) throws IOException {
        addMood.findViewById(R.id.ivGallery).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(addMood).getNextStartedActivityForResult();
        // The gallery button must start a chooser; that chooser intent is used below to deliver
        // the result.
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        ClipData clip = null;
        for (String name : names) {
            // Each file gets its pick name and sits in the cache dir, which is where
            // Gallery.openFile looks for it.
            File file = new File(app.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(("photo " + name).getBytes());
            }
            Uri uri = Uri.parse("content://gallery/" + name);
            // The first URI creates the ClipData and later ones are added to it; when no names are
            // given, clip stays null and the result carries no clip at all.
            if (clip == null) {
                clip = ClipData.newRawUri("", uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // Passing the chooser's own intent lets Robolectric send the result with the request code
        // the activity used.
        shadowOf(addMood).receiveResult(chooser.intent, Activity.RESULT_OK, data);
        TestApp.idle(Duration.ofMillis(100));
    }

    /**
     * Only the carousel's current children are searched, by their tvMoodName text, so an item
     * scrolled out of view is not found and the lookup fails with the AssertionError below.
     */
    private static View moodIcon(Activity select, String mood) {
        ViewGroup carousel = select.findViewById(R.id.rvSelectMood);
        for (int i = 0; i < carousel.getChildCount(); i++) {
            View item = carousel.getChildAt(i);
            if (mood.equals(((TextView) item.findViewById(R.id.tvMoodName)).getText().toString())) {
                return item.findViewById(R.id.ivSelectMoodIcon);
            }
        }
        throw new AssertionError(mood + " not shown in the carousel");
    }

    /**
     * Finds work by the tag built from R.string.tag plus the mood id, waits on the future, and
     * keeps only ENQUEUED work that also carries the WorkerSeconds class tag; work that has run or
     * was cancelled is not counted.
     */
    private List<WorkInfo> reminders(String moodId) throws Exception {
        List<WorkInfo> found = new ArrayList<>();
        for (WorkInfo info : WorkManager.getInstance(app).getWorkInfosByTag(app.getString(R.string.tag) + moodId).get()) {
            if (info.getState() == WorkInfo.State.ENQUEUED
                    && info.getTags().contains("com.privitra.moodcheck.WorkerForNotification.WorkerSeconds")) {
                found.add(info);
            }
        }
        return found;
    }

    private static String read(File file) throws IOException {
        // Decodes with the platform default charset, which reads the ASCII text written by
        // pickPhotos unchanged.
        return new String(java.nio.file.Files.readAllBytes(file.toPath()));
    }

    /** The device's gallery: names and bytes of the picked photos, kept in the cache dir. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the cache file with that name read-only; if no such file exists,
            // ParcelFileDescriptor.open throws FileNotFoundException.
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()),
                    ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the same image type, whatever its name.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, while delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
