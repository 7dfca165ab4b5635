package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.common.module.storage.AppPref;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Map;
import java.util.WeakHashMap;

/** Banner, full-screen and native ads for every screen, shown only while the user has ads and consent allows them. */
public final class AdHelper {
    private static final String BANNER_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static boolean canRequestAds;
    private static InterstitialAd interstitialAd;
    private static boolean interstitialLoading;
    // Banners on screen, with the activity that shows each.
    private static final Map<AdView, Activity> banners = new WeakHashMap<>();

    private AdHelper() {
    }

    public static final boolean canRequestAds() {
        return canRequestAds;
    }

    public static final void setCanRequestAds(boolean allowed) {
        canRequestAds = allowed;
    }

    /**
     * Ads may be requested: the ad-free purchase is not made, and consent allows them or the consent
     * flow found no consent needed (EEA_USER false; until it has run, the user counts as one who needs it).
     */
    public static final boolean isAdAllowed() {
        SharedPreferences preferences = AppPref.getInstance().getSharedPreferences();
        return !preferences.getBoolean("REMOVE_ADS_KEY", false) && (canRequestAds || !preferences.getBoolean("EEA_USER", true));
    }

    /** Ads are allowed and the ad server has listed ads for this app (its saved response). */
    public static final boolean isAdAvailable() {
        return isAdAllowed() && !StorageUtilsKt.readDataFile(com.privitra.moodcheck.application.BaseApplication.Companion.getInstance()).isEmpty();
    }

    /** An anchored adaptive banner as wide as the screen. */
    public static final AdSize getAdSize(Activity activity, Context context) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (metrics.widthPixels / metrics.density));
    }

    /** Loads a banner into the container; the container stays hidden unless one loads. */
    public static final void loadBannerAd(Activity activity, View container) {
        showAdView(activity, (ViewGroup) container, getAdSize(activity, activity));
    }

    /** Shows a native-format ad in the frame; the boolean tells whether the frame may show at all. */
    public static final void showNativeAd(Activity activity, FrameLayout frame, boolean show) {
        if (!show) {
            frame.setVisibility(View.GONE);
            return;
        }
        showAdView(activity, frame, AdSize.MEDIUM_RECTANGLE);
    }

    private static void showAdView(Activity activity, final ViewGroup container, AdSize size) {
        container.setVisibility(View.GONE);
        if (!isAdAllowed() || container.getChildCount() != 0) {
            return;
        }
        final AdView adView = new AdView(activity);
        adView.setAdSize(size);
        adView.setAdUnitId(BANNER_AD_UNIT_ID);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(isAdAllowed() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                container.removeView(adView);
                container.setVisibility(View.GONE);
                banners.remove(adView);
                adView.destroy();
            }
        });
        container.addView(adView);
        banners.put(adView, activity);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Preloads the full-screen ad shown on the next navigation. */
    public static final void loadInterstitialAd(Activity activity) {
        if (!isAdAllowed() || interstitialAd != null || interstitialLoading) {
            return;
        }
        interstitialLoading = true;
        InterstitialAd.load(activity, INTERSTITIAL_AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialLoading = false;
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                interstitialLoading = false;
                interstitialAd = null;
            }
        });
    }

    /** Shows the preloaded full-screen ad, if there is one, and preloads the next. */
    public static final void showInterstitialAd(final Activity activity) {
        if (interstitialAd == null || !isAdAllowed()) {
            return;
        }
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                loadInterstitialAd(activity);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Leaving for the ad is no return from the background.
                AppConstants.setAppOpenShown(true);
            }
        });
        ad.show(activity);
    }

    /** Destroys the banners of the activity, or of every screen when it is null, and drops the loaded full-screen ad then. */
    public static final void releaseAds(Activity activity) {
        for (AdView adView : new java.util.ArrayList<>(banners.keySet())) {
            if (activity == null || banners.get(adView) == activity) {
                banners.remove(adView);
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).setVisibility(View.GONE);
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                adView.destroy();
            }
        }
        if (activity == null) {
            interstitialAd = null;
        }
    }
}
