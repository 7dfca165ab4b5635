package com.privitra.moodcheck.activities;

import android.view.LayoutInflater;

import app.binding.ActivityCongratulationsScreenBinding;

import r3.l_2;

import s3.j_2;
import s3.k_2;

/**
 * Holds no state, so one shared INSTANCE serves every CongratulationsScreenActivity. g inflates
 * the layout with the given LayoutInflater and no parent view.
 */
final class CongratulationsScreenActivityInflater extends j_2 implements l_2<LayoutInflater, ActivityCongratulationsScreenBinding> {
    public static final CongratulationsScreenActivityInflater INSTANCE = new CongratulationsScreenActivityInflater();

    CongratulationsScreenActivityInflater() {
        super(1, ActivityCongratulationsScreenBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/privitra/moodcheck/databinding/ActivityCongratulationsScreenBinding;", 0);
    }

    @Override
    public final ActivityCongratulationsScreenBinding g(LayoutInflater layoutInflater) {
        k_2.f(layoutInflater, "p0");
        return ActivityCongratulationsScreenBinding.inflate(layoutInflater);
    }
}
