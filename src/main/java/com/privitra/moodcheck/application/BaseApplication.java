package com.privitra.moodcheck.application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.common.module.storage.AppPref;
import com.common.module.utils.CommonUtilsKt;

import java.util.Date;
import java.util.Random;

import app.billing.BillingBaseActivity;

import app.dialog.AppConstants;

/**
 * Process-wide application object that observes the whole-process lifecycle, so background
 * transitions are seen once for the app rather than once per activity.
 */
public final class BaseApplication extends MultiDexApplication implements LifecycleEventObserver  {
    public static final Companion Companion = new Companion();
    public static BaseApplication instance;
    private static boolean appOpen = true;

    // Static form for Kotlin callers (BaseApplication.getInstance()).
    public static BaseApplication getInstance() {
        return instance;
    }

    public static final class Companion {
        private Companion() {}

        public BaseApplication getInstance() {
            return BaseApplication.instance;
        }

        public void setInstance(BaseApplication baseApplication) {
            BaseApplication.instance = baseApplication;
        }

        public boolean isOpen() {
            return BaseApplication.appOpen;
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            // ON_STOP comes from ProcessLifecycleOwner, so it fires only when the app as a whole
            // leaves the foreground. The flag is not set while AppConstants.isAppOpenShown() is
            // true (the app left for a full-screen ad or a chooser); back in the foreground that
            // leave is over. All other events are ignored.
            case ON_STOP:{
                if(!AppConstants.isAppOpenShown()){
                    BillingBaseActivity.Companion.setAdCheckPending(true);
                }
            }
                break;
            case ON_START:
                AppConstants.setAppOpenShown(false);
                break;
        }
    }

    // Derives an id from the current time in seconds; falls back to a random value.
    public final int generateUniqueId() {
        int id;
        try {
            // Seconds since the epoch, e.g. 1,700,000,000. The modulo keeps the result below
            // Integer.MAX_VALUE, so the cast never goes negative. Two calls within the same second
            // return the same id.
            id = (int) (new Date().getTime() / 1000L % Integer.MAX_VALUE);
        } catch (Exception e) {
            e.printStackTrace();
            // nextInt(8999) yields 0..8998, so the fallback range is 10..9008.
            id = new Random().nextInt(8999) + 10;
        }
        return id;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code run by the initializers below can already reach the instance
        // through Companion.
        Companion.setInstance(this);
        MultiDex.install(this);
        AppPref.Companion.initialize(this);
        CommonUtilsKt.setBaseWindowDimensions(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        }
    }
