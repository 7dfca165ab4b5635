package com.privitra.moodcheck.activities;

import android.view.LayoutInflater;

import app.binding.ActivityCongratulationsScreenBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state, so one shared INSTANCE serves every CongratulationsScreenActivity. invoke inflates
 * the layout with the given LayoutInflater and no parent view.
 */
final class CongratulationsScreenActivityInflater implements Function1<LayoutInflater, ActivityCongratulationsScreenBinding> {
    public static final CongratulationsScreenActivityInflater INSTANCE = new CongratulationsScreenActivityInflater();

    CongratulationsScreenActivityInflater() {
    }

    @Override
    public final ActivityCongratulationsScreenBinding invoke(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        return ActivityCongratulationsScreenBinding.inflate(layoutInflater);
    }
}
