package com.common.module.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key/value settings in one SharedPreferences file, kept as one process-wide instance
 * that BaseApplication creates through Companion.initialize.
 */
public final class AppPref {
    public static final Companion Companion = new Companion();
    // Read by Kotlin as AppPref.instance; null until initialize runs.
    public static AppPref instance;
    private final SharedPreferences sharedPreferences;

    private AppPref(Context context) {
        this.sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_pref", Context.MODE_PRIVATE);
    }

    // Static form for AppPref.getInstance() callers.
    public static AppPref getInstance() {
        return instance;
    }

    public final SharedPreferences getSharedPreferences() {
        return this.sharedPreferences;
    }

    // Stores a Boolean, Long, String, Int or Float under key; any other type throws.
    public final void setValue(String key, Object value) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            throw new UnsupportedOperationException("Not yet implemented");
        }
        editor.apply();
    }

    public static final class Companion {
        private Companion() {}

        public AppPref getInstance() {
            return AppPref.instance;
        }

        public void initialize(Context context) {
            if (AppPref.instance == null) {
                AppPref.instance = new AppPref(context.getApplicationContext());
            }
        }
    }
}
