// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves with the API the app calls: a full-screen ad's events.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
