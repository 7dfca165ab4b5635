// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves with the API the app calls: a banner's events.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
