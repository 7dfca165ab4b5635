// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves with the API the app calls: the answer to a full-screen ad load.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
