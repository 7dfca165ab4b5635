// Stand-in for Google's User Messaging Platform (com.google.android.ump), which no registry here serves: the app's consent state.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * No consent service is reachable here and no form is needed, so an update answers NOT_REQUIRED,
 * with which ads may be requested (they never fill: see com.google.android.gms.ads). The status
 * is kept in the app's preferences, as the real library keeps it across launches.
 */
public class ConsentInformation {
    private final SharedPreferences prefs;

    ConsentInformation(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("com.google.android.ump", Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            prefs.edit().putInt("consent_status", ConsentStatus.NOT_REQUIRED).apply();
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public int getConsentStatus() {
        return prefs.getInt("consent_status", ConsentStatus.UNKNOWN);
    }

    /** Ads may be requested once consent is obtained or known not to be required. */
    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == ConsentStatus.OBTAINED || status == ConsentStatus.NOT_REQUIRED;
    }

    public interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
