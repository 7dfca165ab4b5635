// Stand-in for Google's User Messaging Platform (com.google.android.ump), which no registry here serves: a consent form; this stand-in never builds one (see UserMessagingPlatform).
package com.google.android.ump;

import android.app.Activity;

import androidx.annotation.Nullable;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(@Nullable FormError error);
    }
}
