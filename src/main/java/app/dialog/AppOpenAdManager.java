/*
 * Loads one app open ad through the Google Mobile Ads SDK and shows it over the activity that most
 * recently started or resumed. Callers reach a single manager through Companion.getInstance; its
 * first call builds the manager, which registers itself for activity lifecycle events. The loaded
 * ad and the showing flag live in static fields, and an ad counts as available only while it is
 * younger than four hours. Loading and showing both need all three flags to be true. A dismissed
 * ad is cleared and a new load begins at once.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.privitra.moodcheck.application.BaseApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/** Loads and shows app open ads. */
public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks  {

    /**
     * The singleton holds currentActivity, an Activity reference reachable from a static field;
     * the annotation silences the lint leak warning for it.
     */
    @SuppressLint("StaticFieldLeak")

    private static AppOpenAdManager instance;
    public static final Companion Companion = new Companion();
    private final  BaseApplication application;
    /**
     * Wall-clock millis of the last successful load, written by the load callback; it stays 0
     * until then.
     */
    private long loadedTime;
    /**
     * Age limit for isAdAvailable, fixed at 4 in the constructor.
     */
    private long timeoutHours;
    private Activity currentActivity;
    /**
     * Static, so the ad is shared by every instance and outlives the instance that loaded it.
     */
    private static AppOpenAd appOpenAd = null;

    private static boolean isShowingAd = false;

    /**
     * Returns null until Companion.getInstance has run once.
     */
    public static final AppOpenAdManager getInstance() {
        return instance;
    }

    /** Static form of Companion.getInstance, for Kotlin callers. */
    public static final AppOpenAdManager getInstance(BaseApplication baseApplication) {
        return Companion.getInstance(baseApplication);
    }

    public static final void setAppOpenAd(AppOpenAd ad) {
        appOpenAd = ad;
    }

    public static final void setInstance(AppOpenAdManager manager) {
        instance = manager;
    }

    /**
     * Static form so the anonymous load callback can write the outer manager's load time.
     */
    public static final void setLoadTime(AppOpenAdManager manager, long time) {
        manager.loadedTime = time;
    }

    /** Creates a manager that can load and show app open ads. */

    public AppOpenAdManager(BaseApplication myApplication) {
        // Each constructed manager registers itself with the application, so building more than
        // one would register more than one listener; Companion builds only the first.
        super();

        this.timeoutHours = 4L;
        this.application = myApplication;
        // Register lifecycle callbacks for activity changes
        myApplication.registerActivityLifecycleCallbacks(this);
    }

    private final boolean isAdAvailable() {
        // Both conditions are needed: a stored ad older than timeoutHours is treated as missing
        // even though the reference is still set.
        return appOpenAd != null && this.wasLoadTimeLessThanNHoursAgo(this.timeoutHours);
    }

    private final boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Age in millis of the stored ad. With loadedTime still 0 the age is the full epoch time,
        // far past the limit.
        long dateDifference = (new Date()).getTime() - this.loadedTime;
        // Strict comparison against 4 × 3,600,000 = 14,400,000 ms: an ad aged 14,399,999 ms is
        // still available, and one aged 14,400,000 ms is not.
        return dateDifference < numHours * android.text.format.DateUtils.HOUR_IN_MILLIS;
    }

    /** Request a new ad for the app open unit. */
    public final void loadAdIfReady(boolean isPremium, boolean isFullVersion, boolean isNetworkAvailable) {
        // If any flag is false nothing is requested, and any ad already stored is kept.
        if (isPremium && isFullVersion && isNetworkAvailable) {
            // A fresh ad is kept instead of being replaced, which also stops a second load while
            // one ad is showing.
            if (this.isAdAvailable()) {
                return;
            }

            // Only success is handled: the new ad is stored and stamped with the current time, so
            // its four-hour window starts at load, not at request.
            AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd appOpenAd) {
                    super.onAdLoaded(appOpenAd);
                    AppOpenAdManager.setAppOpenAd(appOpenAd);
                    AppOpenAdManager.setLoadTime(AppOpenAdManager.this, (new Date()).getTime());
                }

            };

            AdRequest request = (new AdRequest.Builder()).build();
            // The load is asynchronous, so a show call made straight after this finds no ad until
            // onAdLoaded has run.
            AppOpenAd.load(this.application, "ca-app-pub-0000000000000000/0000000000", request, loadCallback);

        }
    }

    /**
     * Show the ad if one isn't already showing.
     */
    public final void showAdIfAvailable(final boolean isPremium, final boolean isFullVersion,final boolean isNetworkAvailable) {
        // The same three flags as loadAdIfReady gate showing; with any false, nothing is shown or
        // loaded.
        if (isPremium && isFullVersion && isNetworkAvailable) {
            // If the app open ad is already showing, do not show the ad again.

            if (!isShowingAd && this.isAdAvailable()) {

                // Built before the show call and attached to the ad afterwards; it needs no
                // reference to the current activity.
                FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        setAppOpenAd(null);

                        setShowingAd(false);
                        // Reloads with the flag values captured when this show began, not with
                        // current ones.
                        loadAdIfReady(isPremium, isFullVersion, isNetworkAvailable);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Blocks further show attempts until the ad is dismissed; leaving for
                        // the ad is no return from the background.
                        AppOpenAdManager.setShowingAd(true);
                        AppConstants.setAppOpenShown(true);
                    }
                };

                // With no tracked activity nothing is shown, but the callback is still attached
                // below.
                if (currentActivity != null) {
                    if (appOpenAd != null) {
                        appOpenAd.show(currentActivity);
                    }
                }
                if (appOpenAd != null) {
                    appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                }

            } else {
                // Reached when an ad is showing or none is fresh. While one is showing,
                // isAdAvailable is true, so the load returns at once; otherwise a new ad is
                // requested for a later call.
                this.loadAdIfReady(isPremium, isFullVersion, isNetworkAvailable);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // A screen destroyed after the next one started leaves that one tracked.
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Tracked on both start and resume, so the activity last moved to the front is the one an
        // ad shows over.
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }


    public static final void setShowingAd(boolean showing) {
        isShowingAd = showing;
    }


    public static final class Companion {
        /**
         * The first call builds and stores the manager; later calls ignore their argument and
         * return the stored one.
         */
        public final AppOpenAdManager getInstance(BaseApplication baseApplication) {
            if (AppOpenAdManager.getInstance() == null) {
                AppOpenAdManager.setInstance(new AppOpenAdManager(baseApplication));
            }

            return AppOpenAdManager.getInstance();
        }

        private Companion() {

        }


    }
}
