package com.privitra.moodcheck.activities;

import android.view.LayoutInflater;

import app.binding.ActivityInfoBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function object passed to the base activity constructor. Calling invoke inflates
 * ActivityInfoBinding from the given LayoutInflater.
 */
final class InfoActivityInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityInfoBinding> {
    public static final InfoActivityInflater INSTANCE = new InfoActivityInflater();

    InfoActivityInflater() {
        super(1, ActivityInfoBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/privitra/moodcheck/databinding/ActivityInfoBinding;", 0);
    }

    @Override
    public final ActivityInfoBinding invoke(LayoutInflater p0) {
        return ActivityInfoBinding.inflate(p0);
    }
}
