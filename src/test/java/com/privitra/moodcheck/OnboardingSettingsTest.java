/*
 * Exercises onboarding, the settings screen, the demo screen reached from a saved server status,
 * and the home screen's buy, rate and exit dialogs. setUp prepares the device and starts a local
 * ad server, and tearDown stops it after each test. Tests go online with TestApp.online and steer
 * where launch lands through AppPref flags such as COME_FIRST_TIME_IN_FOR_INFO,
 * TIME_FOR_OPEN_SELECT_MOOD, IS_FROM_PLAY_STORE and REMOVE_ADS_KEY. The demo test pairs a saved
 * data file with a live answer and uses clearedDataFile and awaitServerAnswer to wait until the
 * app has written that file again.
 */
package com.privitra.moodcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adserver.AdServerStandIn;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.dialog.AppConstants;
import app.dialog.StorageUtilsKt;
import com.common.module.storage.AppPref;
import com.privitra.moodcheck.activities.MainActivity;
import java.io.File;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Onboarding, settings, the demo screen and the home screen's dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OnboardingSettingsTest {
    /**
     * The server body: no error, one entry with an empty ad list, and a changeStatus block whose
     * name and description the demo screen is expected to show.
     */
    private static final String STATUS_JSON = "{\"isError\":false,\"data\":[{\"adsOfThisCategory\":[]}],"
            + "\"changeStatus\":{\"name\":\"Mood Diary\",\"description\":\"Our new app.\","
            + "\"link\":\"https://play.google.com/store/apps/details?id=new.app\"}}";
    private Application app;
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    private AdServerStandIn server;

    @Before
    public void setUp() throws Exception {
        TestApp.deviceStart();
        app = RuntimeEnvironment.getApplication();
        server = TestApp.startAdServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstRunGoesThroughEveryOnboardingPageToMoodSelection() {
        // With no first-run flags set, launch lands on the first of seven onboarding pages.
        Activity info = TestApp.launch();
        assertEquals("InfoActivity", info.getClass().getSimpleName());
        TextView count = info.findViewById(R.id.tvPageCountInfo);
        TextView title = info.findViewById(R.id.tvTitle);
        assertEquals("1/7", count.getText().toString());
        // Each Next moves the counter on by one and must change the title, which covers pages 2
        // through 7.
        for (int page = 2; page <= 7; page++) {
            String before = title.getText().toString();
            info.findViewById(R.id.tvNext).performClick();
            assertEquals(page + "/7", count.getText().toString());
            assertFalse(before.equals(title.getText().toString()));
        }
        // On the last page Next is gone, and Finish is the way forward.
        assertEquals(View.GONE, info.findViewById(R.id.tvNext).getVisibility());
        info.findViewById(R.id.tvFinish).performClick();
        assertEquals("SelectMoodActivity", TestApp.next(info).getClass().getSimpleName());
        // Finishing onboarding also closes InfoActivity, so Back does not return to it.
        assertTrue(info.isFinishing());
    }

    @Test
    public void onboardingFromHomeInfoIconJustClosesAtTheEnd() {
        Activity home = TestApp.start(new Intent(app, MainActivity.class));
        home.findViewById(R.id.ivInfo).performClick();
        Activity info = TestApp.next(home);
        assertEquals("InfoActivity", info.getClass().getSimpleName());
        info.findViewById(R.id.tvSkipForSelectMood).performClick();
        assertTrue(info.isFinishing());
        // When onboarding is opened from home, Skip only closes the screen and starts nothing.
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void settingsFromHomeEachRowDoesItsJob() {
        // Being online and marked as a store install is what the llInApp row's visibility is
        // checked against further down.
        TestApp.online();
        AppPref.Companion.getInstance().setValue("IS_FROM_PLAY_STORE", true);
        Activity home = TestApp.start(new Intent(app, MainActivity.class));
        home.findViewById(R.id.ivSettings).performClick();
        Activity settings = TestApp.next(home);
        assertEquals("SettingActivity", settings.getClass().getSimpleName());
        ShadowActivity shadow = shadowOf(settings);
        // The same store URI is expected from both Rate and Update Now.
        String store = "market://details?id=" + app.getPackageName();

        settings.findViewById(R.id.llRateApp).performClick();
        assertEquals(store, shadow.getNextStartedActivity().getDataString());

        settings.findViewById(R.id.llShareApp).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app.getPackageName()));

        settings.findViewById(R.id.llPrivacy).performClick();
        Intent privacy = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https", privacy.getData().getScheme());

        settings.findViewById(R.id.llLicenses).performClick();
        Dialog licences = ShadowDialog.getLatestDialog();
        assertTrue(licences.isShowing());
        assertTrue(((TextView) licences.findViewById(android.R.id.message)).getText().toString().contains("Glide"));
        licences.dismiss();

        settings.findViewById(R.id.llCheckUpdate).performClick();
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.tvUpdateNow).performClick();
        assertEquals(store, shadow.getNextStartedActivity().getDataString());
        // Update Now also dismisses its dialog after starting the store.
        assertFalse(update.isShowing());

        assertEquals(View.VISIBLE, settings.findViewById(R.id.llInApp).getVisibility());
        settings.findViewById(R.id.llInApp).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        buy.findViewById(R.id.tvBuy).performClick();
        TestApp.idle(Duration.ofSeconds(1));
        // One simulated second after Buy, the dialog has closed.
        assertFalse(buy.isShowing());
        // Billing is unavailable here: the purchase stays unpaid.
        assertFalse(AppPref.Companion.getInstance().getSharedPreferences().getBoolean("REMOVE_ADS_KEY", false));

        // The consent stand-in has no form to show: the screen stays, nothing else opens.
        settings.findViewById(R.id.llConsent).performClick();
        TestApp.idle(Duration.ofSeconds(1));
        assertNull(shadow.getNextStartedActivity());
        assertFalse(settings.isFinishing());

        settings.findViewById(R.id.ivBack).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void serverStatusShowsDemoWithSavedDataAndItsButtonReturnsHomeWhichStays() throws Exception {
        // A later run, offline (Robolectric's default), with the flag and the response a server saved earlier.
        AppPref.Companion.getInstance().setValue("COME_FIRST_TIME_IN_FOR_INFO", false);
        // Set together with the first-run flag so launch behaves as on a later run instead of
        // starting onboarding.
        AppPref.Companion.getInstance().setValue("TIME_FOR_OPEN_SELECT_MOOD", System.currentTimeMillis());
        AppPref.Companion.getInstance().setValue("isStatusChanged", true);
        // Writes the JSON as the response saved from an earlier server answer, which the demo
        // screen reads while offline.
        StorageUtilsKt.writeDataFile(app, STATUS_JSON);
        Activity demo = TestApp.launch();
        assertEquals("DemoActivity", demo.getClass().getSimpleName());
        assertEquals("Mood Diary", ((TextView) demo.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Our new app.", ((TextView) demo.findViewById(R.id.tvDescription)).getText().toString());

        // Back online, the server still reports the status; home then stays instead of reopening Demo.
        TestApp.online();
        server.setBody(STATUS_JSON);
        // The file is deleted before Skip so that its reappearance signals a fresh server answer.
        File saved = clearedDataFile();
        demo.findViewById(R.id.tvSkip).performClick();
        Activity home = TestApp.next(demo);
        assertEquals("MainActivity", home.getClass().getSimpleName());
        awaitServerAnswer(saved);
        // After the answer arrives, home starts no other activity and does not finish.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    @Test
    public void homeIconsOpenBuyAndRateDialogsAndBackAsksBeforeExit() {
        // A Play Store install on a later run: Splash records the installer and leads to home.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        AppPref.Companion.getInstance().setValue("COME_FIRST_TIME_IN_FOR_INFO", false);
        AppPref.Companion.getInstance().setValue("TIME_FOR_OPEN_SELECT_MOOD", System.currentTimeMillis());
        Activity home = TestApp.launch();
        assertEquals("MainActivity", home.getClass().getSimpleName());
        TestApp.online();

        View inApp = home.findViewById(R.id.ivInApp);
        assertEquals(View.VISIBLE, inApp.getVisibility());
        inApp.performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(buy.isShowing());
        buy.findViewById(R.id.tvBuy).performClick();
        // On home, Buy closes its dialog right away.
        assertFalse(buy.isShowing());

        home.findViewById(R.id.ivRateHome).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.tvUpdateNow).performClick();
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(home).getNextStartedActivity().getDataString());

        // In the exit dialog, ivClose cancels and keeps home open; a second Back followed by
        // tvUpdateNow confirms and finishes it.
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.ivClose).performClick();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUpdateNow).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void buyIconNeedsPlayInstallAndNoPurchaseAndOfflineShowsNoInternet() {
        // Without the IS_FROM_PLAY_STORE flag, the buy icon is hidden.
        Activity notPlay = TestApp.start(new Intent(app, MainActivity.class));
        assertEquals(View.GONE, notPlay.findViewById(R.id.ivInApp).getVisibility());

        AppPref.Companion.getInstance().setValue("IS_FROM_PLAY_STORE", true);
        Activity play = TestApp.start(new Intent(app, MainActivity.class));
        // Offline, the buy icon tells there is no internet.
        play.findViewById(R.id.ivInApp).performClick();
        // Only the presence of tvSecondaryText in the latest dialog is checked, not its text.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvSecondaryText));

        // Once REMOVE_ADS_KEY is set, the icon is hidden even for a store install.
        AppPref.Companion.getInstance().setValue("REMOVE_ADS_KEY", true);
        Activity paid = TestApp.start(new Intent(app, MainActivity.class));
        assertEquals(View.GONE, paid.findViewById(R.id.ivInApp).getVisibility());
    }

    private File clearedDataFile() {
        // The data file lives in the app's data dir under the name from AppConstants; the result
        // of delete is ignored, so a missing file is fine.
        File file = new File(app.getApplicationInfo().dataDir, AppConstants.getAdDataFileName());
        file.delete();
        return file;
    }

    /** The app rewrites the data file on each server answer, just before it tells the screen. */
    private static void awaitServerAnswer(File saved) throws InterruptedException {
        // Polls up to 100 times, each time with a real 50 ms sleep plus 100 ms of simulated time,
        // so work on other threads and on the main looper can both move forward; that is about
        // five seconds of real time at most.
        for (int i = 0; i < 100 && !saved.exists(); i++) {
            Thread.sleep(50);
            TestApp.idle(Duration.ofMillis(100));
        }
        assertTrue("no server answer", saved.exists());
        // Once the file exists, a little more real and simulated time lets the app tell the
        // screen, which happens just after it writes the file.
        Thread.sleep(200);
        TestApp.idle(Duration.ofMillis(500));
    }
}
