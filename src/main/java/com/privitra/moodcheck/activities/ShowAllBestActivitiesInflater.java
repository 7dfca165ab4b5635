package com.privitra.moodcheck.activities;

import android.view.LayoutInflater;

import binding.ActivityShowAllBestActivitiesBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function object passed to the base activity constructor. Calling invoke inflates
 * ActivityShowAllBestActivitiesBinding from the given LayoutInflater.
 */
final class ShowAllBestActivitiesInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityShowAllBestActivitiesBinding> {
    public static final ShowAllBestActivitiesInflater INSTANCE = new ShowAllBestActivitiesInflater();

    ShowAllBestActivitiesInflater() {
        super(1, ActivityShowAllBestActivitiesBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/privitra/moodcheck/databinding/ActivityShowAllBestActivitiesBinding;", 0);
    }

    @Override
    public final ActivityShowAllBestActivitiesBinding invoke(LayoutInflater p0) {
        return ActivityShowAllBestActivitiesBinding.inflate(p0);
    }
}
