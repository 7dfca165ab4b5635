package com.common.module.utils;

import android.content.Context;

public final class CommonUtilsKt {
    // Screen width in pixels, set once at application start; dialogs size themselves from it.
    private static int SCREEN_WIDTH;

    public static final int getSCREEN_WIDTH() {
        return SCREEN_WIDTH;
    }

    public static final void setBaseWindowDimensions(Context context) {
        SCREEN_WIDTH = context.getResources().getDisplayMetrics().widthPixels;
    }
}
