/*
 * Checks the app's ad and purchase paths: consent on a fresh launch, banner and interstitial
 * loading, the ad-free offer, and purchases fed straight into MainActivity's billing callbacks. It
 * also covers saving server ad data and the app-open ad on return from the background. Every test
 * starts the device through TestApp, clears the ad statics and starts an ad server with
 * TestApp.startAdServer. tearDown stops that server, clears the moodcheck.adServerUrl property and
 * clears the statics again. online, home and adFreePurchase set up the device, the home screen and
 * purchases, while demoStarts and pref read back started activities and stored flags.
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
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import app.billing.BillingBaseActivity;
import app.dialog.AdHelper;
import app.dialog.AppConstants;
import app.dialog.AppOpenAdManager;
import app.dialog.StorageUtilsKt;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.common.module.storage.AppPref;
import com.google.android.gms.ads.AdView;
import com.privitra.moodcheck.activities.DemoActivity;
import com.privitra.moodcheck.activities.MainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Ads, consent, the ad-free purchase and the server ads, on a device where Play billing is unavailable. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AdsAndPurchaseTest {
    private Application app;
    private AdServerStandIn server;

    @Before
    public void setUp() throws Exception {
        TestApp.deviceStart();
        app = RuntimeEnvironment.getApplication();
        // Cleared before each test as well as after it, so ad statics left by other test classes
        // in the same sandbox do not carry in.
        resetAdState();
        server = TestApp.startAdServer();
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared so that no later test reads a value left over from this one.
        System.clearProperty("moodcheck.adServerUrl");
        resetAdState();
    }

    // Ad state lives in statics, which outlast a test in Robolectric's sandbox.
    private static void resetAdState() {
        // One reset for each ad static the tests touch: consent off, ads released, no pending ad
        // check, no app-open ad flagged as shown, and no app-open manager.
        AdHelper.setCanRequestAds(false);
        AdHelper.releaseAds(null);
        BillingBaseActivity.Companion.setAdCheckPending(false);
        AppConstants.setAppOpenShown(false);
        AppOpenAdManager.setInstance(null);
    }

    /** The device is online: internet capability, and the sticky connectivity and wifi broadcasts the system keeps. */
    private void online() {
        TestApp.online();
        // Sticky broadcasts are kept by the system, so receivers that register after this call
        // still get the last intent when they register.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.sendStickyBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
    }

    /** Home as a Play install with consent given (what the splash leaves behind). */
    private ActivityController<MainActivity> home() {
        // The Play install flag and consent are set directly instead of running the splash, and
        // setup() takes the activity through create, start, postCreate, resume and visible.
        AppPref.getInstance().setValue("IS_FROM_PLAY_STORE", true);
        AdHelper.setCanRequestAds(true);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static Purchase adFreePurchase(int jsonState) throws Exception {
        // Builds the Purchase from its JSON form with an empty signature; only productId,
        // purchaseState, acknowledged and purchaseToken are filled in.
        return new Purchase(new JSONObject().put("productId", "ad_free").put("purchaseState", jsonState)
                .put("acknowledged", true).put("purchaseToken", "test-token").toString(), "");
    }

    private int demoStarts() {
        int demos = 0;
        // Drains the queue of started-activity intents, so a second call counts only starts made
        // after the first call.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (started.getComponent().getClassName().equals(DemoActivity.class.getName())) demos++;
        }
        return demos;
    }

    private static boolean pref(String key) {
        // Reads the flag straight from shared preferences and gives false when it was never set.
        return AppPref.getInstance().getSharedPreferences().getBoolean(key, false);
    }

    @Test
    public void onlinePlayInstallSplashAsksConsentThenOpensHomeWithAds() {
        online();
        // The installer package is set to the Play Store's, so the app sees a store install.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        // Onboarding is marked done and the mood-selection time is stamped now, so launch goes to
        // home rather than to onboarding or mood selection.
        AppPref.getInstance().setValue("COME_FIRST_TIME_IN_FOR_INFO", false);
        AppPref.getInstance().setValue("TIME_FOR_OPEN_SELECT_MOOD", System.currentTimeMillis());
        // The splash waits for billing and consent; billing answers BILLING_UNAVAILABLE here.
        MainActivity home = (MainActivity) TestApp.launch();
        // Nothing else was started after home, so no demo or other screen opened.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(AdHelper.canRequestAds());
        assertFalse(pref("EEA_USER"));
        assertFalse(pref("REMOVE_ADS_KEY"));
        // The ad-free icon shows because no purchase exists.
        assertEquals(View.VISIBLE, home.getBinding().toolbarBinding.ivInApp.getVisibility());
    }

    @Test
    public void homeLoadsBannerAndInterstitialThroughAdHelper() throws Exception {
        online();
        MainActivity home = home().get();
        // Waits until home's server request has written the ad data file, which the banner part
        // below needs.
        TestApp.waitUntil(() -> !StorageUtilsKt.readDataFile(app).isEmpty());
        // Interstitial path: the calendar preloads one and offers it on back; none fills.
        home.getBinding().calendarText.performClick();
        Activity calendar = TestApp.next(home);
        assertEquals("CalendarActivity", calendar.getClass().getSimpleName());
        calendar.onBackPressed();
        // Idling one second lets the work that back posts run.
        TestApp.idle(Duration.ofSeconds(1));
        assertTrue(calendar.isFinishing());
        // No interstitial filled, so back finishes the calendar without starting anything.
        assertNull(shadowOf(calendar).getNextStartedActivity());
        // Banner path: the next home start has the saved ad data, so its container gets a banner.
        ActivityController<MainActivity> next = Robolectric.buildActivity(MainActivity.class).create();
        ViewGroup container = next.get().getBinding().adsBinding.adContainer;
        List<View> added = new ArrayList<>();
        container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override public void onChildViewAdded(View parent, View child) { added.add(child); }
            @Override public void onChildViewRemoved(View parent, View child) { }
        });
        next.start().postCreate(null).resume().visible();
        TestApp.idle(Duration.ofSeconds(1));
        // Exactly one view, an AdView, was added to the container between start and visible.
        assertEquals(1, added.size());
        assertTrue(added.get(0) instanceof AdView);
        // No fill: the banner is dropped and its container hidden.
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void buyAdFreeRunsToTheBillingAnswerAndAppKeepsAds() {
        online();
        MainActivity home = home().get();
        View inApp = home.getBinding().toolbarBinding.ivInApp;
        assertEquals(View.VISIBLE, inApp.getVisibility());
        // The icon opens the ad-free offer dialog.
        inApp.performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // Buying queries the "ad_free" product; billing here answers BILLING_UNAVAILABLE.
        offer.findViewById(R.id.tvBuy).performClick();
        TestApp.idle(Duration.ofSeconds(1));
        assertFalse(offer.isShowing());
        assertFalse(pref("REMOVE_ADS_KEY"));
        assertFalse(pref("IS_PURCHASE_PENDING"));
        // Billing being unavailable leaves ads allowed and the icon shown, with no purchase
        // recorded and none pending.
        assertTrue(AdHelper.isAdAllowed());
        assertEquals(View.VISIBLE, inApp.getVisibility());
    }

    @Test
    public void acknowledgedPurchaseMakesAppAdFreeAndHidesInAppIcon() throws Exception {
        ActivityController<MainActivity> controller = home();
        MainActivity home = controller.get();
        // Test-only purchase: Play's answer to the purchase flow, purchased ("purchaseState" 0) and acknowledged.
        Purchase purchase = adFreePurchase(0);
        // Asserted first, so a billing library that reads purchaseState differently fails here and
        // not in the later checks.
        assertEquals(Purchase.PurchaseState.PURCHASED, purchase.getPurchaseState());
        // Calls the activity's PurchasesUpdatedListener callback directly with an OK result, as
        // billing would after the purchase flow.
        home.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                List.of(purchase));
        TestApp.idle(Duration.ofSeconds(1));
        assertTrue(pref("REMOVE_ADS_KEY"));
        assertFalse(AdHelper.isAdAllowed());
        assertEquals(View.GONE, home.getBinding().toolbarBinding.ivInApp.getVisibility());
        // Pausing and resuming checks that the icon and ad container stay hidden when the screen
        // comes back.
        controller.pause().resume();
        assertEquals(View.GONE, home.getBinding().toolbarBinding.ivInApp.getVisibility());
        assertEquals(View.GONE, home.getBinding().adsBinding.adContainer.getVisibility());
    }

    @Test
    public void pendingPurchaseIsNoAdFreePurchase() throws Exception {
        MainActivity home = home().get();
        // "purchaseState" 4 is Play's pending state.
        home.onQueryPurchasesResponse(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                List.of(adFreePurchase(4)));
        assertTrue(pref("IS_PURCHASE_PENDING"));
        assertFalse(pref("REMOVE_ADS_KEY"));
        assertTrue(AdHelper.isAdAllowed());
    }

    @Test
    public void homeSavesServerAdsAndOpensDemoOnceOnStatusChange() throws Exception {
        online();
        // The server is set to send a changeStatus entry along with its ad data.
        server.setChangeStatus("Mood Diary", "Our new app.", null, "https://example.org/mood-diary");
        MainActivity home = home().get();
        // Waits for home to store the isStatusChanged flag, then idles so the saving and the demo
        // start can finish.
        TestApp.waitUntil(() -> pref("isStatusChanged"));
        TestApp.idle(Duration.ofSeconds(1));
        JSONObject saved = new JSONObject(StorageUtilsKt.readDataFile(app));
        assertEquals("Mood Diary", saved.getJSONObject("changeStatus").getString("name"));
        // The saved copy keeps the first category's adsOfThisCategory as an empty array.
        assertEquals(0, saved.getJSONArray("data").getJSONObject(0).getJSONArray("adsOfThisCategory").length());
        // Exactly one DemoActivity start, and home finishes behind it.
        assertEquals(1, demoStarts());
        assertTrue(home.isFinishing());
    }

    @Test
    public void serverAnswerWithoutAdsSavesNothingAndOpensDemoOnce() throws Exception {
        online();
        // A raw body whose only data entry is an empty object: the status still changes, but there
        // is no ad data.
        server.setBody("{\"isError\":false,\"changeStatus\":{\"name\":\"Mood Diary\"},\"data\":[{}]}");
        home();
        TestApp.waitUntil(() -> pref("isStatusChanged"));
        TestApp.idle(Duration.ofSeconds(1));
        // The data file reads back empty, so nothing was saved.
        assertEquals("", StorageUtilsKt.readDataFile(app));
        assertEquals(1, demoStarts());
    }

    @Test
    public void returnFromBackgroundAsksForAppOpenAdUnlessAFullScreenAdWasUp() {
        // Registers the lifecycle-process initializer so that ProcessLifecycleOwner is set up and
        // sees the app go to the background and return.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.privitra.moodcheck.lifecycle-process");
        ActivityController<MainActivity> controller = home();
        // Leaving for the gallery chooser or a full-screen ad is no return from the background.
        AppConstants.setAppOpenShown(true);
        controller.pause().stop();
        TestApp.idle(Duration.ofSeconds(1));
        controller.restart().resume();
        TestApp.idle(Duration.ofSeconds(1));
        // With the flag set, coming back creates no AppOpenAdManager.
        assertNull(AppOpenAdManager.getInstance());
        // The app goes to the background and back: the app-open ad is asked for; none fills.
        controller.pause().stop();
        TestApp.idle(Duration.ofSeconds(1));
        controller.restart().resume();
        TestApp.idle(Duration.ofSeconds(1));
        // The second return creates the manager; with no fill, nothing starts and home stays open.
        assertNotNull(AppOpenAdManager.getInstance());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(controller.get().isFinishing());
    }
}
